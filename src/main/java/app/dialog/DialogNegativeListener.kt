/*
 * Turns a click on the dialog button it is set on into a NEGATIVE result on the given
 * DialogModelImpl, whatever the which value.
 */
package app.dialog

import android.content.DialogInterface
import com.fenlerix.androidCommons.services.dialog.DialogModelListener

internal class DialogNegativeListener(private val model: DialogModelImpl) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        model.dispatchResult(DialogModelListener.DialogModelResult.NEGATIVE)
    }
}
