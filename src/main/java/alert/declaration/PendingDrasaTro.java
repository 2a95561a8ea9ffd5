/*
 * Wraps the chosen alert model together with a direction flag and a committed flag, and wraps a
 * DummyAlertModel until setAlert is called. Type, direction and validation queries read the
 * wrapped model, while isOppositeWay reads the separate flag, which setAlert resets from the
 * model's direction. An attached listener is cast to DrasaTroViewModel and refreshed on each
 * change.
 */
package alert.declaration;

import alert.icon.DrasaTroViewModel;
import alert2.AlertType;
import com.fenlerix.coyote.services.declaration.AlertDirectionType;
import com.fenlerix.coyote.services.declaration.AlertValidationType;
import declaration.AlertDeclaration;
import declaration.AlertDeclaration2;

/**
 * One declaration in progress. Commit and revoke hand it back to its host, the
 * DrasaTroManager.
 */
public final class PendingDrasaTro implements AlertDeclaration {
    private AlertDeclaration.DeclarationListener listener;
    private AlertDeclaration2 alert = new DummyAlertModel();
    private DrasaTroHost host;
    private boolean committed;
    private boolean opposite;

    /**
     * Package-private, so DrasaTroManager in this package creates instances and passes itself as
     * the host.
     */
    PendingDrasaTro(DrasaTroHost host) {
        this.host = host;
    }

    public final void commit() {
        host.commit(this);
    }

    @Override public final void setOppositeWay(boolean oppositeWay) {
        opposite = oppositeWay;
        // The listener must be an DrasaTroViewModel; it is refreshed after every direction
        // change.
        if (listener != null) {
            ((DrasaTroViewModel) listener).refreshDeclaration();
        }
    }

    public final void setAlert(AlertDeclaration2 alert) {
        this.alert = alert;
        // The direction flag comes only from the model: OPPOSITE_WAY gives true and any other
        // direction false. A listener therefore gets refreshDeclaration first, then refreshIcon.
        setOppositeWay(alert.getDirection() == AlertDirectionType.OPPOSITE_WAY);
        if(listener !=null) {
            ((DrasaTroViewModel) listener).refreshIcon();
        }
    }

    @Override public final void revoke() {
        host.revokeDeclaration(this);
    }

    @Override public final AlertType getAlertType() {
        return alert.getAlertType();
    }

    @Override public final AlertDirectionType getDirection() {
        return alert.getDirection();
    }

    @Override public final AlertDeclaration2 getAlert() {
        return alert;
    }

    /**
     * Only markCommitted sets this, and nothing resets it.
     */
    @Override public final boolean isCommitted() {
        return committed;
    }

    public final boolean isCritical() {
        return alert.getValidationType() == AlertValidationType.CRITICAL;
    }

    public final boolean hasNoValidation() {
        return alert.getValidationType() == AlertValidationType.NONE;
    }

    public final boolean isOppositeWay() {
        return opposite;
    }

    public final void markCommitted() {
        committed = true;
    }

    public final void setListener(AlertDeclaration.DeclarationListener listener) {
        this.listener = listener;
    }
}
