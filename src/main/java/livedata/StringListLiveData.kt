package livedata

import androidx.lifecycle.LiveData

/**
 * Holds the list given at construction; the reference is never replaced.
 */
class StringListLiveData(private val list: List<String>): LiveData<List<String>>() {
     override fun onActive() {
        setValue(list)
    }
}
