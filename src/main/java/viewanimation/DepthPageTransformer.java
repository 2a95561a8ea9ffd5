package viewanimation;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Pager transition in depth: the page leaving to the left slides away as usual, while the page
 * coming from the right fades in and grows from 75% of its size, as if it came up from below.
 * When disabled, every page is drawn as a plain slide.
 */
public final class DepthPageTransformer implements ViewPager.PageTransformer {
    private static final float MIN_SCALE = 0.75f;

    private final boolean enabled;

    public DepthPageTransformer(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public void transformPage(View page, float position) {
        if (!enabled || (position > -1 && position <= 0)) {
            // Plain slide: the page keeps its own place, size and opacity.
            page.setAlpha(1f);
            page.setTranslationX(0f);
            page.setScaleX(1f);
            page.setScaleY(1f);
        } else if (position > 0 && position <= 1) {
            // Counters the default slide so the page stays in place while it fades and grows.
            page.setAlpha(1f - position);
            page.setTranslationX(page.getWidth() * -position);
            float scale = MIN_SCALE + (1f - MIN_SCALE) * (1f - Math.abs(position));
            page.setScaleX(scale);
            page.setScaleY(scale);
        } else {
            // Off screen on either side.
            page.setAlpha(0f);
        }
    }
}
