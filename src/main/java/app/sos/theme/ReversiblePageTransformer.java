package app.sos.theme;

import androidx.viewpager.widget.ViewPager;

public final class ReversiblePageTransformer implements ViewPager.j_2 {
    /**
     * Holds only the flag given to the constructor; it is public and final.
     */
    public final boolean reverse;

    public ReversiblePageTransformer(boolean z) {
        this.reverse = z;
    }
}
