/*
 * Reads onboarding messages from the remote database and exposes each read as an RxJava Single.
 * containerMessages fetches messages_icoyote from the user profile bucket and merges the rule
 * messages of every value into one container. templateMessages fetches message_template from the
 * profile bucket and parses each value into a template model. Both callbacks treat onComplete as
 * the failure path: the first emits an error, the second emits the FallbackProvider items instead.
 */
package app.onboarding6

import android.annotation.SuppressLint
import com.fenlerix.android.mobile.models.onboarding.leaflet.OnboardingContainerMessage
import com.fenlerix.android.mobile.models.onboarding.leaflet.OnboardingTemplateMessageModel
import com.fenlerix.android.mobile.onboarding.fallback.FallbackProvider
import com.fenlerix.coyote.services.remoteDb.RemoteDatabase
import com.google.gson.Gson
import soltetia.MapCallback
import soltetia.RemoteDatabaseAccess
import io.reactivex.Single
import io.reactivex.SingleEmitter
import log.LogDelegate

@SuppressLint("CheckResult")
class RemoteOnboardingRepository(
        private val databaseAccessor: RemoteDatabaseAccess,
        private val fallbackProvider: FallbackProvider) : OnboardingDataSource {

    val modelClass = OnboardingTemplateMessageModel::class.java

    override fun containerMessages(): Single<OnboardingContainerMessage> {
        return Single.create { emitter ->
            databaseAccessor.fetch(
                    RemoteDatabase.USER_PROFILE,
                    "messages_icoyote",
                    ContainerMessagesCallback(emitter),
                    false)
        }
    }

    private class ContainerMessagesCallback(private val emitter: SingleEmitter<OnboardingContainerMessage>) : MapCallback {

        override fun onComplete() {
            // Emission is skipped once the subscriber has disposed.
            if (emitter.isDisposed) return
            LogDelegate.debug("An error occurred while getting document messages_icoyote on user profile bucket")
            emitter.onError(Throwable("An error occurred while getting document messages_icoyote on user profile bucket"))
        }

        override fun onResult(result: Map<String, String>) {
            val gson = Gson()
            // Each value is a JSON document whose rulesMessages are concatenated; values holding 2
            // and 3 rules give one container of 5, and a value without rulesMessages adds none.
            val items = result.values.flatMap { gson.fromJson(it, OnboardingContainerMessage::class.java).rulesMessages ?: emptyList() }
            emitter.onSuccess(OnboardingContainerMessage(items))
        }
    }

    override fun templateMessages(): Single<List<OnboardingTemplateMessageModel>> {
        return Single.create { emitter ->
            databaseAccessor.fetch(
                    RemoteDatabase.PROFILE,
                    "message_template",
                    TemplateMessagesCallback(emitter, this),
                    true
            )
        }
    }

    private class TemplateMessagesCallback(private val emitter: SingleEmitter<List<OnboardingTemplateMessageModel>>, private val repository: RemoteOnboardingRepository) : MapCallback {

        // Falls back to the locally provided templates when the remote document cannot be read
        override fun onComplete() {
            if (emitter.isDisposed) return
            val gson = Gson()
            // Each fallback string is parsed with the same model class as the remote values;
            // entries that Gson returns as null are dropped.
            val structuredResult = repository.fallbackProvider.getItems().mapNotNull { gson.fromJson(it, repository.modelClass) }
            emitter.onSuccess(structuredResult)
            LogDelegate.debug("An error occurred while getting document message_template on profile bucket : fallback messages_template retrieved")
        }

        override fun onResult(result: Map<String, String>) {
            val gson = Gson()
            // Only the map values are parsed and the keys are ignored; the list follows the map's
            // iteration order.
            val structuredResult = result.mapNotNull { gson.fromJson(it.value, repository.modelClass) }
            emitter.onSuccess(structuredResult)
        }
    }
}
