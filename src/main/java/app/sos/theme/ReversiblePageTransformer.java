package app.sos.theme;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public final class ReversiblePageTransformer implements ViewPager.PageTransformer {
    /**
     * Holds only the flag given to the constructor; it is public and final.
     */
    public final boolean reverse;

    public ReversiblePageTransformer(boolean reverse) {
        this.reverse = reverse;
    }

    /**
     * Reversed, each page is shown mirrored about the current one, so the pages run from right to
     * left; otherwise pages keep their place.
     */
    @Override
    public final void transformPage(View page, float position) {
        page.setTranslationX(this.reverse ? -2f * position * page.getWidth() : 0f);
    }
}
