/*
 * Forwards a() to the static handler of one of five screens, chosen by the kind code given at
 * construction. The screen is held as a KoinCarScreen and cast only when a() runs, so a kind
 * paired with a screen of another class builds without error but throws ClassCastException on the
 * first call.
 */
package com.fenlerix.android.automotive.androidauto.ui.block;

import androidx.car.app.model.k_2;

import app.carscreen.KoinCarScreen;
import com.fenlerix.android.automotive.androidauto.ui.confirmation.ConfirmationScreen;
import com.fenlerix.android.automotive.androidauto.ui.navigation.NavigationScreen;
import com.fenlerix.android.automotive.androidauto.ui.navigation.ResumeItineraryScreen;
import com.fenlerix.android.automotive.androidauto.ui.routepreview.RoutePreviewScreen;

public final class BlockScreenActionB implements k_2 {
    /**
     * kind must match the runtime class of screen; the constructor does no check.
     */
    public final int kind;
    public final KoinCarScreen screen;

    public BlockScreenActionB(KoinCarScreen screen, int i) {
        kind = i;
        this.screen = screen;
    }

    @Override
    public final void a() {
        // 0 goes to ServerMessageScreen, 1 to ConfirmationScreen, 2 to NavigationScreen, 3 to
        // ResumeItineraryScreen, and any other value, such as 7 or -1, to RoutePreviewScreen.
        switch (kind) {
            case 0:
                ServerMessageScreen.onGetTemplate$lambda5((ServerMessageScreen) screen);
                return;
            case 1:
                ConfirmationScreen.onGetTemplate$lambda6((ConfirmationScreen) screen);
                return;
            case 2:
                NavigationScreen.onGetTemplate$lambda12((NavigationScreen) screen);
                return;
            case 3:
                ResumeItineraryScreen.setupActions$lambda1((ResumeItineraryScreen) screen);
                return;
            default:
                RoutePreviewScreen.onGetTemplate$lambda4((RoutePreviewScreen) screen);
                return;
        }
    }
}
