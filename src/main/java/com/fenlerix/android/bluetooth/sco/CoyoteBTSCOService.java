/*
 * Manages the app's single Bluetooth SCO audio link. start stores the listener and, only when not
 * already active, registers the receiver for SCO audio state broadcasts and then asks the
 * AudioManager to start SCO; stop undoes both and clears the listener. The active flag, guarded by
 * the instance lock, keeps the receiver registered at most once, so a second start only replaces
 * the listener.
 */
package com.fenlerix.android.bluetooth.sco;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;

import com.fenlerix.android.app.CoyoteApplication;

/**
 * The app's SCO link: start() asks the AudioManager for Bluetooth SCO and listens to the SCO
 * audio state broadcast, telling the listener when the link is connected or lost; stop() closes
 * the link and stops listening.
 */
public final class CoyoteBTSCOService implements ScoBluetoothManager {

    private final CoyoteApplication application;

    private final AudioManager audioManager;

    private ScoListener listener;

    private boolean active;

    private final BroadcastReceiver scoStateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A broadcast without the state extra reads as SCO_AUDIO_STATE_ERROR, which matches
            // neither branch below, so nothing is reported; the connecting state is ignored the
            // same way.
            int state = intent.getIntExtra(AudioManager.EXTRA_SCO_AUDIO_STATE, AudioManager.SCO_AUDIO_STATE_ERROR);
            // Reading the field once into a local means a concurrent stop cannot null it between
            // the check and the call.
            ScoListener current = listener;
            if (current == null) {
                return;
            }
            if (state == AudioManager.SCO_AUDIO_STATE_CONNECTED) {
                current.onScoConnected();
            } else if (state == AudioManager.SCO_AUDIO_STATE_DISCONNECTED) {
                current.onScoDisconnected();
            }
        }
    };

    public CoyoteBTSCOService(CoyoteApplication application) {
        this.application = application;
        this.audioManager = (AudioManager) application.getSystemService(Context.AUDIO_SERVICE);
    }

    @Override
    public synchronized boolean isActive() {
        return active;
    }

    @Override
    public synchronized void start(ScoListener listener) {
        this.listener = listener;
        if (!active) {
            active = true;
            application.registerReceiver(scoStateReceiver, new IntentFilter(AudioManager.ACTION_SCO_AUDIO_STATE_UPDATED));
            audioManager.startBluetoothSco();
        }
    }

    @Override
    public synchronized void stop() {
        // Calling stop while inactive skips the unregister, which would otherwise fail for a
        // receiver that is not registered.
        if (active) {
            active = false;
            audioManager.stopBluetoothSco();
            application.unregisterReceiver(scoStateReceiver);
        }
        listener = null;
    }
}
