// Working replacement for the lljjcoder city picker's SortModel (not the published library): a city row
// with its index letter and a selected flag.
package lljjcoder.style.citylist.sortlistview;

/**
 * Holds a row's name, sort letters and selected flag without checks.
 */
public class SortModel {

    private String name;
    private String sortLetters;
    private boolean selected;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
