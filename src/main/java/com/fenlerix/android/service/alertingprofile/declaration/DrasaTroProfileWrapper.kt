/*
 * Adapts one user event type's declaration display and vocal data to DeclarationProfile.
 * Direction, icon URL, validation type and weight are resolved once, at construction. Label, short
 * label, validation label and declarability are read from the display on each access. Construction
 * throws if the display's direction is null, or if the direction or the validation type has no
 * entry in the ProfileWrapperHelper tables, because getValue throws NoSuchElementException on a
 * missing key.
 */
package com.fenlerix.android.service.alertingprofile.declaration

import com.fenlerix.android.icoyote.services.declaration.DummyVocalDeclarationProfile
import com.fenlerix.android.model.VocalDeclarationProfileWrapper
import com.fenlerix.android.service.alertingprofile.ProfileWrapperHelper
import com.fenlerix.coyote.services.alertingprofile.declaration.DeclarationProfile
import com.fenlerix.coyote.services.declaration.AlertDirectionType
import com.fenlerix.coyote.services.declaration.AlertValidationType
import com.fenlerix.libraries.alertingprofile.DeclarationDisplay
import com.fenlerix.libraries.alertingprofile.DeclarationVocal

class DrasaTroProfileWrapper(private val declarationDisplay: DeclarationDisplay,
                                     private val declarationVocal: DeclarationVocal?,
                                     private val userEventTypeId: Int) : DeclarationProfile {
  override val id: Int
    get() = userEventTypeId

  override val direction: AlertDirectionType = ProfileWrapperHelper.directions.getValue(declarationDisplay.direction!!)

  /**
   * A null icon URL is stored as an empty string.
   */
  override val iconUrl: String = declarationDisplay.iconUrl.orEmpty()

  override val label: String
    get() = declarationDisplay.label.orEmpty()

  override val shortLabel: String
    get() = declarationDisplay.shortLabel.orEmpty()

  /**
   * Unlike label and shortLabel, this value is returned as the display holds it, without orEmpty.
   */
  override val validationLabel: String
    get() = declarationDisplay.validationLabel

  override val validationType: AlertValidationType = ProfileWrapperHelper.validationTypes.getValue(declarationDisplay.validationType)

  override val weight: Float = declarationDisplay.weight

  override val isDeclarable: Boolean
    get() = declarationDisplay.isDeclarable

  /**
   * The label fields print the raw display values, so a null shows as "null" rather than as an
   * empty string. The vocal part wraps declarationVocal anew on each call, or uses a dummy profile
   * when it is null.
   */
  override fun toString(): String {
    return "DrasaTroProfileWrapper\n" +
      "(\n" +
      "userEventTypeId=$userEventTypeId,\n" +
      "direction=$direction,\n" +
      "iconUrl='$iconUrl',\n" +
      "label='${declarationDisplay.label}',\n" +
      "shortLabel='${declarationDisplay.shortLabel}',\n" +
      "validationLabel='${declarationDisplay.validationLabel}',\n" +
      "validationType=$validationType,\n" +
      "weight=$weight,\n" +
      "isDeclarable=$isDeclarable,\n" +
      "vocalDeclarationProfile=${(declarationVocal?.let { VocalDeclarationProfileWrapper(it) } ?: DummyVocalDeclarationProfile()).getUnderstandings()}" +
      ")"
  }
}
