/*
 * Base for preferences that show position values: registerListeners adds this preference as an
 * observer of the injected PositionService and unregisterListeners removes it, so subclasses only
 * supply onPosition.
 */
package com.fenlerix.android.preference

import android.content.Context
import android.util.AttributeSet
import org.koin.core.component.inject
import app.position.speed.PositionObserver
import app.position.speed.PositionService

abstract class GpsPreference @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0): ValuePreference(context, attrs, defStyle), PositionObserver {

    private val dependency: PositionService by inject()

    override fun registerListeners() {
        dependency.addPositionObserver(this)
    }

    override fun unregisterListeners() {
        dependency.removePositionObserver(this)
    }
}
