/*
 * Holds a country and how many zones an update added there.
 */
package com.fenlerix.android.data.alerting

data class AlertUpdateDisplay(val country:String,val numberOfZoneAdded:Int)
