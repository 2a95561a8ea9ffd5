/*
 * Shows a screen that plays one Lottie animation and lets buttons move it through named states.
 * onCreate binds the layout, starts the application's startup sequence and then chains the parts.
 * The animation view reports to a LottieProgressionProvider and to SemvoxViewModel. A
 * DefaultAnimator built on that provider reports changes to a PropertyBindingModel.
 * SemvoxAnimationController enqueues sub-animations on the animator and tells the view model each
 * new state. Each button maps to one controller call.
 */
package com.fenlerix.android.jump.activity.lottie;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import app.binding2.LottieActivityBinding;
import app.ui.bindings.PropertyBindingModel;
import app.resources4.LayoutIds;
import app.resources4.ViewIds;

import com.airbnb.lottie.LottieAnimationView;
import com.fenlerix.android.activity.ICoyoteNewApplication;
import com.fenlerix.android.animator.service.DefaultAnimator;
import com.fenlerix.android.lottie.service.LottieProgressionProvider;

import log.LogDelegate;

public class LottieActivity extends AppCompatActivity {


    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogDelegate.INSTANCE.warn("onCreate");
        // The binding's root is the inflated layout; every view lookup below goes through it.
        LottieActivityBinding binding = (LottieActivityBinding) DataBindingUtil.setContentView(this, LayoutIds.lottie_activity);
        // make sure the application is initialized
        ((ICoyoteNewApplication) this.getApplicationContext()).getStartupSequenceController().start();
        // One object serves as the bound text model, as an animation update listener and as a
        // state listener, so it shows both the current fraction and the current state.
        SemvoxViewModel semvoxViewModel = new SemvoxViewModel();
        final PropertyBindingModel animationModel = new PropertyBindingModel();
        binding.setLottieText(semvoxViewModel);
        binding.setActivity(this);
        binding.setAnimationModel(animationModel);

        final LottieAnimationView animationView = (LottieAnimationView) binding.getRoot().findViewById(ViewIds.animation_view_raw);
        // Without the animation view nothing is wired, and the buttons get no click listeners.
        if ( null != animationView) {
            // forward the animation callbacks to the dispatcher and the updates to the view model
            final LottieProgressionProvider dispatcher = new LottieProgressionProvider();
            animationView.addAnimatorListener(dispatcher);
            animationView.addAnimatorUpdateListener(dispatcher);
            animationView.addAnimatorUpdateListener(semvoxViewModel);
            // The animator is built on the same provider that receives the view's callbacks; the
            // controller drives playback only through this animator.
            final DefaultAnimator animator = new DefaultAnimator(dispatcher);
            animator.addAnimationChangeListener(animationModel);
            // The controller casts its animator to DefaultAnimator, so it must be given one, as it
            // is here.
            final SemvoxAnimationController controller= new SemvoxAnimationController(animator);
            controller.addStateListener(semvoxViewModel);

            ((Button)binding.getRoot().findViewById(ViewIds.start_button)).setOnClickListener(new View.OnClickListener() {
                @Override // android.view.View.OnClickListener
                public final void onClick(View view) {
                    // start plays GREETING and then moves on to WAITING.
                    controller.start();
                }
            });
            ((Button)binding.getRoot().findViewById(ViewIds.wait_button)).setOnClickListener(new View.OnClickListener() {
                @Override // android.view.View.OnClickListener
                public final void onClick(View view) {
                    // transitionTo first calls start when no state is current, for example after
                    // close, so the first press plays GREETING, WAITING and then the chosen state.
                    controller.transitionTo(SemvoxState.WAITING);

                }
            });
            ((Button)binding.getRoot().findViewById(ViewIds.listen_button)).setOnClickListener(new View.OnClickListener() {
                @Override // android.view.View.OnClickListener
                public final void onClick(View view) {
                    controller.transitionTo(SemvoxState.LISTENING);
                }
            });
            ((Button)binding.getRoot().findViewById(ViewIds.analyze_button)).setOnClickListener(new View.OnClickListener() {
                @Override // android.view.View.OnClickListener
                public final void onClick(View view) {
                    controller.transitionTo(SemvoxState.ANALYZING);
                }
            });
            ((Button)binding.getRoot().findViewById(ViewIds.talk_button)).setOnClickListener(new View.OnClickListener() {
                @Override // android.view.View.OnClickListener
                public final void onClick(View view) {
                    controller.transitionTo(SemvoxState.TALKING);
                }
            });
            ((Button)binding.getRoot().findViewById(ViewIds.close_button)).setOnClickListener(new View.OnClickListener() {
                @Override // android.view.View.OnClickListener
                public final void onClick(View view) {
                    // leave enqueues LEAVING and then clears the current state, so the next state
                    // button starts over from GREETING.
                    controller.leave();
                }
            });
        }
    }

}
