package com.fenlerix.controller;

/**
 * Defines a {@link Controller} which can be started.
 */

@Deprecated
public interface AutoStartController extends Controller {

    /**
     * Tell the controller to start.
     */
    void start();

}
