package alerting.listener;

import declaration.AlertDeclaration2;

import com.fenlerix.coyote.services.declaration.DrasaTroService;
import com.fenlerix.libraries.geocontent.model.LocationModel;

/**
 * Listener for alert declarations.
 */
public interface DrasaTroListener {

    /**
     * Called when the declared alerts change.
     *
     * @param drasaTroList the current alert declarations
     * @param paused whether the alerting is paused
     */
    void onStateChanged(AlertDeclaration2 drasaTroList, boolean paused);

    /**
     * Called when an alert should be issued to the driver.
     * @param drasaTroType the declaration type of the alert
     * @param alertPositionOnCurrentRoad the current position when issuing the alert
     * @param alertPosition the alert associated location model
     */
    void onAlertDeclared(DrasaTroService.DrasaTroType drasaTroType, LocationModel alertPositionOnCurrentRoad, LocationModel alertPosition);

    /**
     * Called when the listener should reset its state tracking the current alert.
     */
    void onReset();
}
