package com.fenlerix.coyote.services.alertingprofile.display.profile

interface InformationToDisplay {
    enum class IconType {
        NONE,
        CLOCK,
        CONFIRMATION,
        TIMER
    }

    fun isEnabled() : Boolean
    /**
     * getValue and getIconType may return null. A null icon type is distinct from IconType.NONE.
     */
    fun getValue() : String?
    fun formatValue(withUnit: Boolean) : String?
    fun isClosable() : Boolean
    fun getPriority() : Int
    fun getIconType() : IconType?
}
