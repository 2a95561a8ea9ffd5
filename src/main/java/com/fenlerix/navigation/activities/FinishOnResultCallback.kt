/*
 * Result listener for an activity started from SearchActivity. It finishes that SearchActivity on
 * RESULT_OK or any custom result code, and leaves it open only on RESULT_CANCELED.
 */
package com.fenlerix.navigation.activities

import app.activity2.ActivityResultListener
import android.app.Activity
import android.content.Intent
import com.fenlerix.android.jump.activity.AnimatedActivity

/**
 * Finishes the activity unless the result was cancelled.
 */
class FinishOnResultCallback(val activity: SearchActivity) : ActivityResultListener {
    override fun onActivityResult(resultCode: Int, data: Intent?) {
        val activity :AnimatedActivity = activity
        if (resultCode != Activity.RESULT_CANCELED) {
            activity.finish()
        }
    }
}
