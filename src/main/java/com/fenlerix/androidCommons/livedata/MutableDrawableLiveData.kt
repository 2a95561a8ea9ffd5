/*
 * Exposes the protected setter as setDrawable and accepts null; like LiveData.setValue, it must be
 * called on the main thread.
 */
package com.fenlerix.androidCommons.livedata

import android.graphics.drawable.Drawable

class MutableDrawableLiveData: DrawableLiveData() {
    fun setDrawable(drawable: Drawable?) {
        value = drawable
    }
}
