/*
 * Landscape map page that also shifts the map sideways while an alert panel or an alert
 * confirmation panel is visible. Both view models get callbacks bound to this page. updateLayout
 * compares the panels' combined visibility with the last applied state and posts a shift or a
 * reset to the UI thread only when it changes. onResume and onPause are guarded by a started flag,
 * so repeated resumes run once.
 */
package com.fenlerix.android.view.main.page.map;

import android.app.Activity;
import android.view.ViewGroup;

import com.fenlerix.android.icoyote.view.alert.AlertGlobalPanelViewModel;
import com.fenlerix.android.jump.utils.DeviceHelper;
import com.fenlerix.android.jump.view.component.NavSpeedPanel;
import com.fenlerix.android.jump.view.component.scout.NavScoutInfo;
import com.fenlerix.android.view.main.MainPagesController;
import com.fenlerix.androidCommons.viewModel.alerting.AlertConfirmationPanelViewModel;
import com.fenlerix.androidCommons.viewModel.alerting.AlertContainerViewModel;

public class MapPageLandscape extends AbstractMapPage {
    private final Activity activity;
    private final AlertContainerViewModel alertContainerViewModel;
    private final AlertConfirmationPanelViewModel alertConfirmationPanelViewModel;
    /**
     * Last visibility applied by updateLayout; starts false, so the constructor's call shifts the
     * map when a panel is already visible.
     */
    protected boolean alertPanelShown;
    private boolean started;
    private NavSpeedPanel speedPanel;
    private NavScoutInfo scoutInfo;

    public MapPageLandscape(Activity context,
                            ViewGroup parent,
                            AlertGlobalPanelViewModel alertGlobalPanelViewModel,
                            AlertConfirmationPanelViewModel alertConfirmationPanelViewModel,
                            MainPagesController controller) {
        super(context, parent, alertGlobalPanelViewModel, controller);

        this.activity = context;

        this.alertContainerViewModel = alertGlobalPanelViewModel.getAlertContainerViewModel();
        this.alertConfirmationPanelViewModel = alertConfirmationPanelViewModel;

        speedPanel = mapPageView.getSpeedPanel();
        scoutInfo = mapPageView.getScoutInfo();

        alertGlobalPanelViewModel.getAlertContainerViewModel().addOnPropertyChangedCallback(new AlertContainerChangedCallback(this));
        alertConfirmationPanelViewModel.addOnPropertyChangedCallback(new AlertConfirmationChangedCallback(this));

        // Not animated, as the page is still being built.
        updateLayout(false);
    }

    @Override
    public final void onResume() {
        // A second onResume without an onPause in between does nothing, so receivers and views are
        // not resumed twice.
        if(started) {
            return;
        }
        started = true;

        super.onResume();
        scoutInfo.resume();
    }

    @Override
    public final void onPause() {
        started=false;

        super.onPause();
        speedPanel.dismissTutorial();
        scoutInfo.pause();
    }

    final void updateLayout(final boolean animated) {
        boolean open = alertContainerViewModel.isPanelVisible()
                || alertConfirmationPanelViewModel.isPanelVisible();
        // alertPanelShown is set right away below, before the posted work runs, so calls made in
        // the meantime do not post a second shift or reset.
        if(open != alertPanelShown) {
            if(open) {
                activity.runOnUiThread(() -> {
                    int align = DeviceHelper.getMapShiftOffset(activity);
                    mapView.shiftMap(animated, align);
                });
            } else {
                activity.runOnUiThread(() -> {
                    // Moves the forecast panel back to its origin along with the map.
                    navForecast.setX(0);
                    DeviceHelper.getMapShiftOffset(activity);
                    mapView.resetMapShift(animated);
                });
            }

            alertPanelShown = open;
        }
    }
}
