/*
 * Implements one Consumer whose action is chosen by the integer kind fixed at construction.
 * execute casts target and value to the types that kind expects, then does one of five things:
 * fail a SingleEmitter, run a Command, put the view model's strategy on an Intent, report a
 * cancelled reboot to a preference, or set an icon drawable. If target or value has a different
 * type than the kind expects, the cast throws ClassCastException before any callback runs.
 */
package app.config2

import android.content.Intent
import android.graphics.drawable.Drawable
import app.cytanix.putStrategy
import app.icon3.IconViewModel
import asset.copy.Command
import asset.copy.Consumer
import com.fenlerix.android.mobile.viewmodels.galrerio.old.OldGalreRioViewModel
import com.fenlerix.android.preference.DemoModeDesactivateCheckBoxPreference
import dialog.Dialog2
import io.reactivex.SingleEmitter

class CallbackTask<T>(
    @JvmField val target: Any,
    @JvmField val kind: Int
) : Consumer<T> {

    // kind selects which callback this instance runs on target
    override fun execute(value: T) {
        // Kinds 0 to 3 have their own branches, and every other value, including negative ones,
        // falls through to the icon branch.
        when (kind) {
            0 -> {
                val emitter = target as SingleEmitter<*>
                val dialog  = value  as Dialog2
                // The emitter is failed with an error instead of a success, so its subscriber
                // takes the error path.
                emitter.onError(Throwable("Cancel -> do not display popup ever again"))
            }

            1 -> {
                val command = target as Command
                val dialog  = value  as Dialog2
                command.execute()
            }

            2 -> {
                val viewModel = target as OldGalreRioViewModel
                val intent    = value  as Intent
                intent.putStrategy(viewModel.strategy)
            }

            3 -> {
                val preference = target as DemoModeDesactivateCheckBoxPreference
                val dialog     = value  as Dialog2
                DemoModeDesactivateCheckBoxPreference.onRebootCancelled(preference)
            }

            else -> {
                val iconViewModel = target as IconViewModel
                val drawable      = value  as Drawable
                IconViewModel.setIconDrawable(iconViewModel, drawable)
            }
        }
    }
}
