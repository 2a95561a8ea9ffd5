/*
 * Reports and applies the audio stream chosen by an AudioStreamProvider. It listens to application
 * lifecycle events so that, when a MainActivity is reported, hardware volume keys steer that
 * stream. It also converts the stream's current volume to a percentage and passes a Bluetooth
 * audio service on to the provider. Volume errors go through a tracking aspect that wraps an
 * otherwise empty method.
 */
package com.fenlerix.android.jump.service.sound;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;

import androidx.annotation.Nullable;

import com.fenlerix.android.n3.app.MainActivity;
import com.fenlerix.android.service.sound.BluetoothAudioService;
import com.fenlerix.androidCommons.model.AudioStreamType;
import com.fenlerix.androidCommons.services.AndroidApplicationLifecycleService;
import com.fenlerix.tracklytics.TracklyticsAspect;
import com.fenlerix.tracklytics.events.TrackErrorEvent;

import eu.rennorex.sound.AudioStreamProvider;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class AudioStreamService implements AndroidApplicationLifecycleService.AndroidApplicationLifecycleServiceListener {

    /**
     * Static description of the trackSetTreamVolumeError execution, built once at class load and
     * reused for each join point made in that method.
     */
    private static JoinPoint.StaticPart trackErrorJoinPoint;
    private AudioStreamProvider provider;
    private Context context;

    // join point of trackSetTreamVolumeError for the tracking aspect
    static {
        Factory factory;
        trackErrorJoinPoint = (factory = new Factory("AudioStreamService.java", AudioStreamService.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("2", "trackSetTreamVolumeError",
                "com.fenlerix.android.jump.service.sound.AudioStreamService", "", "", "", "void"), 95);
    }

    public AudioStreamService(Context context, AudioStreamProvider audioStreamProvider, AndroidApplicationLifecycleService androidApplicationLifecycleService) {
        androidApplicationLifecycleService.addListener(this, true);
        provider = audioStreamProvider;
        this.context = context;

    }

    @TrackErrorEvent("SoundControllerSetStreamVolumeError")
    private void trackSetTreamVolumeError() throws Throwable {
        // The call is handed to TracklyticsAspect with a closure that holds this instance and the
        // join point. The closure's run only calls noOp, so any effect comes from the aspect.
        JoinPoint joinPoint = Factory.makeJP(trackErrorJoinPoint, this, this);
        TracklyticsAspect aspect = TracklyticsAspect.aspectOf();
        Object[] closureState = {this, joinPoint};
        aspect.weaveJoinPoint(new AudioStreamService$AjcClosure1(closureState).linkClosureAndJoinPoint(69648));
    }

    public AudioStreamType getStreamType() {
        return provider.getAudioStreamType();
    }

    public int getVolumePercent() {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        int stream = provider.getAudioStreamType().systemValue;
        int volumeMax = audioManager.getStreamMaxVolume(stream);
        // Scales the stream volume to 0–100, rounded to nearest. For example, volume 7 of maximum
        // 15 gives 700/15 = 46.67, returned as 47.
        return Math.round(audioManager.getStreamVolume(stream) * 100f / volumeMax);
    }

    @Override
    public void onActivityChanged(@Nullable Activity activity) {
        if (activity != null) {
            // Only a MainActivity has its volume control stream set; any other activity, or null,
            // leaves it unchanged.
            if (activity instanceof MainActivity) {
                activity.setVolumeControlStream(getStreamType().systemValue);
            }
        }
    }

    public void bindBluetoothService(BluetoothAudioService btService) {
        provider.setBluetoothAudioService(btService);
    }

    static final void noOp() {}

}
