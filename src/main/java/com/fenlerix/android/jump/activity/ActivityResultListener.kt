/*
 * Handles the result of the web-shop request made by MyAccountActivity: any result code except
 * 3215 opens the main menu through launchWebShop.
 */
package com.fenlerix.android.jump.activity

import android.content.Intent
import com.fenlerix.androidCommons.activity.StartActivityForResultResultHandler

class ActivityResultListener(val activity: MyAccountActivity) : StartActivityForResultResultHandler {
    public override fun onActivityResult(resultCode: Int, data: Intent?) {
        // result code 3215 needs no follow-up
        if (resultCode == 3215) {
            return
        }
        MyAccountActivity.launchWebShop(activity)
    }
}
