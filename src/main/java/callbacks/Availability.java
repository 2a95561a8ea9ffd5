package callbacks;

import io.reactivex.Observable;

/**
 * Exposes availability as an Observable stream of Boolean values.
 */
public interface Availability {
    Observable<Boolean> observeAvailability();
}
