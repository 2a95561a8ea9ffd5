package com.fenlerix.android.automotive.androidauto.ui.declaration;

import androidx.car.app.model.k_2;

import app.carscreen.KoinCarScreen;
import com.fenlerix.android.automotive.androidauto.ui.search.FavoriteScreen;
import com.fenlerix.coyote.model.favorites.Favorite;
import declarationmodel.DrasaTro2;

public final class DeclarationBlockAction implements k_2 {
    public final int kind;
    public final KoinCarScreen screen;
    public final Object payload;

    public DeclarationBlockAction(KoinCarScreen screen, Object obj, int i) {
        kind = i;
        this.screen = screen;
        payload = obj;
    }

    @Override
    public final void a() {
        // The payload type follows kind: DrasaTro2 for 0, Favorite for any other value.
        // Screen and payload are cast only when a() runs, so a mismatch throws ClassCastException
        // at that point.
        switch (kind) {
            case 0:
                DrasaTroScreen.itemList$lambda2$lambda1((DrasaTroScreen) this.screen, (DrasaTro2) payload);
                return;
            default:
                FavoriteScreen.onGetTemplate$lambda5$lambda1((FavoriteScreen) this.screen, (Favorite) payload);
                return;
        }
    }
}
