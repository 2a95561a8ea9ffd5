/*
 * Indexes the A/B-testing profiles emitted by an observable by their alert type and subtype, and
 * raises a flag observable once a list has been stored. Lookups then go through
 * getABTestingProfile.
 */
package com.fenlerix.libraries.alertingprofile.V1.abtesting.repository

import com.fenlerix.libraries.alertingprofile.logE
import com.fenlerix.libraries.alertingprofile.V1.abtesting.model.ABTestingProfile
import com.fenlerix.libraries.common.observer.Observable
import com.fenlerix.libraries.common.observer.Observer
import com.fenlerix.libraries.common.observer.ReadyObservable

class ABTestingProfileRepository<T: ABTestingProfile>(abTestingProfilesAudioModelV1Observable: Observable<List<T>>): Observer<List<T>> {

    /**
     * This is the map key over both fields. For example, (1, 2) hashes to 1*31+2 = 33, the same as
     * (0, 33), and equals tells them apart.
     */
    private data class ProfileId(val type: Int, val sType: Int) {
        override fun equals(other: Any?): Boolean {
            return if (this === other) {
                true
            } else {
                if (other is ProfileId) {
                    type == other.type && sType == other.sType
                } else {
                    false
                }
            }
        }

        override fun hashCode(): Int {
            return type * 31 + sType
        }
    }

    private val profileMap: MutableMap<ProfileId, T> = mutableMapOf()


    private val localFlagProfileObservable = ReadyObservable<Boolean>()
    val flagProfileObservable: Observable<Boolean> = localFlagProfileObservable

    init {
        abTestingProfilesAudioModelV1Observable.subscribe(this)
    }

    override fun onComplete() {}

    override fun onError(message: String) {
        logE(message)
        localFlagProfileObservable.setError(message)
    }

    override fun onNext(data: List<T>) {
        // Profiles missing either field are dropped. putAll never clears the map, so entries from
        // earlier emissions stay and a repeated key keeps the last profile.
        profileMap.putAll(data
                .filter { it._alert_stype!= null && it._alert_type!= null }
                .map { ProfileId(it._alert_type!!, it._alert_stype!!) to it }
        )
        localFlagProfileObservable.setValue(true)
    }

    /**
     * Returns null for a pair that was never stored.
     */
    fun getABTestingProfile(type: Int, stype: Int): T? {
        return profileMap[ProfileId(type, stype)]
    }
}
