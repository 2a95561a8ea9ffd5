/*
 * Declares sending a phone number with its chosen dialing code.
 */
package com.fenlerix.android.mobile.viewmodels.phoneRegistration;

import com.lordevia.helper.DialingCode;

public interface PhoneNumberRegistrationRequest {
    void sendPhoneNumber(String phoneNumber, DialingCode dialingCode);
}
