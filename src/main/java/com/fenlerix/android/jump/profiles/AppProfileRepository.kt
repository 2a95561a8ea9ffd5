/*
 * Exposes the app profile document as an RxJava Observable stream.
 */
package com.fenlerix.android.jump.profiles

import com.fenlerix.android.data.common.AppProfileDocument

import io.reactivex.Observable

interface AppProfileRepository {
    fun observeAppProfile(): Observable<AppProfileDocument>
}
