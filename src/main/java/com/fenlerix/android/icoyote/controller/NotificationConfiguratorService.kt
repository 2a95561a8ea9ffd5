/*
 * Two-step builder setup: createBuilder sets title, text, priority and channel, then
 * configureBuilder applies the sound choice to that same builder.
 */
package com.fenlerix.android.icoyote.controller

import androidx.core.app.NotificationCompat
import com.fenlerix.android.app.CoyoteApplication

interface NotificationConfiguratorService {
    fun createBuilder(application: CoyoteApplication, title: String, text: String?, hasPriority: Boolean, channelId : String)
            : NotificationCompat.Builder
    fun configureBuilder(shouldHaveSound: Boolean, builder: NotificationCompat.Builder)
}
