package com.fenlerix.libraries.alertingprofile.V1

import com.fenlerix.libraries.alertingprofile.AlertEventType

/**
 * Class representing the complete set of configurable user restitutions.
 */
internal class AlertEventTypeListSync(val list: List<AlertEventType>)
