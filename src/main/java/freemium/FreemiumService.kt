package freemium

/**
 * Account-level freemium state: whether the account is freemium, whether freemium is blocking
 * (stops the app at start), and listeners told when the freemium state changes.
 */
interface FreemiumService {

    /**
     * Feature flag gating the freemium features.
     */
    var featureGate: Boolean

    fun isFreemium(): Boolean

    fun isFreemiumBlocking(): Boolean

    fun isUnlockedOnce(): Boolean

    fun markUnlockedOnce()

    fun addListener(listener: ExpertModeListener)

    fun removeListener(listener: ExpertModeListener)

    /**
     * Listener notified each time the freemium state is published.
     */
    interface ExpertModeListener {
        fun onFreemiumStateChanged(isFreemium: Boolean)
    }
}
