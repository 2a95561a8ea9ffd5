/*
 * Declares the two alerting versions, ALERTING_V1 and ALERTING_V2, as enum constants.
 */
package com.fenlerix.android.service.alerting

enum class AlertingVersion {

    ALERTING_V1,

    ALERTING_V2
}
