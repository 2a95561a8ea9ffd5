/*
 * Abstract base requiring subclasses to supply two nullable Int alert fields.
 */
package com.fenlerix.libraries.alertingprofile.V1.abtesting.model

abstract class ABTestingProfile {

    abstract val _alert_stype: Int?
    abstract val _alert_type: Int?

}
