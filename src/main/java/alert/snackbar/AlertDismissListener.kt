/*
 * Dismisses the alert bar on any touch event and returns false, leaving the event unconsumed.
 */
package alert.snackbar

import android.view.MotionEvent
import android.view.View

class AlertDismissListener(private val alert: AlertSnackbar) : View.OnTouchListener {
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        alert.dismiss()
        return false
    }
}
