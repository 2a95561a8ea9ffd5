package com.fenlerix.coyote.services.declaration;

/**
 * Keeps a stack of alert declarations and listeners per declaration type. dispatchDeclaration
 * reaches only listeners subscribed to that type, and removing a listener names the type as well
 * as the listener.
 */
public interface DrasaTroListenerManager {

    /**
     * Add a declaration listener
     *
     * @param drasaTroType     the type of declaration interested in.
     * @param declarationServiceListener the declaration listener
     */
    void addDeclarationListener(DrasaTroService.DrasaTroType drasaTroType, DrasaTroService.DrasaTroServiceListener declarationServiceListener);

    /**
     * Remove a declaration listener
     *
     * @param declarationServiceListener the declaration listener to remove
     */
    void removeDeclarationListener(DrasaTroService.DrasaTroType declarationType, DrasaTroService.DrasaTroServiceListener declarationServiceListener);

    /**
     * Add an alert declaration to the stack.
     */
    void addDeclaration(DrasaTro drasaTro);

    /**
     * Remove an alert declaration to reduce the stack.
     */
    void removeDeclaration(DrasaTro drasaTro);

    /**
     * Dispatch an alert to all listeners which have subscribe to specific alert declaration type.
     */
    void dispatchDeclaration(DrasaTroService.DrasaTroType drasaTroType, DrasaTro drasaTro);

}
