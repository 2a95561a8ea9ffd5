package app.labels

/**
 * Given a TextProvider and an InitializationCallback objects, build a message to be displayed to the user.
 *
 * The subtitle is used as a format string, filled with the title or, otherwise, with the description.
 */
class OnboardingMessageFormatter(private val textProvider: TextProvider, private val gpsState: InitializationCallback) {

    fun getMessage(): String {
        // The subtitle is the format string and always receives exactly one argument. Two
        // specifiers in it would throw MissingFormatArgumentException.
        return if (gpsState.useSystemLabel())
            String.format(textProvider.getSubtitle(), textProvider.getTitle())
        else
            String.format(textProvider.getSubtitle(), textProvider.getDescription())
    }
}
