package com.fenlerix.android.mobile.activity.onboarding

import android.content.Intent
import asset.copy.Consumer
import app.cytanix.putStrategyAndBackAction
import com.fenlerix.android.mobile.activity.galrerio.BackPressedAction
import com.fenlerix.android.mobile.activity.galrerio.DataAccessorStrategyFactory

class FreemiumLaunchIntentConfigurer(val strategy: DataAccessorStrategyFactory.Strategy): Consumer {
    override fun execute(value: Any) {
        // Only an Intent is accepted, and anything else throws ClassCastException. The extras make
        // back press lead to freemium and mark the freemium block as the launch origin.
        val intent = value as Intent
        intent.putStrategyAndBackAction(strategy, BackPressedAction.GO_TO_FREEMIUM)
        intent.putExtra("try_and_buy_launched_from_freemium_block", true)
    }

}
