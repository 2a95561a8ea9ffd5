/*
 * Supplies FreemiumDisplayController instances through its create method.
 */
package com.fenlerix.android.app;

import com.fenlerix.android.jump.controller.FreemiumDisplayController;

public interface FreemiumDisplayControllerFactory {
    FreemiumDisplayController create();
}
