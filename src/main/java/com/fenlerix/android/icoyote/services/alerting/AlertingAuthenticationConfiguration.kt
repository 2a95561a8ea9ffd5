/*
 * Supplies four string parameters for authentication through separate getters, none nullable.
 */
package com.fenlerix.android.icoyote.services.alerting

interface AlertingAuthenticationConfiguration {
    fun getFirstAuthParameter() : String
    fun getSecondAuthParameter() : String
    fun getThirdAuthParameter() : String
    fun getFourthAuthParameter() : String
}
