/*
 * Read side of the usable map area, a stream of Rect values.
 */
package com.fenlerix.android.automotive.androidauto.data.map

import android.graphics.Rect

import io.reactivex.Observable

interface UsableAreaDispatcher {

    fun observeUsableArea() : Observable<Rect>

}
