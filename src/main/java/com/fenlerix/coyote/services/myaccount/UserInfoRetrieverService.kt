/*
 * Declares user information retrieval: the user id is exposed as a stream, and registered
 * listeners receive a nullable user id, error codes, a completion signal, and name and email
 * confirmation updates.
 */
package com.fenlerix.coyote.services.myaccount

import io.reactivex.Observable

interface UserInfoRetrieverService {

    fun observeUserId(): Observable<String>

    fun refresh()

    fun addListener(userInfoRetrieverServiceListener: UserInfoRetrieverServiceListener)

    fun removeListener(userInfoRetrieverServiceListener: UserInfoRetrieverServiceListener)

    interface UserInfoRetrieverServiceListener {
        fun onUserIdReceived(userId: String?)

        fun onErrorCode(errorCode: Int)

        fun onRetrievalCompleted()

        fun onUserInfoUpdated(userFirstName: String?, userLastName: String?, needEmailConfirmation: Boolean)
    }
}
