package app.sos.theme;

import androidx.drawerlayout.widget.DrawerLayout;

import app.menu3.Expandable;

public final class DrawerLayoutHelper {
    public static void setOpen(DrawerLayout drawerLayout, boolean open) {
        // open() runs only when opening is requested and the drawer is closed. close() runs only
        // when closing is requested and it is open. Every other case does nothing.
        if (open) {
            if (!drawerLayout.isOpen()) {
                drawerLayout.open();
            }
        } else if (drawerLayout.isOpen()) {
            drawerLayout.close();
        }
    }

    /**
     * Each call adds another listener. Closing collapses the expandable, opening expands it, and
     * slides and state changes are ignored.
     */
    public static void bindDrawerListener(DrawerLayout drawerLayout, final Expandable expandable) {
        drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public final void onDrawerSlide(android.view.View drawerView, float slideOffset) {
            }

            @Override
            public final void onDrawerStateChanged(int newState) {
            }

            @Override
            public final void onDrawerClosed(android.view.View drawerView) {
                expandable.setExpanded(false);
            }

            @Override
            public final void onDrawerOpened(android.view.View drawerView) {
                expandable.setExpanded(true);
            }
        });
    }
}
