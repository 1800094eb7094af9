// Working replacement for the lljjcoder city picker's SortAdapter (not the published library): the city
// list, with an index-letter header above the first city of each letter and a mark on selected cities.
package lljjcoder.style.citylist.sortlistview;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import java.util.List;

/**
 * Builds each row in code as a grey letter header over the name. The header shows only where the
 * row is the first of its section, which is the first char of its sort letters, and selected names
 * are coloured. updateList swaps in a new list and redraws.
 */
public class SortAdapter extends BaseAdapter implements SectionIndexer {

    private final Context context;
    private List<SortModel> list;

    public SortAdapter(Context context, List<SortModel> list) {
        this.context = context;
        this.list = list;
    }

    /** Shows another list, e.g. the search result. */
    public void updateList(List<SortModel> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LinearLayout row = (LinearLayout) convertView;
        if (row == null) {
            row = new LinearLayout(context);
            row.setOrientation(LinearLayout.VERTICAL);
            TextView letter = new TextView(context);
            letter.setBackgroundColor(Color.LTGRAY);
            letter.setPadding(24, 4, 24, 4);
            TextView name = new TextView(context);
            name.setPadding(24, 24, 24, 24);
            row.addView(letter);
            row.addView(name);
        }
        SortModel model = list.get(position);
        TextView letter = (TextView) row.getChildAt(0);
        TextView name = (TextView) row.getChildAt(1);
        boolean first = position == getPositionForSection(getSectionForPosition(position));
        letter.setVisibility(first ? View.VISIBLE : View.GONE);
        letter.setText(model.getSortLetters());
        name.setText(model.getName());
        name.setTextColor(model.isSelected() ? Color.rgb(0x1a, 0x9e, 0x5c) : Color.BLACK);
        name.setSelected(model.isSelected());
        return row;
    }

    /** The first position whose index letter is {@code section}, or -1. */
    @Override
    public int getPositionForSection(int section) {
        for (int i = 0; i < list.size(); i++) {
            String letters = list.get(i).getSortLetters();
            if (letters != null && !letters.isEmpty() && Character.toUpperCase(letters.charAt(0)) == section) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getSectionForPosition(int position) {
        String letters = list.get(position).getSortLetters();
        return letters == null || letters.isEmpty() ? 0 : letters.charAt(0);
    }

    @Override
    public Object[] getSections() {
        return null;
    }
}
