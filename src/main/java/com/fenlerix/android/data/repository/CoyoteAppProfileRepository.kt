/*
 * Does the same job for app profiles. It fetches the profile database's profiles document at
 * construction and again on each successful sync, parses it with Gson and replays the latest
 * result to observers. Once one document parses, sync-triggered fetches stop.
 */
package com.fenlerix.android.data.repository

import com.fenlerix.android.data.common.AppProfileDocument
import com.fenlerix.android.icoyote.services.remoteDb.ProfileDatabaseProvider
import com.fenlerix.android.jump.profiles.AppProfileRepository
import com.fenlerix.coyote.controllers.remoteDb.RemoteDbState
import com.fenlerix.coyote.services.remoteDb.DatabaseAccessor
import com.fenlerix.coyote.services.remoteDb.DocumentListener
import com.fenlerix.coyote.services.remoteDb.RemoteDatabase
import com.google.gson.Gson
import com.google.gson.JsonParseException
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * Provides remote app profile.
 */
class CoyoteAppProfileRepository(private val databaseAccessor: DatabaseAccessor,
                                 profileDatabaseProvider: ProfileDatabaseProvider,
                                 private val appProfileSuffix: String) : AppProfileRepository {

	private val logger : Logger by lazy { LoggerFactory.getLogger(this::class.java) }

	/**
	 * Replays the most recent parsed document to new observers and holds nothing before the first
	 * success.
	 */
	private val profileSubject: BehaviorSubject<AppProfileDocument> = BehaviorSubject.create()
	private val profiles : BehaviorSubject<AppProfileDocument>

	private var subscription: Disposable? = null

	init {
		// Set before the initial fetch, so onDocument can dispose it even if the accessor calls
		// back at once. State changes are handled on the computation scheduler.
		subscription = profileDatabaseProvider.getStateObservable()
				.observeOn(Schedulers.computation())
				.subscribeOn(Schedulers.computation())
				.subscribe{ onRemoteDbStateChanged(it) }
		fetchDocument()
		profiles = profileSubject
	}

	override fun observeAppProfile(): Observable<AppProfileDocument> {
		return profiles
	}

	private fun onRemoteDbStateChanged(newState: RemoteDbState) {
		if (newState == RemoteDbState.SYNC_SUCCESS) {
			fetchDocument()
		}
	}

	private fun fetchDocument() {
		// For a suffix "eu", the requested id is "app_profiles_eu".
		databaseAccessor.fetchDocument(RemoteDatabase.PROFILE, "app_profiles_" + this.appProfileSuffix, object : DocumentListener {
			override fun onDocument(documentId: String, content: String) {
				val document = try {
					Gson().fromJson(content, AppProfileDocument::class.java)
				} catch (e: JsonParseException) {
					null
				}
				if (null==document) {
					logger.error("Error while parsing app profiles content: $content")
					return
				}
				// After this, SYNC_SUCCESS no longer triggers fetches. Parse failures and
				// onFailure keep the subscription, so a later sync retries.
				subscription?.dispose()
				profileSubject.onNext(document)
			}

			override fun onFailure() {
				logger.error("An error occurred while retrieving app profiles")
			}
		})
	}
}
