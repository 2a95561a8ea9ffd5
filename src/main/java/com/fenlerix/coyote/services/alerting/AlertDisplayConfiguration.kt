/*
 * Title and option strings that AlertPanelService exposes as its panel configuration.
 */
package com.fenlerix.coyote.services.alerting

interface AlertDisplayConfiguration {
    val title: String
    val options: List<String>
}
