/*
 * Fades a view in or out depending on whether an alert model's shouldDisplayAt() is true, keeping
 * one state record per view in a static weak map. stateFor clears every flag whenever a different
 * model instance arrives, so each step runs at most once per view and model pair. The first fadeIn
 * cancels any tracked animator, sets a starting alpha, and starts one 0→1 animation. The first
 * fadeOut cancels any tracked animator, forces alpha 1, and starts one 1→0 animation. Both
 * animations start only while shouldDisplayAt() is true, and a null model does nothing beyond
 * resetting the record.
 */
package alerting2;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

import com.fenlerix.androidCommons.viewModel.alerting.AlertViewModel;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

public final class AlertFader {
    /**
     * Per-view record; the four flags latch to true and are cleared only by stateFor when the
     * model changes.
     */
    private static final class AlertFadeState {
        AlertViewModel viewModel;
        boolean fadingIn;
        boolean fadingOut;
        boolean alphaOneApplied;
        boolean alphaInitialized;
        WeakReference<Animator> animator;

    }
    /**
     * Keys are held weakly, so a record goes away once its view is garbage collected; the map is
     * shared by all calls.
     */
    private static WeakHashMap<View, AlertFadeState> stateByView = new WeakHashMap<>();

    private static AlertFadeState stateFor(View view, AlertViewModel model) {
        AlertFadeState state = stateByView.get(view);
        if (state == null) {
            state = new AlertFadeState();
            stateByView.put(view, state);
        }
        // Compared by identity, so an equal but distinct model instance still resets the flags; a
        // null model also resets them and is stored as null.
        if (state.viewModel == null || state.viewModel != model) {
            state.viewModel = model;
            state.fadingOut = false;
            state.fadingIn = false;
            state.alphaOneApplied = false;
            state.alphaInitialized = false;
        }
        return state;
    }

    public static void fadeIn(View view, AlertViewModel model, int delay, int duration) {
        if (model != null) {
            AlertFadeState state = stateFor(view, model);
            AlertViewModel alert = state.viewModel;
            if (!state.alphaInitialized) {
                state.alphaInitialized = true;
                if(state.animator != null && state.animator.get() != null) {
                    state.animator.get().cancel();
                    state.animator = null;
                }
                // When the alert should display, the view starts invisible so the fade-in animates
                // from 0; otherwise it is left fully opaque.
                float alpha = alert.shouldDisplayAt() ? 0f : 1f;
                view.setAlpha(alpha);
            }
        }
        // Also reached with a null model; the stored model is then null and the block below is
        // skipped.
        AlertFadeState state = stateFor(view, model);
        AlertViewModel alert = state.viewModel;
        if (alert != null && alert.shouldDisplayAt()) {
            // Latch: repeated fadeIn calls with the same model do not restart the animation.
            if (!state.fadingIn) {
                state.fadingIn = true;
                ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(view, View.ALPHA, 0f, 1f);
                objectAnimator.setStartDelay(delay);
                objectAnimator.setDuration(duration);
                // Held weakly, so a finished animator can be collected and a later cancel check
                // finds null.
                state.animator = new WeakReference<>(objectAnimator);
                objectAnimator.start();
            }
        }
    }

    public static void fadeOut(View view, AlertViewModel model, int delay, int duration) {
        if (model != null) {
            AlertFadeState state = stateFor(view, model);

            // Runs once per model: cancels any tracked animator and snaps to full opacity so the
            // fade-out always starts from 1.
            if (!state.alphaOneApplied) {
                state.alphaOneApplied = true;
                if(state.animator != null && state.animator.get() != null) {
                    state.animator.get().cancel();
                    state.animator = null;
                }
                float alpha = 1f;
                view.setAlpha(alpha);
            }
        }
        AlertFadeState state = stateFor(view, model);
        AlertViewModel alert = state.viewModel;
        // The fade-out also requires shouldDisplayAt() to be true; when it is false the view is
        // left at alpha 1.
        if (alert != null && alert.shouldDisplayAt()) {
            if (!state.fadingOut) {
                state.fadingOut = true;
                ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(view, View.ALPHA, 1f, 0f);
                objectAnimator.setStartDelay(delay);
                objectAnimator.setDuration(duration);
                state.animator = new WeakReference<>(objectAnimator);
                objectAnimator.start();

            }
        }
    }
}
