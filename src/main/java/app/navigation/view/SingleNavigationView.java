/*
 * Single-pane navigation screen that adds a speed panel and scout info to the base lifecycle. A
 * resumed flag makes repeated resume calls run only once until the next pause.
 */
package app.navigation.view;

import android.view.ViewGroup;

import app.navview.NavViews;
import app.pages.PageNavigator;
import alerting2.AlertViewState;
import alertviewmodel.AlertViewModel2;

import com.fenlerix.android.app.speedLimitdeclaration.viewmodels.SpeedLimitDeclarationViewModel2;
import com.fenlerix.navigation.views.nav.scout.NavScoutInfo;
import com.fenlerix.navigation.views.nav.speedpanel.NavSpeedPanel;

public final class SingleNavigationView extends NavigationViewBase {
    private final NavSpeedPanel speedPanel;
    private final NavScoutInfo scoutInfo;
    /**
     * True from a completed resume until the next pause; while it is set, resume returns at once.
     */
    private boolean resumed;

    public SingleNavigationView(ViewGroup parent, AlertViewState alertViewState, SpeedLimitDeclarationViewModel2 speedLimitViewModel, PageNavigator pageNavigator, AlertViewModel2 alertViewModel2) {
        super(parent, alertViewState, speedLimitViewModel, pageNavigator, alertViewModel2);
        this.speedPanel = ((NavViews) navigationComponent).getSpeedPanel();
        this.scoutInfo = ((NavViews) navigationComponent).getScoutInfo();
    }

    @Override
    public final void pause() {
        this.resumed = false;
        // The base pause runs before the speed panel and scout info are updated, and resume
        // likewise runs the base first.
        super.pause();
        this.speedPanel.resumeUpdates();
        this.scoutInfo.onPause();
    }

    @Override
    public final void resume() {
        if (this.resumed) {
            return;
        }
        this.resumed = true;
        super.resume();
        this.scoutInfo.onResume();
        this.speedPanel.pauseUpdates();
    }
}
