package com.fenlerix.coyote.services.alertingprofile.display.profile

/**
 * One extra information of an alert panel (average speed, remaining time, confirmations...), as
 * the panel bindings read it.
 */
interface InformationToDisplay {
    enum class IconType {
        NONE,
        CLOCK,
        CONFIRMATION,
        TIMER
    }

    /**
     * Whether the information is shown at all.
     */
    fun isVisible(): Boolean

    /**
     * Whether it stays shown in the reduced panels (compact layout, tunnel).
     */
    fun isHighlighted(): Boolean

    /**
     * getValue and getIconType may return null. A null icon type is distinct from IconType.NONE.
     */
    fun getValue(): String?

    /**
     * The unit text; withColor asks for the unit of the coloured rendering.
     */
    fun getUnit(withColor: Boolean): String?

    /**
     * String resource id of the information's title.
     */
    fun getTitleRes(): Int

    fun getIconType(): IconType?
}
