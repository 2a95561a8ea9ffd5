package com.fenlerix.android.mobile.activity.onboarding

import android.content.Intent
import asset.copy.Consumer
import app.cytanix.putStrategyAndBackAction
import com.fenlerix.android.mobile.activity.galrerio.BackPressedAction
import com.fenlerix.android.mobile.activity.galrerio.DataAccessorStrategyFactory

class FreemiumLaunchIntentConfigurer(val strategy: DataAccessorStrategyFactory.Strategy): Consumer<Intent> {
    override fun execute(value: Intent) {
        // The extras make back press lead to freemium and mark the freemium block as the launch
        // origin.
        val intent = value
        intent.putStrategyAndBackAction(strategy, BackPressedAction.GO_TO_FREEMIUM)
        intent.putExtra("try_and_buy_launched_from_freemium_block", true)
    }

}
