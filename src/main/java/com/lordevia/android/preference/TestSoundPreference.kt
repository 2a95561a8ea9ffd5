/*
 * A preference row that, when clicked while enabled, speaks a sample speed-limit alert through the
 * text-to-speech service. Its value column is cleared on bind.
 */
package com.lordevia.android.preference

import android.content.Context
import android.util.AttributeSet
import android.view.View

import com.fenlerix.android.app.CoyoteApplication
import com.fenlerix.android.frontend.R
import com.fenlerix.audio.players.SoundPlayer
import com.fenlerix.audio.services.TTSSoundService
import com.fenlerix.coyoteInfrastructure.services.MutableServiceRepository

class TestSoundPreference @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ValuePreference(context, attrs, defStyleAttr) {

    override fun registerListener() {
        // No listener
    }

    override fun unregisterListener() {
        // No listener
    }

    override fun onBindView(view: View) {
        super.onBindView(view)
        // Replaces the model's "--" placeholder with an empty string.
        setValue("")
    }

    override fun onClick() {
        val serviceRepository = (context.applicationContext as CoyoteApplication).serviceRepository as MutableServiceRepository
        val ttsSoundService = serviceRepository.get(TTSSoundService::class.java)
        // The speed-limit alert template is filled with the fixed number 90 and the localized
        // speed unit, then spoken at ALERT priority. The last argument is passed as null.
        ttsSoundService.speak(SoundPlayer.SoundPriority.ALERT, context.getString(R.string.alerttts_poi_speedlimit, "90", context.getString(R.string.speed_unit)), null)
    }
}
