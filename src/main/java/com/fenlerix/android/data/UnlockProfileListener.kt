/*
 * Receives the result of the unlocks fetch, deserializes it with Gson into an
 * UnlockProfileDocument and pushes it into the repository's subject.
 */
package com.fenlerix.android.data

import com.fenlerix.android.data.account.UnlockProfileDocument
import com.google.gson.Gson
import soltetia.MapCallback
import log.LogDelegate

internal class UnlockProfileListener(
    private val repository: CoyoteUnlockProfileRepository
) : MapCallback {

    override fun onComplete() {
        LogDelegate.debug("An error occurred while retrieving unlocks")
    }

    override fun onResult(content: Map<String, String>) {
        val gson = Gson()
        // Uses the value under whichever key the map yields first; an empty map makes first()
        // throw NoSuchElementException.
        val serializedProfile = content[content.keys.first()]
        val unlockProfileDocument = gson.fromJson(serializedProfile, UnlockProfileDocument::class.java)
        repository.unlockProfileSubject.onNext(unlockProfileDocument)
    }
}
