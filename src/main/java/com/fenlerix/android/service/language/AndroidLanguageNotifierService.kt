package com.fenlerix.android.service.language

import android.content.Context
import com.fenlerix.android.activity.ICoyoteNewApplication
import com.fenlerix.android.settings.repository.GeneralSettingsRepository
import com.fenlerix.utils.collections.UniqueSafelyIterableArrayList
import app.locale.LocaleProvider
import app.resources4.StringResources
import schedulers.BackgroundExecutor
import java.util.Locale

/**
 * Listens to service change and setting changes to change the app locale.
 */
internal class AndroidLanguageNotifierService constructor(private val context: Context,
                                                          dirtyLanguageChangeService: LanguageChangeSource,
                                                          private val settingsRepository: GeneralSettingsRepository): LocaleProvider, LanguageChangeSource.LanguageChangeListener {
    /**
     * Adding a listener that is already in this list is expected not to register it twice.
     */
    private val listeners = UniqueSafelyIterableArrayList<LocaleProvider.LocaleListener>()

    /**
     * Active locale.
     */
    private lateinit var appLocale: Locale

    init {
        settingsRepository.generalSettings.language.observeChanges()
            .observeOn(BackgroundExecutor.scheduler())
            .subscribe({ onSettingChanged("language") })
        dirtyLanguageChangeService.addListener(this)
        appLocale = resolveLocale()
    }

    /** @see [LocaleProvider.getLocale]. */
    override fun getLocale() = appLocale

    /** @see [LocaleProvider.addListener]. */
    override fun addListener(languageServiceListener: LocaleProvider.LocaleListener) {
        listeners.add(languageServiceListener)
    }

    /**
     * Listen to android resources changes like language change.
     * Listeners are notified even when the locale did not change.
     */
    override fun onLanguageChanged() {
        appLocale = resolveLocale()
        notifyListeners()
    }

    /** Listen to settings changes. */
    private fun onSettingChanged(key: String) {
        // Other setting keys are ignored.
        if ("language" == key) {
            appLocale = resolveLocale()
            notifyListeners()
            // Change language
            val app = context as ICoyoteNewApplication
            // The context must be an ICoyoteNewApplication; any other Context makes the cast throw
            // ClassCastException. Without the engine yet there is nothing to sync: the engine takes the
            // language when it starts (ICoyoteNewApplication.onServiceConnected).
            app.getValriLin()?.let { app.syncLanguage(it) }
        }
    }

    private fun notifyListeners() {
        for (listener in listeners) {
            listener.onLocaleChanged()
        }
    }

    /**
     * Resolves application locale from the app_locale resource.
     * French with the Belgian country setting gives the "fr_BE" locale.
     */
    private fun resolveLocale(): Locale {
        val locale = context.getString(StringResources.app_locale)
        // app_locale must contain an underscore, since split[1] is read for every locale except
        // French with Belgium; "en_GB" gives Locale("en", "GB").
        val split = locale.split("_")

        val language = split[0]
        // The country setting only overrides the country part, and only for French: "fr_FR" with
        // country "BE" gives Locale("fr", "BE").
        return if ("BE" == settingsRepository.generalSettings.countryCode.get() && "fr" == language) {
            Locale(language, "BE")
        } else {
            Locale(split[0], split[1])

        }
    }

}
