/*
 * Publishes account subscription info as a replaying stream. At construction it registers a login
 * listener and subscribes to the unlock profile on the background scheduler. Each profile either
 * is emitted directly or first triggers a profile-bucket lookup for its icon document, and the
 * lookup callbacks emit the info.
 */
package com.fenlerix.android.mobile.services.account

import android.annotation.SuppressLint
import app.profile.UnlockProfileProvider
import com.fenlerix.android.data.account.AccountSubscriptionInfo
import com.fenlerix.android.data.account.IconDisplay
import com.fenlerix.android.mobile.services.login.LoginService
import com.fenlerix.coyote.services.remoteDb.RemoteDatabase
import com.google.gson.Gson
import soltetia.LoadCallback
import soltetia.RemoteDatabaseAccess
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import log.LogDelegate
import schedulers.BackgroundExecutor

@SuppressLint("CheckResult")
class CoyoteAccountInfoRepository(
        databaseAccessor: RemoteDatabaseAccess, unlockProfileRepository: UnlockProfileProvider, loginService: LoginService
) : AccountSubscriptionService {

    /**
     * BehaviorSubject with no initial value: subscribers get nothing until the first emission,
     * then always the latest one.
     */
    val accountInfoSubject =
            BehaviorSubject.create<AccountSubscriptionInfo>()

    init {
        loginService.addLoginStatusCallback(CoyoteAccountLoginListener(this))
        unlockProfileRepository.getProfile()
                .observeOn(BackgroundExecutor.scheduler())
                .subscribeOn(BackgroundExecutor.scheduler())
                .subscribe( { unlockData ->
                    val accountSubscriptionInfo = unlockData.accountSubscriptionInfo
                    if (!accountSubscriptionInfo.subscriptionDisplay.iconDocument.isNullOrEmpty()) {
                        // The partner icon is described by a separate document in the profile bucket
                        databaseAccessor.store(RemoteDatabase.PROFILE, accountSubscriptionInfo.subscriptionDisplay.iconDocument!!, object: LoadCallback {
                            // This callback receives the document content, parses it with Gson
                            // into partnerIcon and emits; malformed JSON makes fromJson throw
                            // inside the callback.
                            override fun onError(documentId: String, content: String) {
                                val gson = Gson()
                                accountSubscriptionInfo.subscriptionDisplay.partnerIcon = gson.fromJson(content, IconDisplay::class.java)
                                accountInfoSubject.onNext(accountSubscriptionInfo)
                            }

                            override fun onComplete() {
                                // Clears iconDocument before emitting, so the info goes out
                                // without a partner icon.
                                accountSubscriptionInfo.subscriptionDisplay.iconDocument = ""
                                accountInfoSubject.onNext(accountSubscriptionInfo)
                                LogDelegate.debug("An error occurred while getting icon document on profile bucket")
                            }

                        }, true)
                    } else {
                        accountInfoSubject.onNext(accountSubscriptionInfo)
                    }
                }, { LogDelegate.debug("An error occurred while getting unlocks document")})
    }

    override fun getAccountSubscriptionInfo(): Observable<AccountSubscriptionInfo> {
        // Returns the subject itself, typed as Observable, so late subscribers still receive the
        // latest info.
        return accountInfoSubject
    }

}
