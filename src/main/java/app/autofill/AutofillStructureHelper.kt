/*
 * Thin static wrappers over ViewStructure and AutofillValue calls, each passing its arguments on
 * unchanged, so callers can set a node's autofill id, hints and type, or test and read a value's
 * kind.
 */
package app.autofill

import android.view.ViewStructure
import android.view.autofill.AutofillId
import android.view.autofill.AutofillValue

object AutofillStructureHelper {

    fun getAutofillId(structure: ViewStructure): AutofillId? = structure.autofillId

    /**
     * The array is handed on as is; an empty array sets no hints.
     */
    fun setAutofillHints(structure: ViewStructure, hints: Array<String>) = structure.setAutofillHints(hints)

    fun setAutofillId(structure: ViewStructure, parent: AutofillId, virtualId: Int) = structure.setAutofillId(parent, virtualId)

    fun setAutofillType(structure: ViewStructure, type: Int) = structure.setAutofillType(type)

    fun isDate(value: AutofillValue): Boolean = value.isDate

    fun isList(value: AutofillValue): Boolean = value.isList

    fun isText(value: AutofillValue): Boolean = value.isText

    fun isToggle(value: AutofillValue): Boolean = value.isToggle

    /**
     * Call this only after isText returns true; the platform throws for other kinds of value.
     */
    fun getTextValue(value: AutofillValue): CharSequence = value.textValue

}
