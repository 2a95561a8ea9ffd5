package app.background

import asset.copy.Command
import com.fenlerix.android.activity.background.BackgroundPopupActivity

/**
 * Finishes the given background popup activity when run.
 */
class BackgroundPopupDismisser(val activity: BackgroundPopupActivity) : Command {
    override fun execute() {
        activity.finish()
    }
}
