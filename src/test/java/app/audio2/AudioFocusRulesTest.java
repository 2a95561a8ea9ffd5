/*
 * Checks the audio focus that AudioFocusManager asks Android for. The manager is built as the
 * app's Koin definitions build it: a real focus provider, sound settings over shared preferences,
 * and a Bluetooth headset monitor sharing both. Robolectric's audio-manager shadow records each
 * request. Tests then replay Android's focus changes through the listener of the last request and
 * watch the manager's focus stream.
 */
package app.audio2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioManager;

import app.audio.BluetoothHeadsetMonitor;

import com.fenlerix.android.settings.accessor.SharedPrefStorageDataAccessor;
import com.fenlerix.android.settings.model.SoundSettings;
import com.fenlerix.android.settings.repository.SoundSettingsRepository;
import com.fenlerix.audio.app.DefaultAudioFocusProvider;
import com.fenlerix.audio.services.AudioFocusService.AudioFocus;

import io.reactivex.observers.TestObserver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioManager;

/**
 * The audio focus the sounds take from Android: what is asked for, and how a loss of focus (a call)
 * pauses the sounds unless the user lets them play during calls.
 */
@RunWith(RobolectricTestRunner.class)
public class AudioFocusRulesTest {

    private Context context;
    private SoundSettings soundSettings;
    private ShadowAudioManager audioManager;
    private AudioFocusManager focus;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        SharedPreferences preferences = context.getSharedPreferences("audio-focus-test", Context.MODE_PRIVATE);
        soundSettings = new SoundSettingsRepository(new SharedPrefStorageDataAccessor(preferences)).getSettings();
        audioManager = shadowOf((AudioManager) context.getSystemService(Context.AUDIO_SERVICE));
        // As the Koin definitions build them.
        DefaultAudioFocusProvider provider = new DefaultAudioFocusProvider(context);
        // The monitor gets the same provider and settings object. A Bluetooth profile stored in a
        // test therefore decides the focus type the manager asks for.
        focus = new AudioFocusManager(provider, soundSettings, new BluetoothHeadsetMonitor(provider, soundSettings, context));
    }

    /**
     * Plays the system's part by calling the listener held by the most recent request. It fails if
     * no request has been made yet.
     */
    private void systemFocusChange(int change) {
        audioManager.getLastAudioFocusRequest().audioFocusRequest.getOnAudioFocusChangeListener().onAudioFocusChange(change);
    }

    @Test
    public void soundsAskForTransientDuckableFocusOnceAndAreMutedByACallWhenSoundsDuringCallsAreOff() {
        soundSettings.getSoundsDuringCall().set(false);
        TestObserver<AudioFocus> changes = focus.getObserveFocus().test();

        assertTrue(focus.requestFocus());
        assertEquals(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK, audioManager.getLastAudioFocusRequest().durationHint);
        // A second request while focus is held must not reach Android: the last recorded request
        // stays the first one.
        ShadowAudioManager.AudioFocusRequest first = audioManager.getLastAudioFocusRequest();
        assertTrue(focus.requestFocus());
        assertEquals(first, audioManager.getLastAudioFocusRequest());

        // With sounds during calls off, a transient loss, as from a call, is passed on as LOSS,
        // and the following gain as GAIN.
        systemFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT);
        systemFocusChange(AudioManager.AUDIOFOCUS_GAIN);
        changes.assertValues(AudioFocus.LOSS, AudioFocus.GAIN);
    }

    @Test
    public void soundsDuringCallsKeepPlayingThroughALossAndARefusal() {
        // unset: sounds during calls default to on
        TestObserver<AudioFocus> changes = focus.getObserveFocus().test();
        // Android refuses the request, yet the manager still reports focus, because sounds keep
        // playing during calls by default. A full loss is likewise not passed on.
        audioManager.setNextFocusRequestResponse(AudioManager.AUDIOFOCUS_REQUEST_FAILED);
        assertTrue(focus.requestFocus());
        systemFocusChange(AudioManager.AUDIOFOCUS_LOSS);
        changes.assertNoValues();

        // Once the setting is off, abandoning and asking again reports false: the refusal now
        // counts.
        soundSettings.getSoundsDuringCall().set(false);
        focus.abandonFocus();
        assertFalse(focus.requestFocus());
    }

    @Test
    public void aConnectedHeadsetOnTheHspProfileTakesExclusiveTransientFocus() {
        // The headset-profile path needs three conditions: the user's HSP setting, a connected
        // headset on the adapter, and SCO available off call. It then asks for exclusive transient
        // focus instead of the duckable kind.
        soundSettings.getBluetoothProfile().set(SoundSettings.BluetoothProfile.HSP.getValue());
        BluetoothAdapter adapter = ((BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        shadowOf(adapter).setProfileConnectionState(BluetoothProfile.HEADSET, BluetoothProfile.STATE_CONNECTED);
        audioManager.setIsBluetoothScoAvailableOffCall(true);

        assertTrue(focus.requestFocus());
        assertEquals(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT, audioManager.getLastAudioFocusRequest().durationHint);
    }
}
