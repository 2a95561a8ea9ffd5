/*
 * Logs errors from the night-mode observable as warnings with the throwable attached; the single
 * shared INSTANCE serves every subscriber.
 */
package overlay.actions;

import io.reactivex.functions.Consumer;
import log.LogDelegate;

/**
 * Error consumer of <code>Observable</code> which provide boolean for night-mode enabling.
 */
public final class NightModeErrorConsumer implements Consumer {

    public static final NightModeErrorConsumer INSTANCE = new NightModeErrorConsumer();

    private NightModeErrorConsumer() { }

    @Override
    public void accept(Object o) {
        // The raw Consumer type hands over an Object, so anything other than a Throwable fails
        // this cast.
        Throwable throwable = (Throwable) o;
        LogDelegate.INSTANCE.logWarning("Error on uiDayNightModeService.getNightModeObservable", throwable);
    }
}
