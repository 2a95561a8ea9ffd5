/*
 * Intent setup step that tags an activity's intent with the LOGIN strategy; GalreRioState passes
 * it when starting GalreRioActivity.
 */
package com.fenlerix.android.mobile.app.onboarding.state

import android.content.Intent
import app.cytanix.putStrategy
import asset.copy.Consumer
import com.fenlerix.android.mobile.activity.galrerio.DataAccessorStrategyFactory

object LoginStrategyAction: Consumer<Intent> {
    override fun execute(intent: Intent) {
        intent.putStrategy(DataAccessorStrategyFactory.Strategy.LOGIN)
    }
}
