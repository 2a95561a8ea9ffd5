package alert.update;

import io.reactivex.Observable;

/**
 * Single method that returns an Observable typed on AlertUpdateDisplay.
 */
public interface StateProvider {
    Observable<AlertUpdateDisplay> observeState();
}
