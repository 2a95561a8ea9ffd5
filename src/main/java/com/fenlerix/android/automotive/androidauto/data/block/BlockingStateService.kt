/*
 * Provides one Completable; the Android Auto implementation completes it on SESSION_LOST.
 */
package com.fenlerix.android.automotive.androidauto.data.block

import io.reactivex.Completable

interface BlockingStateService {

    fun getCompletable(): Completable
}
