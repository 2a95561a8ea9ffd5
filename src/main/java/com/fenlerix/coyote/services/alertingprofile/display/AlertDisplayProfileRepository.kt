/*
 * Streams display profiles, or picks one by alert id together with a priority.
 */
package com.fenlerix.coyote.services.alertingprofile.display

import io.reactivex.Observable

interface AlertDisplayProfileRepository {
    fun observeDisplayProfiles(): Observable<List<DisplayProfile>>
    fun getDisplayProfile(alertId: Int, priority: Int): DisplayProfile
}
