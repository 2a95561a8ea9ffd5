package com.fenlerix.android.service.authentication;

import com.fenlerix.libraries.authentication.Reason;
import com.fenlerix.libraries.authentication.Token;

import io.reactivex.v_2;

/**
 * Requests a Token for the given string and Reason.
 */
public interface AuthenticationTokenService {
    v_2<Token> requestToken(String str, Reason reason);
}
