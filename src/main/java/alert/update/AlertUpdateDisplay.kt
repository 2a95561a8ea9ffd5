/*
 * Pairs a country with how many other alerts an update added.
 */
package alert.update

data class AlertUpdateDisplay(val country: String, val numberOfZoneAdded: Int)
