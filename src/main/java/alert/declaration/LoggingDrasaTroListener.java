/*
 * Logs each declaration event under a fixed tag and forwards it to the wrapped listener: begin
 * goes to onAlertDeclared with the same arguments, commit to onStateChanged, and cancel to
 * onReset.
 */
package alert.declaration;

import com.fenlerix.coyote.services.declaration.DrasaTroService;
import com.fenlerix.libraries.geocontent.model.LocationModel;

import declaration.AlertDeclaration2;
import log.LogDelegate;

public final class LoggingDrasaTroListener implements DrasaTroListener {
    private final alerting.listener.DrasaTroListener listener;

    public LoggingDrasaTroListener(alerting.listener.DrasaTroListener listener) {
        this.listener = listener;
    }

    @Override public final void onDeclareBegin(
        DrasaTroService.DrasaTroType type, LocationModel currentPosition,
        LocationModel targetPosition
    ) {
        // Begin is logged at error level; commit and cancel are logged at warn level.
        LogDelegate.INSTANCE.error("alertDeclareBegin");
        listener.onAlertDeclared(type, currentPosition, targetPosition);
    }

    @Override
    public final void onDeclareCommit(AlertDeclaration2 alert, boolean oppositeWay, boolean committed) {
        LogDelegate.INSTANCE.warn("alertDeclareCommit");
        // The committed flag is not passed on; only the alert and its direction flag are.
        listener.onStateChanged(alert, oppositeWay);
    }

    @Override public final void onDeclareCancel() {
        LogDelegate.INSTANCE.warn("alertDeclareCancel");
        listener.onReset();
    }
}
