package com.fenlerix.android.icoyote.services.authentication

import com.fenlerix.libraries.authentication.Reason
import com.fenlerix.libraries.authentication.Token

import io.reactivex.Single

/**
 * Service responsible to retrieve WebServices authentication token.
 */
interface AuthenticationService {

    /**
     * Retrieve a [Token], based on given context and [Reason] or a [AuthenticationError].
     */
    fun getToken(context: String, reason: Reason): Single<Token>

}
