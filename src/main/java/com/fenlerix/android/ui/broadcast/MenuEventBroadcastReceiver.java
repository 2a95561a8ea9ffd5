package com.fenlerix.android.ui.broadcast;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.fenlerix.android.app.CustomLocalBroadcastManager;
import com.fenlerix.android.broadcast.CustomBroadcastReceiver;
import com.fenlerix.android.ui.intent.MenuEventIntent;

/**
 * Hands each menu event broadcast to its listener: the menu key (null or empty to go back) and the
 * intent with the extras for the page.
 */
public class MenuEventBroadcastReceiver extends CustomBroadcastReceiver {

    /**
     * Told of each menu event.
     */
    public interface MenuEventListener {
        void onMenuChanged(String menuKey, MenuEventIntent intent);
    }

    private final MenuEventListener listener;

    public MenuEventBroadcastReceiver(MenuEventListener listener) {
        this(CustomLocalBroadcastManager.ThreadCallback.MAIN_THREAD, listener);
    }

    public MenuEventBroadcastReceiver(CustomLocalBroadcastManager.ThreadCallback threadCallback, MenuEventListener listener) {
        super(threadCallback);
        this.listener = listener;
    }

    public static IntentFilter createIntentFilter() {
        return new IntentFilter(MenuEventIntent.ACTION);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Intents sent as a MenuEventIntent keep their type; others are read through their extras.
        MenuEventIntent menuEventIntent = intent instanceof MenuEventIntent ? (MenuEventIntent) intent : null;
        listener.onMenuChanged(intent.getStringExtra("menuKey"), menuEventIntent);
    }
}
