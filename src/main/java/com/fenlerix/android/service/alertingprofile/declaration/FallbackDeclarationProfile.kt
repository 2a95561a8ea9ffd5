/*
 * Supplies a placeholder declaration profile in which only the id varies. It has empty texts, the
 * MY_WAY direction, the NONE validation type, zero weight, and is not declarable. Its constructor
 * takes an Int and yields a DeclarationProfile, which matches the shape of the repository's
 * fallback parameter.
 */
package com.fenlerix.android.service.alertingprofile.declaration

import com.fenlerix.android.icoyote.services.declaration.DummyVocalDeclarationProfile
import com.fenlerix.coyote.services.alertingprofile.declaration.DeclarationProfile
import com.fenlerix.coyote.services.declaration.AlertDirectionType
import com.fenlerix.coyote.services.declaration.AlertValidationType

class FallbackDeclarationProfile(userEventTypeId: Int): DeclarationProfile{
  override val id: Int = userEventTypeId
  override val direction: AlertDirectionType = AlertDirectionType.MY_WAY
  override val iconUrl: String = ""
  override val label: String = ""
  override val shortLabel: String = ""
  override val validationLabel: String = ""
  override val validationType: AlertValidationType = AlertValidationType.NONE
  /**
   * Read only by toString, to print the understandings. Each instance creates its own dummy.
   */
  private val vocalProfile = DummyVocalDeclarationProfile()
  override val weight: Float = 0f
  override val isDeclarable: Boolean = false

  override fun toString(): String {
    return "FallbackDeclarationProfile\n" +
      "(\n" +
      "userEventTypeId=$id,\n" +
      "direction=$direction,\n" +
      "iconUrl='$iconUrl',\n" +
      "label='$label',\n" +
      "shortLabel='$shortLabel',\n" +
      "validationLabel='$validationLabel',\n" +
      "validationType=$validationType,\n" +
      "weight=$weight,\n" +
      "isDeclarable=$isDeclarable,\n" +
      "vocalDeclarationProfile=${vocalProfile.getUnderstandings()}" +
      ")"
  }


}
