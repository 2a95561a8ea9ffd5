package app.position.speed;

import app.measure.Duration2;
import app.measure.Speed2;
import app.measure.TimePoint;

import com.fenlerix.coyote.positioning.model.DynamicMapPosition;
import com.fenlerix.coyote.positioning.model.InvalidDynamicMapPosition;
import com.fenlerix.coyote.positioning.model.MutableDynamicMapPosition;
import com.fenlerix.logger.LogCategory;

import schedulers.BackgroundExecutor;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import log.LogDelegate;

/**
 * Every second, publishes the latest forwarded position, the last raw position and the speed to
 * the output. The speed returns to -1 km/h after 3 seconds without a raw position.
 */
public final class PositionSmoother {

    private static final Duration2 REFRESH_INTERVAL = Duration2.ofSeconds(1);
    private static final Duration2 IDLE_TIMEOUT = Duration2.ofSeconds(3);

    private final RawPositionDispatcher positionConsumer;
    // Tâche lancée après inactivité : réinitialise la vitesse
    private final Runnable refreshTask;
    private Disposable timeoutTask;
    private DynamicMapPosition latestPosition = InvalidDynamicMapPosition.INSTANCE;
    /**
     * -1 km/h is both the initial value and the value that resetSpeed restores.
     */
    private Speed2 speed = Speed2.fromKilometersPerHour(-1.0d);
    private SmoothedPositionSink output;
    private DynamicMapPosition lastRawPosition = (DynamicMapPosition) InvalidDynamicMapPosition.INSTANCE;

    PositionSmoother(RawPositionDispatcher positionConsumer, SmoothedPositionSink output) {
        this.positionConsumer = positionConsumer;
        this.output = output;
        this.refreshTask = () -> resetSpeed(this);
        // Starts the self-rescheduling refresh loop one interval after construction. Nothing in
        // this class stops it.
        BackgroundExecutor.getInstance().schedule(
                () -> refresh(this),
                REFRESH_INTERVAL.getMillis(),
                TimeUnit.MILLISECONDS
        );
    }

    /**
     * Reschedules itself before publishing, so an exception thrown by the output does not end the
     * one-second loop.
     */
    public static void refresh(PositionSmoother smoother) {
        // Re-trigger the task déclenché dans l'executor d'arrière-plan
        BackgroundExecutor.getInstance().schedule(() ->
                        refresh(smoother),
                smoother.REFRESH_INTERVAL.getMillis(),
                TimeUnit.MILLISECONDS
        );
        // Met à jour la position avec la nouvelle position publiée et la dernière mesure brute
        smoother.output.publish(smoother.latestPosition, smoother.lastRawPosition, smoother.positionConsumer, smoother.speed);
    }

    /**
     * Mise à jour de la dernière position, horodatée à l'heure courante.
     */
    public void updatePosition(DynamicMapPosition position) {
        MutableDynamicMapPosition updatedPosition = new MutableDynamicMapPosition(position);
        // The time is replaced with the wall-clock time of forwarding, not the time of the fix.
        updatedPosition.setTime(TimePoint.fromMillis(System.currentTimeMillis()));
        // Copie la position forwardée dans la variable interne
        latestPosition = updatedPosition;
    }

    /**
     * Stocke la dernière position brute et sa vitesse.
     */
    /* package */ void setRawPosition(DynamicMapPosition position) {
        speed = position.getSpeed();
        lastRawPosition = position;

        Map<String, String> params = new HashMap<>();
        // Speed is logged truncated to whole km/h. Accuracy is logged as the smaller of the two
        // axes, e.g. 4.5 and 3.0 log as 3.0.
        params.put("speed", Integer.toString(speed.getTruncatedKilometersPerHour()));
        params.put("accuracy", Float.toString(Math.min(position.getLatitudeAccuracy(), position.getLongitudeAccuracy())));
        params.put("position", position.getLatitude() + ";" + position.getLongitude());
        LogDelegate.INSTANCE.logWithParams(LogCategory.GPS, "setRawPosition", params);

        // Réinitialise le compteur de timeout
        if (timeoutTask != null && !timeoutTask.isDisposed()) {
            // Cancels the pending reset so that only the 3-second timer of the latest raw position
            // can fire.
            timeoutTask.dispose();
        }
        timeoutTask = BackgroundExecutor.getInstance().schedule(
                refreshTask,
                IDLE_TIMEOUT.getMillis(),
                TimeUnit.MILLISECONDS
        );
    }

    /**
     * Réinitialise la vitesse suite à une inactivité prolongée du provider.
     */
    public static void resetSpeed(PositionSmoother smoother) {
        smoother.speed = Speed2.fromKilometersPerHour(-1.0d);
    }

    void setOutput(SmoothedPositionSink output) {
        this.output = output;
    }
}
