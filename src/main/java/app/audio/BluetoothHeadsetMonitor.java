/*
 * Answers audio state queries from live Bluetooth profile connections, from the Bluetooth profile
 * saved in sound settings, and, for one query, from the audio focus controller. Each method reads
 * its source at call time and keeps no state or listener, so results change as connections and
 * settings change. Two methods ask the adapter about the headset profile alone or about headset
 * plus A2DP. Two compare the saved profile with HP or with HSP.
 */
package app.audio;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Context;

import com.fenlerix.android.settings.model.SoundSettings;
import com.fenlerix.audio.app.AudioFocusProvider;

import app.audio2.AudioStateProbe;

public final class BluetoothHeadsetMonitor implements AudioStateProbe {
    private final AudioFocusProvider audioRouting;
    private final SoundSettings soundSettings;
    private final BluetoothAdapter bluetoothAdapter;

    public BluetoothHeadsetMonitor(AudioFocusProvider audioRouting, SoundSettings soundSettings, Context context) {
        this.audioRouting = audioRouting;
        this.soundSettings = soundSettings;
        // The adapter is looked up once here and reused by every connection query.
        this.bluetoothAdapter = ((BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
    }

    /**
     * A Bluetooth headset is connected.
     */
    @Override
    public boolean isEnabled() {
        try {
            return bluetoothAdapter.getProfileConnectionState(BluetoothProfile.HEADSET)
                    == BluetoothProfile.STATE_CONNECTED;
        } catch (SecurityException ignored) {
            return false;
        }
    }

    /**
     * The loudspeaker (HP) profile is chosen in the settings.
     */
    @Override
    public boolean isMuted() {
        return soundSettings.getBluetoothProfile().coerce(SoundSettings.BluetoothProfile.UNDEFINED.getValue())
                == SoundSettings.BluetoothProfile.HP.getValue();
    }

    /**
     * Bluetooth audio (headset or A2DP) is connected.
     */
    @Override
    public boolean isPaused() {
        try {
            // Either profile is enough, so a device connected only over A2DP makes this true while
            // isEnabled stays false.
            return bluetoothAdapter.getProfileConnectionState(BluetoothProfile.HEADSET)
                    == BluetoothProfile.STATE_CONNECTED
                    || bluetoothAdapter.getProfileConnectionState(BluetoothProfile.A2DP)
                    == BluetoothProfile.STATE_CONNECTED;
        } catch (SecurityException ignored) {
            return false;
        }
    }

    /**
     * Bluetooth SCO is available off call.
     */
    @Override
    public boolean isDucking() {
        return audioRouting.getAudioFocusController().isMusicActive();
    }

    /**
     * The headset (HSP) profile is chosen in the settings.
     */
    @Override
    public boolean isActive() {
        return soundSettings.getBluetoothProfile().coerce(SoundSettings.BluetoothProfile.UNDEFINED.getValue())
                == SoundSettings.BluetoothProfile.HSP.getValue();
    }
}
