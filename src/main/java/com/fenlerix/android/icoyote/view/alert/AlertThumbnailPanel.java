/*
 * Shows thumbnails of the visible alerts in a panel built by the app's alert view factory at
 * construction. updateLayoutWeights sizes them so the selected alert takes its natural height and
 * the others share the remaining space. Any property change on the bound container view model
 * posts an AlertEventAlertType for this panel through requestUpdate. Binding a new view model
 * posts one at once. Posted work runs later on the view's message queue, not during the call.
 */
package com.fenlerix.android.icoyote.view.alert;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.Observable;

import com.fenlerix.android.app.CoyoteApplication;
import com.fenlerix.android.viewfactory.main.alert.AlertThumbnailsPanelView;
import com.fenlerix.androidCommons.services.lifecycle.LifecycleRegistryService;
import com.fenlerix.androidCommons.viewModel.alerting.AlertContainerViewModel;
import com.fenlerix.androidCommons.viewModel.alerting.AlertViewModel;
import com.fenlerix.coyoteInfrastructure.services.MutableServiceRepository;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AlertThumbnailPanel extends FrameLayout {

    private View containerView;
    /**
     * Thumbnail views from the panel view. updateLayoutWeights indexes them in the same order as
     * the visible alerts.
     */
    private View[] itemViews;
    private AlertContainerViewModel containerViewModel;
    private AlertThumbnailsPanelView thumbnailsPanelView;
    /**
     * Every change notification schedules an update; the property id is ignored.
     */
    private final Observable.OnPropertyChangedCallback propertyChangedCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable observable, int i) {
            requestUpdate(AlertThumbnailPanel.this);
        }
    };

    public AlertThumbnailPanel(Context context) {
        super(context);
        initView();
    }

    public AlertThumbnailPanel(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public AlertThumbnailPanel(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * All three constructors call this, so the panel view, the thumbnail views and the container
     * view exist before any setter runs.
     */
    private void initView() {
        CoyoteApplication applicationContext = (CoyoteApplication)getContext().getApplicationContext();
        thumbnailsPanelView = applicationContext.getComponentProvider().getViewFactoryProvider().getAlertViewFactory().
                createThumbnailsPanelView(this, ((MutableServiceRepository) applicationContext.getServiceRepository()).get(LifecycleRegistryService.class).getLifecycleOwner());
        itemViews = thumbnailsPanelView.getThumbnailViews();
        containerView = thumbnailsPanelView.getPanelView();
    }

    public void setAlertContainerViewModel(AlertContainerViewModel alertContainerViewModel) {
        // Detaches the callback from the previous view model so it stops scheduling updates for
        // this panel.
        if (this.containerViewModel != null) {
            this.containerViewModel.removeOnPropertyChangedCallback(propertyChangedCallback);
        }
        this.containerViewModel = alertContainerViewModel;
        // Passing null leaves the panel unbound and posts no update.
        if (alertContainerViewModel == null) {
            return;
        }
        thumbnailsPanelView.bindAlerts(alertContainerViewModel);
        containerViewModel.addOnPropertyChangedCallback(propertyChangedCallback);
        if(containerViewModel != null) {
            post(new AlertEventAlertType(this));
        }
    }

    public void setAlertDisplayHelper(AlertDisplayHelper alertDisplayHelper) {
        thumbnailsPanelView.setAlertDisplayHelper(alertDisplayHelper);
    }

    /**
     * Needs a bound view model and at least as many thumbnail views as visible alerts, because
     * each visible alert index is used directly into itemViews.
     */
    public static void updateLayoutWeights(AlertThumbnailPanel alertThumbnailPanel) {
        int alertCount = alertThumbnailPanel.containerViewModel.getVisibleAlertCount();
        List<AlertViewModel> alertViewModelList = alertThumbnailPanel.containerViewModel.getVisibleAlerts();
        // Copies the first alertCount entries. With zero alerts the empty list is immutable, but
        // it is never added to because the copy loop does not run.
        List<AlertViewModel> visibleAlerts = alertCount == 0 ? Collections.<AlertViewModel>emptyList() : new ArrayList<AlertViewModel>(alertCount);
        for (int i=0;i<alertCount;i++) {
            AlertViewModel alertViewModel = alertViewModelList.get(i);
            visibleAlerts.add(alertViewModel);
        }

        AlertViewModel selectedAlert = alertThumbnailPanel.containerViewModel.getSelectedAlert();
        int height;
        float weight;
        for (int i=0;i<alertCount; i++) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) alertThumbnailPanel.itemViews[i].getLayoutParams();
            AlertViewModel alertViewModel = visibleAlerts.get(i);
            // Compared by identity. Example: with three visible alerts and the second selected,
            // the second gets WRAP_CONTENT and weight 0, and the first and third get height 0 and
            // weight 1, so they split the remaining space equally.
            if (alertViewModel == selectedAlert) {
                height = LinearLayout.LayoutParams.WRAP_CONTENT;
                weight = 0;
            }
            else {
                height = 0;
                weight = 1;
            }
            layoutParams.height = height;
            layoutParams.weight = weight;
        }
        // The layout params were changed in place, so a new layout pass is needed before the new
        // heights show.
        alertThumbnailPanel.containerView.requestLayout();
        alertThumbnailPanel.containerView.invalidate();
    }

    /**
     * Does nothing when no view model is bound.
     */
    static void requestUpdate(AlertThumbnailPanel alertThumbnailPanel) {
        if (alertThumbnailPanel.containerViewModel != null) {
            alertThumbnailPanel.post(new AlertEventAlertType(alertThumbnailPanel));
        }
    }
}
