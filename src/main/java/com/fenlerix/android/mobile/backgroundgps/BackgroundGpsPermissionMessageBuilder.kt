package com.fenlerix.android.mobile.backgroundgps

class BackgroundGpsPermissionMessageBuilder(private val textProvider: BackgroundGpsPermissionTextProvider, private val buildVersionProvider: BuildVersionProvider) {

    /**
     * Build the message displayed when requesting background GPS permission, dynamically changing buttons labels depending on Android version.
     */
    fun buildMessage() =
            when (buildVersionProvider.isBackgroundPermissionSupported()) {
                // The chosen label fills the subtext placeholder. For example, subtext "Tap %s"
                // with label "X" gives "Tap X". The API 30 label is read only when supported.
                true -> textProvider.getPermissionOptionLabel()
                else -> textProvider.getAllowLabel()
            }.let { textProvider.getSubtext().format(it) }
}
