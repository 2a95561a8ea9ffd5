/*
 * Wires the sound stack by hand on Robolectric: audio focus provider, Bluetooth headset monitor,
 * stream selector, volume controller, SoundManagerImpl on its own SoundThread, a text-to-speech
 * player, and a SoundPlayerController on top. Prompts go in through the controller and come out
 * through the shadowed TextToSpeech and AudioManager. The test drains the sound thread's looper
 * after each step and reports the end of each utterance itself through the speech listener, so it
 * decides when queued work runs. The last test instead launches the whole MobileApplication and
 * checks that sound files from its assets reach the shadowed MediaPlayer. Its tearDown stops the
 * services, Koin and crash handlers that launch leaves behind.
 */
package com.fenlerix.audio.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import app.audio.BluetoothHeadsetMonitor;
import app.audio.VolumeController;
import app.audio.players.MediaSoundPlayerFactory;
import app.audio2.AudioFocusManager;
import app.audio2.MediaSoundPlayer;
import app.audio2.SoundPlayerController;
import app.databinding.DescriptorPanelBinding;
import app.locale.LocaleProvider;
import app.sound.SoundPathProvider;

import audiostream.AudioStreamSelector;

import com.fenlerix.android.activity.ICoyoteStartupActivity;
import com.fenlerix.android.bluetooth.sco.ScoBluetoothManager;
import com.fenlerix.android.mobile.MobileApplication;
import com.fenlerix.android.mobile.activity.rating.RatingFormActivity;
import com.fenlerix.android.settings.accessor.SharedPrefStorageDataAccessor;
import com.fenlerix.android.settings.model.SoundSettings;
import com.fenlerix.android.settings.repository.SoundSettingsRepository;
import com.fenlerix.audio.players.SoundPlayer;
import com.fenlerix.audio.players.SoundPlayer.SoundPriority;
import com.fenlerix.audio.services.StateRecognitionEngine;
import com.fenlerix.audio.utils.AudioStreamType;

import io.reactivex.subjects.BehaviorSubject;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.function.BooleanSupplier;

import observers.SettingsObserver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAudioManager;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.util.DataSource;

import schedulers.BackgroundExecutor;

import tts.TtsSoundPlayer;

/**
 * The app's sound manager, started with the application: prompts queued through the priority
 * player are spoken by Android's text-to-speech one at a time, by priority, under audio focus, and
 * over Bluetooth SCO when a hands-free headset asks for it; beeps play their sound files from the
 * app's assets.
 */
@RunWith(RobolectricTestRunner.class)
public class SoundManagerTest {

    private Context context;
    private SoundSettings soundSettings;
    private VolumeController volume;
    private SoundThread soundThread;
    private SoundManagerImpl soundManager;
    private SoundPlayerController priorityPlayer;
    private ShadowAudioManager audioManager;
    /**
     * start and stop calls on the SCO stub, in order.
     */
    private final List<String> scoCalls = new ArrayList<>();
    /**
     * Captured in start, so a test can later report the link as connected.
     */
    private ScoBluetoothManager.ScoListener scoListener;
    /**
     * Every player whose end the controller reports, including dropped prompts.
     */
    private final List<SoundPlayer> finished = new ArrayList<>();

    /** The SCO link of the hands-free headset, as the manager drives it. */
    private final ScoBluetoothManager sco = new ScoBluetoothManager() {
        private boolean active;

        @Override
        public boolean isActive() {
            return active;
        }

        @Override
        public void start(ScoListener listener) {
            scoCalls.add("start");
            scoListener = listener;
            active = true;
        }

        @Override
        public void stop() {
            scoCalls.add("stop");
            active = false;
        }
    };

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        SharedPreferences preferences = context.getSharedPreferences("sound-manager-test", Context.MODE_PRIVATE);
        SoundSettingsRepository settings = new SoundSettingsRepository(new SharedPrefStorageDataAccessor(preferences));
        soundSettings = settings.getSettings();
        // Guidance announcements are switched on in storage before the sound services are built
        // from these settings.
        soundSettings.getGuidanceAnnounce().set(true);
        audioManager = shadowOf((AudioManager) context.getSystemService(Context.AUDIO_SERVICE));

        // Built as the Koin definitions of the sound services build them.
        DefaultAudioFocusProvider audio = new DefaultAudioFocusProvider(context);
        BluetoothHeadsetMonitor bluetooth = new BluetoothHeadsetMonitor(audio, soundSettings, context);
        AudioStreamSelector streams = new AudioStreamSelector(AudioStreamType.MEDIA, bluetooth, audio);
        volume = new VolumeController(new SettingsObserver(context, new Handler(Looper.getMainLooper())), streams, settings, 100);
        // The recognition engine has FINISHED as its only state.
        StateRecognitionEngine recognition = () -> BehaviorSubject.createDefault(StateRecognitionEngine.State.FINISHED);
        SoundPlayerQueue queue = new SoundPlayerQueue();
        soundThread = new SoundThread();
        soundManager = new SoundManagerImpl(soundThread, queue, new RecognitionAudioRuler(settings, volume, queue, recognition),
                bluetooth, sco, new AudioFocusManager(audio, soundSettings, bluetooth), soundSettings);
        soundManager.start();
        // The locale is fixed to UK for the speech engine.
        TtsSoundPlayer tts = new TtsSoundPlayer(context, volume, streams, new LocaleProvider() {
            @Override
            public Locale getLocale() {
                return Locale.UK;
            }

            @Override
            public void addListener(LocaleListener listener) {
            }
        });
        MediaSoundPlayerFactory players = new MediaSoundPlayerFactory(
                new MediaSoundPlayer(volume, streams, new SoundPathProvider(), context), tts);
        // The controller sits on the manager and the volume controller, and tests queue prompts
        // only through it.
        priorityPlayer = new SoundPlayerController(players, soundManager, volume);
        // Android's speech engine reports it is ready, then the sound thread runs
        speech().getOnInitListener().onInit(TextToSpeech.SUCCESS);
        runSoundThread();
    }

    /**
     * Services started by the app launch test, kept so tearDown can destroy them.
     */
    private final List<ServiceController<? extends Service>> services = new ArrayList<>();

    @After
    public void tearDown() {
        // Every test stops its sound thread here.
        soundThread.quit();
        // Only the app launch test runs under MobileApplication, so only it needs this extra
        // cleanup.
        if (RuntimeEnvironment.getApplication() instanceof MobileApplication) {
            services.forEach(ServiceController::destroy); // else the engine's traffic timer ticks on into the next test's app
            // Koin's global context allows one started application at a time, so it is stopped for
            // the next test to start its own.
            GlobalContext.INSTANCE.stop();
            Thread.setDefaultUncaughtExceptionHandler(null); // the app's crash handlers would end the test JVM later
        }
    }

    /**
     * Runs everything queued on the sound thread's looper, so the manager has reacted before the
     * test asserts.
     */
    private void runSoundThread() {
        shadowOf(soundThread.getLooper()).idle();
    }

    /**
     * finished::add is the end callback the player reports through.
     */
    private void say(SoundPriority priority, String text) {
        priorityPlayer.playSound(priority, text, finished::add);
        runSoundThread();
    }

    /**
     * The latest TextToSpeech created, which is the one the TTS player made in setUp.
     */
    private ShadowTextToSpeech speech() {
        return shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
    }

    /** The engine tells the player the utterance is over, as Android's engine does. */
    private void speechDone() {
        // The end is reported for utterance id "TTS", then the sound thread is drained so the
        // manager can start the next prompt.
        speech().getUtteranceProgressListener().onDone("TTS");
        runSoundThread();
    }

    @Test
    public void anAlertPromptIsSpokenWithItsTextUnderAudioFocusWhichIsGivenBackAfterwards() {
        say(SoundPriority.ALERT, "Fixed speed camera in 300 metres");

        assertEquals("Fixed speed camera in 300 metres", speech().getLastSpokenText());
        // QUEUE_ADD adds the utterance to the queue instead of flushing it.
        assertEquals(TextToSpeech.QUEUE_ADD, speech().getQueueMode());
        assertNotNull(audioManager.getLastAudioFocusRequest());
        // Focus is held while the prompt plays and is not yet given back.
        assertNull(audioManager.getLastAbandonedAudioFocusRequest());

        speechDone();
        assertEquals(1, finished.size());
        assertEquals(SoundPriority.ALERT, finished.get(0).getPriority());
        assertNotNull(audioManager.getLastAbandonedAudioFocusRequest());
    }

    @Test
    public void aHigherPriorityPromptPausesTheCurrentOneWhichResumesAfterIt() {
        say(SoundPriority.ALERT, "Danger zone");
        say(SoundPriority.GUIDANCE, "Turn left");
        say(SoundPriority.PRODUCT, "Welcome");

        // "Turn left" interrupted the alert at once, but "Welcome" did not, so here guidance ranks
        // above alert and product below both.
        assertEquals(Arrays.asList("Danger zone", "Turn left"), speech().getSpokenTextList());

        speechDone();
        // the alert starts over, the product message waits behind it
        assertEquals(Arrays.asList("Danger zone", "Turn left", "Danger zone"), speech().getSpokenTextList());
        speechDone();
        assertEquals("Welcome", speech().getLastSpokenText());
        speechDone();
        // Three prompts give three reports, so the alert was not reported when it was paused.
        assertEquals(3, finished.size());
    }

    /** Waits until the background thread has run what it was given, through both hops of the volume state. */
    private static void drainBackground() throws InterruptedException {
        // Each hop queues a countdown and waits for it, so work queued before it on the background
        // thread has been reached.
        for (int hop = 0; hop < 2; hop++) {
            CountDownLatch done = new CountDownLatch(1);
            BackgroundExecutor.getInstance().execute(done::countDown);
            done.await();
        }
    }

    @Test
    public void mutedPromptsAreDroppedAndMutingStopsTheAlertBeingSpoken() throws InterruptedException {
        // the volume state reaches the priority player on the background thread, held busy here (as
        // under load) until the mute is in, so the guidance toggle arrives late and sees the mute too
        CountDownLatch busy = new CountDownLatch(1);
        // This task blocks the background thread until busy is counted down, holding back the
        // volume state updates.
        BackgroundExecutor.getInstance().execute(() -> {
            try {
                busy.await();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        });
        // Guidance was switched on in setUp, so this toggle turns it off.
        volume.toggleGuidance();
        say(SoundPriority.GUIDANCE, "Turn right");
        assertNull(speech().getLastSpokenText());
        // The dropped prompt is never spoken but is still reported as finished once.
        assertEquals(1, finished.size());

        say(SoundPriority.ALERT, "Mobile speed camera");
        assertEquals("Mobile speed camera", speech().getLastSpokenText());
        // The mute arrives while the alert is being spoken.
        volume.toggleMute();
        busy.countDown();
        drainBackground();
        runSoundThread();
        // the alert reports its end once, though both late toggles stop it
        assertEquals(2, finished.size());
        assertTrue(speech().isStopped());
    }

    @Test
    public void aHandsFreeHeadsetGetsThePromptOverScoOnceTheLinkIsUp() {
        // The HSP profile with no delay makes the manager bring up SCO before speaking, without
        // waiting.
        soundSettings.getBluetoothProfile().set(SoundSettings.BluetoothProfile.HSP.getValue());
        soundSettings.getHspDelay().set(0);
        BluetoothAdapter adapter = ((BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        // A connected headset and SCO available off call are both set before the prompt.
        shadowOf(adapter).setProfileConnectionState(BluetoothProfile.HEADSET, BluetoothProfile.STATE_CONNECTED);
        audioManager.setIsBluetoothScoAvailableOffCall(true);

        say(SoundPriority.ALERT, "Average speed check");
        assertEquals(Arrays.asList("start"), scoCalls);
        // SCO is started, but nothing is spoken until the link reports connected.
        assertNull(speech().getLastSpokenText());

        // Reports the link up as the real SCO manager would, and the drain lets the waiting prompt
        // play.
        scoListener.onScoConnected();
        runSoundThread();
        assertEquals("Average speed check", speech().getLastSpokenText());

        speechDone();
        // SCO is stopped once the prompt ends.
        assertEquals(Arrays.asList("start", "stop"), scoCalls);
        assertFalse(sco.isActive());
    }

    @Test
    @Config(application = MobileApplication.class)
    public void inTheStartedAppTheStartupBeepAndATouchBeepPlayTheirAssetFiles() throws Exception {
        // Android's media player, as the host: it knows each sound file of the app's apk (by its place in it) and
        // its duration, and notes the files it plays
        Application app = RuntimeEnvironment.getApplication();
        // Keys each asset by its start offset, because asset file descriptors point into one apk
        // file and the offset tells the files apart.
        Map<Long, String> filesByOffset = new HashMap<>();
        // Players may note plays from other threads, so the map is synchronized and keeps
        // insertion order.
        Map<MediaPlayer, String> plays = Collections.synchronizedMap(new LinkedHashMap<>());
        for (String name : app.getAssets().list("sound")) {
            try (AssetFileDescriptor file = app.getAssets().openFd("sound/" + name)) {
                filesByOffset.put(file.getStartOffset(), name);
            }
            // Robolectric media info with a 200 ms duration and no preparation delay.
            ShadowMediaPlayer.MediaInfo info = new ShadowMediaPlayer.MediaInfo(200, 0);
            // An event 1 ms into playback records the file name, and putIfAbsent keeps only the
            // first name for each player.
            info.scheduleEventAtOffset(1, (player, shadow) -> plays.putIfAbsent(player, name)); // once it plays
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(name), info);
        }
        // Turns the offset of the descriptor the app opens into the file name that addMediaInfo
        // registered above.
        DataSource.setFileDescriptorTransform((fd, offset) -> filesByOffset.get(offset));

        app.sendStickyBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION)); // Android's sticky network state
        // Starts the app's launcher activity with the launcher intent.
        Robolectric.buildActivity(ICoyoteStartupActivity.class, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup();
        waitFor(() -> plays.containsValue("1_startup.mp3")); // the startup sequence ends with the startup beep
        assertEquals(Arrays.asList("1_startup.mp3"), played(plays));

        // Builds, creates and starts each service the launch asked for, and keeps it for tearDown.
        for (Intent service; (service = shadowOf(app).getNextStartedService()) != null; ) {
            services.add(Robolectric.buildService(Class.forName(service.getComponent().getClassName()).asSubclass(Service.class), service)
                    .create().startCommand(0, 1));
        }
        ((MobileApplication) app).startValriLin(); // as the engine's state machine does on reaching COYOTE_SERVICE
        RatingFormActivity form = Robolectric.buildActivity(RatingFormActivity.class).setup().get();
        // The binding is read from the first child of the activity's content view.
        DescriptorPanelBinding screen = DataBindingUtil.getBinding(((ViewGroup) form.findViewById(android.R.id.content)).getChildAt(0));
        // Only plays after this count belong to the click.
        int before = plays.size();
        screen.titleView.primaryImage.performClick(); // the user touches the top bar's back arrow
        waitFor(() -> plays.size() > before);
        List<String> played = played(plays);
        assertEquals(Arrays.asList("9_biptouch.mp3"), played.subList(before, played.size()));
    }

    /** The files played, in turn. */
    private static List<String> played(Map<MediaPlayer, String> plays) {
        // Iterating a synchronizedMap's values needs the map's own lock, so the copy is made under
        // it.
        synchronized (plays) {
            return new ArrayList<>(plays.values());
        }
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Polls for up to 20 real seconds, each round moving main-looper time by 50 ms and
        // sleeping 50 ms. On timeout it returns quietly, and the following assertion reports the
        // failure.
        for (long end = System.currentTimeMillis() + 20_000; !done.getAsBoolean() && System.currentTimeMillis() < end; Thread.sleep(50)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }
}
