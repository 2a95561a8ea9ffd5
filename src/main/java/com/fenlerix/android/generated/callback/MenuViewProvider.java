/*
 * Turns a menu request into a call to onItemSelected with the index fixed at construction. One
 * Listener can then serve several menu providers and tell them apart by that index.
 */
package com.fenlerix.android.generated.callback;

public final class MenuViewProvider implements com.fenlerix.android.n3.view.component.MenuViewProvider {
    final com.fenlerix.android.generated.callback.MenuViewProvider.Listener listener;
    final int index;

    public MenuViewProvider(com.fenlerix.android.generated.callback.MenuViewProvider.Listener listener, int index) {
        this.listener = listener;
        this.index = index;
    }


    @Override
    public void onMenuRequested() {
        listener.onItemSelected(index);
    }

    public interface Listener {

        void onItemSelected(int index);
    }
}
