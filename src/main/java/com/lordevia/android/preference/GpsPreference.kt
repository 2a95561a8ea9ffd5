/*
 * Base class for preferences that show positioning data. Subclasses implement the
 * PositioningServiceListener callback, while this class connects the ValuePreference listener
 * hooks to the PositioningService.
 */
package com.lordevia.android.preference

import android.content.Context
import android.util.AttributeSet
import com.fenlerix.android.app.CoyoteApplication
import com.fenlerix.coyote.positioning.PositioningService
import com.fenlerix.coyote.positioning.PositioningServiceListener

abstract class GpsPreference @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ValuePreference(context, attrs, defStyle),
    PositioningServiceListener {
    /**
     * The service is looked up from the application's service repository on every call, so the
     * application context must be a CoyoteApplication.
     */
    private fun getPositioningService(): PositioningService {
        return (context.applicationContext as CoyoteApplication).serviceRepository.get(
            PositioningService::class.java)
    }

    /**
     * Balanced by unregisterListener, which removes this same instance from the service.
     */
    override fun registerListener() {
        getPositioningService().registerListener(this)
    }

    override fun unregisterListener() {
        getPositioningService().removeListener(this)
    }
}
