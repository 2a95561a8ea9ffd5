/*
 * Portrait map page that adds the speed panel and scout info to the base page lifecycle, with a
 * started flag so repeated onResume calls run once until onPause.
 */
package com.fenlerix.android.view.main.page.map;

import android.content.Context;
import android.view.ViewGroup;

import com.fenlerix.android.icoyote.view.alert.AlertGlobalPanelViewModel;
import com.fenlerix.android.jump.view.component.NavSpeedPanel;
import com.fenlerix.android.jump.view.component.scout.NavScoutInfo;
import com.fenlerix.android.view.main.MainPagesController;

public class MapPagePortrait extends AbstractMapPage {

    private NavSpeedPanel speedPanel;
    private boolean started;
    private NavScoutInfo scoutInfo;

    public MapPagePortrait(Context context,
                           ViewGroup parent,
                           AlertGlobalPanelViewModel alertModel,
                           MainPagesController controller) {
        super(context, parent, alertModel, controller);

        speedPanel = mapPageView.getSpeedPanel();
        scoutInfo = mapPageView.getScoutInfo();
    }

    @Override
    public final void onResume() {
        if(started) {
            return;
        }
        // Set before super.onResume so the guard holds; onPause clears it, letting the next resume
        // run again.
        started = true;

        super.onResume();
        scoutInfo.resume();
    }

    @Override
    public final void onPause() {
        started=false;

        super.onPause();
        // Runs after the base page has paused its views and stopped listening.
        speedPanel.dismissTutorial();
        scoutInfo.pause();
    }

}
