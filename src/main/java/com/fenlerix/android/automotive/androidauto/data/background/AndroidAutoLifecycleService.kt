/*
 * Reports an active flag both as an Observable stream and as a current value.
 */
package com.fenlerix.android.automotive.androidauto.data.background

import io.reactivex.Observable

interface AndroidAutoLifecycleService {
    fun observeActive(): Observable<Boolean>
    fun isActive(): Boolean
}
