/*
 * Declares registering a Func that yields a Controller, and removing a given Controller.
 */
package com.fenlerix.coyote.services.controller;

import com.fenlerix.controller.Controller;
import com.fenlerix.utils.Func;

public interface ControllerManager {

    void addControllerProvider(Func<Controller> provider);
    void removeController(Controller controller);

}
