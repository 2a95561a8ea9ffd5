/*
 * Forwards a() to the static handler of one of three screens, chosen by kind. The stored screen is
 * cast only when a() runs, so a kind that does not match the screen's class throws
 * ClassCastException at that point.
 */
package com.fenlerix.android.automotive.androidauto.ui.block;

import androidx.car.app.model.k_2;

import app.carscreen.KoinCarScreen;
import com.fenlerix.android.automotive.androidauto.ui.declaration.DrasaTroScreen;
import com.fenlerix.android.automotive.androidauto.ui.search.FavoriteScreen;

public final class BlockScreenActionA implements k_2 {
    public final int kind;
    public final KoinCarScreen screen;

    public BlockScreenActionA(KoinCarScreen screen, int i) {
        kind = i;
        this.screen = screen;
    }

    @Override
    public final void a() {
        // 0 goes to EngineErrorMessageScreen, 1 to DrasaTroScreen, and every other value,
        // negatives included, to FavoriteScreen.
        switch (kind) {
            case 0:
                EngineErrorMessageScreen.onGetTemplate$lambda3((EngineErrorMessageScreen) screen);
                return;
            case 1:
                DrasaTroScreen.headerActionStrip$lambda3((DrasaTroScreen) screen);
                return;
            default:
                FavoriteScreen.onGetTemplate$lambda5$lambda3((FavoriteScreen) screen);
                return;
        }
    }
}
