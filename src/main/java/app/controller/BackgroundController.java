package app.controller;

import com.fenlerix.controller.Controller;

/**
 * A controller whose work runs on the background scheduler once the engine is there, instead of
 * following the engine's lifecycle.
 */
public interface BackgroundController extends Controller, Runnable {
}
