/*
 * Forwards a() to the static handler of one of five screens, chosen by the kind code given at
 * construction. The screen is held as a KoinCarScreen and cast only when a() runs, so a mismatched
 * kind builds without error but throws ClassCastException on the first call.
 */
package com.fenlerix.android.automotive.androidauto.ui.block;

import androidx.car.app.model.k_2;

import app.carscreen.KoinCarScreen;
import com.fenlerix.android.automotive.androidauto.ui.forecast.ForecastScreen;
import com.fenlerix.android.automotive.androidauto.ui.parameters.ParametersScreen;
import com.fenlerix.android.automotive.androidauto.ui.search.FavoriteScreen;
import com.fenlerix.android.automotive.androidauto.ui.search.SearchScreen;

public final class BlockScreenActionE implements k_2 {
    /**
     * kind must match the runtime class of screen; the constructor does no check.
     */
    public final int kind;
    public final KoinCarScreen screen;

    public BlockScreenActionE(KoinCarScreen screen, int i) {
        kind = i;
        this.screen = screen;
    }

    @Override
    public final void a() {
        // 0 goes to StateMachineBlockingScreen, 1 to ForecastScreen, 2 to ParametersScreen, 3 to
        // FavoriteScreen, and any other value, such as 5, to SearchScreen.
        switch (kind) {
            case 0:
                StateMachineBlockingScreen.onGetTemplate$lambda3((StateMachineBlockingScreen) screen);
                return;
            case 1:
                ForecastScreen.onGetTemplate$lambda7((ForecastScreen) screen);
                return;
            case 2:
                ParametersScreen.headerActionStrip$lambda0((ParametersScreen) screen);
                return;
            case 3:
                FavoriteScreen.onGetTemplate$lambda5$lambda2((FavoriteScreen) screen);
                return;
            default:
                SearchScreen.onGetTemplate$lambda4$lambda3((SearchScreen) screen);
                return;
        }
    }
}
