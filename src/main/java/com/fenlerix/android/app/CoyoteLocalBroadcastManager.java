package com.fenlerix.android.app;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;

import com.fenlerix.android.broadcast.CustomBroadcastReceiver;

/**
 * Where the in-process broadcast receivers register; CustomLocalBroadcastManager is the one.
 */
public interface CoyoteLocalBroadcastManager{

    void registerReceiver(CustomBroadcastReceiver receiver, IntentFilter filter);

    void unregisterReceiver(BroadcastReceiver receiver);
}
