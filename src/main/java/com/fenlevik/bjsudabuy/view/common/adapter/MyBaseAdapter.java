/*
 * Generic list adapter. It holds the caller's list by reference and reports its size and items.
 * For each position it reuses or inflates a row of the given layout, then hands the row to the
 * subclass's bind.
 */
package com.fenlevik.bjsudabuy.view.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * Rows over the caller's list, one item layout each, filled by bind.
 */
public abstract class MyBaseAdapter<T> extends BaseAdapter {
    private final Context context;
    private final List<T> list;
    private final int layout;

    protected MyBaseAdapter(Context context, List<T> list, int layout) {
        this.context = context;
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
        // The position doubles as the id, so ids change when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row keeps the last bind's text and listeners, so bind has to set every field
        // it uses. Inflating against the parent with false gives the row layout params without
        // attaching it.
        View view = convertView != null ? convertView : LayoutInflater.from(context).inflate(layout, parent, false);
        bind(view, list.get(position), position);
        return view;
    }

    protected abstract void bind(View view, T bean, int position);

    /**
     * Shows text in the row's TextView of that id, and returns the view.
     */
    protected static TextView setText(View row, int id, CharSequence text) {
        TextView textView = row.findViewById(id);
        textView.setText(text);
        return textView;
    }
}
