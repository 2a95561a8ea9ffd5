/*
 * A sliding panel that offers an alternative itinerary. The constructor builds an
 * AlternativeItineraryViewModel from navigation, scheduling and tracking services resolved through
 * Koin, and binds it together with the app theme. Any property change on that model posts a
 * PanelRefreshRunnable. That runnable calls updateVisibility, which shows the panel while an
 * itinerary is pending and hides it otherwise.
 */
package com.fenlerix.android.mobile.view.reroute;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;

import com.fenlerix.android.R;
import com.fenlerix.android.app.CoyoteApplication;
import com.fenlerix.android.jump.view.component.event.EventView;
import com.fenlerix.coyote.maps.services.navigation.NavigationService;

import alert.MapThemeResources;

import app.databinding.SpeedLimitBinding;

import app.concurrent.scheduling.TaskScheduler;

import app.navigation.itinerary.AlternativeItineraryViewModel;

import tracking.TrackingService;

import org.koin.java.KoinJavaComponent;

public class MobileRerouteSuggestionPanel extends EventView {
    AlternativeItineraryViewModel suggestionViewModel;

    public MobileRerouteSuggestionPanel(Context context) {
        this(context, null);
    }

    /**
     * Reached from PanelRefreshRunnable on the UI thread. show and hide are called only when the
     * pending flag disagrees with the current visibility, so repeated notifications with no change
     * do nothing.
     */
    static void updateVisibility(MobileRerouteSuggestionPanel mobileRerouteSuggestionPanel) {
        boolean hasPendingItinerary = mobileRerouteSuggestionPanel.suggestionViewModel.hasPendingItinerary();
        if (hasPendingItinerary && !mobileRerouteSuggestionPanel.isVisible()) {
            mobileRerouteSuggestionPanel.show();
        } else if (!hasPendingItinerary && mobileRerouteSuggestionPanel.isVisible()) {
            mobileRerouteSuggestionPanel.hide();
        }
    }

    public MobileRerouteSuggestionPanel(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public MobileRerouteSuggestionPanel(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle, R.anim.openalert_right, R.anim.closealert_right);
        CoyoteApplication coyoteApplication = (CoyoteApplication) getContext().getApplicationContext();
        NavigationService navigationService = KoinJavaComponent.get(NavigationService.class);
        TrackingService trackingService = KoinJavaComponent.get(TrackingService.class);
        this.suggestionViewModel = new AlternativeItineraryViewModel(navigationService, KoinJavaComponent.get(TaskScheduler.class), trackingService);
        // attachToRoot is true, so the layout becomes this panel's child. The binding's
        // setNavigationItem receives the theme, and setSpeedLimitModel receives the itinerary view
        // model.
        SpeedLimitBinding baseRerouteSuggestionBinding = (SpeedLimitBinding) DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.main_reroute_suggestion_panel_mobile, this, true);
        baseRerouteSuggestionBinding.setNavigationItem((MapThemeResources) coyoteApplication.getThemeViewModel());
        baseRerouteSuggestionBinding.setSpeedLimitModel(this.suggestionViewModel);
        // From here on, visibility follows the view model, but the model itself listens only while
        // the panel is attached (see PanelAttachStateListener).
        this.suggestionViewModel.addOnPropertyChangedCallback(new PanelPropertyCallback(this));
        addOnAttachStateChangeListener(new PanelAttachStateListener(this));
    }
}
