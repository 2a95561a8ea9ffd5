/*
 * Merges three asynchronous sources into one list of alert event types and delivers it through a
 * single-value subject. Alert models are converted with AlertEventTypeImpl.fromModel and V1
 * profile entries are passed as they are; both go to the updater, which writes into the shared
 * list holder. Vocal confirmation profiles go into a map keyed by id. Each success handler sets
 * its own flag in the loading state and runs the merge only once all three flags are set. The
 * merge then attaches vocal profiles and publishes a copied snapshot. A vocal-profile error still
 * counts as loaded, while errors from the other two sources go to the subject as errors.
 */
package com.fenlerix.libraries.alertingprofile.V1

import com.fenlerix.libraries.alertingprofile.AlertEventType
import com.fenlerix.libraries.alertingprofile.ConfirmationVocalProfileImpl
import com.fenlerix.libraries.alertingprofile.V1.observable.AlertProfileObservableV1
import com.fenlerix.libraries.alertingprofile.facade.AlertEventTypeImpl
import com.fenlerix.libraries.alertingprofile.model.AlertModel
import com.fenlerix.libraries.alertingprofile.model.ProfileConfirmationVocalModel
import com.fenlerix.libraries.alertingprofile.observable.AlertModelObservable
import com.fenlerix.libraries.alertingprofile.observable.ProfileConfirmationVocalModelObservable
import com.fenlerix.libraries.alertingprofile.updater.AlertEventTypeUpdater
import com.fenlerix.libraries.alertingprofile.updater.impl.AlertEventTypeUpdaterDefault
import com.fenlerix.libraries.common.observer.Disposable
import com.fenlerix.libraries.common.observer.Single
import com.fenlerix.libraries.common.observer.SingleObserver
import com.fenlerix.libraries.common.observer.SingleSubject
import com.fenlerix.libraries.common.service.LanguageService

class AlertProfilMergerV1(
        alertProfileV1: AlertProfileObservableV1,
        alertModelProvider: AlertModelObservable,
        profileConfirmationVocalModelObservable: ProfileConfirmationVocalModelObservable,
        private val languageService: LanguageService
) : Single<List<AlertEventType>> {

    /**
     * Holds the merged list and is shared with the updater; this class locks on the holder object
     * whenever it reads or changes the entries.
     */
    val alertEventTypeListSync = AlertEventTypeListSync(mutableListOf())
    private val updater: AlertEventTypeUpdater = AlertEventTypeUpdaterDefault(alertEventTypeListSync)
    /**
     * Receives either the merged snapshot or an error message; both subscribe overloads delegate
     * to it.
     */
    private val singleResult = SingleSubject<List<AlertEventType>>()
    /**
     * Holds one flag per source; the merge and submit step runs only after all three flags are
     * true.
     */
    private val loadindState = AlertProfileMergerLoadingState()
    /**
     * Keyed by the vocal model's id string and looked up with alertEventType.id.toString(), so the
     * two id forms must match as text.
     */
    private var vocalProfile: MutableMap<String, ProfileConfirmationVocalModel> = mutableMapOf()

    init {
        // Subscriptions start here, from the constructor, in this order: alert models, then V1
        // profiles, then vocal profiles.
        initAlertModel(alertModelProvider)
        initAlertProfile(alertProfileV1)
        initProfileConfirmationVocale(profileConfirmationVocalModelObservable)
    }

    private fun submitAlertEventTypeList() {
        // Subscribers get a new list rather than the shared one, although its elements are the
        // same objects; setValue is called after the lock is released.
        val copy: MutableList<AlertEventType> = mutableListOf()
        synchronized(alertEventTypeListSync) {
            copy.addAll(alertEventTypeListSync.list)
        }
        singleResult.setValue(copy)
    }

    private fun updateAlertWithProfileConfirmationVocalModel(){
        // The map is empty after a vocal-profile error or an empty result; the attach step is then
        // skipped, but the list is still submitted below.
        if(vocalProfile.isNotEmpty()){
            synchronized(alertEventTypeListSync) {
                alertEventTypeListSync.list.forEach { alerteventType ->
                    vocalProfile[alerteventType.id.toString()]?.let { vocalModel ->
                        val impl = ConfirmationVocalProfileImpl(vocalModel, languageService)
                        // One ConfirmationVocalProfileImpl is built for each matched alert and
                        // shared by all of its restitutions; restitutions with a null
                        // alertConfirmationProfile are skipped, and alerts with no matching id are
                        // left unchanged.
                        alerteventType.userRestitutionMap.values.forEach {
                            it.alertConfirmationProfile?.confirmationVocalProfile = impl
                        }
                    }
                }
            }
        }
        submitAlertEventTypeList()
    }

    override fun subscribe(onError: (String) -> Unit, onSuccess: (List<AlertEventType>) -> Unit): Disposable {
        return singleResult.subscribe(onError, onSuccess)
    }

    override fun subscribe(observer: SingleObserver<List<AlertEventType>>): Disposable {
        return singleResult.subscribe(observer)
    }

    private fun initAlertModel(observable: AlertModelObservable) {
        observable.subscribe(object : SingleObserver<List<AlertModel>> {
            override fun onSuccess(data: List<AlertModel>) {
                // The result of map is discarded; each model is converted and passed to the
                // updater only for its side effect.
                data.map { updater.update(AlertEventTypeImpl.fromModel(it, languageService)) }
                loadindState.alertModelProviderLoaded = true
                if(loadindState.checkMergeConfirmationVocalWithProfile()) updateAlertWithProfileConfirmationVocalModel()
            }
            override fun onError(message: String) {
                singleResult.setError(message)
            }
        })
    }

    private fun initAlertProfile(v: AlertProfileObservableV1) {
        v.subscribe(object : SingleObserver<List<AlertEventType>> {
            override fun onSuccess(data: List<AlertEventType>) {
                data.map {
                    updater.update(it)
                }
                loadindState.alertProfileV1Loaded = true
                if(loadindState.checkMergeConfirmationVocalWithProfile()) updateAlertWithProfileConfirmationVocalModel()
            }
            override fun onError(message: String) {
                singleResult.setError(message)
            }
        })
    }

    private fun initProfileConfirmationVocale(observable: ProfileConfirmationVocalModelObservable){
        observable.subscribe(object : SingleObserver<List<ProfileConfirmationVocalModel>>{
            override fun onSuccess(data: List<ProfileConfirmationVocalModel>) {
                // If two models have the same id, the later one replaces the earlier one in the
                // map.
                data.forEach { vocalProfile[it.id] = it}
                loadindState.profileConfirmationVocalModelLoaded = true
                if(loadindState.checkMergeConfirmationVocalWithProfile()) updateAlertWithProfileConfirmationVocalModel()
            }

            // a missing vocal profile does not block the merge
            override fun onError(message: String) {
                loadindState.profileConfirmationVocalModelLoaded = true
                if(loadindState.checkMergeConfirmationVocalWithProfile()) updateAlertWithProfileConfirmationVocalModel()
            }

        })
    }

    private class AlertProfileMergerLoadingState {
        var alertModelProviderLoaded : Boolean = false
        var alertProfileV1Loaded : Boolean = false
        var profileConfirmationVocalModelLoaded : Boolean = false

        /**
         * For example, with models and V1 profiles loaded but the vocal source still pending, this
         * returns false and nothing is published.
         */
        fun checkMergeConfirmationVocalWithProfile() = alertModelProviderLoaded && alertProfileV1Loaded && profileConfirmationVocalModelLoaded
    }
}
