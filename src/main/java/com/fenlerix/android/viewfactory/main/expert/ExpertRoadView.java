/*
 * Wraps the parent view group given at construction and returns that same group from getContainer,
 * without building any view itself.
 */
package com.fenlerix.android.viewfactory.main.expert;

import android.view.ViewGroup;

public class ExpertRoadView {

    private ViewGroup container;


    public ExpertRoadView(ViewGroup parent) {
        this.container = parent;
    }

    public ViewGroup getContainer() {
        return container;
    }
}
