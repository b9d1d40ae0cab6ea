package com.belratix.base.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

// A list adapter in sections: each section is a header followed by its rows
public abstract class TableViewAdapter extends BaseAdapter {

    protected abstract int getSections();

    protected abstract int getRows(int section);

    protected abstract View getHeader(int section, View convertView, ViewGroup parent);

    protected abstract View getView(int section, int row, View convertView, ViewGroup parent);

    // a section without rows shows its header only when this says so
    protected boolean showHeaderForEmptySection(int section) {
        return false;
    }

    private boolean hasHeader(int section, int rows) {
        return rows > 0 || showHeaderForEmptySection(section);
    }

    // {section, row} of a list position; row -1 is the header
    private int[] locate(int position) {
        // There is no section bound, so position must be below getCount().
        for (int section = 0; ; section++) {
            int rows = getRows(section);
            // The post-decrement gives the header the section's first position and shifts rows by
            // one. Example: section 0 with 2 rows, position 2 gives {0, 1}.
            if (hasHeader(section, rows) && position-- == 0) {
                return new int[] { section, -1 };
            }
            if (position < rows) {
                return new int[] { section, position };
            }
            position -= rows;
        }
    }

    @Override
    public int getCount() {
        int count = 0;
        for (int section = 0; section < getSections(); section++) {
            int rows = getRows(section);
            count += rows + (hasHeader(section, rows) ? 1 : 0);
        }
        return count;
    }

    @Override
    public Object getItem(int position) {
        return locate(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    // headers and rows of each section are kept apart when views are recycled
    @Override
    public int getViewTypeCount() {
        // At least 1, since ListView needs a positive view type count even with no sections.
        return Math.max(1, 2 * getSections());
    }

    @Override
    public int getItemViewType(int position) {
        int[] place = locate(position);
        // Section s has header type 2s and row type 2s+1, always below getViewTypeCount().
        return 2 * place[0] + (place[1] < 0 ? 0 : 1);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int[] place = locate(position);
        return place[1] < 0 ? getHeader(place[0], convertView, parent) : getView(place[0], place[1], convertView, parent);
    }
}
