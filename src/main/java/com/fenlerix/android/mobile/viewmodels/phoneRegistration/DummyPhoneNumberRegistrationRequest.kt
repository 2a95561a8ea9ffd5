/*
 * Registration request whose send method ignores the phone number and dialing code and sends
 * nothing.
 */
package com.fenlerix.android.mobile.viewmodels.phoneRegistration

import com.lordevia.helper.DialingCode

class DummyPhoneNumberRegistrationRequest : PhoneNumberRegistrationRequest {

    override fun sendPhoneNumber(phone: String, dialingCode: DialingCode) {
        // no-op
    }
}
