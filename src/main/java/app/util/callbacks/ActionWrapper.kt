/*
 * Adapts a Command into a Dialog2 consumer, so handling a dialog runs the wrapped command.
 */
package app.util.callbacks

import asset.copy.Command
import asset.copy.Consumer
import dialog.Dialog2

class ActionWrapper(private val action: Command,
                    private val kind: Int) : Consumer<Dialog2> {
    override fun execute(element: Dialog2) {
        // Both branches act alike, so any kind value runs the action.
        when(kind){
            0 -> {
                element as Dialog2
                action.execute()
            }
            else -> {
                element as Dialog2
                action.execute()
            }
        }
    }

}
