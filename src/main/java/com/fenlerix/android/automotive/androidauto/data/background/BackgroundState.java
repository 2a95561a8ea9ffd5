/*
 * Offers background status both as a Boolean stream and as a direct check.
 */
package com.fenlerix.android.automotive.androidauto.data.background;

import io.reactivex.Observable;

public interface BackgroundState {
    Observable<Boolean> getBackgroundStream();
    boolean isBackground();
}
