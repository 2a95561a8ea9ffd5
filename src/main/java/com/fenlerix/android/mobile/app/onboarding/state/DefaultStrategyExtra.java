/*
 * Stateless singleton consumer that tags an intent with the DEFAULT data-accessor strategy through
 * putStrategy.
 */
package com.fenlerix.android.mobile.app.onboarding.state;

import android.content.Intent;

import asset.copy.Consumer;
import com.fenlerix.android.mobile.activity.galrerio.DataAccessorStrategyFactory;
import app.cytanix.GalreRioIntentsKt;

public final class DefaultStrategyExtra implements Consumer<Intent> {
    public static final DefaultStrategyExtra INSTANCE = new DefaultStrategyExtra();

    private DefaultStrategyExtra() {
    }

    @Override
    public final void execute(Intent intent) {
        // A null intent is skipped without error.
        if (intent != null) {
            GalreRioIntentsKt.putStrategy(intent, DataAccessorStrategyFactory.Strategy.DEFAULT);
        }
    }
}
