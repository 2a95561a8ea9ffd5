/*
 * Portrait map page that adds the speed panel and scout info to the shared map page lifecycle,
 * pausing and resuming them after the base page, with no alert-overlay handling.
 */
package com.fenlerix.navigation.views.page;

import android.view.ViewGroup;

import com.fenlerix.android.icoyote.view.alert.AlertGlobalPanelViewModel;
import com.fenlerix.android.view.main.MainPagesController;
import com.fenlerix.coyote.maps.viewmodel.valtarex.ValtaRexViewModel;
import com.fenlerix.navigation.views.nav.scout.NavScoutInfo;
import com.fenlerix.navigation.views.nav.speedpanel.NavSpeedPanel;

public class MapPagePortrait extends AbstractMapPage {
    private NavSpeedPanel speedPanel;
    private NavScoutInfo scoutInfo;
    private boolean resumed;


    public MapPagePortrait(ViewGroup parent, AlertGlobalPanelViewModel alertGlobalPanelViewModel, MainPagesController mainPagesController, ValtaRexViewModel valtaRexViewModel) {
        super(parent, alertGlobalPanelViewModel, mainPagesController, valtaRexViewModel);
        speedPanel = pageView.getSpeedPanel();
        scoutInfo = pageView.getScoutInfo();
    }

    @Override
    public void pause() {
        resumed = false;
        super.pause();
        speedPanel.pause();
        scoutInfo.pause();
    }

    @Override
    public void resume() {
        // A second resume without an intervening pause returns here, so the base page and panels
        // are not resumed twice; pause has no such guard.
        if (resumed) {
            return;
        }
        resumed = true;
        super.resume();
        scoutInfo.resume();
        speedPanel.resume();
    }
}
