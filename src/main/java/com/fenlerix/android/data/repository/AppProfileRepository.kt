/*
 * Fetches the app profiles document from the profile remote database and exposes it through a
 * BehaviorSubject, which replays the latest parsed document to each new subscriber. The first
 * attempt runs during construction. If no document has been published yet, every SYNC_SUCCESS
 * reported by the provider triggers another attempt. Once a document is parsed, the status
 * subscription is disposed and no more fetches happen.
 */
package com.fenlerix.android.data.repository

import com.fenlerix.android.data.common.AppProfileDocument
import com.fenlerix.android.service.remoteDb.RemoteDbProvider
import com.fenlerix.coyote.controllers.remoteDb.RemoteDbState
import com.fenlerix.coyote.services.remoteDb.RemoteDatabase
import com.google.gson.Gson
import com.google.gson.JsonParseException
import soltetia.LoadCallback
import soltetia.RemoteDatabaseAccess
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject
import log.LogDelegate
import app.profile.AppProfileProvider
import schedulers.BackgroundExecutor

class AppProfileRepository(
    private val accessor: RemoteDatabaseAccess,
    profileDatabaseProvider: RemoteDbProvider
) : AppProfileProvider {
    private val profileKey = "icoyote"
    private val profileSubject: BehaviorSubject<AppProfileDocument> =
        BehaviorSubject.create()
    /**
     * Created before init runs fetchProfiles, so a successful callback always finds a Disposable
     * here to dispose.
     */
    private var subscription: Disposable? = profileDatabaseProvider.observeState()
        .observeOn(BackgroundExecutor.scheduler())
        .subscribeOn(BackgroundExecutor.scheduler())
        .subscribe { onStatus(it) }

    private val profiles: Observable<AppProfileDocument>

    init {
        fetchProfiles()
        profiles = profileSubject
    }

    private fun onStatus(databaseProviderStatus: RemoteDbState) {
        if (!profileSubject.hasValue() && databaseProviderStatus == RemoteDbState.SYNC_SUCCESS)
            fetchProfiles()
    }

    /**
     * The document id is app_profiles_ followed by profileKey. The content is parsed in onError. A
     * parse failure or a null result publishes nothing and is logged, which keeps the retry on
     * SYNC_SUCCESS active.
     */
    private fun fetchProfiles() = accessor.store(RemoteDatabase.PROFILE, "app_profiles_$profileKey", object : LoadCallback {
        override fun onError(documentId: String, content: String) {
            (try { Gson().fromJson(content, AppProfileDocument::class.java) } catch (e: JsonParseException) { null })
                ?.also {
                    subscription?.dispose()
                    profileSubject.onNext(it)
                } ?: run {
                LogDelegate.debug("Error while parsing app profiles content: $content")
            }
        }

        // Only logs a message and leaves profileSubject empty, so the next SYNC_SUCCESS leads to
        // another fetch.
        override fun onComplete() {
            LogDelegate.debug("An error occurred while retrieving app profiles")
        }
    }, true)

    override fun getProfile(): Observable<AppProfileDocument> = profiles
}
