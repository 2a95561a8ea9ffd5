/*
 * Merges three asynchronous sources into one list of user event types: stored user event models,
 * V1 declaration profiles and vocal declarations. The init block subscribes to all three. Each
 * success feeds the updater, which writes into userEventTypeListSync, and sets a flag in
 * LoadingState. Once all three flags are set, vocal declarations are attached to matching entries
 * by id, and a copy of the list is published through a SingleSubject that callers reach via
 * subscribe. An error from the vocal source still counts as loaded, while an error from either
 * other source goes straight to the subject.
 */
package com.fenlerix.libraries.alertingprofile.V1

import com.fenlerix.libraries.alertingprofile.UserEventType
import com.fenlerix.libraries.alertingprofile.V1.observable.DeclarationProfileObservableV1
import com.fenlerix.libraries.alertingprofile.facade.DeclarationVocalModelImpl
import com.fenlerix.libraries.alertingprofile.facade.UserEventTypeImpl
import com.fenlerix.libraries.alertingprofile.facade.UserEventTypeMutableImpl
import com.fenlerix.libraries.alertingprofile.model.ProfileDeclarationVocalModel
import com.fenlerix.libraries.alertingprofile.model.UserEventModel
import com.fenlerix.libraries.alertingprofile.observable.ProfileDeclarationVocalModelObservable
import com.fenlerix.libraries.alertingprofile.observable.UserEventTypeObservable
import com.fenlerix.libraries.alertingprofile.updater.UserEventTypeUpdater
import com.fenlerix.libraries.alertingprofile.updater.impl.UserEventTypeUpdaterDefault
import com.fenlerix.libraries.common.observer.Disposable
import com.fenlerix.libraries.common.observer.Single
import com.fenlerix.libraries.common.observer.SingleObserver
import com.fenlerix.libraries.common.observer.SingleSubject
import com.fenlerix.libraries.common.service.LanguageService
import com.fenlerix.libraries.common.service.LocaleService

class UserProfilMergerV1( userProfileV1 : DeclarationProfileObservableV1,
                                     userModelProvider: UserEventTypeObservable,
                                     profileDeclarationVocalModelObservable: ProfileDeclarationVocalModelObservable,
                          private val languageService: LanguageService,
                          private val localeService: LocaleService ) : Single<List<UserEventType>> {

    /**
     * Shared target list: the updater writes into it, and it is copied when the result is
     * published.
     */
    val userEventTypeListSync = UserEventTypeListSync(mutableListOf())
    private val singleResult = SingleSubject<List<UserEventType>>()
    private val loadingState = LoadingState()

    private val updater:UserEventTypeUpdater
    /**
     * Replaced with a fresh list on each publish, so a list already handed to subscribers is not
     * appended to later.
     */
    private var copyUserEventType:MutableList<UserEventType> = mutableListOf()
    private val disposables = mutableListOf<Disposable>()
    /**
     * Keyed by the vocal model id string and matched against the string form of each user event
     * id.
     */
    private var vocalProfile = mutableMapOf<String,ProfileDeclarationVocalModel>()

    init
    {
        // The updater is built before the subscriptions below, so the callbacks can use it even if
        // a source answers during subscribe.
        updater = UserEventTypeUpdaterDefault(userEventTypeListSync)

        // Déclaration vocale
        initProfileDeclarationVocale(profileDeclarationVocalModelObservable)

        // Etat des profils utilisateur
        disposables.add(userModelProvider.subscribe( object : SingleObserver<List<UserEventModel>> {
            override fun onError(message: String) {
                singleResult.setError(message)
            }

            // Each model is converted to a UserEventTypeImpl with the language and locale
            // services, then handed to the updater. The updater decides how it merges into the
            // shared list.
            override fun onSuccess(data: List<UserEventModel>) {
                data.forEach {
                    updater.update(UserEventTypeImpl.fromModel(it,
                        languageService,
                        localeService))
                }
                loadingState.isUserModelLoaded = true
                // Only the callback that sets the last of the three flags triggers the merge.
                // Earlier callbacks just record their own flag.
                if( loadingState.checkMergeDeclarationVocalWithProfile() )
                {
                    updateAlertWithProfileDeclarationVocalModel()
                }
            }
        }))

        // Déclaration Utilisateur V1
        disposables.add(userProfileV1.subscribe( object : SingleObserver<List<UserEventType>> {
            override fun onError(message: String) {
                singleResult.setError(message)
            }

            override fun onSuccess(data: List<UserEventType>) {
                data.forEach {
                    updater.update(it)
                }
                loadingState.isUserProfileLoaded = true
                if( loadingState.checkMergeDeclarationVocalWithProfile() )
                {
                    updateAlertWithProfileDeclarationVocalModel()
                }
            }
        }))

    }

    /**
     * Copies under the lock, so the published list stays as it was even when the shared list is
     * updated later.
     */
    private fun submitUserEventTypeList() {
        copyUserEventType = mutableListOf()

        synchronized(userEventTypeListSync)
        {
            copyUserEventType.addAll(userEventTypeListSync.list)
        }

        singleResult.setValue(copyUserEventType)
    }

    /**
     * With no vocal models, the list is still published unchanged.
     */
    private fun updateAlertWithProfileDeclarationVocalModel() {
        if( vocalProfile.isNotEmpty() ) {
            synchronized(userEventTypeListSync) {
                for ( userEvent in userEventTypeListSync.list) {

                    // For example, an event whose id is 42 picks up the vocal model stored under
                    // "42". Events with no entry keep their current vocal declaration.
                    vocalProfile[userEvent.id.toString()]?.let {

                        val value = DeclarationVocalModelImpl(
                            it,
                            languageService,
                            localeService
                        )
                        // Only these two implementations receive the vocal model. Any other
                        // UserEventType is skipped without a message.
                        if (userEvent is UserEventTypeMutableImpl) {
                            userEvent._declarationVocal = value
                        } else {
                            (userEvent as? UserEventTypeImpl)?.let {
                                it._declarationVocal = value
                            }
                        }
                    }
                }
            }
        }
        submitUserEventTypeList()
    }

    /**
     * Records which of the three sources have finished. The merge needs all three flags set to
     * true.
     */
    private inner class LoadingState {
        var isUserModelLoaded = false
        var isUserProfileLoaded = false
        var profileDeclarationVocalModelLoaded = false

        fun checkMergeDeclarationVocalWithProfile():Boolean {
            return isUserModelLoaded && isUserProfileLoaded && profileDeclarationVocalModelLoaded
        }
    }

    /**
     * Stops listening to the three sources. Subscribers to the merged result are not disposed
     * here.
     */
    fun dispose() {
        disposables.forEach {
            it.dispose()
        }
        disposables.clear()
    }

    /**
     * Observers are forwarded to singleResult, which carries the merged list or an error message
     * set by the source callbacks.
     */
    override fun subscribe(observer: SingleObserver<List<UserEventType>>): Disposable {
        return singleResult.subscribe(observer)
    }

    override fun subscribe(onError: (String) -> Unit, onSuccess: (List<UserEventType>) -> Unit): Disposable {
        return singleResult.subscribe(onError, onSuccess)
    }

    private fun initProfileDeclarationVocale(profileDeclarationVocalModelObservable: ProfileDeclarationVocalModelObservable) {
        disposables.add(profileDeclarationVocalModelObservable.subscribe(object :
            SingleObserver<List<ProfileDeclarationVocalModel>> {
            // A failed vocal load is treated as loaded with an empty map, so the merge can still
            // run and publish without voice data.
            override fun onError(message: String) {
                loadingState.profileDeclarationVocalModelLoaded = true
                if( loadingState.checkMergeDeclarationVocalWithProfile() )
                {
                    updateAlertWithProfileDeclarationVocalModel()
                }
            }

            override fun onSuccess(data: List<ProfileDeclarationVocalModel>) {
                data.forEach {

                    // A later model with the same id replaces an earlier one.
                    vocalProfile[it.id] = it
                }
                loadingState.profileDeclarationVocalModelLoaded = true
                if( loadingState.checkMergeDeclarationVocalWithProfile() )
                {
                    updateAlertWithProfileDeclarationVocalModel()
                }
            }

        }))
    }
}
