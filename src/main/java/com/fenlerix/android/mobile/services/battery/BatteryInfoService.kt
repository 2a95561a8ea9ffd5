/*
 * Exposes changes in charging state as an RxJava stream of booleans.
 */
package com.fenlerix.android.mobile.services.battery

import io.reactivex.Observable

interface BatteryInfoService {
    fun observeCharging(): Observable<Boolean>
}
