/*
 * Shows a list of strings as rows inflated from one layout resource, with each row a TextView
 * holding the string at its position. The public constructor uses the list row layout. The
 * package-private one lets a subclass pass its own layout, as TravelAdapterFile does for the
 * message pages.
 */
package com.norlavio.sheroshayari;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * The list of SubCategory and SubCategoryMessage: one row a string, in the list font.
 */
public class ListAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * Kept by reference, so later changes to the caller's list show up in the next getCount and
     * getView calls.
     */
    private ArrayList<String> list;
    private int layout;

    public ListAdapter(Context mContext, ArrayList<String> list) {
        this(mContext, list, R.layout.list_row);
    }

    /** layout is a TextView that shows one string. */
    ListAdapter(Context mContext, ArrayList<String> list, int layout) {
        this.mContext = mContext;
        this.list = list;
        this.layout = layout;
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
        // The id equals the position, so callers such as FeaturesTest.tap can pass the row index
        // as both.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The layout's root must be a TextView, both for this cast and for the one on inflation.
        TextView tv = (TextView) convertView;
        if (tv == null) {
            tv = (TextView) LayoutInflater.from(mContext).inflate(layout, parent, false);
            // The font is set only when a row is first inflated; a recycled row keeps the font it
            // got then.
            Utility.setListFont(mContext, tv);
        }
        tv.setText(list.get(position));
        return tv;
    }
}
