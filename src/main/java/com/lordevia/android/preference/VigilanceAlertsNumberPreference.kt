/*
 * Shows the number of vigilance alerts from the alert database. A database listener keeps the
 * value current; ValuePreference adds it in onCreateView and removes it when the view detaches.
 */
package com.lordevia.android.preference

import android.content.Context
import android.util.AttributeSet

import com.fenlerix.android.app.CoyoteApplication
import com.fenlerix.android.monitoring.DatabaseInfo
import com.fenlerix.android.monitoring.DeviceInfo
import com.fenlerix.coyoteInfrastructure.services.MutableServiceRepository
import com.fenlerix.library.common.model.alert.AlertDatabaseModel

class VigilanceAlertsNumberPreference @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ValuePreference(context, attrs, defStyleAttr), DatabaseInfo.IDatabaseInfoListener {

    /**
     * Looked up from the service repository on every access, so register and unregister each fetch
     * the service anew.
     */
    private val deviceInfo: DeviceInfo
        get() {
            val ci = context.applicationContext as CoyoteApplication
            return (ci.serviceRepository as MutableServiceRepository).get(DeviceInfo::class.java)
        }

    override fun registerListener() {
        deviceInfo.addDatabaseListener(this)
    }

    override fun unregisterListener() {
        deviceInfo.removeDatabaseListener(this)
    }

    override fun onDatabaseModelChanged(model: AlertDatabaseModel) {
        // A count of 0 shows "--", the same as the model's initial value, while 12 shows "12".
        setValue(if (model.vigilanceCount == 0) "--" else model.vigilanceCount.toString())
    }
}
