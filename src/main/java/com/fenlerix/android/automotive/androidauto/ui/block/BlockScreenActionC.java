/*
 * Forwards a() to the static handler of one of five screens, chosen by the kind code given at
 * construction. The screen is held as a KoinCarScreen and cast only when a() runs, so a mismatched
 * kind builds without error but throws ClassCastException on the first call.
 */
package com.fenlerix.android.automotive.androidauto.ui.block;

import androidx.car.app.model.k_2;

import app.carscreen.KoinCarScreen;
import com.fenlerix.android.automotive.androidauto.ui.confirmation.ConfirmationScreen;
import com.fenlerix.android.automotive.androidauto.ui.parameters.ParametersScreen;
import com.fenlerix.android.automotive.androidauto.ui.routepreview.RoutePreviewScreen;
import com.fenlerix.android.automotive.androidauto.ui.search.FavoriteScreen;

public final class BlockScreenActionC implements k_2 {
    /**
     * kind must match the runtime class of screen; the constructor does no check.
     */
    public final int kind;
    public final KoinCarScreen screen;

    public BlockScreenActionC(KoinCarScreen screen, int i) {
        kind = i;
        this.screen = screen;
    }

    @Override
    public final void a() {
        // 0 goes to StartupBlockingScreen, 1 to ConfirmationScreen, 2 to ParametersScreen, 3 to
        // RoutePreviewScreen, and any other value, such as 9 or -1, to FavoriteScreen.
        switch (kind) {
            case 0:
                StartupBlockingScreen.onGetTemplate$lambda2((StartupBlockingScreen) screen);
                return;
            case 1:
                ConfirmationScreen.onGetTemplate$lambda5((ConfirmationScreen) screen);
                return;
            case 2:
                ParametersScreen.headerActionStrip$lambda2((ParametersScreen) screen);
                return;
            case 3:
                RoutePreviewScreen.onGetTemplate$lambda5((RoutePreviewScreen) screen);
                return;
            default:
                FavoriteScreen.onGetTemplate$lambda5$lambda4((FavoriteScreen) screen);
                return;
        }
    }
}
