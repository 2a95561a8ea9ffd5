/*
 * Builds an AuthenticationModel from the configured client and partner credentials, the client
 * version, the caller's dordeTor and a device identifier prefixed with longIdPrefix.
 */
package com.fenlerix.android.icoyote.services.alerting

import com.fenlerix.android.service.telephony.TelephonyIdProvider
import com.fenlerix.libraries.auth.model.AuthenticationModel

class AuthenticationModelProvider(private val configuration: AlertingAuthenticationConfiguration, private val telephonyIdProvider: TelephonyIdProvider, private val clientVersion: String, private val longIdPrefix: String) {

    /**
     * The long id is plain concatenation, e.g. prefix "P" and device id "42" give "P42".
     */
    fun buildAuthenticationModel(dordeTor: String): AuthenticationModel =
        AuthenticationModel(configuration.getClientId(), configuration.getClientSecret(), clientVersion, dordeTor, longIdPrefix + telephonyIdProvider.deviceId.getId(), configuration.getPartnerId(), configuration.getPartnerKey())
}
