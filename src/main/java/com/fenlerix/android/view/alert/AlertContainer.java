package com.fenlerix.android.view.alert;

import android.content.Context;
import android.util.AttributeSet;

import androidx.databinding.Observable;

import app.alerting.views.AlertingViewBinder;
import app.lifecycle.LifecycleBinder;
import app.resources4.AlertAnimationResources;
import alerting2.AlertLayoutHelper;
import com.fenlerix.android.app.CoyoteApplication;
import com.fenlerix.android.jump.view.component.event.EventView;
import com.fenlerix.android.viewmodels.alerting.AlertMuteViewModel;
import com.fenlerix.androidCommons.viewModel.alerting.AlertListViewModel;

import log.LogDelegate;

import org.koin.java.KoinJavaComponent;

/**
 * View container for AlertView, hidden while no alert is selected.
 * <p>
 */
public class AlertContainer extends EventView {
    /**
     * Package-private so that ContainerVisibilityTask can read it through the callback.
     */
    AlertListViewModel viewModel;
    private AlertingViewBinder binder;
    private AlertLayoutHelper displayHelper;
    private AlertMuteViewModel muteViewModel;
    /**
     * -1 means unset; only other values are forwarded to the binder.
     */
    private float topFillHeight = -1;
    private Observable.OnPropertyChangedCallback viewModelCallback = new AlertContainerCallback(this);

    /**
     * @param context
     */
    public AlertContainer(Context context) {
        this(context, null);
    }

    /**
     * default constructor for xml inflation and parent
     * @param context
     * @param attrs
     */
    public AlertContainer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AlertContainer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle, AlertAnimationResources.openalert_right, AlertAnimationResources.closealert_right);
    }

    /**
     * Set the view model of the container
     * @param alertContainerVM
     */
    public void setAlertContainerVM(AlertListViewModel alertContainerVM) {
        // Null is ignored, and the previous model is kept.
        if (alertContainerVM == null) {
            return;
        }
        if (this.viewModel != null) {
            this.viewModel.removeOnPropertyChangedCallback(viewModelCallback);
        }
        this.viewModel = alertContainerVM;
        this.viewModel.addOnPropertyChangedCallback(viewModelCallback);

        // The binder exists only after setExpertMode; until then the model is stored and applied
        // there.
        if(binder != null){
            binder.setAlertViewModel(alertContainerVM);
            if(viewModel.hasSelectedAlert()){
                show();
            }
        }
    }

    /**
     * set the DisplayHelper to the alert view.
     * @param displayHelper the {@link AlertLayoutHelper} which to bind to the AlertView
     */
    public void setAlertDisplayHelper(AlertLayoutHelper displayHelper){
        this.displayHelper = displayHelper;
        if (binder != null) {
            binder.setAlertData(displayHelper);
        }
    }

    /**
     * Set The AlertMuteViewModel of this view
     * @param vm the AlertMuteViewModel
     */
    public void setAlertMuteVM(AlertMuteViewModel vm){
        this.muteViewModel = vm;
        if(binder != null){
            binder.setAlertPresenter(vm);
        }
    }

    /**
     * Set if this alerts should be treated as expert or not
     * @param isExpert if it's an expert alert or not.
     */
    public void setExpertMode(boolean isExpert){
        LogDelegate.INSTANCE.warn("setExpertMode " + isExpert);
        // Each call builds a new binder and applies every stored setting again, so the other
        // setters may be called before or after this one.
        binder = ((CoyoteApplication) getContext().getApplicationContext()).getModuleFactory().getViewModelFactory().createSettingsFactory().createPanel(this, KoinJavaComponent.get(LifecycleBinder.class).getOwner(), isExpert);
        // The view starts hidden and is shown only if an alert is already selected.
        setVisibility(GONE);
        if(viewModel != null){
            binder.setAlertViewModel(viewModel);
            if(viewModel.hasSelectedAlert()){
                show();
            }
        }
        if(topFillHeight != -1) {
            binder.setScale(topFillHeight);
        }
        if(displayHelper != null){
            binder.setAlertData(displayHelper);
        }
        if(muteViewModel != null){
            binder.setAlertPresenter(muteViewModel);
        }


    }

    /**
     * Set the top fill height passed to the binder; -1 means it is not set.
     * @param topFillHeight the top fill height, or -1.
     */
    public void setTopFillHeight(float topFillHeight) {
        this.topFillHeight = topFillHeight;
        if(binder != null){
            binder.setScale(topFillHeight);
        }
    }
}
