/*
 * LiveData that publishes a fixed list of names whenever it becomes active.
 */
package com.fenlerix.android.livedata

import androidx.lifecycle.MutableLiveData

class PoiListLiveData(private val poiNames:List<String>):MutableLiveData<List<String>>() {
    override fun onActive() {
        value = poiNames
    }
}
