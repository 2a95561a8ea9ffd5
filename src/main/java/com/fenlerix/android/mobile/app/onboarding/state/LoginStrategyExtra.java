/*
 * Stateless singleton consumer that writes the LOGIN strategy value into an intent extra.
 */
package com.fenlerix.android.mobile.app.onboarding.state;

import android.content.Intent;

import asset.copy.Consumer;
import com.fenlerix.android.mobile.activity.galrerio.DataAccessorStrategyFactory;

public final class LoginStrategyExtra implements Consumer<Intent> {
    public static final LoginStrategyExtra INSTANCE = new LoginStrategyExtra();

    private LoginStrategyExtra() {
    }

    @Override
    public final void execute(Intent obj) {
        // The intent must not be null, since it is used without a check. The extra is written
        // under a literal key rather than through putStrategy.
        obj.putExtra("try_and_buy_display_strategy_code", DataAccessorStrategyFactory.Strategy.LOGIN.value());
    }
}
