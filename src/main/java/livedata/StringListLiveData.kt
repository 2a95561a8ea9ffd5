package livedata

import androidx.lifecycle.u_2

/**
 * Holds the list given at construction; the reference is never replaced.
 */
class StringListLiveData(private val list: List<String>): u_2<List<String>>() {
     override fun h() {
        l(list)
    }
}
