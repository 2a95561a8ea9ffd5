/*
 * Row click listener that captures an adapter, a row view and a position when created, and on
 * click passes those captured values, not the view it receives, to a static handler on the
 * adapter.
 */
package com.fenlerix.android.preference;

import android.view.View;

public final class ListItemClickListener2 implements View.OnClickListener {
    public final View view;
    public final ListPreferenceFragment.ListItemAdapter listener;
    public final int position;

    public ListItemClickListener2(ListPreferenceFragment.ListItemAdapter listener, View view, int position) {
        this.listener = listener;
        this.view = view;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        ListPreferenceFragment.ListItemAdapter.onItemClick(listener, view, position);
    }
}
