/*
 * Panel that shows or hides itself to follow an alert confirmation view model. The constructor
 * gets a presenter from the main view model factory, using the lifecycle owner from Koin.
 * setAlertConfirmationPanelViewModel stores the model and hands it to the presenter. It also
 * registers a callback that, for one property id, posts an AlertStateUpdater.
 * updateConfirmationState compares isMicrophoneActive with the current visibility. It shows the
 * panel with a beep and a tracked page view, or hides it. pulseAndNotify is separate: it pulses a
 * view and then notifies a dismiss listener.
 */
package com.fenlerix.android.mobile.view.alertconfirmation;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.Observable;

import app.audio2.BeepPlayer;
import app.lifecycle.LifecycleBinder;
import app.ui.panel.AlertConfirmationPresenter;
import analytics.PageViewEvent;
import tracking.TrackingService;

import com.fenlerix.android.R;
import com.fenlerix.android.app.CoyoteApplication;
import com.fenlerix.android.jump.view.component.event.EventView;
import com.fenlerix.androidCommons.viewModel.alerting.AlertConfirmationViewModel;
import com.fenlerix.androidCommons.viewModel.alerting.AlertDismissable;
import com.fenlerix.audio.utils.BeepEnum;

import org.koin.java.KoinJavaComponent;

/**
 * Custom panel to display and hide {@link AlertConfirmationViewModel} panel on mobile.
 */

public class MobileAlertConfirmationPanel extends EventView {
    /**
     * Assigned by setAlertConfirmationPanelViewModel; updateConfirmationState reads it, so a model
     * must be set before any update runs.
     */
    private AlertConfirmationViewModel viewModel;
    private AlertConfirmationPresenter binding;

    public MobileAlertConfirmationPanel(Context context) {
        this(context, null);
    }

    public MobileAlertConfirmationPanel(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MobileAlertConfirmationPanel(Context context, AttributeSet attrs, int defStyleAttr){
        super(context, attrs, defStyleAttr, R.anim.openalert_right, R.anim.closealert_right);
        CoyoteApplication application = (CoyoteApplication)getContext().getApplicationContext();
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LifecycleBinder binder = KoinJavaComponent.get(LifecycleBinder.class);
        // The panel passes itself to the factory. The returned presenter later receives the model
        // in setAlertConfirmationPanelViewModel.
        binding = (AlertConfirmationPresenter) application.getModuleFactory().getViewModelFactory().getMainViewModel()
            .createMainAlertPanel(inflater, binder.getOwner(), this);
    }

    public void setAlertConfirmationPanelViewModel(AlertConfirmationViewModel model) {
        model.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Data binding id of the observed alert state property
                if (propertyId == 141) {
                    // Posting defers the check to the view's UI-thread queue instead of running it
                    // inside the change notification.
                    MobileAlertConfirmationPanel.this.post(new AlertStateUpdater(MobileAlertConfirmationPanel.this));
                }
            }
        });

        // Each call adds another callback to the given model, so setting the same model twice
        // posts two updates per change.
        viewModel = model;
        binding.showAlertConfirmation(model);
    }

/* package */ static void updateConfirmationState(MobileAlertConfirmationPanel msgPanel) {
        // Only transitions act. Active while hidden shows the panel, and inactive while visible
        // hides it. A repeated notification with the same state changes nothing, so the beep and
        // the page view fire once per appearance.
        boolean alertActive = msgPanel.viewModel.isMicrophoneActive();
        if(alertActive && !msgPanel.isVisible()) {
            BeepPlayer beepPlayer = KoinJavaComponent.get(BeepPlayer.class);
            beepPlayer.playBeep(BeepEnum.BEEP_QUESTION, null);
            msgPanel.show();
            // The page view is tracked each time the panel appears, right after show.
            PageViewEvent pageViewEvent = new PageViewEvent("confirmation", "alerting");
            KoinJavaComponent.get(TrackingService.class).trackEventInternal(pageViewEvent, true);
        } else if(!alertActive && msgPanel.isVisible()) {
            msgPanel.hide();
        }
    }

    public static void pulseAndNotify(final View view, final AlertDismissable messageSentListener) {
        // With a null listener no animation runs at all.
        if(messageSentListener != null) {
            // Create animator
            PropertyValuesHolder pvhX = PropertyValuesHolder.ofFloat("scaleX", 1.2f);
            PropertyValuesHolder pvhY = PropertyValuesHolder.ofFloat("scaleY", 1.2f);
            // Each pass scales both axes toward 1.2 from the view's current scale. With 3 repeats
            // in REVERSE mode there are 4 passes of 350 ms, about 1400 ms in total: up, down, up,
            // down, ending at the starting scale.
            ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(view, pvhX, pvhY);
            // Configure and run
            animator.setDuration(350);
            animator.setRepeatCount(3);
            animator.setRepeatMode(ValueAnimator.REVERSE);
            animator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) { /* nothing to do */ }
                // Dismissal happens in onAnimationEnd. On Android a cancelled animator also calls
                // onAnimationEnd, so a cancel dismisses as well.
                @Override
                public void onAnimationEnd(Animator animation) {
                    // Notify listener
                    messageSentListener.dismiss();
                }
                @Override
                public void onAnimationCancel(Animator animation) { /* nothing to do */ }
                @Override
                public void onAnimationRepeat(Animator animation) { /* nothing to do */ }
            });
            // Run it
            animator.start();
        }
    }
}
