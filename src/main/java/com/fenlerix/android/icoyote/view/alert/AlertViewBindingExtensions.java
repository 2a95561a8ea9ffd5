/*
 * Data binding adapters that fade a view in or out when an alert view model is bound to its appear
 * or disappear attribute. Animation state for each view lives in a WeakHashMap keyed by view.
 * getState resets the flags whenever a different view model arrives, so each view model gets at
 * most one fade-in and one fade-out per view. Each adapter first sets the starting alpha once,
 * cancelling any running animator. It then starts an ObjectAnimator on ALPHA if display is forced
 * or the view model asks to animate.
 */
package com.fenlerix.android.icoyote.view.alert;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.BindingAdapter;

import com.fenlerix.androidCommons.viewModel.alerting.AlertViewModel;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

public class AlertViewBindingExtensions {

    /**
     * hiddenApplied and opaqueApplied record that the starting alpha was set; fadingIn and
     * fadingOut record that an animation was started. The animator is held only weakly.
     */
    private static class AnimationState {
        AlertViewModel viewModel;
        boolean fadingIn;
        boolean fadingOut;
        boolean opaqueApplied;
        boolean hiddenApplied;
        WeakReference<Animator> animator;
    }

    /**
     * Weak keys let an entry go away once its view is garbage collected.
     */
    private static WeakHashMap<View, AnimationState> stateByView = new WeakHashMap<>();

    private static AnimationState getState(View view, AlertViewModel viewModel) {
        AnimationState state = stateByView.get(view);
        if (state == null) {
            state = new AnimationState();
            stateByView.put(view, state);
        }

        // Compared by identity. Binding the same view model again keeps the flags, so repeated
        // binding calls do not restart a fade.
        if (state.viewModel == null || state.viewModel != viewModel) {
            // next view model, we need to reset
            state.viewModel = viewModel;
            state.fadingIn = false;
            state.fadingOut = false;
            state.opaqueApplied = false;
            state.hiddenApplied = false;
        }
        return state;
    }

    @BindingAdapter(value={"appear", "appearDelay", "appearDuration", "forceDisplay"})
    public static void fadeIn(final View view, @Nullable final AlertViewModel viewModel, int appearDelay, int appearDuration, boolean forceDisplay) {
        if (viewModel != null) {
            AnimationState state = getState(view, viewModel);
            AlertViewModel currentViewModel = state.viewModel;

            if (!state.hiddenApplied) {
                state.hiddenApplied = true;
                if (state.animator != null && state.animator.get() != null) {
                    state.animator.get().cancel();
                    state.animator = null;
                }
                // Start hidden when a fade-in is going to follow
                view.setAlpha(forceDisplay || currentViewModel.shouldAnimate()?0f:1f);
            }
        }

        // A null view model replaces the stored one with null, so the check below starts no
        // animation.
        AnimationState state = getState(view, viewModel);
        AlertViewModel currentViewModel = state.viewModel;
        if (currentViewModel != null && (forceDisplay ||currentViewModel.shouldAnimate()) && !state.fadingIn) {
            state.fadingIn = true;

            // Alpha goes from 0 to 1, starting after appearDelay milliseconds and running for
            // appearDuration milliseconds.
            ObjectAnimator animation = ObjectAnimator.ofFloat(view, View.ALPHA, 0f, 1f);
            animation.setStartDelay(appearDelay);
            animation.setDuration(appearDuration);

            state.animator = new WeakReference<Animator>(animation);
            animation.start();
        }
    }

    @BindingAdapter(value = {"disappear", "appearDelay", "appearDuration", "forceDisplay"})
    public static void fadeOut(View view, @Nullable AlertViewModel viewModel, int appearDelay, int appearDuration, boolean forceDisplay) {
        if (viewModel != null) {
            AnimationState state = getState(view, viewModel);
            if (!state.opaqueApplied) {
                state.opaqueApplied = true;
                if (state.animator!=null && state.animator.get()!=null) {
                    state.animator.get().cancel();
                    state.animator = null;

                }
                // The fade-out always starts from full opacity.
                view.setAlpha(1);
            }
        }

        AnimationState state = getState(view, viewModel);
        AlertViewModel currentViewModel = state.viewModel;
        // Uses the same delay and duration attributes as fadeIn, with the alpha running from 1
        // down to 0.
        if (currentViewModel!= null && (forceDisplay||currentViewModel.shouldAnimate()) && !state.fadingOut) {
            state.fadingOut = true;

            ObjectAnimator animation = ObjectAnimator.ofFloat(view, View.ALPHA, 1f, 0f);
            animation.setStartDelay(appearDelay);
            animation.setDuration(appearDuration);

            state.animator = new WeakReference<Animator>(animation);
            animation.start();
        }
    }
}
