/*
 * Wraps the parent view group given at construction and returns that same group from getContainer,
 * without building any view itself.
 */
package com.fenlerix.android.viewfactory.offlineMapDownload;

import android.view.ViewGroup;

public class MapPackageView {

    private ViewGroup container;

    public MapPackageView(ViewGroup parent) {
        this.container = parent;
    }

    public ViewGroup getContainer() {
        return container;
    }
}
