/*
 * Contract for deciding whether a phone number string is valid.
 */
package com.fenlerix.android.mobile.utils;

public interface PhoneNumberValidator {
  boolean isValidPhoneNumber(String phoneNumberForSubscription);
}
