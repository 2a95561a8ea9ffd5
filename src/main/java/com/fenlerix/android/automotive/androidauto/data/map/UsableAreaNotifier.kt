/*
 * Write side of the usable area, the subject producers push Rects into.
 */
package com.fenlerix.android.automotive.androidauto.data.map

import android.graphics.Rect

import io.reactivex.subjects.BehaviorSubject

interface UsableAreaNotifier {
    fun getUsableAreaSubject() : BehaviorSubject<Rect>
}
