/*
 * Loads onboarding messages from a remote database and exposes them as RxJava Singles. Each getter
 * wraps a fetch. The fetch's MapCallback parses the returned map of JSON strings with Gson and
 * signals the Single's emitter. A failed container fetch ends in an error, while a failed template
 * fetch emits messages built from the FallbackProvider's items instead.
 */
package app.onboarding7

import android.annotation.SuppressLint
import com.fenlerix.android.mobile.models.onboarding.leaflet.OnboardingContainerMessage
import com.fenlerix.android.mobile.models.onboarding.leaflet.old.OldOnboardingTemplateMessageModel
import com.fenlerix.android.mobile.onboarding.fallback.FallbackProvider
import com.fenlerix.coyote.services.remoteDb.RemoteDatabase
import com.google.gson.Gson
import soltetia.MapCallback
import soltetia.RemoteDatabaseAccess
import io.reactivex.Single
import io.reactivex.SingleEmitter
import log.LogDelegate

@SuppressLint("CheckResult")
class OnboardingRepository(private val databaseAccessor: RemoteDatabaseAccess,
                           private val fallbackProvider: FallbackProvider) : OnboardingDataSource {

    /**
     * Single.create defers the work, so nothing is fetched until subscription, and each
     * subscription starts its own fetch.
     */
    override fun getOnboardingContainer(): Single<OnboardingContainerMessage> =
        Single.create { emitter -> loadIcoyoteMessages(emitter) }

    override fun getOldOnboardingTemplates(): Single<List<OldOnboardingTemplateMessageModel>> =
        Single.create { emitter -> loadTemplateMessages(emitter) }

    fun loadIcoyoteMessages(emitter: SingleEmitter<OnboardingContainerMessage>) {
        databaseAccessor.fetch(RemoteDatabase.USER_PROFILE, "messages_icoyote", ContainerCallback(emitter), false)

    }
    val messageModelClass = OldOnboardingTemplateMessageModel::class.java

    /**
     * Load all template messages from the profile bucket, falling back to the fallback provider on error
     *
     * @param emitter receives the loaded template messages
     */
    fun loadTemplateMessages(emitter: SingleEmitter<List<OldOnboardingTemplateMessageModel>>) {
        // The repository is passed in so the callback can reach messageModelClass and the fallback
        // items.
        databaseAccessor.fetch(RemoteDatabase.PROFILE, "message_template", TemplateCallback(emitter, this), true)
    }

    class ContainerCallback(private val emitter: SingleEmitter<OnboardingContainerMessage>) : MapCallback {
        override fun onResult(content: Map<String, String>) {
            val gson = Gson()
            // Merges the rulesMessages of every stored container into one container, and a null
            // list adds nothing. Example: values holding 2 rules and null give 2 rules, and an
            // empty map gives an empty container.
            emitter.onSuccess(OnboardingContainerMessage(
                    content.values.flatMap {
                        gson.fromJson(it, OnboardingContainerMessage::class.java)
                                .rulesMessages ?: emptyList()
                    }
            ))
        }

        override fun onComplete() {
            // Skips signalling once the emitter is disposed, such as when the subscriber has
            // already gone.
            if (emitter.isDisposed) return
            LogDelegate.debug("An error occurred while getting document messages_icoyote on user profile bucket")
            emitter.onError(Throwable("An error occurred while getting document messages_icoyote on user profile bucket"))
        }
    }

    /**
     * callback to build the template list from all results, or from the fallback messages on error
     */
    class TemplateCallback(private val emitter: SingleEmitter<List<OldOnboardingTemplateMessageModel>>,
                           private val repository: OnboardingRepository) : MapCallback {
        override fun onResult(content: Map<String, String>) {
            val gson = Gson()
            // mapNotNull drops values that Gson parses to null, so the list can be shorter than
            // the map.
            emitter.onSuccess(content.entries.mapNotNull { gson.fromJson(it.value, repository.messageModelClass) })
        }

        override fun onComplete() {
            if (emitter.isDisposed) return
            val gson = Gson()
            // A failure still succeeds here, with the fallback items parsed the same way instead
            // of an error.
            emitter.onSuccess(repository.fallbackProvider.items.mapNotNull { gson.fromJson(it, repository.messageModelClass) })
            LogDelegate.debug("An error occurred while getting document message_template on profile bucket : fallback messages_template retrieved")
        }

    }
}
