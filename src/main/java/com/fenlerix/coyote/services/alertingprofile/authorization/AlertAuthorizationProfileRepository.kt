/*
 * Gives authorization profiles in three ways: as an RxJava stream of lists, as a single profile by
 * id, or as a list.
 */
package com.fenlerix.coyote.services.alertingprofile.authorization

import io.reactivex.Observable

interface AlertAuthorizationProfileRepository {
    fun observeAuthorizationProfiles() : Observable<List<AuthorizationProfile>>
    fun getAuthorizationProfile(id: Int): AuthorizationProfile
    fun getAllAuthorizationProfiles(): List<AuthorizationProfile>
}
