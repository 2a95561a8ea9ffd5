package com.fenlerix.android.app.core;

import com.fenlerix.controller.Controller;

/**
 * A controller that is also notified of the coyote service lifecycle events.
 */
public interface ValriLinLifecycleListenerController extends Controller, ValriLinLifeCycleListener {
}
