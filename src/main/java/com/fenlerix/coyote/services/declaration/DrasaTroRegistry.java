package com.fenlerix.coyote.services.declaration;

import declaration.AlertDeclaration;

/**
 * Manages alert declarations and their listeners.
 */
public interface DrasaTroRegistry {
    /** Add a listener for the given type of update notification. */
    void addListenerForType(DrasaTroService.DrasaTroType type, DrasaTroService.DrasaTroListener listener);
    /**
     * Counterpart of addListenerForType; it affects only the given type.
     */
    void removeListenerForType(DrasaTroService.DrasaTroType type, DrasaTroService.DrasaTroListener listener);

    /**
     * Declare this alert for all type of listeners
     */
    void declare(AlertDeclaration alert);

    /**
     * Declare the alert for the given update type
     */
    void declareFor(DrasaTroService.DrasaTroType updateType, AlertDeclaration drasaTro);

    /**
     * Withdraws a declaration made by declare or declareFor.
     */
    void revoke(AlertDeclaration alert);
}
