/*
 * Supplies the four alerting authentication parameters as fixed string constants returned by
 * expression-bodied overrides.
 */
package com.fenlerix.android.mobile.services.alerting

import com.fenlerix.android.icoyote.services.alerting.AlertingAuthenticationConfiguration

class MobileAlertingAuthenticationConfiguration : AlertingAuthenticationConfiguration {

    override fun getFirstAuthParameter() = "YOUR_FIRST_AUTH_PARAMETER"

    override fun getSecondAuthParameter() = "YOUR_SECOND_AUTH_PARAMETER"

    override fun getThirdAuthParameter() = "YOUR_THIRD_AUTH_PARAMETER"

    override fun getFourthAuthParameter() = "YOUR_FOURTH_AUTH_PARAMETER"
}
