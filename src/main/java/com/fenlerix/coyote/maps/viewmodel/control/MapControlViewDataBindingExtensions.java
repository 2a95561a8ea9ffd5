/*
 * Data-binding adapters for map control views. One fades a view in or out over 300 ms while
 * switching its visibility. The other wraps a click listener so the application's bip sound plays
 * before that listener runs.
 */
package com.fenlerix.coyote.maps.viewmodel.control;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import androidx.databinding.BindingAdapter;

import com.fenlerix.androidCommons.services.sound.MapBipSoundService;
import com.fenlerix.coyote.maps.app.MapApplication;

public class MapControlViewDataBindingExtensions {
    @BindingAdapter("bind_fade_visibility")
    public static void bindFadeVisibility(View view, boolean visible) {
        // Alpha goes from 0 to 1 when showing and from 1 to 0 when hiding; for visible=true the
        // view fades from transparent to opaque in 300 ms.
        float fromAlpha = visible ? 0f : 1f;
        float toAlpha = visible ? 1f: 0f;
        AlphaAnimation animation = new AlphaAnimation(fromAlpha, toAlpha);
        animation.setDuration(300L);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // Made visible at the start so the fade-in can be seen.
                if (visible) {
                    view.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Set to GONE only at the end so the fade-out plays first; GONE also frees the
                // view's layout space.
                if (!visible) {
                    view.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        // A fade runs on every binding call, even when the visibility is unchanged.
        view.startAnimation(animation);
    }

    @BindingAdapter("bind_onclick_with_bip")
    public static void bindClickWithBipSound(View view, View.OnClickListener listener) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Requires the view's context to be the MapApplication itself, since the context
                // is cast directly.
                MapApplication application = (MapApplication)v.getContext();
                application.getServiceRepository().get(MapBipSoundService.class).playStartBip();
                // The bip has already played by this point, and the wrapped listener must not be
                // null.
                listener.onClick(v);
            }
        });
    }

}
