/*
 * Answers Bluetooth audio queries from two sources. isConnected and isBluetoothOn ask the default
 * BluetoothAdapter for live profile connection states. isA2dpConnected and isHeadsetConnected
 * compare the stored "bluetooth_profile" setting with a SoundSettings profile value.
 * isScoAvailable defers to the platform AudioManager.
 */
package com.fenlerix.android.mobile.services.sound;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothProfile;

import com.fenlerix.android.settings.model.SoundSettings;
import com.fenlerix.audio.app.AudioManagerAccessor;
import com.fenlerix.audio.services.BluetoothAudioService;
import com.fenlerix.coyoteInfrastructure.services.SettingsService;

public class MobileBluetoothAudioService implements BluetoothAudioService {

    private AudioManagerAccessor audioManagerAccessor;
    private SettingsService settingsService;

    public MobileBluetoothAudioService(AudioManagerAccessor audioManagerAccessor, SettingsService settingsService) {
        this.audioManagerAccessor = audioManagerAccessor;
        this.settingsService = settingsService;
    }

    @Override
    public boolean isConnected() {
        boolean isConnected = false;
        // Any exception leaves the result false. One example is the NullPointerException thrown
        // when the device has no Bluetooth adapter and getDefaultAdapter returns null.
        try {
            isConnected = (BluetoothAdapter.getDefaultAdapter().getProfileConnectionState(BluetoothProfile.HEADSET) == BluetoothProfile.STATE_CONNECTED );
        }catch(Exception e) {
        }
        return isConnected;
    }

    @Override
    public boolean isA2dpConnected() {
        // Reads the saved setting rather than the adapter, so the answer reflects the last stored
        // profile, with UNDEFINED as the fallback when nothing is stored.
        return (settingsService.getInt("bluetooth_profile", SoundSettings.BluetoothProfile.UNDEFINED.getValue())
                == SoundSettings.BluetoothProfile.HP.getValue());
    }

    @Override
    public boolean isBluetoothOn() {
        boolean isOn = false;
        try {
            // True when either the headset or the A2DP profile is connected; a connection on any
            // other profile is not counted.
            isOn = (BluetoothAdapter.getDefaultAdapter().getProfileConnectionState(BluetoothProfile.HEADSET) == BluetoothProfile.STATE_CONNECTED
                 || BluetoothAdapter.getDefaultAdapter().getProfileConnectionState(BluetoothProfile.A2DP) == BluetoothProfile.STATE_CONNECTED);
        } catch (Exception e) {
        }
        return isOn;
    }



    @Override
    public boolean isScoAvailable() {
        return audioManagerAccessor.getAudioManager().isBluetoothScoAvailable();
    }

    @Override
    public boolean isHeadsetConnected() {
        return (settingsService.getInt("bluetooth_profile", SoundSettings.BluetoothProfile.UNDEFINED.getValue())
                == SoundSettings.BluetoothProfile.HSP.getValue());
    }
}
