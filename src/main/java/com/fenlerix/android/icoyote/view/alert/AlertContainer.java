/*
 * Hosts an alert panel view created by the app's alert view factory and holds the view models and
 * settings meant for it. The panel exists only after setExpertMode. Until then, each setter stores
 * its value and applies it to the panel only if one exists. setExpertMode builds the panel and
 * replays every stored value onto it. The container is set to GONE each time a panel is built and
 * is shown if the container view model already has a selected alert. The right-side open and close
 * animations go to EventView.
 */
package com.fenlerix.android.icoyote.view.alert;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.databinding.Observable;

import com.fenlerix.android.app.CoyoteApplication;
import com.fenlerix.android.frontend.R;
import com.fenlerix.android.jump.view.component.event.EventView;
import com.fenlerix.android.viewfactory.main.alert.AlertPanelView;
import com.fenlerix.android.viewmodels.alerting.AlertMuteViewModel;
import com.fenlerix.androidCommons.services.lifecycle.LifecycleRegistryService;
import com.fenlerix.androidCommons.viewModel.alerting.AlertContainerViewModel;
import com.fenlerix.coyoteInfrastructure.services.MutableServiceRepository;

public class AlertContainer extends EventView {
    final String name = "AlertContainer";
    /**
     * A DatabaseListenerAction given this container. It is attached to each container view model
     * passed to setAlertContainerVM.
     */
    private Observable.OnPropertyChangedCallback propertyChangedCallback = new DatabaseListenerAction(this);
    private AlertPanelView alertPanel;
    AlertContainerViewModel containerViewModel;

    /**
     * -1 means no fill height has been set yet, so setExpertMode skips applying an opacity.
     */
    private float topFillHeight = -1;
    private AlertDisplayHelper displayHelper;
    private AlertMuteViewModel muteViewModel;

    public AlertContainer(Context context) {
        this(context, null);
    }

    /**
     * A null view model is ignored and keeps the previous one in place.
     */
    public void setAlertContainerVM(AlertContainerViewModel containerViewModel) {
        if (containerViewModel == null) {
            return;
        }
        this.containerViewModel = containerViewModel;
        containerViewModel.addOnPropertyChangedCallback(propertyChangedCallback);
        if (alertPanel != null) {
            alertPanel.bindAlerts(containerViewModel);
            if (this.containerViewModel.hasSelectedAlert()) {
                show();
            }
        }
    }

    public void setAlertDisplayHelper(AlertDisplayHelper alertDisplayHelper) {
        this.displayHelper = alertDisplayHelper;
        if (alertPanel != null) {
            alertPanel.setAlertDisplayHelper(alertDisplayHelper);
        }
    }

    public void setAlertMuteVM(AlertMuteViewModel alertMuteViewModel) {
        this.muteViewModel = alertMuteViewModel;
        if (alertPanel != null) {
            alertPanel.setMuteViewModel(alertMuteViewModel);
        }
    }

    public void setExpertMode(boolean value) {
        CoyoteApplication applicationContext = (CoyoteApplication)getContext().getApplicationContext();

        // Calling this again replaces the panel with a new one for the given mode. It uses the
        // lifecycle owner from LifecycleRegistryService in the service repository.
        alertPanel = applicationContext.getComponentProvider().getViewFactoryProvider().getAlertViewFactory().
                createAlertPanelView(this,
                        ((MutableServiceRepository) applicationContext.getServiceRepository()).get(LifecycleRegistryService.class).getLifecycleOwner(), value);

        // Hidden before the stored state is replayed, so it becomes visible again only through
        // show() when an alert is selected.
        setVisibility(View.GONE);
        if (containerViewModel != null) {
            alertPanel.bindAlerts(containerViewModel);
            if (this.containerViewModel.hasSelectedAlert()) {
                show();
            }
        }
        if (topFillHeight != -1) {
            alertPanel.setPanelOpacity(topFillHeight);
        }
        if (displayHelper != null) {
            alertPanel.setAlertDisplayHelper(displayHelper);
        }
        if (muteViewModel != null) {
            alertPanel.setMuteViewModel(muteViewModel);
        }
    }


    /**
     * The stored height is applied to the panel as its opacity. It is kept for a panel built
     * later.
     */
    public void setTopFillHeight(float topFillHeight) {
        this.topFillHeight = topFillHeight;
        if (alertPanel != null) {
            alertPanel.setPanelOpacity(topFillHeight);
        }

    }

    public AlertContainer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Every constructor ends here and passes the right-side open and close alert animations to
     * EventView.
     */
    public AlertContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr, R.anim.openalert_right, R.anim.closealert_right);
    }
}
