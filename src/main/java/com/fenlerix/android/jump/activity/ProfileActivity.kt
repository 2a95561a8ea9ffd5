/*
 * Builds the profile screen. onCreate pulls seven repositories and providers plus the user
 * settings from Koin and reads the stored user name. It passes them, with a ProfileConfigManager,
 * to a new ProfileViewModel bound into the profile layout. The binding also gets a close action, a
 * fresh ProfileItemBinding form and this activity as its lifecycle owner.
 */
package com.fenlerix.android.jump.activity

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.alert.beep.BeepProfileRepository
import app.drasatro.DrasaTroCatalog
import app.alerts.profile.AlertProfileRepository
import app.binding2.ProfileBinding
import forecastprofile.ForecastProfileProvider
import app.profiles.ProfileListSource
import app.resources4.LayoutIds
import app.settings.group.SettingsGroupProvider
import alerting.profile3.AlertingProfileProvider
import org.koin.android.ext.android.getKoin
import com.fenlerix.android.jump.service.ProfileConfigManager
import com.fenlerix.android.settings.repository.SettingsRepositories
import com.fenlerix.android.viewmodels.profile.ProfileItemBinding
import com.fenlerix.android.viewmodels.profile.ProfileViewModel
import com.fenlerix.androidCommons.activity.AbstractAsyncOperationActivity

class ProfileActivity : AbstractAsyncOperationActivity() {

    companion object {
        const val REQUEST_CODE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each dependency is fetched by class with no qualifier or parameters, and Koin throws if
        // no definition is registered for it.
        val alertProfileRepository = getKoin().get(AlertProfileRepository::class, null, null) as AlertProfileRepository
        val beepProfileRepository = getKoin().get(BeepProfileRepository::class, null, null) as BeepProfileRepository
        val profileListSource = getKoin().get(ProfileListSource::class, null, null) as ProfileListSource
        val forecastProfileProvider = getKoin().get(ForecastProfileProvider::class, null, null) as ForecastProfileProvider
        val settingsGroupProvider = getKoin().get(SettingsGroupProvider::class, null, null) as SettingsGroupProvider
        val alertingsProfileProvider = getKoin().get(AlertingProfileProvider::class, null, null) as AlertingProfileProvider
        val drasaTroCatalog = getKoin().get(DrasaTroCatalog::class, null, null) as DrasaTroCatalog
        val userSettingsRepository =
            (getKoin().get(SettingsRepositories::class, null, null) as SettingsRepositories).getUserSettingsRepository()
        // coerce supplies the fallback when no name is stored, so ProfileViewModel never
        // receives null.
        val havenUserName = userSettingsRepository.settings.dordeTor.coerce("")

        // Inflates the layout, sets it as the content view and returns its generated binding; the
        // view model and actions must be set on it afterwards.
        val binding = DataBindingUtil.setContentView<ProfileBinding>(this, LayoutIds.profile_information)
        binding.setProfileViewModel(
            ProfileViewModel(
                alertProfileRepository,
                beepProfileRepository,
                profileListSource,
                forecastProfileProvider,
                settingsGroupProvider,
                alertingsProfileProvider,
                drasaTroCatalog,
                havenUserName,
                getKoin().get(ProfileConfigManager::class, null, null) as ProfileConfigManager
            )
        )
        // The close action only finishes the activity; no result is set.
        binding.setCloseAction { finish() }
        binding.setProfileForm(ProfileItemBinding())
        // Without a lifecycle owner, LiveData used in the layout's binding expressions would not
        // update the views.
        binding.setLifecycleOwner(this)
    }
}
