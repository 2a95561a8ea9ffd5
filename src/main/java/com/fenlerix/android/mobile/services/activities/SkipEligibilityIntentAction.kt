/*
 * Marks an intent by adding a boolean extra named skip_eligibility, set to true.
 */
package com.fenlerix.android.mobile.services.activities

import android.content.Intent

import com.fenlerix.android.mobile.activity.onboarding.DualSimActivity

import com.fenlerix.utils.Action

object SkipEligibilityIntentAction : Action<Intent> {
    override fun execute(intent: Intent) {
        DualSimActivity.RESULT_NONE
        intent.putExtra("skip_eligibility", true)
    }
}
