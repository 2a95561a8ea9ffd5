/*
 * Holds the account's freemium flag and a freemium-blocking flag, both fed by two subscriptions
 * that the constructor starts. When the configuration fetch succeeds it sets the blocking flag.
 * Each unlock profile emission recomputes the freemium flag from the account type, then tracks the
 * inverse as a premium property and notifies every registered listener. Until those emissions
 * arrive, callers read the field defaults. The unlocked-once flag exists only in memory and is set
 * only through markUnlockedOnce.
 */
package com.fenlerix.android.jump.service.freemium

import android.annotation.SuppressLint
import app.profile.UnlockProfileProvider
import analytics.NamedValueProperty
import com.fenlerix.android.data.account.AccountType
import com.fenlerix.android.tracking.TrackingApplicationInfoEnum
import com.fenlerix.utils.collections.UniqueSafelyIterableArrayList
import configuration.ConfigurationProvider
import freemium.FreemiumService
import freemium.FreemiumService.ExpertModeListener
import log.LogDelegate
import tracking.TrackingService

/**
 * Suppresses the lint warning about ignored results, because the Disposables returned by both
 * subscribe calls in init are discarded.
 */
@SuppressLint("CheckResult")
class DefaultFreemiumService(
        appConfigurationRepository: ConfigurationProvider,
        private val trackingService: TrackingService,
        unlockProfileRepository: UnlockProfileProvider)
    : FreemiumService {

    /**
     * Starts false and nothing here clears it, so once markUnlockedOnce runs it stays true for
     * this instance's lifetime.
     */
    private var unlockedOnce: Boolean = false
    private val listeners = UniqueSafelyIterableArrayList<ExpertModeListener>()
    private var freemium = false
    /**
     * Blocking defaults to true. It keeps that value if the configuration fetch fails or has not
     * emitted yet.
     */
    private var freemiumBlocking = true
    override var featureGate = true

    init {

        // Retrieve app config to load feature flags.
        appConfigurationRepository.fetchConfiguration().subscribe(
                { (appConfigurationInfo) ->
                    setFreemiumBlocking(appConfigurationInfo.freemiumBlocking.featureEnabled)
                },
                {
                    // No fallback is applied on error, so freemiumBlocking keeps whatever value it
                    // already had.
                    LogDelegate.warn("An error occurred while retrieving app configuration : ${it.message}")
                }
        )

        // Retrieve unlock profile to load current account data.
        unlockProfileRepository.profile.subscribe { unlockProfileDocument ->
            freemium = unlockProfileDocument.accountSubscriptionInfo.getAccountType() == AccountType.FREEMIUM
            // Publishes on every profile emission, even when the account type is unchanged.
            publishFreemiumState(freemium)
        }
    }

    /**
     * This is public but not part of the interface, and the next configuration emission overwrites
     * any value set here.
     */
    fun setFreemiumBlocking(freemiumBlocking: Boolean) {
        this.freemiumBlocking = freemiumBlocking
    }

    override fun isFreemium(): Boolean {
        return freemium
    }

    override fun isFreemiumBlocking(): Boolean {
        return freemiumBlocking
    }

    override fun isUnlockedOnce(): Boolean {
        return unlockedOnce
    }

    override fun markUnlockedOnce() {
        unlockedOnce = true
    }

    private fun publishFreemiumState(isFreemium: Boolean) {
        // The tracked value is the negation, so a freemium account reports "false" and any other
        // account type reports "true".
        trackingService.trackProperty(NamedValueProperty(TrackingApplicationInfoEnum.PREMIUM.key, (!isFreemium).toString()))
        listeners.forEach { it.onFreemiumStateChanged(isFreemium) }
    }

    override fun removeListener(listener: ExpertModeListener) {
        if(listeners.contains(listener)) {
            listeners.remove(listener)
        }
    }

    override fun addListener(listener: ExpertModeListener) {
        // Adding a listener does not replay the current state to it. It is only called on later
        // profile emissions.
        listeners.add(listener)
    }



}
