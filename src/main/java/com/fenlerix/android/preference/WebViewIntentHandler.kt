/*
 * Consumer for the web view launch that hands the received intent to prepareIntent.
 */
package com.fenlerix.android.preference

import android.content.Intent
import asset.copy.Consumer
import com.fenlerix.android.activity.ICoyoteWebViewActivity

object WebViewIntentHandler : Consumer<Intent> {
    override fun execute(data: Intent?) {
        val dataOk = (data as Intent?)
        // A null data makes this cast throw before prepareIntent runs.
        ICoyoteWebViewActivity.prepareIntent(dataOk as Intent)
    }

}
