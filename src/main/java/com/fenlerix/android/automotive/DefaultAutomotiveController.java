/*
 * Coordinates the registered automotive module controllers and relays their connection events to
 * app-level listeners. Each registered module gets this object as its connection listener.
 * onModuleConnected and onModuleDisconnected keep one tracked connectedModule and fan out to a
 * snapshot of the listeners. Queries such as isDisplayAllowed or isAnyModuleActivated instead poll
 * each module's own isConnected, so they can disagree with isConnected when a module's state and
 * its callbacks are out of step. Foreground and recognition notices reach listeners only while a
 * module is tracked.
 */
package com.fenlerix.android.automotive;

import com.fenlerix.coyote.automotive.AutomotiveController;
import com.fenlerix.coyote.automotive.AutomotiveModuleConnectionListener;
import com.fenlerix.coyote.automotive.AutomotiveModuleController;

import java.util.ArrayList;
import java.util.List;

public class DefaultAutomotiveController implements AutomotiveController, AutomotiveModuleController.AutomotiveModuleConnectionListener {

    /**
     * Set and cleared only by the module callbacks; a second connection overwrites it without
     * disconnecting the first module.
     */
    private AutomotiveModuleController connectedModule;
    private List<AutomotiveModuleController> modules;
    private final List<AutomotiveModuleConnectionListener> listeners = new ArrayList<>();

    private String TAG = "AutomotiveController";

    public DefaultAutomotiveController() {
        modules = new ArrayList<>();
    }

    @Override
    public void onModuleConnected(AutomotiveModuleController automotiveModuleController) {
        if(this.connectedModule != null) {
            new StringBuilder("Cannot be connected to several modules at once : Current=").append(connectedModule)
                    .append(", new one=").append(automotiveModuleController).toString();
        }
        this.connectedModule = automotiveModuleController;
        // Iterating over a copy lets a listener add or remove listeners inside its callback
        // without a ConcurrentModificationException.
        for (AutomotiveModuleConnectionListener listener : new ArrayList<>(listeners)) {
            listener.onModuleConnected();
        }
    }

    @Override
    public void onModuleDisconnected(AutomotiveModuleController automotiveModuleController) {
        // A disconnect from any module other than the tracked one leaves the state unchanged and
        // notifies nobody.
        if (connectedModule != automotiveModuleController) {
            String message = "Cannot disconnected from unconnected module: " + automotiveModuleController;
        } else {
            connectedModule = null;
            for (AutomotiveModuleConnectionListener listener : new ArrayList<>(listeners)) {
                listener.onModuleDisconnected();
            }
        }
    }

    @Override
    public boolean isConnected() {
        return connectedModule != null;
    }

    /**
     * Driving and touch changes of a module are not handed on: the listeners hear of connections.
     */
    @Override
    public void onDrivingModeChanged(boolean driveMode) {
    }

    @Override
    public void onTouchAvailabilityChanged(boolean touchAvailability) {
    }

    @Override
    public void notifyForegroundChanged(boolean inForeground) {
        if (connectedModule == null) { return; }
        for (AutomotiveModuleConnectionListener listener : new ArrayList<>(listeners)) {
            listener.onForegroundChanged(inForeground);
        }
    }

    @Override
    public void notifyRecognitionAvailabilityChanged(boolean canStartRecognition) {
        if (connectedModule == null) { return; }
        for (AutomotiveModuleConnectionListener listener : new ArrayList<>(listeners)) {
            listener.onRecognitionAvailabilityChanged(canStartRecognition);
        }
    }

    @Override
    public void registerModule(AutomotiveModuleController automotiveModuleController) {
        modules.add(automotiveModuleController);
        automotiveModuleController.addConnectionListener(this);
    }

    @Override
    public boolean isDisplayAllowed() {
        // The first connected module in registration order decides, and with none connected
        // display is allowed. For example, modules A (idle) and B (connected, display not allowed)
        // give false.
        for(AutomotiveModuleController module : modules) {
            if(module.isConnected()) {
                return module.allowsDisplay();
            }
        }
        return true;
    }

    @Override
    public boolean isSoundAllowed() {
        for(AutomotiveModuleController module : modules) {
            if(module.isConnected()) {
                return module.allowsSound();
            }
        }
        return true;
    }

    @Override
    public void resetActiveModule() {
        // Unlike the queries above, this does not stop at the first match, so every connected
        // module is reset; launchActiveModule and closeActiveModule behave the same way.
        for(AutomotiveModuleController module : modules) {
            if(module.isConnected()) {
                module.reset();
            }
        }
    }

    @Override
    public boolean isAnyModuleAvailable() {
        // Availability is a module state separate from connection, so this can return true even
        // when nothing is connected.
        for(AutomotiveModuleController module : modules) {
            if(module.isAvailable()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean isAnyModuleActivated() {
        for(AutomotiveModuleController module : modules) {
            if(module.isConnected()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void launchActiveModule() {
        for(AutomotiveModuleController module : modules) {
            if(module.isConnected()) {
                module.launch();
            }
        }
    }

    @Override
    public void closeActiveModule() {
        for(AutomotiveModuleController module : modules) {
            if(module.isConnected()) {
                module.close();
            }
        }
    }

    @Override
    public void addConnectionListener(AutomotiveModuleConnectionListener listener) {
        listeners.add(listener);
        // A listener added while a module is tracked is told at once, so it never misses the
        // current connection. Adding the same listener twice gives it two entries.
        if (connectedModule != null) { listener.onModuleConnected(); }
    }

    @Override
    public void removeConnectionListener(AutomotiveModuleConnectionListener listener) {
        // Removes one entry only, matching a single earlier add.
        listeners.remove(listener);
    }
}
