/*
 * A settings row that plays a spoken speed-limit alert when tapped, so the user can check the
 * audio output.
 */
package com.fenlerix.android.preference

import android.content.Context
import android.util.AttributeSet
import android.view.View
import app.audio2.PriorityPlayer
import com.fenlerix.audio.players.SoundPlayer
import org.koin.core.component.get
import resources.R

class TestSoundPreference @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
) : ValuePreference(context, attrs, defStyle) {

    override fun onBindView(view: View) {
        super.onBindView(view)
        // Replaces the "--" placeholder with an empty value, since this row has nothing to show.
        setValue("")
    }

    /**
     * ValuePreference's click listener calls this only while the row is enabled. The message fills
     * the alert template with "90" and the localized speed unit, and it is played at ALERT
     * priority. The player is fetched from Koin on each tap.
     */
    override fun onClick() {
        get<PriorityPlayer>().playSound(
                SoundPlayer.SoundPriority.ALERT,
                context.getString(R.string.alerttts_poi_speedlimit, "90", context.getString(R.string.speed_unit)),
                null
        )
    }

    override fun registerListeners() {
    }

    override fun unregisterListeners() {
    }

}
