package com.fenlerix.libraries.alertingprofile.V1

import com.fenlerix.libraries.alertingprofile.AlertEventType

/**
 * Class representing the complete set of configurable user restitutions.
 */
class AlertEventTypeListSync(val list: MutableList<AlertEventType>)
