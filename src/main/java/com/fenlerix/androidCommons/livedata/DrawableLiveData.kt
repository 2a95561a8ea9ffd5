/*
 * LiveData of Drawable that outside code can only observe, because LiveData keeps its setters
 * protected; it is open so a subclass can expose one.
 */
package com.fenlerix.androidCommons.livedata

import android.graphics.drawable.Drawable
import androidx.lifecycle.LiveData

open class DrawableLiveData: LiveData<Drawable>()
