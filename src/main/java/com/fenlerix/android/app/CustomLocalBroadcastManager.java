package com.fenlerix.android.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;

import app.core.ReceiverRegistrar;

import com.fenlerix.android.broadcast.CustomBroadcastReceiver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * In-process broadcasts between the engine threads and the UI. Each receiver names the thread it
 * is called on; a thread takes part once its Looper is registered (the main thread always does).
 * The last intent of each action is kept, so that a late receiver can read it.
 */
public final class CustomLocalBroadcastManager implements ReceiverRegistrar, CoyoteLocalBroadcastManager {

    /**
     * The threads a receiver can be called on.
     */
    public enum ThreadCallback {
        MAIN_THREAD,
        SERVICE_THREAD,
        SOUND_THREAD,
        OVERSPEED_THREAD,
        DAY_NIGHT_MODE_THREAD,
        COYOTE_LOGGER,
        SPEED_PANEL_CONTROLLER,
        TRACKER_CONTROLLER,
        BACKGROUND_CONTROLLER,
        ETA_CONTROLLER
    }

    private static final Object LOCK = new Object();
    private static CustomLocalBroadcastManager instance;

    private final Map<ThreadCallback, Handler> handlers = new HashMap<>();
    private final Map<CustomBroadcastReceiver, List<IntentFilter>> receivers = new HashMap<>();
    private final Map<String, Intent> stickyIntents = new HashMap<>();

    private final Context context;

    private CustomLocalBroadcastManager(Context context) {
        this.context = context;
        handlers.put(ThreadCallback.MAIN_THREAD, new Handler(Looper.getMainLooper()));
    }

    /**
     * Creates the manager on first use.
     */
    public static CustomLocalBroadcastManager getInstance(Context context) {
        synchronized (LOCK) {
            if (instance == null) {
                instance = new CustomLocalBroadcastManager(context.getApplicationContext());
            }
            return instance;
        }
    }

    /**
     * Null until the application has created the manager.
     */
    public static CustomLocalBroadcastManager getInstance() {
        synchronized (LOCK) {
            return instance;
        }
    }

    public void registerThread(ThreadCallback threadCallback, Looper looper) {
        synchronized (handlers) {
            handlers.put(threadCallback, new Handler(looper));
        }
    }

    public void unregisterThread(ThreadCallback threadCallback) {
        synchronized (handlers) {
            handlers.remove(threadCallback);
        }
    }

    @Override
    public void registerReceiver(CustomBroadcastReceiver receiver, IntentFilter filter) {
        synchronized (receivers) {
            List<IntentFilter> filters = receivers.get(receiver);
            if (filters == null) {
                filters = new ArrayList<>();
                receivers.put(receiver, filters);
            }
            filters.add(filter);
        }
    }

    @Override
    public void unregisterReceiver(BroadcastReceiver receiver) {
        synchronized (receivers) {
            receivers.remove(receiver);
        }
    }

    /**
     * The last intent sent with this action, or null.
     */
    public Intent getStickyIntent(String action) {
        synchronized (stickyIntents) {
            return stickyIntents.get(action);
        }
    }

    /**
     * Posts the intent to each matching receiver on its own thread. Returns whether one matched.
     */
    public boolean sendBroadcast(Intent intent) {
        boolean sent = false;
        for (final CustomBroadcastReceiver receiver : remember(intent)) {
            Handler handler = handlerOf(receiver.getThreadCallback());
            if (handler != null) {
                handler.post(() -> deliver(receiver, intent));
                sent = true;
            }
        }
        return sent;
    }

    /**
     * Calls each matching receiver at once, on the calling thread.
     */
    public void sendBroadcastSync(Intent intent) {
        for (CustomBroadcastReceiver receiver : remember(intent)) {
            deliver(receiver, intent);
        }
    }

    /**
     * Calls each matching receiver on the main thread.
     */
    public void sendUiBroadcast(Intent intent) {
        Handler handler = handlerOf(ThreadCallback.MAIN_THREAD);
        for (final CustomBroadcastReceiver receiver : remember(intent)) {
            handler.post(() -> deliver(receiver, intent));
        }
    }

    private Handler handlerOf(ThreadCallback threadCallback) {
        synchronized (handlers) {
            return handlers.get(threadCallback);
        }
    }

    private void deliver(CustomBroadcastReceiver receiver, Intent intent) {
        // A receiver removed after the intent was posted is not called any more.
        synchronized (receivers) {
            if (!receivers.containsKey(receiver)) {
                return;
            }
        }
        receiver.onReceive(context, intent);
    }

    /**
     * Keeps the intent as the sticky one of its action and returns the receivers it matches.
     */
    private List<CustomBroadcastReceiver> remember(Intent intent) {
        String action = intent.getAction();
        if (action != null) {
            synchronized (stickyIntents) {
                stickyIntents.put(action, intent);
            }
        }
        List<CustomBroadcastReceiver> matched = new ArrayList<>();
        synchronized (receivers) {
            for (Map.Entry<CustomBroadcastReceiver, List<IntentFilter>> entry : receivers.entrySet()) {
                for (IntentFilter filter : entry.getValue()) {
                    if (action != null && filter.hasAction(action)) {
                        matched.add(entry.getKey());
                        break;
                    }
                }
            }
        }
        return matched;
    }
}
