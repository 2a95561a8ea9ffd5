/*
 * Contract that requests a Token asynchronously as an RxJava Single, given a string and a Reason.
 */
package com.fenlerix.android.service.authentication;

import com.fenlerix.libraries.authentication.Reason;
import com.fenlerix.libraries.authentication.Token;

import io.reactivex.Single;
public interface AuthenticationTokenService {
    Single<Token> requestToken(String str, Reason reason);
}
