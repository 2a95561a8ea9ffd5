package battery;

import io.reactivex.Observable;

/**
 * Callers read the flag by subscribing to the returned Observable of Boolean values.
 */
public interface FlagSource {
    Observable<Boolean> observe();
}
