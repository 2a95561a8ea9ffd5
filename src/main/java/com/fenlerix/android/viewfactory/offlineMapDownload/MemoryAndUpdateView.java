/*
 * Wraps a single view container passed in at construction and returns it unchanged from its
 * getter.
 */
package com.fenlerix.android.viewfactory.offlineMapDownload;

import android.view.ViewGroup;

public class MemoryAndUpdateView {
    private ViewGroup container;

    public MemoryAndUpdateView(ViewGroup container) {
        this.container = container;
    }

    public final ViewGroup getContainer() {
        return container;
    }
}
