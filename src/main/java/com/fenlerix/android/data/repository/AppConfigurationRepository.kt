/*
 * Loads the app configuration document from the profile remote database, parses it as JSON with
 * Gson and publishes the result through a BehaviorSubject. A fetch runs once at construction.
 * Another fetch runs on each SYNC_SUCCESS from the provider for as long as no configuration has
 * been published. The first successful parse disposes that status subscription, so the retries
 * stop.
 */
package com.fenlerix.android.data.repository

import com.fenlerix.android.data.common.AppConfigurationDocument
import com.fenlerix.android.service.remoteDb.RemoteDbProvider
import com.fenlerix.coyote.controllers.remoteDb.RemoteDbState
import com.fenlerix.coyote.services.remoteDb.RemoteDatabase
import com.google.gson.Gson
import com.google.gson.JsonParseException
import configuration.ConfigurationProvider
import soltetia.LoadCallback
import soltetia.RemoteDatabaseAccess
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject
import log.LogDelegate
import schedulers.BackgroundExecutor

class AppConfigurationRepository(
    private val accessor: RemoteDatabaseAccess,
    profileDatabaseProvider: RemoteDbProvider
) : ConfigurationProvider {
    private val configKey = "icoyote_android"
    private val configSubject: BehaviorSubject<AppConfigurationDocument> =
        BehaviorSubject.create()
    /**
     * Initialized before the init block, so the first fetch's callback can already dispose it; the
     * background scheduler means onStatus runs off the caller's thread.
     */
    private var subscription: Disposable? = profileDatabaseProvider.observeState()
        .observeOn(BackgroundExecutor.scheduler())
        .subscribeOn(BackgroundExecutor.scheduler())
        .subscribe { onStatus(it) }

    private val configuration: Observable<AppConfigurationDocument>

    init {
        fetchConfiguration2()
        configuration = configSubject
    }

    private fun onStatus(databaseProviderStatus: RemoteDbState) {
        if (!configSubject.hasValue() && databaseProviderStatus == RemoteDbState.SYNC_SUCCESS)
            fetchConfiguration2()
    }

    /**
     * The document id is app_configuration_ followed by configKey. The document content arrives in
     * onError. A JsonParseException or a null parse result is only logged and publishes nothing,
     * so a later SYNC_SUCCESS can still retry.
     */
    private fun fetchConfiguration2() = accessor.store(RemoteDatabase.PROFILE, "app_configuration_$configKey", object : LoadCallback {
        override fun onError(documentId: String, content: String) {
            (try { Gson().fromJson(content, AppConfigurationDocument::class.java) } catch (e: JsonParseException) { null })
                ?.also {
                    subscription?.dispose()
                    configSubject.onNext(it)
                } ?: run {
                LogDelegate.debug("Error while parsing app configuration content: $content")
            }
        }

        // Only logs a message; the subject stays empty, so the status subscription goes on
        // retrying on SYNC_SUCCESS.
        override fun onComplete() {
            LogDelegate.debug("An error occurred while retrieving app configuration")
        }
    }, true)

    override fun fetchConfiguration(): Observable<AppConfigurationDocument> = configuration
}
