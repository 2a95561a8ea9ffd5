package com.fenlerix.android.jump.service.here;

/**
 * Marker interface.
 */
public interface CoyoteHereManagerLifecycleObservable {

}
