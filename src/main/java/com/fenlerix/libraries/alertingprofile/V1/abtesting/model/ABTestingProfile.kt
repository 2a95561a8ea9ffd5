package com.fenlerix.libraries.alertingprofile.V1.abtesting.model

abstract class ABTestingProfile {

    /**
     * Both start null; being private, subclasses cannot set them directly.
     */
    private var _alert_stype: Int? = null
    private var _alert_type: Int? = null

    fun get_alert_stype(): Int? =  _alert_stype

    fun get_alert_type(): Int? =  _alert_type

}
