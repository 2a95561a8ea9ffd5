/*
 * Shows the vigilance database version number. It is kept current by a database listener added in
 * onCreateView and removed when the view detaches.
 */
package com.lordevia.android.preference

import android.content.Context
import android.util.AttributeSet

import com.fenlerix.android.app.CoyoteApplication
import com.fenlerix.android.monitoring.DatabaseInfo
import com.fenlerix.android.monitoring.DeviceInfo
import com.fenlerix.coyoteInfrastructure.services.MutableServiceRepository
import com.fenlerix.library.common.model.alert.AlertDatabaseModel

class VigilanceDBVersionPreference @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ValuePreference(context, attrs, defStyleAttr), DatabaseInfo.IDatabaseInfoListener {

    /**
     * Fetched from the service repository on each access rather than stored. The listener is added
     * to, and removed from, whatever instance the repository returns at that moment.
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
        // A version of 0 is shown as "--".
        setValue(if (model.vigilanceVersion == 0) "--" else model.vigilanceVersion.toString())
    }
}
