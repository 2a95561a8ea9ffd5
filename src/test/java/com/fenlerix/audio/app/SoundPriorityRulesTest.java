/*
 * Checks the sound rules against real settings storage and a real volume controller, which setUp
 * builds the same way for every test. The rules read four inputs: the settings repository, the
 * volume controller, the player queue, and the recognition state pushed through a subject. The
 * tests change these inputs and assert what isAudible, isInterruptible and isPlayable then allow.
 * The volume controller writes its mute, guidance and level choices back into the same settings,
 * so the tests also read those choices from there.
 */
package com.fenlerix.audio.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import app.audio.BluetoothHeadsetMonitor;
import app.audio.VolumeController;

import audiostream.AudioStreamSelector;

import com.fenlerix.android.settings.accessor.SharedPrefStorageDataAccessor;
import com.fenlerix.android.settings.repository.SoundSettingsRepository;
import com.fenlerix.audio.players.SoundPlayer.SoundPriority;
import com.fenlerix.audio.services.StateRecognitionEngine;
import com.fenlerix.audio.utils.AudioStreamType;

import io.reactivex.observers.TestObserver;
import io.reactivex.subjects.BehaviorSubject;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import observers.SettingsObserver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import viewstate.ReadableViewState;

/**
 * Which sounds may play: the user's volume and mute choices, the touch beep and guidance settings,
 * and a running voice recognition silence the priorities they cover.
 */
@RunWith(RobolectricTestRunner.class)
public class SoundPriorityRulesTest {

    /**
     * Read by the rules and written by the volume controller, as the stored mute, guidance and
     * level asserts show. It is backed by the preferences file opened in setUp.
     */
    private SoundSettingsRepository settings;
    private VolumeController volume;
    /**
     * A real queue shared with the rules: whatever is enqueued here decides whether an overspeed
     * beep may play.
     */
    private final SoundPlayerQueue queue = new SoundPlayerQueue();
    // the recognition engine's state, replayed to the rules as the engine's subject does
    private final BehaviorSubject<StateRecognitionEngine.State> recognition = BehaviorSubject.create();
    private RecognitionAudioRuler rules;
    private Context context;
    private AudioStreamSelector selector;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // A named preferences file on the Robolectric application gives the repository real
        // storage to read and write.
        SharedPreferences preferences = context.getSharedPreferences("sound-rules-test", Context.MODE_PRIVATE);
        settings = new SoundSettingsRepository(new SharedPrefStorageDataAccessor(preferences));
        // Guidance starts as announced, so GUIDANCE stays audible until toggleGuidance turns it
        // off in the first test.
        settings.getSettings().getGuidanceAnnounce().set(true);
        DefaultAudioFocusProvider audio = new DefaultAudioFocusProvider(context);
        BluetoothHeadsetMonitor bluetooth = new BluetoothHeadsetMonitor(audio, settings.getSettings(), context);
        // As VolumeControllerDefinition and the sound priority policy definition build them.
        selector = new AudioStreamSelector(AudioStreamType.MEDIA, bluetooth, audio);
        // The settings observer posts to a main-looper handler. The controller shares its stream
        // selector with the player built in the second test.
        volume = new VolumeController(new SettingsObserver(context, new Handler(Looper.getMainLooper())), selector, settings, 100);
        // StateRecognitionEngine has a single abstract method, so this lambda serves it by handing
        // back the subject the tests push states into.
        StateRecognitionEngine engine = () -> recognition;
        rules = new RecognitionAudioRuler(settings, volume, queue, engine);
    }

    @Test
    public void mutingTheAlertsSilencesAllButTheHighPriorityBeepAndTheGuidanceMuteOnlyTheGuidance() {
        assertTrue(rules.isAudible(SoundPriority.ALERT));
        // After one toggleMute, seven priorities go silent while HIGH_PRIORITY_BEEP and GUIDANCE
        // stay audible, and the mute flag is stored as true.
        volume.toggleMute();
        for (SoundPriority priority : Arrays.asList(SoundPriority.ALERT, SoundPriority.PRODUCT, SoundPriority.VIGILANCE,
                SoundPriority.PRIORITY_BEEP, SoundPriority.RECOGNITION, SoundPriority.OVERSPEED, SoundPriority.BEEP_TOUCH)) {
            assertFalse(priority.name(), rules.isAudible(priority));
        }
        assertTrue(rules.isAudible(SoundPriority.HIGH_PRIORITY_BEEP));
        assertTrue(rules.isAudible(SoundPriority.GUIDANCE));
        assertEquals(Boolean.TRUE, settings.getSettings().getSoundMuteState().get());

        // The second toggle unmutes, so ALERT is audible again, while toggleGuidance silences
        // GUIDANCE alone.
        volume.toggleMute();
        volume.toggleGuidance();
        assertFalse(rules.isAudible(SoundPriority.GUIDANCE));
        assertTrue(rules.isAudible(SoundPriority.ALERT));
        // the guidance choice is stored as "announce": off
        assertEquals(Boolean.FALSE, settings.getSettings().getGuidanceAnnounce().get());
    }

    @Test
    public void theTouchBeepFollowsItsSettingAndTheOverspeedBeepWaitsForAnEmptyQueue() {
        assertTrue(rules.isAudible(SoundPriority.BEEP_TOUCH));
        // Setting the stored flag directly, without going through the volume controller, is enough
        // for the rules to follow it.
        settings.getSettings().getTouchBeep().set(false);
        assertFalse(rules.isAudible(SoundPriority.BEEP_TOUCH));

        assertTrue(rules.isAudible(SoundPriority.OVERSPEED));
        // Any queued player blocks OVERSPEED, here an ALERT player with a single asset.
        queue.enqueue(new sound.EngineSoundPlayer(new app.audio2.MediaSoundPlayer(volume, selector, new app.sound.SoundPathProvider(), context),
                com.fenlerix.audio.players.SoundPlayer.SoundSource.ASSETS, SoundPriority.ALERT, Collections.singletonList("21_message.mp3")));
        assertFalse(rules.isAudible(SoundPriority.OVERSPEED));
    }

    @Test
    public void onlyTheRecognitionSoundsPlayWhileTheRecognitionRunsOverScoThenAllAgain() {
        // The subject holds no state yet, so the first published value can only come from STARTED.
        // awaitCount blocks until each expected emission arrives, and only then do the assertions
        // read the rules.
        TestObserver<List<SoundPriority>> published = rules.observePriorities().test();
        recognition.onNext(StateRecognitionEngine.State.STARTED);
        published.awaitCount(1);
        assertTrue(rules.isBluetoothScoRequired());
        assertTrue(rules.isAudible(SoundPriority.RECOGNITION));
        assertFalse(rules.isAudible(SoundPriority.GUIDANCE));
        assertFalse(rules.isAudible(SoundPriority.HIGH_PRIORITY_BEEP));

        recognition.onNext(StateRecognitionEngine.State.FINISHED);
        published.awaitCount(2);
        assertFalse(rules.isBluetoothScoRequired());
        assertTrue(rules.isAudible(SoundPriority.GUIDANCE));
        // During recognition the published list holds RECOGNITION alone. After FINISHED it holds
        // every priority in declaration order.
        published.assertValueAt(0, Collections.singletonList(SoundPriority.RECOGNITION));
        published.assertValueAt(1, Arrays.asList(SoundPriority.values()));
    }

    @Test
    public void theVolumeMovesInStepsOfTenWithinZeroAndAHundredAndIsStored() {
        // The observer subscribes before any call, so the six values expected at the end are the
        // state replayed on subscription plus one for each of the five calls that follow, the
        // volumeUp included.
        TestObserver<ReadableViewState> states = volume.observeState().test();
        // volumeUp ends at 100, the top of the range. Two volumeDown calls then give 100 - 10 - 10
        // = 80, and the scale is 80 / 100 = 0.8.
        volume.volumeUp();
        assertEquals(100, volume.getState().getLevel());
        volume.volumeDown();
        volume.volumeDown();
        assertEquals(80, volume.getState().getLevel());
        assertEquals(0.8f, volume.getState().getScale(), 0.0001f);
        assertEquals(Integer.valueOf(80), settings.getSettings().getVolume().get());
        // mute empties the level and setMaxVolume fills it; both results are read through the
        // state's flags, not its number.
        volume.mute();
        assertTrue(volume.getState().isEmpty());
        volume.setMaxVolume();
        assertTrue(volume.getState().isFull());
        // the current state first, then one per change
        assertEquals(6, states.valueCount());
    }

    @Test
    public void interruptibleSoundsAreTheShortBeepsAndTheTouchBeepIsNeverPlayedOverSco() {
        // BEEP_TOUCH and HIGH_PRIORITY_BEEP may be cut off but ALERT may not. Of the two
        // priorities checked, only BEEP_TOUCH is not playable, which is the touch beep kept off
        // SCO.
        assertTrue(rules.isInterruptible(SoundPriority.BEEP_TOUCH));
        assertTrue(rules.isInterruptible(SoundPriority.HIGH_PRIORITY_BEEP));
        assertFalse(rules.isInterruptible(SoundPriority.ALERT));
        assertFalse(rules.isPlayable(SoundPriority.BEEP_TOUCH));
        assertTrue(rules.isPlayable(SoundPriority.GUIDANCE));
    }
}
