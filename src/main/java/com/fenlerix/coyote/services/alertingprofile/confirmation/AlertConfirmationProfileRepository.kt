/*
 * Offers confirmation profiles as an RxJava stream of lists, or one by id.
 */
package com.fenlerix.coyote.services.alertingprofile.confirmation

import io.reactivex.Observable

interface AlertConfirmationProfileRepository {
    fun observeConfirmationProfiles(): Observable<List<ConfirmationProfile>>
    fun getConfirmationProfile(id: Int): ConfirmationProfile
}
