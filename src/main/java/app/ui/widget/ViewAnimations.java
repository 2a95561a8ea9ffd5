/*
 * Small view helpers. One is a 300 ms alpha fade that toggles visibility, and the other wraps a
 * click listener so that each click is reported to the AnalyticsTracker from Koin before the
 * wrapped listener runs.
 */
package app.ui.widget;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import app.voice.AnalyticsTracker;

import org.koin.java.KoinJavaComponent;

public final class ViewAnimations {
    public static void fadeVisibility(final View view, final boolean visible) {
        final float startAlpha = visible ? 0f : 1f;
        final float endAlpha = visible ? 1f : 0f;
        final AlphaAnimation fade = new AlphaAnimation(startAlpha, endAlpha);
        fade.setDuration(300);
        fade.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // A fade-in makes the view visible as it starts, so the rising alpha can be seen.
                // A fade-out sets GONE only after the alpha reaches zero, which frees the view's
                // layout space.
                if (visible) {
                    view.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (!visible) {
                    view.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        view.startAnimation(fade);
    }

    public static void setTrackedClickListener(View view, final View.OnClickListener listener) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tracker is looked up from Koin on every click, and playClick runs before the
                // wrapped listener.
                KoinJavaComponent.get(AnalyticsTracker.class).playClick();
                listener.onClick(view);
            }
        });
    }
}
