/*
 * Keeps the ViewGroup passed at construction and returns it from getContainer.
 */
package app.views;

import android.view.ViewGroup;

public final class ViewGroupHolder {
    private ViewGroup container;

    public ViewGroupHolder(final ViewGroup viewGroup) {
        container = viewGroup;
    }

    public final ViewGroup getContainer() {
        return container;
    }
}
