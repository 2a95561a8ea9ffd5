package livedata

import androidx.lifecycle.MutableLiveData

/**
 * Takes the list given at construction again each time it becomes active; callers may set others.
 */
class StringListLiveData(private val list: List<String>): MutableLiveData<List<String>>() {
     override fun onActive() {
        setValue(list)
    }
}
