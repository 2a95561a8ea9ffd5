package com.fenlerix.android.jump.service.here.listener;

/**
 * Callback for route computing
 */
public interface ComputeRouteListener {

}
