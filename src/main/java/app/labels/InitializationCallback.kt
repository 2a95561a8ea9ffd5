package app.labels

/**
 * Tells OnboardingMessageFormatter whether the system's own label can be shown.
 */
fun interface InitializationCallback {
    fun useSystemLabel(): Boolean
}
