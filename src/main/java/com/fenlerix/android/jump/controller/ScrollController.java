/*
 * Listens to list scrolling and clicks. On each scroll it takes the child at the first-visible
 * index and the last visible child. It then reads their edges when all items fit, or when the list
 * is at its start or end.
 */
package com.fenlerix.android.jump.controller;

import android.view.View;
import android.widget.AbsListView;

public class ScrollController implements AbsListView.OnScrollListener, View.OnClickListener {
    @Override
    public void onClick(View v) {
        // Throwing null raises a NullPointerException, so any click delivered here ends in that
        // exception.
        throw null;
    }

    /**
     * Scroll state changes are ignored.
     */
    @Override
    public void onScrollStateChanged(AbsListView absListView, int i) {
    }

    @Override
    public void onScroll(AbsListView absListView, int firstVisible, int visibleItemCount, int totalItemCount) {
        // Fetching the first element in the visible group of items.
        View firstItem= absListView.getChildAt(firstVisible);
        // Last visible item
        View markerItem = absListView.getChildAt(visibleItemCount-1);
        // scrolling is not required (all items are visible)
        if(visibleItemCount == totalItemCount){
            if (firstItem != null) {
                firstItem.getTop();
            }
            if (markerItem != null) {
                markerItem.getBottom();
                absListView.getHeight();
            }
        } else {
            // The list is at its start when the first visible position is 0.
            if(firstVisible == 0 && firstItem != null) {
                firstItem.getTop();
            }
            // The end is reached when the visible range covers the last item. For example,
            // firstVisible 15 and visibleItemCount 5 give 20, which is at least a totalItemCount
            // of 20.
            if((firstVisible + visibleItemCount) >= (totalItemCount) && markerItem != null) {
                markerItem.getBottom();
                absListView.getHeight();
            }
        }
    }
}
