/*
 * Backs a profile inspection screen. The user picks a profile type, then an id from the POI list,
 * then an index from poiItems, and statusText shows the toString of the matching record. Seven
 * repository streams feed the shared alertProfiles list; each replaces only the entries tagged
 * with its own type and refreshes poiList when that type is selected. UNLOCK, APP and SMART have
 * no stream and are answered directly by buildStatusText. onCleared disposes all the
 * subscriptions.
 */
package com.fenlerix.android.viewmodels.profile

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableList
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.alert.beep.BeepProfileRepository
import app.settings.group.SettingsGroupProvider
import com.fenlerix.android.jump.service.ProfileConfigManager
import alerting.profile3.AlertingProfileProvider
import app.drasatro.DrasaTroCatalog
import app.alerts.profile.AlertProfileRepository
import forecastprofile.ForecastProfileProvider
import io.reactivex.disposables.CompositeDisposable
import livedata.StringListLiveData
import app.profiles.ProfileListSource
import me.tatarka.bindingcollectionadapter2.BindingListViewAdapter
import tasks.TaskRunner

/**
 * ViewModel listing the alert profiles of each profile repository.
 */
class ProfileViewModel (
    private val alertDisplayProfileRepository: AlertProfileRepository,
    private val welraLorProfileRepository: BeepProfileRepository,
    private val alertMapProfileRepository: ProfileListSource,
    private val elveRiaDisplayProfileRepository: ForecastProfileProvider,
    private val alertAuthorizationProfileRepository: SettingsGroupProvider,
    private val alertConfirmationProfileRepository: AlertingProfileProvider,
    private val drasaTroProfileRepository: DrasaTroCatalog,
    val userName: String,
    private val profileRepository: ProfileConfigManager): ViewModel() {

    /**
     * alertEventTypeId is the first-level key shown in the POI list; for MAP it is the minimum
     * zoom level. restitution is the second-level value listed in poiItems, and it is 0 for
     * DECLARATION, AUTH and CONFIRMATION.
     */
    data class AlertProfile (val alertEventTypeId: Int, val restitution: Int, val profile: Profiles)

    /**
     * Declaration order matters: init adds names to profileNames in this order, and selectProfile
     * indexes both profileNames and values() with the same position.
     */
    enum class Profiles (val profileName: String) {
        AUDIO("AudioProfile"),
        AUTH("AuthorizationProfile"),
        MAP("MapDisplayProfile"),
        FORECAST("ForecastDisplayProfile"),
        DISPLAY("DisplayProfile"),
        UNLOCK("Unlock"),
        APP("AppProfile"),
        SMART("Smart Driving"),
        CONFIRMATION("ConfirmationProfile"),
        DECLARATION("DeclarationProfile")

    }

    /**
     * Every emission replaces the entries of its profile.
     */
    private val alertProfiles : java.util.ArrayList<AlertProfile> = java.util.ArrayList<AlertProfile>()

    /**
     * These are the current first- and second-level keys that buildStatusText passes to the
     * repository lookups.
     */
    private var selectedPoiId : Int = 0
    private var selectedPoiIndex : Int = 0
    private var currentProfileName : String = Profiles.AUDIO.profileName
    val profileNames : ObservableArrayList<String> = ObservableArrayList()

    // LiveData text
    val statusText = MutableLiveData<String>()

    private val poiList = MutableLiveData<List<String>>(ArrayList())
    val poiListLiveData: LiveData<List<String>> = poiList

    val poiItems = StringListLiveData(emptyList())

    val poiIds : BindingListViewAdapter.ItemIds<Any?> = ParsedStringItemIds
    val alertIds : BindingListViewAdapter.ItemIds<Any?> = PositionItemIds.INSTANCE
    val profileIds : BindingListViewAdapter.ItemIds<Any?> = ParsedStringItemIdsFallback

    // Rx
    private val disposables : CompositeDisposable

    init {
        disposables = CompositeDisposable()
        for (p in Profiles.values()) {
            profileNames.add(p.profileName)
        }

        // Each subscription replaces its entries, then refreshes the POI list only if that profile
        // is the current one.
        disposables.add(alertDisplayProfileRepository.getAlertProfiles().observeOn(TaskRunner.scheduler()).subscribe { profileList ->
            alertProfiles.removeAll { it.profile == Profiles.DISPLAY }
            // map is used only for its side effect of adding one entry per emitted item; its
            // result is discarded.
            profileList.map { alertProfiles.add(AlertProfile(it.alertType, it.userRestitutionId, Profiles.DISPLAY)) }
            refreshPoiList(Profiles.DISPLAY)
        })

        disposables.add(welraLorProfileRepository.profiles.observeOn(TaskRunner.scheduler()).subscribe { profileList ->
            alertProfiles.removeAll { it.profile == Profiles.AUDIO }
            profileList.map { alertProfiles.add(AlertProfile(it.id, it.userRestitutionId, Profiles.AUDIO)) }
            refreshPoiList(Profiles.AUDIO)
        })

        disposables.add(alertMapProfileRepository.getProfiles().observeOn(TaskRunner.scheduler()).subscribe { profileList ->
            alertProfiles.removeAll { it.profile == Profiles.MAP }
            profileList.map { alertProfiles.add(AlertProfile(it.minZoomLevel, it.userRestitutionId, Profiles.MAP)) }
            refreshPoiList(Profiles.MAP)
        })
        
        disposables.add(drasaTroProfileRepository.observeAlerts().observeOn(TaskRunner.scheduler()).subscribe { alerts ->
            alertProfiles.removeAll { it.profile == Profiles.DECLARATION }
            // Types with no second-level value store 0, so poiItems shows one "0" for each entry
            // with the selected id.
            alerts.map { alertProfiles.add(AlertProfile(it.id, 0, Profiles.DECLARATION)) }
            refreshPoiList(Profiles.DECLARATION)
        })

        disposables.add(elveRiaDisplayProfileRepository.observeForecastProfiles().observeOn(TaskRunner.scheduler()).subscribe { profileList ->
            alertProfiles.removeAll { it.profile == Profiles.FORECAST }
            profileList.map { alertProfiles.add(AlertProfile(it.alertTypeId, it.userRestitutionId, Profiles.FORECAST)) }
            refreshPoiList(Profiles.FORECAST)
        })

        disposables.add(alertAuthorizationProfileRepository.observeGroups().observeOn(TaskRunner.scheduler()).subscribe { profileList ->
            alertProfiles.removeAll { it.profile == Profiles.AUTH }
            profileList.map { alertProfiles.add(AlertProfile(it.id, 0, Profiles.AUTH)) }
            refreshPoiList(Profiles.AUTH)
        })

        disposables.add(alertConfirmationProfileRepository.profiles.observeOn(TaskRunner.scheduler()).subscribe { profileList ->
            alertProfiles.removeAll { it.profile == Profiles.CONFIRMATION }
            profileList.map { alertProfiles.add(AlertProfile(it.id, 0, Profiles.CONFIRMATION)) }
            refreshPoiList(Profiles.CONFIRMATION)
        })

    }

    /**
     * Checks currentProfileName against each profile name in turn and returns the toString of that
     * type's lookup. AUTH, CONFIRMATION and DECLARATION look up by id alone, while AUDIO, MAP,
     * FORECAST and DISPLAY also pass selectedPoiIndex. A name that matches none returns null.
     */
    private fun buildStatusText (): String? {

        if (currentProfileName == Profiles.UNLOCK.profileName) {
            return profileRepository.unlockProfile.toString()
        } else if (currentProfileName == Profiles.APP.profileName) {
            return profileRepository.appProfile.toString()
        } else if (currentProfileName == Profiles.SMART.profileName) {
            return "Not yet implemented"
        } else if (currentProfileName == Profiles.AUDIO.profileName) {
            return welraLorProfileRepository.findProfile(selectedPoiId,selectedPoiIndex).toString()
         } else if (currentProfileName == Profiles.AUTH.profileName) {
            return alertAuthorizationProfileRepository.getGroup(selectedPoiId).toString()
        } else if (currentProfileName == Profiles.MAP.profileName) {
            return alertMapProfileRepository.getProfile(selectedPoiId,selectedPoiIndex).toString()
        } else if (currentProfileName == Profiles.FORECAST.profileName) {
            return elveRiaDisplayProfileRepository.getDisplayProfile(selectedPoiId,selectedPoiIndex).toString()
        } else if (currentProfileName == Profiles.DISPLAY.profileName) {
            return alertDisplayProfileRepository.getAlertProfile(selectedPoiId,selectedPoiIndex).toString()
        } else if (currentProfileName == Profiles.CONFIRMATION.profileName) {
            return alertConfirmationProfileRepository.getProfile(selectedPoiId).toString()
        } else if (currentProfileName == Profiles.DECLARATION.profileName) {
            return drasaTroProfileRepository.getAlert(selectedPoiId).toString()
        }
        return null
    }

    private fun getMatchingPoiIds () : ObservableList<String> {
        val res = ObservableArrayList<String>()
        // Example: with AUDIO current, selectedPoiId 5 and AUDIO entries (5, 2), (5, 1), (7, 3),
        // the result is ["1", "2"].
        res.addAll(alertProfiles.filter { it.alertEventTypeId == selectedPoiId && it.profile.profileName == currentProfileName }.map { it.restitution.toString() }.sorted())
        return res
    }

    private fun refreshPoiList(profile: Profiles) {
        // Does nothing unless the given type is the current one, so emissions for other types only
        // update alertProfiles.
        if (currentProfileName == profile.profileName) {
            // Example: ids 3, 3, 1 give ["1", "3"].
            val poiIds = alertProfiles.asSequence().filter { it.profile.profileName == currentProfileName }.map { it.alertEventTypeId.toString() }.distinct().sorted().toList()
            poiList.setValue(poiIds)
            // If the selected id is no longer in the list, the selection moves to the first id, or
            // to 0 when the list is empty; poiItems and statusText are not rebuilt here.
            if (!poiIds.contains(selectedPoiId.toString())) {
                poiIds.firstOrNull()?.let {
                    selectedPoiId = it.toInt()
                } ?: run {
                    selectedPoiId = 0
                }
            }
        }
    }

    fun selectPoiId(id : Long) {
        // Order matters: selectedPoiId must be set before getMatchingPoiIds filters by it, and
        // selectedPoiIndex must be set before buildStatusText reads it.
        this.selectedPoiId = id.toInt()
        val matchingIds = getMatchingPoiIds()
        poiItems.setValue(matchingIds)
        // The first sorted restitution becomes the selected index, or 0 when the id has no
        // entries.
        matchingIds.firstOrNull()?.let {
            this.selectedPoiIndex = it.toInt()
        } ?: run {
            this.selectedPoiIndex = 0
        }
        // postValue delivers the text asynchronously, and a null result from buildStatusText is
        // shown as "An error occurred".
        statusText.postValue(buildStatusText() ?: "An error occurred")
    }

    fun selectProfile(id : Long) {
        this.currentProfileName = profileNames.getOrNull(id.toInt()) ?: ""

        // Runs after the name changes so its check passes and poiList is rebuilt for the new type.
        // For UNLOCK, APP or SMART no entries exist, so poiList becomes empty and selectedPoiId
        // becomes 0.
        refreshPoiList(Profiles.values()[id.toInt()])
        val matchingIds = getMatchingPoiIds()
        poiItems.setValue(matchingIds)
        matchingIds.firstOrNull()?.let {
            this.selectedPoiIndex = it.toInt()
        } ?: run {
            this.selectedPoiIndex = 0
        }
        statusText.postValue(buildStatusText() ?: "An error occurred")
    }

    fun selectPoiIndex(id : Long) {
        // Only the second-level index changes; the id and type stay as they are.
        selectedPoiIndex = id.toInt()
        statusText.postValue(buildStatusText() ?: "An error occurred")
    }

    override fun onCleared() {
        // This stops all seven repository subscriptions, so they no longer write into
        // alertProfiles or poiList.
        disposables.dispose()
    }
}
