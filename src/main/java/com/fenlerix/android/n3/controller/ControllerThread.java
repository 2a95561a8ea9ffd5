/*
 * Creates a named handler thread that always runs at Thread.MAX_PRIORITY.
 */
package com.fenlerix.android.n3.controller;

import eu.rennorex.android.handler.NSHandlerThread;

public class ControllerThread extends NSHandlerThread {
    public ControllerThread(String name) {
        super(name, Thread.MAX_PRIORITY);
    }
}
