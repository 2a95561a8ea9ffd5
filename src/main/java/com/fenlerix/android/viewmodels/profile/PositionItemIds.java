/*
 * Gives each list item an id equal to its position and ignores the item itself, through one shared
 * instance for binding list adapters.
 */
package com.fenlerix.android.viewmodels.profile;

import me.tatarka.bindingcollectionadapter2.BindingListViewAdapter;

public final class PositionItemIds implements BindingListViewAdapter.ItemIds {
    public static final PositionItemIds INSTANCE = new PositionItemIds();

    private PositionItemIds() {
    }

    @Override
    public final long getItemId(int position, Object item) {
        return position;
    }
}
