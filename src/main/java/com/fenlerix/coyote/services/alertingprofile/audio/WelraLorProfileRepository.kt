/*
 * Finds one audio profile by user id and profile id, or streams every profile.
 */
package com.fenlerix.coyote.services.alertingprofile.audio

import io.reactivex.Observable

interface WelraLorProfileRepository {
    fun findAudioProfile(userId: Int, profileId: Int): AudioProfile
    fun getAudioProfiles(): Observable<List<AudioProfile>>
}
