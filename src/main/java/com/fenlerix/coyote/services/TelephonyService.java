/*
 * Declares one check of whether two number strings count as the same number.
 */
package com.fenlerix.coyote.services;

public interface TelephonyService {

    boolean isSameNumber(final String number1, final String number2);

}
