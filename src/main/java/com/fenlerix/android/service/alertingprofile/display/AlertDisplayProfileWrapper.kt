/*
 * Exposes an AlertDisplayProfile through the DisplayProfile interface, using the alert event type
 * id as its id and passing the user restitution id through unchanged. Nothing is cached: each
 * getter reads the wrapped profile again. Enum-like fields are translated through lookup maps in
 * ProfileWrapperHelper and ProgressBarBehaviourConverter, whose getValue throws
 * NoSuchElementException when a source value has no entry. toString calls most of these getters,
 * so a missing mapping also surfaces when the wrapper is logged.
 */
package com.fenlerix.android.service.alertingprofile.display

import com.fenlerix.android.service.alertingprofile.ProfileWrapperHelper
import com.fenlerix.coyote.services.alertingprofile.display.DisplayProfile
import com.fenlerix.coyote.services.alertingprofile.display.profile.AlertProgressBarBehaviour
import com.fenlerix.coyote.services.alertingprofile.display.profile.ClosingBehaviour
import com.fenlerix.coyote.services.alertingprofile.display.profile.ExtraInformation
import com.fenlerix.coyote.services.alertingprofile.display.profile.OpeningBehaviour
import com.fenlerix.coyote.services.alertingprofile.display.profile.TemplateDisplay
import com.fenlerix.libraries.alertingprofile.AlertDisplayProfile
import android.graphics.Color as AndroidColor

/**
 * Wrapper for [AlertDisplayProfile].
 */
class AlertDisplayProfileWrapper(private val alertDisplayProfile: AlertDisplayProfile,
                                 override val userRestitutionId: Int,
                                 private val alertEventTypeId: Int
) : DisplayProfile {
  override val id: Int
    get() = alertEventTypeId

  /**
   * The conversion repeats on every access, so a missing key throws each time the property is
   * read, not at construction.
   */
  override val progressBarBehaviour: AlertProgressBarBehaviour
    get() = ProgressBarBehaviourConverter.behaviourMap.getValue(alertDisplayProfile.progressBarBehavior)

  override val autoClosingDelay: Int
    get() = alertDisplayProfile.autoClosingDelay

  override val autoClosingDelayInGuidance: Int
    get() = alertDisplayProfile.autoClosingDelayInGuidance

  override val iconUrl: String
    get() = alertDisplayProfile.iconUrl

  /**
   * Builds a new list on each access, keeping the source order. A null element throws
   * NullPointerException from the non-null assertion before any lookup happens.
   */
  override val informationToBeDisplayed: List<ExtraInformation>
    get() = alertDisplayProfile.informationToBeDisplayed.map { ProfileWrapperHelper.extraInformations.getValue(it!!) }

  override val label: String
    get() = alertDisplayProfile.label

  /**
   * Both closing behaviours use the same table, so the normal and guidance values are translated
   * identically.
   */
  override val panelClosingBehavior: ClosingBehaviour
    get() = ProfileWrapperHelper.closingBehaviours.getValue(alertDisplayProfile.panelClosingBehavior)

  override val panelClosingBehaviorDuringGuidance: ClosingBehaviour
    get() = ProfileWrapperHelper.closingBehaviours.getValue(alertDisplayProfile.panelClosingBehaviorDuringGuidance)

  /**
   * Opening behaviours have a separate table from closing ones, so each table must cover its own
   * source values.
   */
  override val panelOpeningBehavior: OpeningBehaviour
    get() = ProfileWrapperHelper.openingBehaviours.getValue(alertDisplayProfile.panelOpeningBehavior)

  override val priorityWeight: Float
    get() = alertDisplayProfile.priorityWeight

  /**
   * Packs the four components into one ARGB int as alpha shl 24 or red shl 16 or green shl 8 or
   * blue. For example, int components alpha 255, red 255, green 0 and blue 0 give 0xFFFF0000.
   */
  override val progressBarColor: Int
    get() {
      val color = alertDisplayProfile.progressBarColor
      return AndroidColor.argb(color.alpha, color.red, color.green, color.blue)
    }

  /**
   * Converted on each access, like the other table-backed fields.
   */
  override val templateDisplay: TemplateDisplay
    get() = ProfileWrapperHelper.templateDisplays.getValue(alertDisplayProfile.templateDisplay)

  /**
   * These display flags are delegated straight to the wrapped profile, with no translation or
   * lookup.
   */
  override fun shouldDisplayDistance(): Boolean  = alertDisplayProfile.shouldDisplayDistance()

  override fun shouldDisplayLabel(): Boolean = alertDisplayProfile.shouldDisplayLabel()

  override fun shouldDisplayMuteOneClick(): Boolean = alertDisplayProfile.shouldDisplayMuteOneClick()

  override fun shouldDisplayPanel(): Boolean = alertDisplayProfile.shouldDisplayPanel()

  override fun shouldDisplayQuarter(): Boolean = alertDisplayProfile.shouldDisplayQuarter()

  /**
   * Omits id, userRestitutionId and informationToBeDisplayed. The delays and three of the flags
   * are read from the wrapped profile directly and the rest through this wrapper's getters. Both
   * routes give the same values, but building the string runs every table lookup it prints.
   */
  override fun toString(): String {
    return "DisplayProfile\n" +
            "(\n" +
            "\tautoClosingDelay:" + alertDisplayProfile.autoClosingDelay + "\n" +
            "\tautoClosingDelayInGuidance:" + alertDisplayProfile.autoClosingDelayInGuidance + "\n" +
            "\tlabel:" + label + "\n" +
            "\ticonUrl:" + iconUrl + "\n" +
            "\tpanelClosingBehavior:" + panelClosingBehavior + "\n" +
            "\tpanelClosingBehaviorDuringGuidance:" + panelClosingBehaviorDuringGuidance + "\n" +
            "\tpanelOpeningBehavior:" + panelOpeningBehavior + "\n" +
            "\tpriorityWeight:" + priorityWeight + "\n" +
            "\tprogressBarBehaviour:" + progressBarBehaviour + "\n" +
            "\tprogressBarColor:" + progressBarColor + "\n" +
            "\tshouldDisplayDistance:" + alertDisplayProfile.shouldDisplayDistance() + "\n" +
            "\tshouldDisplayLabel:" + alertDisplayProfile.shouldDisplayLabel() + "\n" +
            "\tshouldDisplayMuteOneClick:" + alertDisplayProfile.shouldDisplayMuteOneClick() + "\n" +
            "\tshouldDisplayPanel:" + shouldDisplayPanel() + "\n" +
            "\tshouldDisplayQuarter:" + shouldDisplayQuarter() + "\n" +
            ")"
  }
}
