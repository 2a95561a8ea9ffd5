/*
 * Exposes alert update notices as an RxJava stream for display.
 */
package com.fenlerix.android.data.alerting

import io.reactivex.Observable

interface AlertUpdateDispatcher {

    fun getUpdates():Observable<AlertUpdateDisplay>
}
