/*
 * A menu entry that, when clicked, plays a click beep and then opens the web view activity on a
 * local HTML page from the app's assets. Both services come from the application's service
 * repository, looked up on each click.
 */
package com.lordevia.android.preference

import com.fenlerix.android.preference.MenuPreference
import android.content.Context
import android.util.AttributeSet

import com.fenlerix.android.app.CoyoteApplication
import com.fenlerix.android.frontend.R
import com.fenlerix.android.activity.ICoyoteWebViewActivity
import com.fenlerix.androidCommons.services.asyncActivityOperations.AsyncActivityOperationService
import com.fenlerix.audio.services.FileSoundService
import com.fenlerix.audio.utils.BipEnum
import com.fenlerix.coyoteInfrastructure.services.MutableServiceRepository

class WebPrivacyPreference @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : MenuPreference(context, attrs, defStyleAttr) {

    companion object {
        @JvmField val defaultValue = 0
    }

    override fun onClick() {
        val mutableServiceRepository = (context.applicationContext as CoyoteApplication).serviceRepository as MutableServiceRepository

        // launch sound
        val fileSoundService = mutableServiceRepository.get(FileSoundService::class.java)
        // The beep is requested before the activity starts. The second argument is passed as null.
        fileSoundService.playBip(BipEnum.CLICK, null)

        // launch activity
        val asyncActivityOperationService = mutableServiceRepository.get(AsyncActivityOperationService::class.java)
        // The page name comes from a string resource and sits in the var folder of the assets with
        // an .html suffix. It is passed to the activity as its URL extra, and the final argument
        // is null.
        asyncActivityOperationService.startActivityForResultWithIntent(
            ICoyoteWebViewActivity::class.java,
            {intent -> intent.putExtra(ICoyoteWebViewActivity.EXTRA_URL_TO_LOAD, "file:///android_asset/var/" + context.getString(R.string.alert_type_module_privacy) + ".html")},
            null
        )
    }
}
