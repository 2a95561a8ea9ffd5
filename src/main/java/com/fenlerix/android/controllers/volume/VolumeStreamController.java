/*
 * Makes the volume keys control the app's current audio stream while the main activity is current.
 * The constructor subscribes to activity changes. When a MainActivity becomes current, the
 * controller keeps it, registers for local audio stream broadcasts and applies the sound
 * controller's stream. Any other activity, or none, unregisters the receiver and drops the
 * reference. Later stream broadcasts update the kept activity's volume control stream.
 */
package com.fenlerix.android.controllers.volume;

import android.app.Activity;
import android.support.annotation.Nullable;

import com.lordevia.sound.CoyoteSoundController;
import com.fenlerix.android.app.CustomLocalBroadcastManager;
import com.fenlerix.android.app.broadcast.AudioStreamBroadcastReceiver;
import com.fenlerix.controller.Controller;
import com.fenlerix.android.n3.app.MainActivity;
import com.fenlerix.androidCommons.model.AudioStreamType;
import com.fenlerix.androidCommons.services.AndroidApplicationLifecycleService;

public class VolumeStreamController implements AudioStreamBroadcastReceiver.OnAudioStreamListener, Controller, AndroidApplicationLifecycleService.AndroidApplicationLifecycleServiceListener {

    private Activity activity;
    private final AudioStreamBroadcastReceiver audioStreamReceiver = new AudioStreamBroadcastReceiver(this);

    public VolumeStreamController(AndroidApplicationLifecycleService lifecycleService) {
        lifecycleService.addListener(this);
    }

    @Override
    public final void onCurrentActivityChanged(@Nullable Activity currentActivity) {
        CustomLocalBroadcastManager localBroadcastManager = CustomLocalBroadcastManager.getInstance();
        if (currentActivity != null && currentActivity instanceof MainActivity) {
            this.activity = currentActivity;
            localBroadcastManager.registerReceiver(this.audioStreamReceiver, AudioStreamBroadcastReceiver.getIntentFilter());
            // The stream is applied right away rather than only on the next broadcast, so the
            // activity starts with the current stream.
            currentActivity.setVolumeControlStream(CoyoteSoundController.getAudioStreamType().systemValue);
        }
        else {
            localBroadcastManager.unregisterReceiver(this.audioStreamReceiver);
            this.activity =null;
        }
    }

    @Override
    public final void onAudioStreamChanged(AudioStreamType audioStreamType) {
        // The activity is null while no MainActivity is current, so broadcasts arriving then
        // change nothing.
        if (this.activity != null) {
            this.activity.setVolumeControlStream(audioStreamType.systemValue);
        }
    }

}
