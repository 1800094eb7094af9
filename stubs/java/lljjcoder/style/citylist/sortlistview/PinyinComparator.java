// Working replacement for the lljjcoder city picker's PinyinComparator (not the published library):
// orders rows by index letter, with "#" last.
package lljjcoder.style.citylist.sortlistview;

import java.util.Comparator;

/**
 * Sorts by sort letters, placing "#" rows last.
 */
public class PinyinComparator implements Comparator<SortModel> {

    @Override
    public int compare(SortModel o1, SortModel o2) {
        boolean hash1 = "#".equals(o1.getSortLetters());
        boolean hash2 = "#".equals(o2.getSortLetters());
        if (hash1 || hash2) {
            return hash1 == hash2 ? 0 : (hash1 ? 1 : -1);
        }
        return o1.getSortLetters().compareTo(o2.getSortLetters());
    }
}
