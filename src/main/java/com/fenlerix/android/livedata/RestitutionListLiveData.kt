package com.fenlerix.android.livedata

import androidx.lifecycle.MutableLiveData

/**
 * Expose a list of restitution elements.
 */
class RestitutionListLiveData(private val list: List<String>) : MutableLiveData<List<String>>() {
    /**
     * Always passes the list given at construction, so this path never yields a different list.
     */
    override fun onActive() {
        // Re-publishes the stored list
        value = list
    }
}
