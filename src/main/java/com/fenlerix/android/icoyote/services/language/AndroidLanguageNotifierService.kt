/*
 * Keeps the app's current Locale and tells registered listeners when it changes. The locale comes
 * from the app_locale string resource. Two triggers re-resolve it and notify listeners: a changed
 * settings key equal to "language", observed on an Rx scheduler, and the dirty-language callback
 * from DirtyLanguageChangeService. Only the settings path also reapplies the application's
 * language configuration.
 */
package com.fenlerix.android.icoyote.services.language

import android.content.Context
import com.fenlerix.android.frontend.R
import com.fenlerix.android.activity.ICoyoteNewApplication
import com.fenlerix.android.settings.repository.GeneralSettingsRepository
import com.fenlerix.coyote.commons.LocaleUtils
import com.fenlerix.coyote.services.language.LanguageNotifierService
import com.fenlerix.utils.collections.UniqueSafelyIterableArrayList
import io.reactivex.schedulers.Schedulers
import java.util.Locale

class AndroidLanguageNotifierService(private val application : Context,
                                     dirtyLanguageChangeService : DirtyLanguageChangeService,
                                     private val generalSettingsRepository : GeneralSettingsRepository) : LanguageNotifierService,
        DirtyLanguageChangeService.DirtyLanguageChangeListener {

    private val languageListeners = UniqueSafelyIterableArrayList<LanguageNotifierService.LanguageNotifierServiceListener>()

    init {
        // Watches the changed setting keys to react to a new language
        generalSettingsRepository.settings().changeNotifier()
                .changedKeys().observeOn(Schedulers.a()).subscribe { key -> onSettingChanged(this, key) }
        // Registers this service for onDirtyLanguageChanged callbacks.
        dirtyLanguageChangeService.addListener(this)
    }

    override fun addListener(languageServiceListener: LanguageNotifierService.LanguageNotifierServiceListener) {
        languageListeners.add(languageServiceListener)
    }

    /**
     * Kotlin runs this initializer after the init block, because it is declared later;
     * resolveLocale writes currentLocale itself, so the callers below ignore its return value.
     */
    private var currentLocale : Locale = resolveLocale()
    override val locale: Locale
        get() = currentLocale

    override fun onDirtyLanguageChanged() {
        resolveLocale()
        notifyListeners()
    }

    private fun notifyListeners() {
        languageListeners.forEach {
            it.onLanguageChanged()
        }
    }

    private fun resolveLocale() : Locale{
        val appLocale: String = application.getString(R.string.app_locale)
        val languageFromLocale = LocaleUtils.getLanguageFromLocale(appLocale)
        // Example: language fr with country setting BE yields Locale("fr", "BE"); language nl with
        // country BE falls through and keeps the resource's own country.
        if ("BE" == generalSettingsRepository.settings().countryCode().get() && "fr" == languageFromLocale) {
            currentLocale = Locale(languageFromLocale, "BE")
        } else {
            currentLocale = Locale(languageFromLocale, LocaleUtils.getCountryFromLocale(appLocale))
        }
        return currentLocale
    }

    companion object {
        /**
         * Ignores every key except "language". It requires the context to be an
         * ICoyoteNewApplication.
         */
        fun onSettingChanged(service: AndroidLanguageNotifierService, key: String) {
            if ("language" == key) {
                service.resolveLocale()
                service.notifyListeners()
                (service.application as ICoyoteNewApplication).applyLanguage((service.application as ICoyoteNewApplication).languageConfiguration())
            }
        }
    }
}
