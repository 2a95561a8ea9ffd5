/*
 * Answers yes-or-no questions about Bluetooth audio by combining three sources: the system's
 * Bluetooth profile connection states for headset and A2DP, the AudioManager's SCO availability,
 * and the app's own settings and audio configuration. The methods share no state and can be called
 * in any order. Each connection query catches any exception and reports false, so a device without
 * a Bluetooth adapter, or a query that is refused, reads as not connected.
 */
package com.fenlerix.android.jump.activity;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothProfile;
import android.media.AudioManager;

import com.fenlerix.android.app.CoyoteApplication;
import com.fenlerix.android.activity.ICoyoteNewApplication;
import com.fenlerix.android.icoyote.app.ICoyoteSettings;

public class AudioHelper {
    /**
     * Reads only the chosen profile setting and the HSP flag of the audio configuration; unlike
     * isA2dpAudioActive, it does not check that a headset is actually connected.
     */
    public static boolean isHspAudioActive() {
        ICoyoteNewApplication app = ICoyoteNewApplication.getInstance();
        return ((ICoyoteSettings) app.getSettings()).getBluetoothProfile() == ICoyoteSettings.BluetoothProfile.HSP && app.getAudioConfiguration().isHspEnabled();
    }

    // Profile 1 is the headset profile, state 2 means connected.
    public static boolean isHeadsetConnected() {
        boolean headsetConnected;
        // getDefaultAdapter() returns null on a device without Bluetooth; the resulting exception
        // lands in the catch and yields false.
        try {
            headsetConnected = BluetoothAdapter.getDefaultAdapter().getProfileConnectionState(BluetoothProfile.HEADSET) == BluetoothProfile.STATE_CONNECTED;
        } catch (Exception e) {
            headsetConnected = false;
        }
        return headsetConnected;
    }

    public static boolean isScoAvailableOffCall() {
        // "audio" is the AUDIO_SERVICE name, and the call asks whether Bluetooth SCO can be used
        // outside a phone call.
        return ((AudioManager) CoyoteApplication.getInstance().getSystemService("audio")).isBluetoothScoAvailableOffCall();
    }

    public static boolean isSoundsDuringCallEnabled() {
        ICoyoteNewApplication app = ICoyoteNewApplication.getInstance();
        // The setting defaults to true when it was never stored, so the result then depends on the
        // audio configuration alone.
        return ((ICoyoteSettings) app.getSettings()).getBoolean("sounds_during_call", true) && app.getAudioConfiguration().canPlaySoundsDuringCall();
    }

    public static boolean isBluetoothAudioConnected() {
        boolean z = false;
        try {
            // Short-circuits, so A2DP is not queried once the headset is connected; an exception
            // from either query makes the whole answer false.
            if (BluetoothAdapter.getDefaultAdapter().getProfileConnectionState(BluetoothProfile.HEADSET) == BluetoothProfile.STATE_CONNECTED || BluetoothAdapter.getDefaultAdapter().getProfileConnectionState(BluetoothProfile.A2DP) == BluetoothProfile.STATE_CONNECTED) {
                z = true;
            }
            return z;
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean isA2dpAudioActive() {
        ICoyoteNewApplication application = ICoyoteNewApplication.getInstance();
        return isA2dpConnected() && application.getAudioConfiguration().isA2dpEnabled();
    }

    // Profile 2 is the A2DP profile, state 2 means connected.
    private static boolean isA2dpConnected() {
        boolean a2dpConnected;
        try {
            a2dpConnected = BluetoothAdapter.getDefaultAdapter().getProfileConnectionState(BluetoothProfile.A2DP) == BluetoothProfile.STATE_CONNECTED;
        } catch (Exception e) {
            a2dpConnected = false;
        }
        return a2dpConnected;
    }
}
