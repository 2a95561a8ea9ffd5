package app.sos.theme;

import androidx.drawerlayout.widget.DrawerLayout;

import app.menu3.Expandable;

public final class DrawerLayoutHelper {
    public static void setOpen(DrawerLayout drawerLayout, boolean open) {
        // t() runs only when opening is requested and p() is false. d() runs only when closing is
        // requested and p() is true. Every other case does nothing.
        if (open) {
            if (!drawerLayout.p()) {
                drawerLayout.t();
            }
        } else if (drawerLayout.p()) {
            drawerLayout.d();
        }
    }

    /**
     * Each call adds another listener. c() collapses the expandable, d() expands it, and a() and
     * b() are ignored.
     */
    public static void bindDrawerListener(DrawerLayout drawerLayout, final Expandable expandable) {
        drawerLayout.a(new DrawerLayout.e_2() {
            @Override
            public final void a() {
            }

            @Override
            public final void b() {
            }

            @Override
            public final void c() {
                expandable.setExpanded(false);
            }

            @Override
            public final void d() {
                expandable.setExpanded(true);
            }
        });
    }
}
