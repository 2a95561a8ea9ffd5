/*
 * Watches the system settings content URI and its descendants and forwards each change to
 * ObserverListener callbacks. Changes arrive only after register, and a repeated register only
 * logs. addListener and onChange lock the same vector, so an add from another thread waits until
 * dispatch ends.
 */
package observers;

import android.content.Context;
import android.database.ContentObserver;
import android.os.Handler;
import android.provider.Settings;

import java.util.Iterator;
import java.util.Vector;

import log.LogDelegate;

public final class SettingsObserver extends ContentObserver implements ObserverRegistry {

    private final Vector<ObserverListener> listeners = new Vector<>();

    private final Context context;

    private boolean registered;

    public SettingsObserver(Context context, Handler handler) {
        super(handler);
        this.context = context;
    }

    public final void addListener(ObserverListener listener) {
        synchronized (this.listeners) {
            this.listeners.add(listener);
        }
    }

    public final void register() {
        if (!this.registered) {
            this.context.getContentResolver().registerContentObserver(Settings.System.CONTENT_URI, true, this);
            this.registered = true;
            LogDelegate.INSTANCE.warn("registered");
            return;
        }
        LogDelegate.INSTANCE.debug("register called but already registered");
    }

    public final void onChange(boolean selfChange) {
        // Runs on the Handler given to the constructor, or on the notifying thread if that Handler
        // is null.
        super.onChange(selfChange);
        synchronized (this.listeners) {
            Iterator it = this.listeners.iterator();
            while (it.hasNext()) {
                ((ObserverListener) it.next()).onChanged();
            }
        }
    }
}
