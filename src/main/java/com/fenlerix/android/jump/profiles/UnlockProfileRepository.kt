/*
 * Exposes the unlock profile document as an RxJava Observable stream.
 */
package com.fenlerix.android.jump.profiles

import com.fenlerix.android.data.account.UnlockProfileDocument

import io.reactivex.Observable

interface UnlockProfileRepository {
    fun observeUnlockProfile(): Observable<UnlockProfileDocument>
}
