/*
 * Menu entry that plays a click beep and then opens the web view activity through the
 * RequestDispatcher. WebViewIntentHandler is passed as the consumer for that launch.
 */
package com.fenlerix.android.preference

import android.content.Context
import android.util.AttributeSet
import app.activityrequest.RequestDispatcher
import app.audio2.BeepPlayer
import com.fenlerix.android.activity.ICoyoteWebViewActivity
import com.fenlerix.audio.utils.BeepEnum
import app.scope.KoinComponent
import org.koin.core.component.get

class WebPrivacyPreference : MenuPreference, KoinComponent {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    override fun onClick() {
        // The beep player and dispatcher are resolved with get() on each click instead of being
        // held in fields.
        val buttonClickBeep = get<BeepPlayer>()
        buttonClickBeep.playBeep(BeepEnum.CLICK, null)
        val requestDispatcher: RequestDispatcher = get()
        requestDispatcher.startActivityWithResult(
            ICoyoteWebViewActivity::class.java,
            WebViewIntentHandler, null
        )
    }
}
