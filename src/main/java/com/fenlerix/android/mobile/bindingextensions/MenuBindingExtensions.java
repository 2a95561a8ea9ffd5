package com.fenlerix.android.mobile.bindingextensions;

import android.graphics.drawable.Drawable;

import androidx.databinding.BindingAdapter;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding Extensions to the recyclerView.
 */
public class MenuBindingExtensions {
    /**
     * Extension to the {@link RecyclerView} used to create a divider between the items.
     * It add a {@link DividerItemDecoration}, if it hadn't one before.
     * @param recyclerView the {@link RecyclerView} object.
     * @param dividerDrawable the divider drawable object.
     */
    @BindingAdapter("dividerDrawable")
    public static void setDividerDrawable(RecyclerView recyclerView, Drawable dividerDrawable) {
        // if there is not decoration
        if (recyclerView.getItemDecorationCount() == 0) {
            // then creation of the DividerItemDecoration
            DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(recyclerView.getContext(), LinearLayoutManager.VERTICAL);
            // The divider is always vertical, whatever orientation the list's layout manager uses.
            dividerItemDecoration.setDrawable(dividerDrawable);
            // The divider is only added when the check returns 0. A later call with a different
            // drawable leaves the existing divider unchanged.
            recyclerView.addItemDecoration(dividerItemDecoration);
        }
    }
}
