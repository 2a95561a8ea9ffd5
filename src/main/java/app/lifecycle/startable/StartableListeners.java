/*
 * Collects start listeners and calls onStart on each when start runs; a listener added after start
 * is called at once instead. Duplicates by equals are ignored, and calling start again notifies
 * every listener again.
 */
package app.lifecycle.startable;

import app.startable.Startable;

import java.util.ArrayList;
import java.util.Iterator;

public final class StartableListeners implements Startable, StartableRegistry {
    private ArrayList listeners;
    private boolean started;

    public StartableListeners() {
        listeners = new ArrayList<>();
    }

    @Override
    public final void start() {
        this.started = true;
        Iterator iterator = listeners.iterator();
        while (iterator.hasNext()) {
            ((StartListener) iterator.next()).onStart();
        }
    }

    @Override
    public final void addListener(StartListener startListener) {
        if (!listeners.contains(startListener)) {
            listeners.add(startListener);
            if (started) {
                startListener.onStart();
            }
        }
    }
}
