/*
 * Lists the alerting features that can be switched on or off for each version.
 */
package com.fenlerix.android.icoyote.services.alerting

enum class AlertingFeature {
    DECLARATION,
    CONFIRMATION,
    FCD
}
