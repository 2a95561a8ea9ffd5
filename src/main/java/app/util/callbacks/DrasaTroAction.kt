package app.util.callbacks

import alert.declaration.PendingDrasaTro
import asset.copy.Command
import declaration.AlertDeclaration

class DrasaTroAction
/**
 * Constructor
 *
 * @param drasaTro the AlertDeclaration
 */
(private val drasaTro: AlertDeclaration) : Command {


    /**
     * {@inheritDoc}
     */
    override fun execute() {
        // Any declaration that is not a PendingDrasaTro throws ClassCastException here,
        // and nothing is committed.
        drasaTro.run {
            (this as PendingDrasaTro).commit()
        }
    }
}
