package com.fenlerix.coyote.services.declaration;

import java.util.List;

import declaration.AlertDeclaration;
import declaration.AlertDeclaration2;

/**
 * Routes alert declarations to listeners registered per declaration type.
 */
public interface DrasaTroService {
    // Interface to be implemented by listeners
    interface DrasaTroListener {
        void onDeclarationAdded(AlertDeclaration alertToAdd);
        void onDeclarationRevoked(AlertDeclaration alertToRemove);
        /**
         * Reports a change together with the update type it concerns.
         */
        void onDeclarationChanged(AlertDeclaration alert, DrasaTroType type);
    }
    /**
     * Follows the declarations of one type: started, then either cancelled or sent.
     */
    interface DrasaTroServiceListener {
        void onDeclarationStarted(DrasaTro drasaTro);

        void onDeclarationCancelled(DrasaTro drasaTro);

        void onDeclarationSent(DrasaTro drasaTro, DrasaTroType drasaTroType);
    }

    // Types of update definition
    enum DrasaTroType {
        DEFAULT,
        VOICE,
        BACKGROUND,
        BUTTON,
        AUTOMOTIVE
    }

    /**
     * Add a listener of the defined update type to be warned on alert updates
     */
    void addListenerForType(DrasaTroType type, DrasaTroListener listener);
    /**
     * Remove the listener
     */
    void removeListenerForType(DrasaTroType type, DrasaTroListener listener);

    /**
     * Declare the alert type to receive notification
     */
     void declareTypes(List<DrasaTroType> typeList);
    /**
     * Remove the declaration of the alert type
     */
    void revokeTypes(List<DrasaTroType> typeList);

    /**
     * @return List of all declarations
     */
    List<AlertDeclaration2> getDeclarations();

    /**
     * Add this listener to all type of update notification.
     */
    void addListener(DrasaTroService.DrasaTroListener listener);

    /**
     * Remove the listener from all type of update notification.
     */
    void removeListener(DrasaTroListener listener);

    /**
     * Looks up the declaration held for one update type.
     */
    AlertDeclaration getDeclaration(DrasaTroType drasaTroType);

    /**
     * Revokes one declaration, whereas revokeTypes works on whole types.
     */
    void revokeDeclaration(AlertDeclaration alertToRevoke);
}
