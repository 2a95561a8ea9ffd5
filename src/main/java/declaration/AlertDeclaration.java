package declaration;

import alert2.AlertType;
import com.fenlerix.coyote.services.declaration.AlertDirectionType;

/**
 * One declaration in progress: the alert kind chosen for it, its direction, and whether it has been
 * committed. The declaration service hands it to its DrasaTroListeners.
 */
public interface AlertDeclaration {

    /**
     * Is told when the declaration it listens to changes.
     */
    interface DeclarationListener {
    }

    /**
     * A view of the current declaration, which the declaration refreshes as it changes.
     */
    interface Listener extends DeclarationListener {
    }

    AlertType getAlertType();

    AlertDirectionType getDirection();

    AlertDeclaration2 getAlert();

    boolean isCommitted();

    void setOppositeWay(boolean oppositeWay);

    void revoke();
}
