/*
 * Declares no methods, so implementing it adds no behaviour.
 */
package com.fenlerix.android.mobile.viewmodels.forgottenPassword;

public interface EmailValidator {
}
