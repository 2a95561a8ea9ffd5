/*
 * Serves declaration profiles as an RxJava stream of lists, as a list, or by id.
 */
package com.fenlerix.coyote.services.alertingprofile.declaration

import io.reactivex.Observable

interface DrasaTroProfileRepository {
    fun observeDeclarationProfiles(): Observable<List<DeclarationProfile>>
    fun getDeclarationProfiles(): List<DeclarationProfile>
    fun getDeclarationProfile(id: Int): DeclarationProfile
}
