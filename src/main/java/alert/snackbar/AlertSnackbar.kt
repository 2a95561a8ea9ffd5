package alert.snackbar

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.WindowInsetsCompat
import app.activity.ActivityHost
import app.resources4.DrawableIds
import app.resources4.LayoutIds
import com.fenlerix.android.view.alerting.ToastableView
import com.google.android.material.snackbar.BaseTransientBottomBar

/**
 * Transient bar hosting an inflated ToastableView as both content and animation callback, attached
 * to the activity decor view.
 */
class AlertSnackbar constructor(group: ViewGroup, alertView: ToastableView) :
    BaseTransientBottomBar<AlertSnackbar>(group, alertView, alertView), AlertDismissible {
    init {
        getView().setBackgroundResource(DrawableIds.security_message_gradient_background)
    }

    /**
     * Shows the bar (the presenter confirms an acknowledgement by showing it).
     */
    override fun confirm() {
        show()
    }

    /**
     * Builds, shows and returns an alert. Returns null when the host has no activity or window.
     */
    companion object Factory {
        /**
         * Milliseconds, as BaseTransientBottomBar.setDuration expects.
         */
        private const val DISPLAY_DURATION: Int = 3000

        fun create(
            lifecycleService: ActivityHost,
            alertType: Int,
            message: String
        ): AlertSnackbar? {
            // 1 Get the decorView root viewGroup
            val decorView: ViewGroup =
                (lifecycleService.hostActivity?.window?.decorView ?: return null) as ViewGroup
            // 2 Inflate a new ToastableView
            val alertView: ToastableView =
                (lifecycleService.applicationContext.getSystemService("layout_inflater") as LayoutInflater).inflate(
                    LayoutIds.toastable_layout,
                    decorView,
                    false
                ) as ToastableView

            // 3 Set alert type and message
            alertView.setAlert(alertType, message, null, null)

            // 4 Create the alert
            val alert: AlertSnackbar = AlertSnackbar(decorView, alertView)

            // 5 Set the alert display duration
            alert.setDuration(DISPLAY_DURATION)

            // 6 Display the alert
            alert.show()

            // 7 Dismiss the alert when touched
            alert.getSnackbarLayout().setOnTouchListener(AlertDismissListener(alert))

            // 8 Update bar to take into account inset
            decorView.rootWindowInsets?.let {
                // Only the bottom padding is replaced by the inset value. No inset adjustment
                // happens when rootWindowInsets is null.
                var paddingBottom = WindowInsetsCompat.toWindowInsetsCompat(it, null).systemWindowInsets.bottom
                with(alert.getSnackbarLayout()) {
                    // Keeps the current left, top and right padding, so only the bottom changes.
                    this.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
                }
            }

            // 9 Return the alert
            return alert
        }

        /**
         * Assumes the bar's root view is a SnackbarBaseLayout. Any other view type throws
         * ClassCastException.
         */
        private fun AlertSnackbar.getSnackbarLayout(): BaseTransientBottomBar.SnackbarBaseLayout {
            return this.view as BaseTransientBottomBar.SnackbarBaseLayout
        }
    }
}
