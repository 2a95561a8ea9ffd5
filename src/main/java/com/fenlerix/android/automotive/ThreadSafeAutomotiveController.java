/*
 * Wraps another AutomotiveController and passes every control and query call straight to it on the
 * caller's thread, while taking over connection listening. The constructor registers the wrapper
 * as a listener on the wrapped controller. Each connection event it then receives is posted to the
 * main looper and replayed there to the listeners in its own list. Listeners added through
 * addConnectionListener are never registered on the wrapped controller, and they hear events only
 * on the main thread.
 */
package com.fenlerix.android.automotive;

import android.os.Handler;
import android.os.Looper;

import com.fenlerix.coyote.automotive.AutomotiveController;
import com.fenlerix.coyote.automotive.AutomotiveModuleConnectionListener;
import com.fenlerix.coyote.automotive.AutomotiveModuleController;
import com.fenlerix.utils.collections.SafelyIterableArrayList;

import java.util.List;

public class ThreadSafeAutomotiveController implements AutomotiveController, AutomotiveModuleConnectionListener {
    private AutomotiveController controller;

    /**
     * Field initializers run before this body, so the listener list and the handler already exist
     * when the wrapper registers itself with the wrapped controller.
     */
    public ThreadSafeAutomotiveController(AutomotiveController controller) {
        this.controller = controller;
        controller.addConnectionListener(this);
    }

    private final List<AutomotiveModuleConnectionListener> listeners = new SafelyIterableArrayList<>();

    // listener notifications are always dispatched on the main thread
    private Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void start() {
        controller.start();
    }

    @Override
    public boolean isAvailable() {
        return controller.isAvailable();
    }

    @Override
    public boolean isActive() {
        return controller.isActive();
    }

    @Override
    public void stop() {
        controller.stop();
    }

    @Override
    public boolean isEnabled() {
        return controller.isEnabled();
    }

    @Override
    public boolean isSupported() {
        return controller.isSupported();
    }

    @Override
    public void disconnect() {
        controller.disconnect();
    }

    @Override
    public void removeConnectionListener(AutomotiveModuleConnectionListener listener) {
        listeners.remove(listener);
    }

    @Override
    public boolean isConnected() {
        return controller.isConnected();
    }

    @Override
    public void addModuleController(AutomotiveModuleController moduleController) {
        controller.addModuleController(moduleController);
    }

    @Override
    public void addConnectionListener(AutomotiveModuleConnectionListener listener) {
        listeners.add(listener);
    }

    @Override
    public void onModuleConnected() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // The list is read when the posted task runs, not when the event arrived, so a
                // listener added or removed in between is included or skipped accordingly.
                for (AutomotiveModuleConnectionListener listener : listeners) {
                    listener.onModuleConnected();
                }
            }
        });
    }

    @Override
    public void onModuleStateChanged(final boolean status) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                for (AutomotiveModuleConnectionListener listener : listeners) {
                    listener.onModuleStateChanged(status);
                }
            }
        });
    }

    @Override
    public void onModuleAvailabilityChanged (final boolean status) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                for (AutomotiveModuleConnectionListener listener : listeners) {
                    listener.onModuleAvailabilityChanged(status);
                }
            }
        });

    }

    @Override
    public void onModuleDisconnected() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                for (AutomotiveModuleConnectionListener listener : listeners) {
                    listener.onModuleDisconnected();
                }
            }
        });
    }
}
