/*
 * Exposes visual overspeed warnings as an RxJava Observable of VoidResult events.
 */
package app.overspeed;

import io.reactivex.Observable;

import base.VoidResult;

public interface VisualOverspeedWarningSource {
   Observable<VoidResult> getVisualOverspeedWarning();
}
