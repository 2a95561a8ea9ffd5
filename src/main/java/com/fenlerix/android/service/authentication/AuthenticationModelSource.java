/*
 * Contract that looks up an AuthenticationModel from a single string.
 */
package com.fenlerix.android.service.authentication;

import com.fenlerix.libraries.authentication.AuthenticationModel;

public interface AuthenticationModelSource {
    AuthenticationModel getAuthenticationModel(String str);
}
