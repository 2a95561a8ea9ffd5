/*
 * Holds one BehaviorSubject of Rect. Producers reach it through UsableAreaNotifier and push to it,
 * while consumers observe the same subject through UsableAreaDispatcher.
 */
package com.fenlerix.android.automotive.androidauto.data.map

import android.graphics.Rect

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

class AndroidAutoUsableAreaService : UsableAreaDispatcher, UsableAreaNotifier{

    /**
     * Created without an initial value, so observers receive nothing until the first Rect arrives,
     * then the latest one.
     */
    private val usableAreaSubject: BehaviorSubject<Rect> = BehaviorSubject.create()
    private val usableAreaObservable: Observable<Rect> = usableAreaSubject

    override fun observeUsableArea(): Observable<Rect> {
        return usableAreaObservable
    }

    override fun getUsableAreaSubject(): BehaviorSubject<Rect> {
        return usableAreaSubject
    }

}
