/*
 * Forwards a cancel of the Android dialog it is set on to the given DialogModelImpl as a CANCELLED
 * result.
 */
package app.dialog

import android.content.DialogInterface
import com.fenlerix.androidCommons.services.dialog.DialogModelListener

internal class DialogCancelListener(private val model: DialogModelImpl) : DialogInterface.OnCancelListener {
    override fun onCancel(dialog: DialogInterface?) {
        model.dispatchResult(DialogModelListener.DialogModelResult.CANCELLED)
    }
}
