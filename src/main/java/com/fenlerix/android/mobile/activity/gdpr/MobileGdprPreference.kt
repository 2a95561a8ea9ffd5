/*
 * A menu preference that, when clicked, plays a click beep, tracks a private_life button click
 * tagged with origin "mobile", and opens the GDPR screen in settings mode. Its dependencies are
 * fetched from Koin at click time. Its constructors simply pass through to MenuPreference.
 */
package com.fenlerix.android.mobile.activity.gdpr

import android.content.Context
import android.util.AttributeSet
import app.audio2.BeepPlayer
import analytics.ButtonClickEvent
import tracking.TrackingService
import com.fenlerix.android.preference.MenuPreference
import com.fenlerix.audio.utils.BeepEnum
import app.scope.KoinComponent
import org.koin.core.component.get

class MobileGdprPreference : MenuPreference, KoinComponent {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    override fun onClick() {
        get<BeepPlayer>().playBeep(BeepEnum.CLICK, null)
        get<TrackingService>().track(ButtonClickEvent("private_life", "menu", "advanced_setting")
                .addAttribute("origin", "mobile")
        )
        // Passing true makes MobileGdprActivity take its settings branch with source "menu".
        MobileGdprActivity.start(context, true)
    }

}
