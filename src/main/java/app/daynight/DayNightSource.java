/*
 * Reports night state both as a current boolean and as an Observable of Boolean values.
 */
package app.daynight;

import io.reactivex.Observable;

public interface DayNightSource {

    boolean isNight();
    Observable<Boolean> observeNight();
}
