/*
 * Translates enum values from the library's alerting profile model into the matching enum types of
 * the service's forecast, display, map, audio and authorization profile packages, and of the
 * declaration package. Each translation is a read-only map built with mapOf and wrapped by
 * withDefault. A caller that looks up with getValue gets a fallback constant for any source value
 * not listed. A plain get or index lookup returns null for the same miss. The maps share no state
 * and need no call order, and each is built once when the companion object is initialized.
 */
package com.fenlerix.android.service.alertingprofile

/**
 * Holds no instance state, since every translation lives in the companion object, and the internal
 * modifier keeps the class visible only inside its own module.
 */
internal class ProfileWrapperHelper {

    /**
     * The companion's properties are initialized in declaration order the first time the companion
     * is used, and each map is then reused by every lookup.
     */
    companion object {

        @JvmStatic
        val forecastIconDisplayTypes = mapOf(
            com.fenlerix.libraries.alertingprofile.IconDisplayType.NONE to com.fenlerix.coyote.services.alertingprofile.forecast.profile.IconDisplayType.NONE,
            com.fenlerix.libraries.alertingprofile.IconDisplayType.BEGIN to com.fenlerix.coyote.services.alertingprofile.forecast.profile.IconDisplayType.BEGIN,
            com.fenlerix.libraries.alertingprofile.IconDisplayType.END to com.fenlerix.coyote.services.alertingprofile.forecast.profile.IconDisplayType.END,
            com.fenlerix.libraries.alertingprofile.IconDisplayType.BOTH to com.fenlerix.coyote.services.alertingprofile.forecast.profile.IconDisplayType.BOTH
        ).withDefault { com.fenlerix.coyote.services.alertingprofile.forecast.profile.IconDisplayType.NONE }

        /**
         * Only two positions are mapped, so any other source constant falls back to LEFT through
         * getValue. For example, getValue(IconPosition.RIGHT) gives the display RIGHT, and a
         * missing key gives the display LEFT.
         */
        @JvmStatic
        val iconPositions = mapOf(
            com.fenlerix.libraries.alertingprofile.IconPosition.LEFT to com.fenlerix.coyote.services.alertingprofile.display.profile.IconPosition.LEFT,
            com.fenlerix.libraries.alertingprofile.IconPosition.RIGHT to com.fenlerix.coyote.services.alertingprofile.display.profile.IconPosition.RIGHT
        ).withDefault { com.fenlerix.coyote.services.alertingprofile.display.profile.IconPosition.LEFT }

        /**
         * Worked case: displayTypeModes.getValue(DisplayTypeMode.GUIDANCE) returns the map
         * profile's GUIDANCE. A source mode outside these four keys returns MAP through getValue,
         * while displayTypeModes[thatMode] returns null.
         */
        @JvmStatic
        val displayTypeModes = mapOf(
            com.fenlerix.libraries.alertingprofile.DisplayTypeMode.MAP to com.fenlerix.coyote.services.alertingprofile.map.profile.DisplayTypeMode.MAP,
            com.fenlerix.libraries.alertingprofile.DisplayTypeMode.RADAR to com.fenlerix.coyote.services.alertingprofile.map.profile.DisplayTypeMode.RADAR,
            com.fenlerix.libraries.alertingprofile.DisplayTypeMode.DETAIL to com.fenlerix.coyote.services.alertingprofile.map.profile.DisplayTypeMode.DETAIL,
            com.fenlerix.libraries.alertingprofile.DisplayTypeMode.GUIDANCE to com.fenlerix.coyote.services.alertingprofile.map.profile.DisplayTypeMode.GUIDANCE
        ).withDefault { com.fenlerix.coyote.services.alertingprofile.map.profile.DisplayTypeMode.MAP }

        /**
         * The keys use the library enum BeepPoliticy as it is spelled there, and the values use
         * the audio profile's BeepPolicy. The three listed constants map one to one, and anything
         * else falls back to NONE through getValue.
         */
        @JvmStatic
        val beepPolicies = mapOf(
            com.fenlerix.libraries.alertingprofile.BeepPoliticy.NONE to com.fenlerix.coyote.services.alertingprofile.audio.profile.BeepPolicy.NONE,
            com.fenlerix.libraries.alertingprofile.BeepPoliticy.JUMP to com.fenlerix.coyote.services.alertingprofile.audio.profile.BeepPolicy.JUMP,
            com.fenlerix.libraries.alertingprofile.BeepPoliticy.COYOTE to com.fenlerix.coyote.services.alertingprofile.audio.profile.BeepPolicy.COYOTE
        ).withDefault { com.fenlerix.coyote.services.alertingprofile.audio.profile.BeepPolicy.NONE }

        /**
         * An unlisted source type read through getValue resolves to NONE rather than failing. So
         * getValue alone cannot tell a real NONE from a fallback NONE; only containsKey or get
         * can.
         */
        @JvmStatic
        val overspeedTypes = mapOf(
            com.fenlerix.libraries.alertingprofile.OverspeedType.NONE to com.fenlerix.coyote.services.alertingprofile.audio.profile.OverspeedType.NONE,
            com.fenlerix.libraries.alertingprofile.OverspeedType.AUTO to com.fenlerix.coyote.services.alertingprofile.audio.profile.OverspeedType.AUTO,
            com.fenlerix.libraries.alertingprofile.OverspeedType.NORMAL to com.fenlerix.coyote.services.alertingprofile.audio.profile.OverspeedType.NORMAL,
            com.fenlerix.libraries.alertingprofile.OverspeedType.DEGRADED to com.fenlerix.coyote.services.alertingprofile.audio.profile.OverspeedType.DEGRADED
        ).withDefault { com.fenlerix.coyote.services.alertingprofile.audio.profile.OverspeedType.NONE }

        /**
         * The fallback here is STAY_REDUCED_TILE, not the first entry AUTO. The default comes only
         * from the withDefault lambda and never from entry order, so reordering entries does not
         * change what an unlisted opening behaviour becomes.
         */
        @JvmStatic
        val openingBehaviours = mapOf(
            com.fenlerix.libraries.alertingprofile.OpeningBehavior.AUTO to com.fenlerix.coyote.services.alertingprofile.display.profile.OpeningBehaviour.AUTO,
            com.fenlerix.libraries.alertingprofile.OpeningBehavior.STAY_REDUCED_TILE to com.fenlerix.coyote.services.alertingprofile.display.profile.OpeningBehaviour.STAY_REDUCED_TILE
        ).withDefault { com.fenlerix.coyote.services.alertingprofile.display.profile.OpeningBehaviour.STAY_REDUCED_TILE }

        /**
         * As in the opening map, the fallback AUTO is the second entry, not MANUAL_ONLY. A missing
         * key read through getValue gives AUTO.
         */
        @JvmStatic
        val closingBehaviours = mapOf(
            com.fenlerix.libraries.alertingprofile.ClosingBehavior.MANUAL_ONLY to com.fenlerix.coyote.services.alertingprofile.display.profile.ClosingBehaviour.MANUAL_ONLY,
            com.fenlerix.libraries.alertingprofile.ClosingBehavior.AUTO to com.fenlerix.coyote.services.alertingprofile.display.profile.ClosingBehaviour.AUTO
        ).withDefault { com.fenlerix.coyote.services.alertingprofile.display.profile.ClosingBehaviour.AUTO }

        /**
         * Six display extras map by name, with CONFIRMATION_NUMBER as the fallback. A new source
         * constant has to be added here explicitly. Otherwise getValue reports it as
         * CONFIRMATION_NUMBER and get returns null.
         */
        @JvmStatic
        val extraInformations = mapOf(
            com.fenlerix.libraries.alertingprofile.ExtraInformation.CONFIRMATION_NUMBER to com.fenlerix.coyote.services.alertingprofile.display.profile.ExtraInformation.CONFIRMATION_NUMBER,
            com.fenlerix.libraries.alertingprofile.ExtraInformation.LAST_CONFIRMATION_DELAY to com.fenlerix.coyote.services.alertingprofile.display.profile.ExtraInformation.LAST_CONFIRMATION_DELAY,
            com.fenlerix.libraries.alertingprofile.ExtraInformation.CROSSING_TIME to com.fenlerix.coyote.services.alertingprofile.display.profile.ExtraInformation.CROSSING_TIME,
            com.fenlerix.libraries.alertingprofile.ExtraInformation.AVERAGE_SPEED to com.fenlerix.coyote.services.alertingprofile.display.profile.ExtraInformation.AVERAGE_SPEED,
            com.fenlerix.libraries.alertingprofile.ExtraInformation.RECOMMENDED_SPEED to com.fenlerix.coyote.services.alertingprofile.display.profile.ExtraInformation.RECOMMENDED_SPEED,
            com.fenlerix.libraries.alertingprofile.ExtraInformation.REFERENCE_SPEED to com.fenlerix.coyote.services.alertingprofile.display.profile.ExtraInformation.REFERENCE_SPEED
        ).withDefault { com.fenlerix.coyote.services.alertingprofile.display.profile.ExtraInformation.CONFIRMATION_NUMBER }

        /**
         * This is the largest translation: sixteen groups map by identical names into the
         * authorization profile package. An unlisted group read through getValue is treated as
         * TRAFFIC. Without withDefault, Map.getValue would throw NoSuchElementException for that
         * key instead.
         */
        @JvmStatic
        val settingsGroups = mapOf(
            com.fenlerix.libraries.alertingprofile.SettingsGroup.TRAFFIC to com.fenlerix.coyote.services.alertingprofile.authorization.profile.SettingsGroup.TRAFFIC,
            com.fenlerix.libraries.alertingprofile.SettingsGroup.VIGILANCE to com.fenlerix.coyote.services.alertingprofile.authorization.profile.SettingsGroup.VIGILANCE,
            com.fenlerix.libraries.alertingprofile.SettingsGroup.DANGER_ZONE to com.fenlerix.coyote.services.alertingprofile.authorization.profile.SettingsGroup.DANGER_ZONE,
            com.fenlerix.libraries.alertingprofile.SettingsGroup.FIXED_CAMERA to com.fenlerix.coyote.services.alertingprofile.authorization.profile.SettingsGroup.FIXED_CAMERA,
            com.fenlerix.libraries.alertingprofile.SettingsGroup.DANGER_ZONE_AVERAGE_SPEED to com.fenlerix.coyote.services.alertingprofile.authorization.profile.SettingsGroup.DANGER_ZONE_AVERAGE_SPEED,
            com.fenlerix.libraries.alertingprofile.SettingsGroup.TUTOR to com.fenlerix.coyote.services.alertingprofile.authorization.profile.SettingsGroup.TUTOR,
            com.fenlerix.libraries.alertingprofile.SettingsGroup.ZTL to com.fenlerix.coyote.services.alertingprofile.authorization.profile.SettingsGroup.ZTL,
            com.fenlerix.libraries.alertingprofile.SettingsGroup.RISK_ZONE to com.fenlerix.coyote.services.alertingprofile.authorization.profile.SettingsGroup.RISK_ZONE,
            com.fenlerix.libraries.alertingprofile.SettingsGroup.MOBILE_CAMERA to com.fenlerix.coyote.services.alertingprofile.authorization.profile.SettingsGroup.MOBILE_CAMERA,
            com.fenlerix.libraries.alertingprofile.SettingsGroup.GENERIC_FREQUENT_RISK_ZONE to com.fenlerix.coyote.services.alertingprofile.authorization.profile.SettingsGroup.GENERIC_FREQUENT_RISK_ZONE,
            com.fenlerix.libraries.alertingprofile.SettingsGroup.VERY_FREQUENT_RISK_ZONE to com.fenlerix.coyote.services.alertingprofile.authorization.profile.SettingsGroup.VERY_FREQUENT_RISK_ZONE,
            com.fenlerix.libraries.alertingprofile.SettingsGroup.FREQUENT_RISK_ZONE to com.fenlerix.coyote.services.alertingprofile.authorization.profile.SettingsGroup.FREQUENT_RISK_ZONE,
            com.fenlerix.libraries.alertingprofile.SettingsGroup.LESS_FREQUENT_RISK_ZONE to com.fenlerix.coyote.services.alertingprofile.authorization.profile.SettingsGroup.LESS_FREQUENT_RISK_ZONE,
            com.fenlerix.libraries.alertingprofile.SettingsGroup.BLACK_SPOT to com.fenlerix.coyote.services.alertingprofile.authorization.profile.SettingsGroup.BLACK_SPOT,
            com.fenlerix.libraries.alertingprofile.SettingsGroup.MOVING_MOBILE_CAMERA to com.fenlerix.coyote.services.alertingprofile.authorization.profile.SettingsGroup.MOVING_MOBILE_CAMERA,
            com.fenlerix.libraries.alertingprofile.SettingsGroup.MOVING_RISK_ZONE to com.fenlerix.coyote.services.alertingprofile.authorization.profile.SettingsGroup.MOVING_RISK_ZONE
        ).withDefault { com.fenlerix.coyote.services.alertingprofile.authorization.profile.SettingsGroup.TRAFFIC }

        /**
         * Only two behaviours are mapped, and the fallback NO_INTERRUPTION is the second entry.
         * INTERRUPT_DURING_OVERSPEED comes out only when the source holds exactly that constant,
         * and every other value read through getValue becomes NO_INTERRUPTION.
         */
        @JvmStatic
        val interruptConfirmationBehaviours = mapOf(
            com.fenlerix.libraries.alertingprofile.InterruptConfirmationBehavior.INTERRUPT_DURING_OVERSPEED to com.fenlerix.coyote.services.alertingprofile.display.profile.InterruptConfirmationBehaviour.INTERRUPT_DURING_OVERSPEED,
            com.fenlerix.libraries.alertingprofile.InterruptConfirmationBehavior.NO_INTERRUPTION to com.fenlerix.coyote.services.alertingprofile.display.profile.InterruptConfirmationBehaviour.NO_INTERRUPTION
        ).withDefault { com.fenlerix.coyote.services.alertingprofile.display.profile.InterruptConfirmationBehaviour.NO_INTERRUPTION }

        /**
         * The target is the map profile's popup content type. Both sides use
         * AVERAGE_CROSSING_SPEED rather than AVERAGE_SPEED, so this entry does not line up with
         * the AVERAGE_SPEED entry of extraInformations. The fallback is SPEED_LIMIT.
         */
        @JvmStatic
        val popupContents = mapOf(
            com.fenlerix.libraries.alertingprofile.MapPopupContent.SPEED_LIMIT to com.fenlerix.coyote.services.alertingprofile.map.profile.MapPopupContent.SPEED_LIMIT,
            com.fenlerix.libraries.alertingprofile.MapPopupContent.CONFIRMATION_NUMBER to com.fenlerix.coyote.services.alertingprofile.map.profile.MapPopupContent.CONFIRMATION_NUMBER,
            com.fenlerix.libraries.alertingprofile.MapPopupContent.LAST_CONFIRMATION_DELAY to com.fenlerix.coyote.services.alertingprofile.map.profile.MapPopupContent.LAST_CONFIRMATION_DELAY,
            com.fenlerix.libraries.alertingprofile.MapPopupContent.CROSSING_TIME to com.fenlerix.coyote.services.alertingprofile.map.profile.MapPopupContent.CROSSING_TIME,
            com.fenlerix.libraries.alertingprofile.MapPopupContent.AVERAGE_CROSSING_SPEED to com.fenlerix.coyote.services.alertingprofile.map.profile.MapPopupContent.AVERAGE_CROSSING_SPEED
        ).withDefault { com.fenlerix.coyote.services.alertingprofile.map.profile.MapPopupContent.SPEED_LIMIT }

        /**
         * Four templates map into the display profile with NO_EXTRA as the fallback. The lambda
         * passed to withDefault ignores its key argument, so every miss yields that same constant.
         */
        @JvmStatic
        val templateDisplays = mapOf(
            com.fenlerix.libraries.alertingprofile.TemplateDisplay.NO_EXTRA to com.fenlerix.coyote.services.alertingprofile.display.profile.TemplateDisplay.NO_EXTRA,
            com.fenlerix.libraries.alertingprofile.TemplateDisplay.WITH_EXTRA to com.fenlerix.coyote.services.alertingprofile.display.profile.TemplateDisplay.WITH_EXTRA,
            com.fenlerix.libraries.alertingprofile.TemplateDisplay.AVG_SPEED to com.fenlerix.coyote.services.alertingprofile.display.profile.TemplateDisplay.AVG_SPEED,
            com.fenlerix.libraries.alertingprofile.TemplateDisplay.NO_EXTRA_BAR to com.fenlerix.coyote.services.alertingprofile.display.profile.TemplateDisplay.NO_EXTRA_BAR
        ).withDefault { com.fenlerix.coyote.services.alertingprofile.display.profile.TemplateDisplay.NO_EXTRA }

        /**
         * Translates the nested Direction enum of DeclarationDisplayType into the declaration
         * package's AlertDirectionType, not into an alerting profile package. The fallback is
         * MY_WAY even though BOTH is listed first, so getValue on an unlisted direction gives
         * MY_WAY.
         */
        @JvmStatic
        val directions = mapOf(
            com.fenlerix.libraries.alertingprofile.DeclarationDisplayType.Direction.BOTH to com.fenlerix.coyote.services.declaration.AlertDirectionType.BOTH,
            com.fenlerix.libraries.alertingprofile.DeclarationDisplayType.Direction.MY_WAY to com.fenlerix.coyote.services.declaration.AlertDirectionType.MY_WAY,
            com.fenlerix.libraries.alertingprofile.DeclarationDisplayType.Direction.OPPOSITE_WAY to com.fenlerix.coyote.services.declaration.AlertDirectionType.OPPOSITE_WAY
        ).withDefault { com.fenlerix.coyote.services.declaration.AlertDirectionType.MY_WAY }

        /**
         * The nested Validation enum follows the same pattern, mapping into AlertValidationType
         * with NONE as the fallback. SIMPLE and CRITICAL come out only when the source holds
         * exactly those constants.
         */
        @JvmStatic
        val validationTypes = mapOf(
            com.fenlerix.libraries.alertingprofile.DeclarationDisplayType.Validation.NONE to com.fenlerix.coyote.services.declaration.AlertValidationType.NONE,
            com.fenlerix.libraries.alertingprofile.DeclarationDisplayType.Validation.SIMPLE to com.fenlerix.coyote.services.declaration.AlertValidationType.SIMPLE,
            com.fenlerix.libraries.alertingprofile.DeclarationDisplayType.Validation.CRITICAL to com.fenlerix.coyote.services.declaration.AlertValidationType.CRITICAL
        ).withDefault { com.fenlerix.coyote.services.declaration.AlertValidationType.NONE }

    }

}
