/*
 * Streams Boolean day and night mode values as an RxJava Observable.
 */
package com.fenlerix.android.automotive.androidauto.ui.daynightmode;

import io.reactivex.Observable;

public interface DayNightModeSource {
    Observable<Boolean> getDayNightModeStream();
}
