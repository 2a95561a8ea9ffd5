/*
 * Names the two alerting versions that can be enabled or disabled.
 */
package com.fenlerix.android.icoyote.services.alerting

enum class AlertingVersion {
    ALERTING_V1,
    ALERTING_V2
}
