/*
 * Loads onboarding messages from a remote database as RxJava Singles. Each getter wraps a
 * callback-based fetchDocuments call in Single.create, so a new fetch starts on every
 * subscription, not when the getter is called. Each fetched document value is a JSON string that
 * Gson turns into a model. If the fetch fails, template messages fall back to locally provided
 * JSON, while the container message reports an error to the subscriber.
 */
package com.fenlerix.android.mobile.onboarding

import android.annotation.SuppressLint
import com.fenlerix.android.mobile.models.onboarding.leaflet.OnboardingContainerMessage
import com.fenlerix.android.mobile.models.onboarding.leaflet.OnboardingTemplateMessageModel
import com.fenlerix.android.mobile.onboarding.fallback.FallbackProvider
import com.fenlerix.coyote.services.remoteDb.DatabaseAccessor
import com.fenlerix.coyote.services.remoteDb.MultiDocumentListener
import com.fenlerix.coyote.services.remoteDb.RemoteDatabase
import com.google.gson.Gson
import io.reactivex.Single
import io.reactivex.SingleEmitter
import org.slf4j.LoggerFactory

@SuppressLint("CheckResult")
class CoyoteOnboardingMessageRepository(private val databaseAccessor: DatabaseAccessor, private val fallbackProvider: FallbackProvider) :
        OnboardingMessageRepository {

    /**
     * Lazy, so the logger is looked up only the first time an error is logged.
     */
    private val logger by lazy { LoggerFactory.getLogger(CoyoteOnboardingMessageRepository::class.java) }

    override fun getTemplateMessages(): Single<List<OnboardingTemplateMessageModel>> = Single.create { emitter -> subscribeTemplateMessages(emitter) }

    override fun getContainerMessage(): Single<OnboardingContainerMessage> = Single.create { emitter -> subscribeContainerMessage(emitter) }

    private fun subscribeTemplateMessages(emitter: SingleEmitter<List<OnboardingTemplateMessageModel>>){
        databaseAccessor.fetchDocuments(
                RemoteDatabase.PROFILE,
                "message_template",
                object: MultiDocumentListener {
                    // Each document value is parsed on its own, and any that Gson returns as null
                    // are dropped. Three documents with one null parse give a list of two, in the
                    // map's value order.
                    override fun onDocuments(content: Map<String, String>) = with(Gson()) {
                        emitter.onSuccess(content.values.mapNotNull { this.fromJson(it, OnboardingTemplateMessageModel::class.java) })
                    }
                    // Returns early if the subscriber is gone. Otherwise the fetch failure becomes
                    // a success built from the fallback strings, so the failure does not reach the
                    // subscriber as an error.
                    override fun onFailure() {
                        if(emitter.isDisposed) return
                        with(Gson()) {
                            emitter.onSuccess(fallbackProvider.getItems().mapNotNull { this.fromJson(it, OnboardingTemplateMessageModel::class.java) })
                            logger.error("An error occurred while getting document message_template on profile bucket : fallback messages_template retrieved")
                        }
                    }
                }, true)
    }

    private fun subscribeContainerMessage(emitter: SingleEmitter<OnboardingContainerMessage>){
        databaseAccessor.fetchDocuments(
                RemoteDatabase.USER_PROFILE,
                "messages_icoyote",
                object: MultiDocumentListener {
                    override fun onDocuments(content: Map<String, String>) = with(Gson()) {
                        // Merges all documents into one container by joining their rulesMessages
                        // lists, with a null list counted as empty. Documents holding 2 and 3
                        // rules give one container with 5.
                        emitter.onSuccess(OnboardingContainerMessage(rulesMessages = content.values.flatMap {
                            this.fromJson(it, OnboardingContainerMessage::class.java).rulesMessages.orEmpty()
                        }))
                    }
                    // Unlike the template path, this has no fallback. The subscriber gets a
                    // Throwable that carries the same text that is logged.
                    override fun onFailure() {
                        if(emitter.isDisposed) return
                        val errorMessage = "An error occurred while getting document messages_icoyote on user profile bucket"
                        logger.error(errorMessage)
                        emitter.onError(Throwable(errorMessage))
                    }
                }, false)
    }
}
