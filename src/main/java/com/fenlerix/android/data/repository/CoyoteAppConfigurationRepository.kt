/*
 * Keeps the latest remote app configuration for observers. It fetches a document from the profile
 * database at construction and again after each successful sync, parses it with Gson, and pushes
 * it into a replaying subject. The first document that parses disposes the sync subscription, so
 * later syncs fetch nothing.
 */
package com.fenlerix.android.data.repository

import com.fenlerix.android.data.common.AppConfigurationDocument
import com.fenlerix.android.icoyote.services.remoteDb.ProfileDatabaseProvider
import com.fenlerix.android.jump.configuration.AppConfigurationRepository
import com.fenlerix.coyote.controllers.remoteDb.RemoteDbState
import com.fenlerix.coyote.services.remoteDb.DatabaseAccessor
import com.fenlerix.coyote.services.remoteDb.DocumentListener
import com.fenlerix.coyote.services.remoteDb.RemoteDatabase
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * Provides online app configuration.
 */
class CoyoteAppConfigurationRepository(private val databaseAccessor: DatabaseAccessor,
                                       profileDatabaseProvider: ProfileDatabaseProvider,
                                       private val appConfigurationSuffix: String) : AppConfigurationRepository {

	private val logger : Logger by lazy { LoggerFactory.getLogger(this::class.java) }

	/**
	 * Empty until a document parses; after that it replays the latest document to each new
	 * observer.
	 */
	private val documentSubject : BehaviorSubject<AppConfigurationDocument> = BehaviorSubject.create()
	private val configuration : BehaviorSubject<AppConfigurationDocument>

	private var subscription: Disposable? = null

	init {
		// Assigned before the first fetch, so a callback that runs during fetchDocument can
		// already dispose it.
		subscription = profileDatabaseProvider.getStateObservable().observeOn(Schedulers.io())
				.subscribeOn(Schedulers.io())
				.subscribe(::onRemoteDbStateChanged)
		fetchDocument()
		configuration = documentSubject
	}

	override fun observeAppConfiguration(): Observable<AppConfigurationDocument> {
		return configuration
	}

	private fun onRemoteDbStateChanged(newState: RemoteDbState) {
		if (newState == RemoteDbState.SYNC_SUCCESS) {
			fetchDocument()
		}
	}

	private fun fetchDocument() {
		// The id is the prefix plus the suffix: a suffix of "eu" gives "app_configuration_eu".
		databaseAccessor.fetchDocument(RemoteDatabase.PROFILE, "app_configuration_" + appConfigurationSuffix, object : DocumentListener {
			override fun onDocument(documentId: String, content: String) {
				val document = try {
					Gson().fromJson(content,  AppConfigurationDocument::class.java)
				} catch (e: JsonSyntaxException) {
					null
				}
				// A null result covers both a syntax error and a null parse. The subject stays
				// unchanged and the subscription stays active, so the next SYNC_SUCCESS retries.
				if (null==document) {
					logger.error("Error while parsing app configuration content: $content")
					return
				}
				// Disposed only after a successful parse. Failures leave later syncs able to fetch
				// again.
				subscription?.dispose()
				documentSubject.onNext(document)
			}

			override fun onFailure() {
				logger.error("An error occurred while retrieving app configuration")
			}
		})
	}
}
