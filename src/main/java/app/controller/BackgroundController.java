package app.controller;

import com.fenlerix.controller.Controller;

/**
 * A controller that gets no engine lifecycle callbacks: it is started once, on the background
 * scheduler, when the engine is created.
 */
public interface BackgroundController extends Controller {

    void start();
}
