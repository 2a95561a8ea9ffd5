/*
 * Shows one thumbnail view per visible alert and gives the selected alert's thumbnail its natural
 * height while the rest share the remaining space. bindViews builds a binder through the
 * application's factory in every constructor, and that binder supplies the thumbnail views and
 * their container. Once a list model is set, any property change it reports posts
 * refreshThumbnails, which rewrites the thumbnails' layout params and asks the container to lay
 * out again.
 */
package com.fenlerix.android.view.alert;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.Observable;

import app.alerting.views.AlertingView;
import app.lifecycle.LifecycleBinder;
import alerting2.AlertLayoutHelper;
import com.fenlerix.android.app.CoyoteApplication;
import com.fenlerix.androidCommons.viewModel.alerting.AlertViewModel;
import com.fenlerix.androidCommons.viewModel.alerting.AlertListViewModel;

import java.util.List;

import org.koin.java.KoinJavaComponent;

/**
 * View that show thumbnails of alerts not expanded, and show expandable alert view.
 *
 */
public class AlertThumbnailPanel extends FrameLayout {
    /**
     * Created in bindViews during construction, so the setters can use it without a null check.
     */
    private AlertingView binder;

    private AlertListViewModel viewModel;
    private View container;
    /**
     * Matched to the model's visible alerts by index in refreshThumbnails.
     */
    private View[] thumbnailViews;
    /**
     * The property id is ignored; every change of the model refreshes the thumbnails.
     */
    private final Observable.OnPropertyChangedCallback containerChangedCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable observable, int i) {
            onContainerChanged(AlertThumbnailPanel.this);
        }
    };

    public AlertThumbnailPanel(Context context) {
        super(context);
        bindViews();
    }

    public AlertThumbnailPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        bindViews();
    }

    public AlertThumbnailPanel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        bindViews();
    }

    /**
     * The model is stored even when null, but null stops before binding, callback registration and
     * refresh. A new call removes the callback from the previous model.
     */
    public void setAlertContainerViewModel(AlertListViewModel alertContainerViewModel){
        // Detaching first stops the old model from refreshing this panel after the switch.
        if (this.viewModel != null) {
            this.viewModel.removeOnPropertyChangedCallback(containerChangedCallback);
        }
        this.viewModel = alertContainerViewModel;
        if(alertContainerViewModel == null){
            return;
        }

        binder.setAlertViewModel(alertContainerViewModel);

        this.viewModel.addOnPropertyChangedCallback(containerChangedCallback);

        if (viewModel != null) {
            // Posting defers the first refresh to the view's message queue instead of running it
            // inside the setter.
            post(() -> refreshThumbnails(this));
        }
    }

    public void setAlertDisplayHelper(AlertLayoutHelper alertDisplayHelper){
        binder.setAlertData(alertDisplayHelper);
    }

    public static void refreshThumbnails(AlertThumbnailPanel panel) {
        if (panel.viewModel == null) {
            return;
        }
        List<AlertViewModel> alertViewModels = panel.viewModel.getVisibleAlerts();
        AlertViewModel alertViewModel = panel.viewModel.getSelectedAlert();
        for (int index = 0 ; index < alertViewModels.size() ; index++) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)panel.thumbnailViews[index].getLayoutParams();
            // Matched by identity, not equals. Example: three visible alerts with the second
            // selected give the second WRAP_CONTENT and weight 0, while the first and third get
            // height 0 and weight 1 and split the rest evenly.
            if(alertViewModels.get(index) == alertViewModel){
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                layoutParams.weight = 0f;
            }else{
                layoutParams.height = 0;
                layoutParams.weight = 1f;
            }
        }
        // The params were changed in place, so a layout pass is requested explicitly for them to
        // take effect.
        panel.container.requestLayout();
        panel.container.invalidate();
    }

    static void onContainerChanged(AlertThumbnailPanel alertContainerConfig) {
        if (alertContainerConfig.viewModel != null) {
            // Runs the refresh later on the view's message queue, not on the notifying thread.
            alertContainerConfig.post(() -> refreshThumbnails(alertContainerConfig));
        }
    }

    private void bindViews() {
        // Builds the binder through the application's module factory, owned by the lifecycle owner
        // taken from Koin.
        binder = ((CoyoteApplication) getContext().getApplicationContext()).getModuleFactory().getViewModelFactory().createSettingsFactory()
                .createThumbnailPanel(this, KoinJavaComponent.get(LifecycleBinder.class).getOwner());
        thumbnailViews = binder.getAlertViews();
        container = binder.getAlertView();
    }

}
