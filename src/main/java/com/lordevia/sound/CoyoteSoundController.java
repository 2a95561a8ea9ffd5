/*
 * Runs one background sound thread that turns sound requests into playlists and players. The
 * static play helpers broadcast a SoundIntent. onLooperPrepared registers the receivers and sets
 * up the audio stream provider. After that, playSoundIntent runs on this thread: it picks a
 * playlist builder by source, builds a playlist and asks a player to play it. Builders that are
 * handed this as callback finish through onPlayListCreated instead. The overspeed player is kept
 * in currentPlayer and stays muted while voice announces run, which is tracked in announceCount
 * under lock. quit undoes the setup and restores the volume saved at start.
 */
package com.lordevia.sound;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;

import com.lordevia.application.Poi;
import com.lordevia.service.Settings;
import com.fenlerix.android.alert.AlertModelOld;
import com.fenlerix.android.app.CoyoteApplication;
import com.fenlerix.android.app.CustomLocalBroadcastManager;
import com.fenlerix.android.app.CustomLocalBroadcastManager.ThreadCallback;
import com.fenlerix.android.app.broadcast.ChangeOverspeedBroadcastReceiver;
import com.fenlerix.android.app.broadcast.ChangeOverspeedBroadcastReceiver.IOverspeedChanged;
import com.fenlerix.android.app.broadcast.SoundBroadcastReceiver;
import com.fenlerix.android.app.intent.SoundIntent;
import com.fenlerix.android.app.intent.SoundIntent.SoundAction;
import com.fenlerix.android.app.intent.SoundIntent.SoundType;
import com.fenlerix.android.activity.ICoyoteNewApplication;
import com.fenlerix.android.icoyote.app.ICoyoteSettings;
import com.fenlerix.android.jump.activity.AudioHelper;
import com.fenlerix.androidCommons.model.AudioStreamType;
import com.fenlerix.coyote.model.volume.VolumeModel.VolumeModelListener;
import com.fenlerix.coyote.services.volume.VolumeService;
import com.fenlerix.library.common.exception.PlayNoSoundException;
import com.fenlerix.library.common.model.alertprofile.WelraLorProfile.QuarterBeepPolitic;
import com.fenlerix.tracklytics.TracklyticsAspect;
import com.fenlerix.tracklytics.events.TrackErrorEvent;

import eu.rennorex.android.handler.NSHandlerThread;
import eu.rennorex.sound.player.AbstractSoundPlayer;
import eu.rennorex.sound.player.AbstractSoundPlayer.OnPlayerStateChangedListener;
import eu.rennorex.sound.player.AbstractSoundPlayer.Source;
import eu.rennorex.sound.player.AbstractSoundPlayer.State;
import eu.rennorex.sound.player.SoundPlayer;
import eu.rennorex.sound.playlist.AbstractPlayList;
import eu.rennorex.sound.playlist.AbstractPlayListBuilder;
import eu.rennorex.sound.playlist.PlaylistBuilder;

import java.util.HashMap;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Implements several listener interfaces so that one instance receives sound broadcasts, overspeed
 * broadcasts, volume model changes, player STOP states and asynchronously built playlists.
 */
public class CoyoteSoundController extends NSHandlerThread implements IOverspeedChanged, SoundBroadcastReceiver.Listener, VolumeModelListener, AbstractSoundPlayer.OnPlayerStateChangedListener, AbstractPlayListBuilder.OnPlayListCreatedListener {
    static String TAG = "CoyoteSoundController";
    @SuppressLint("StaticFieldLeak")
    private static CoyoteSoundController instance;
    /**
     * Shared static settings, assigned by each constructed instance and read again in
     * onLooperPrepared.
     */
    private static Settings settings;
    /**
     * Assigned only in onLooperPrepared, so the volume and stream helpers need the sound thread's
     * looper to be prepared first; quit releases it.
     */
    private static BluetoothAudioStreamProvider streamProvider;
    /**
     * Static join-point descriptor for trackSetTreamVolumeError, built once in the static
     * initializer below.
     */
    private static JoinPoint.StaticPart trackingJoinPoint;
    /**
     * The overspeed player; it is created, muted, stopped and cleared only while holding lock.
     */
    AbstractSoundPlayer<?, ?> currentPlayer;
    private CoyoteSoundManager soundManager;
    private SoundBroadcastReceiver soundReceiver;
    private ChangeOverspeedBroadcastReceiver overspeedReceiver;
    private String overspeedSoundName;
    Handler handler;
    /**
     * Posted on handler when an overspeed sound starts and removed before that player is stopped.
     */
    Runnable overspeedRunnable;
    /**
     * Latest overspeed value; it is updated even when the sound name does not change.
     */
    int overspeedValue;
    /**
     * Player of the most recent alert announce, kept so stopLastAnnounce can stop it.
     */
    AbstractSoundPlayer lastAnnouncePlayer;
    /**
     * Guards currentPlayer and announceCount, which both the broadcast callbacks and player state
     * callbacks touch.
     */
    final Object lock = new Object();
    private Context context;
    private Language language;
    /**
     * Number of announces started but not yet stopped; while it is above 0 the overspeed player
     * stays muted.
     */
    private int announceCount;
    private boolean touchBeepDisabled;
    /**
     * Per-source builder cache whose entries alternate between present and absent on each lookup,
     * as getPlayListBuilder shows.
     */
    private final Map<Source, ICoyotePlayListBuilder> playListBuilders;
    /**
     * Read once from the "audiofileextension" setting and given to every builder created for a
     * source.
     */
    private String audioFileExtension;
    private VolumeService volumeService;
    private PlaylistBuilder playListBuilder;
    private SoundPlayer soundPlayer;

    /**
     * Body that VolumeErrorTrackingClosure.run executes when the tracking aspect proceeds; it does
     * nothing itself, so the tracking around it is the only effect.
     */
    static final void onVolumeErrorTracked() {
    }

    static {
        // Describes trackSetTreamVolumeError as a method-execution join point, so that method can
        // hand a join point to TracklyticsAspect without a woven call site.
        Factory factory = new Factory("CoyoteSoundController.java", CoyoteSoundController.class);
        trackingJoinPoint = factory.makeSJP("method-execution", factory.a("a", "trackSetTreamVolumeError", "com.lordevia.sound.CoyoteSoundController", "", "", "", "void"), 234);
    }

    private CoyoteSoundController(Context context, Language language, Settings settings) {
        // Names the thread "SOUND MANAGER".
        super("SOUND MANAGER", -16);
        this.context = context.getApplicationContext();
        this.language = language;
        CoyoteSoundController.settings = settings;
        this.announceCount = 0;
        // The setting stores whether beeps are on and defaults to true, so beeps stay enabled when
        // it is absent.
        this.touchBeepDisabled = !settings.getBoolean("touch_beep", true);
        this.playListBuilders = new HashMap<>();
        this.audioFileExtension = settings.getString("audiofileextension");
    }

    private CoyoteSoundController(Context context, String language, Settings settings, VolumeService volumeService2, PlaylistBuilder playListBuilder2, SoundPlayer soundPlayer2) {
        // parseLanguage returns null for an unrecognised string, so language may be null after
        // this call.
        this(context, parseLanguage(language), settings);
        this.volumeService = volumeService2;
        // Registers for volume model events, which arrive through onDuckedChanged, onMutedChanged
        // and onVolumeChanged.
        this.volumeService.getVolumeModel().addListener(this);
        this.playListBuilder = playListBuilder2;
        this.soundPlayer = soundPlayer2;
    }

    public static void initialize(Context context, String language, Settings settings, VolumeService volumeService2, PlaylistBuilder playListBuilder2, SoundPlayer soundPlayer2) {
        // Replaces any previous instance without quitting it, then starts the thread; the
        // receivers and stream setup are done in onLooperPrepared once the looper is ready.
        instance = new CoyoteSoundController(context, language, settings, volumeService2, playListBuilder2, soundPlayer2);
        instance.start();
    }

    public static CoyoteSoundController getInstance() {
        return instance;
    }

    private static void ensureAlive() {
        if (instance != null) {
            instance.isAlive();
        }
    }

    /**
     * Converts the current device volume step to a percentage of the maximum. For example, 7 of 15
     * gives 700/15 = 46.67, which rounds to 47. Returns 0 when no instance exists.
     */
    public static int getVolumePercent() {
        CoyoteSoundController controller = instance;
        int result = 0;
        if (controller != null) {
            AudioManager audioManager = (AudioManager) controller.context.getSystemService("audio");
            int streamType = streamProvider.getAudioStreamType().systemValue;
            // Float division followed by rounding avoids integer truncation; 7 of 15 would
            // otherwise give 46.
            result = Math.round((((float) audioManager.getStreamVolume(streamType)) * 100.0f) / ((float) audioManager.getStreamMaxVolume(streamType)));
        }
        return result;
    }

    public static boolean isBluetoothActive() {
        // Delegates directly to the provider, so it relies on onLooperPrepared having assigned
        // streamProvider.
        return streamProvider.isVoiceCallSuppressed();
    }

    /**
     * Inverse of getVolumePercent: 47 percent of a 15-step maximum is 705/100 = 7.05, which rounds
     * to step 7. It does nothing without an instance.
     */
    public static void setVolumePercent(int percent) {
        CoyoteSoundController controller = instance;
        if (controller != null) {
            AudioManager audioManager = (AudioManager) controller.context.getSystemService("audio");
            try {
                int streamType = streamProvider.getAudioStreamType().systemValue;
                // A flags value of 0 changes the volume without showing the system volume UI.
                audioManager.setStreamVolume(streamType, Math.round((((float) percent) * ((float) audioManager.getStreamMaxVolume(streamType))) / 100.0f), 0);
            } catch (SecurityException e) {
                trackSetTreamVolumeError();
            }
        }
    }

    @TrackErrorEvent(value = "SoundControllerSetStreamVolumeError")
    private static void trackSetTreamVolumeError() {
        try {
            // The static join point is given no this or target object, since the method is static.
            JoinPoint point = Factory.makeJP(trackingJoinPoint, null, null);
            TracklyticsAspect.aspectOf().aroundTrackErrorEvent(new VolumeErrorTrackingClosure(new Object[]{point}).a(65536));
        } catch (Throwable throwable) {
            // Any throwable from the advice is rethrown unchecked so this method needs no throws
            // clause.
            throw rethrow(throwable);
        }
    }

    public static AudioStreamType getAudioStreamType() {
        return streamProvider.getAudioStreamType();
    }

    /**
     * Matches enum constant names case-insensitively, so "fr" and "FR" both give FR; an unmatched
     * or null string gives null.
     */
    private static Language parseLanguage(String language) {
        for (Language l : Language.values()) {
            if (l.toString().equalsIgnoreCase(language)) {
                return l;
            }
        }
        return null;
    }

    public static void quitInstance() {
        CoyoteSoundController controller = instance;
        if (controller != null) {
            controller.quit();
        }
    }

    public static void setTouchBeepDisabled(boolean mute) {
        CoyoteSoundController controller = instance;
        if (controller != null) {
            controller.touchBeepDisabled = mute;
        }
    }

    /**
     * Delivery is asynchronous: the broadcast reaches the sound thread's receiver, and
     * playSoundIntent handles it there.
     */
    public static void playTestAnnounce(String text, boolean canDisplayCamera) {
        ensureAlive();
        CustomLocalBroadcastManager.getInstance().sendBroadcast(SoundIntent.create(SoundAction.PLAY_TEST_ANNOUNCE, text, canDisplayCamera));
    }

    public static void playSound(SoundAction action) {
        ensureAlive();
        CustomLocalBroadcastManager.getInstance().sendBroadcast(new SoundIntent(action));
    }

    /**
     * Returns the percent size of one device volume step, but never less than 10. Integer
     * division: a maximum of 15 gives 6, so 10 is returned; a maximum of 7 gives 14, which is
     * returned.
     */
    public static int getVolumeStep() {
        CoyoteSoundController controller = instance;
        if (controller != null) {
            int vst = 100 / ((AudioManager) controller.context.getSystemService("audio")).getStreamMaxVolume(streamProvider.getAudioStreamType().systemValue);
            if (vst > 10) {
                return vst;
            }
        }
        return 10;
    }

    public static void playJingle() {
        playSound(SoundAction.PLAY_JINGLE);
    }

    public static void playClick() {
        playSound(SoundAction.PLAY_CLICK);
    }

    public static void playBipMoto() {
        playSound(SoundAction.PLAY_BIP_MOTO);
    }

    public static void playBipThx() {
        playSound(SoundAction.PLAY_BIP_THX);
    }

    public static void playBipQuestion() {
        playSound(SoundAction.PLAY_BIP_QUESTION);
    }

    public static void playBipNoAnswer() {
        playSound(SoundAction.PLAY_BIP_NO_ANSWER);
    }

    public static void playBipArrivedAtDestination() {
        playSound(SoundAction.PLAY_BIP_ARRIVED_AT_DESTINATION);
    }

    public static void playBipBadNews() {
        playSound(SoundAction.PLAY_BIP_BAD_NEWS);
    }

    @Override
    protected void onLooperPrepared() {
        super.onLooperPrepared();
        // This handler runs on the sound thread, so overspeedRunnable executes there too.
        this.handler = new Handler(getLooper());
        this.overspeedRunnable = new OverspeedSoundRunnable(this);
        this.volumeService.isMuted();
        this.soundReceiver = new SoundBroadcastReceiver(this);
        this.overspeedReceiver = new ChangeOverspeedBroadcastReceiver(ThreadCallback.SOUND_THREAD, this);
        CustomLocalBroadcastManager localBroadcastManager = CustomLocalBroadcastManager.getInstance();
        // Registering the looper under SOUND_THREAD lets the overspeed receiver, built with that
        // callback key, deliver its events on this thread.
        localBroadcastManager.registerThread(ThreadCallback.SOUND_THREAD, getLooper());
        localBroadcastManager.registerReceiver(this.soundReceiver, SoundBroadcastReceiver.getIntentFilter());
        localBroadcastManager.registerReceiver(this.overspeedReceiver, ChangeOverspeedBroadcastReceiver.getIntentFilter());
        // Only the exact setting "STREAM_NOTIFICATION" selects the notification stream; any other
        // value, or a missing one, selects media.
        streamProvider = new BluetoothAudioStreamProvider(settings, new AudioStreamManagerWrapper(localBroadcastManager,
                "STREAM_NOTIFICATION".equals(settings.getString("audiostream")) ? AudioStreamType.NOTIFICATION : AudioStreamType.MEDIA));
        AudioManager audioManager = (AudioManager) this.context.getSystemService("audio");
        // Mode 0 is the normal audio mode, and Bluetooth SCO is then turned off, so playback does
        // not go through a call audio route.
        audioManager.setMode(0);
        audioManager.stopBluetoothSco();
        audioManager.setBluetoothScoOn(false);
        ICoyoteSettings s = (ICoyoteSettings) ((ICoyoteNewApplication) this.context).getSettings();
        int saved_volume = settings.getInt("volume", 100);
        // Must come after streamProvider is assigned above, because getVolumePercent reads its
        // stream type.
        int current_volume = getVolumePercent();
        // Stores the volume found at start so quit can restore it.
        s.putInt("volume_before_coyote", current_volume);
        // Applies the stored "volume" (default 100) only when it differs. For example, saved 80
        // against current 47 calls setVolumePercent(80).
        if (saved_volume != current_volume) {
            setVolumePercent(saved_volume);
        }
    }

    /**
     * Creates and initializes the manager lazily on first use, after which the same instance is
     * returned until quit clears it.
     */
    public final CoyoteSoundManager getSoundManager() {
        if (this.soundManager == null) {
            this.soundManager = new CoyoteSoundManager(this.context, streamProvider, this.soundPlayer, settings);
            this.soundManager.initialize();
        }
        return this.soundManager;
    }

    // A cached builder is handed out once and dropped from the cache; otherwise a new one is created and cached.
    private ICoyotePlayListBuilder getPlayListBuilder(Source source) {
        // Lookup sequence for one source: the first call creates and caches a builder, the second
        // returns that same builder and empties the entry, and the third creates a fresh one.
        ICoyotePlayListBuilder result;
        if (this.playListBuilders.containsKey(source)) {
            result = this.playListBuilders.get(source);
            this.playListBuilders.remove(source);
        } else {
            result = this.playListBuilder.createBuilder(source, this.audioFileExtension);
            this.playListBuilders.put(source, result);
        }
        return result;
    }

    /**
     * Each call must be matched by endAnnounce, normally triggered by the player's STOP state, or
     * the overspeed sound stays muted.
     */
    private void beginAnnounce() {
        synchronized (this.lock) {
            this.announceCount++;
            if (this.currentPlayer != null) {
                this.currentPlayer.mute();
            }
        }
    }

    /**
     * Decrements the count and unmutes the overspeed player only when no announce is left. For
     * example, two begins give 2; the first end leaves 1 and stays muted, and the second end gives
     * 0 and unmutes. Clamping at 0 keeps extra ends from making later begins look finished.
     */
    private void endAnnounce(AbstractSoundPlayer player, OnPlayerStateChangedListener onPlayerStateChangedListener) {
        synchronized (this.lock) {
            this.announceCount--;
            if (this.currentPlayer != null && this.announceCount <= 0) {
                this.currentPlayer.unMute();
                this.announceCount = 0;
            }
        }
        // Detaches the listener so a repeated STOP from this player does not decrement the count
        // again.
        player.removeOnPlayerStateChangedListener(onPlayerStateChangedListener);
    }

    public final void stopLastAnnounce() {
        if (this.lastAnnouncePlayer != null) {
            synchronized (this.lock) {
                this.lastAnnouncePlayer.stop();
            }
        }
    }

    private void playOverspeedSound(int overspeedValue2) {
        // Does nothing when the configured name is "NO_OVERSPEED_SOUND" or the value is 0.
        if (!"NO_OVERSPEED_SOUND".equals(this.overspeedSoundName) && overspeedValue2 != 0) {
            this.overspeedValue = overspeedValue2;
            // handler is null until onLooperPrepared runs, so an overspeed start before that only
            // records the value.
            if (this.handler != null) {
                // Stops any previous overspeed player first, so at most one exists at a time.
                stopOverspeedSound();
                synchronized (this.lock) {
                    this.currentPlayer = getSoundManager().createPlayer(getPlayListBuilder(Source.THEME).createOverspeedPlayList(this.overspeedSoundName), Source.THEME);
                    // A new player starts muted when sound is muted or an announce is in progress;
                    // endAnnounce or onMutedChanged unmutes it later.
                    if (getSoundManager().isMuted() || this.announceCount > 0) {
                        this.currentPlayer.mute();
                    }
                    this.handler.post(this.overspeedRunnable);
                }
            }
        }
    }

    private void stopOverspeedSound() {
        synchronized (this.lock) {
            if (this.currentPlayer != null) {
                // Removes the pending runnable before stopping, so it cannot act on the player
                // after it is cleared.
                this.handler.removeCallbacks(this.overspeedRunnable);
                this.currentPlayer.stop();
                this.currentPlayer = null;
            }
        }
    }

    /**
     * Mirrors the volume model's mute onto the overspeed player; with no overspeed player it does
     * nothing.
     */
    private void setOverspeedMuted(boolean muted) {
        synchronized (this.lock) {
            if (this.currentPlayer != null) {
                if (muted) {
                    this.currentPlayer.mute();
                } else {
                    this.currentPlayer.unMute();
                }
            }
        }
    }

    /**
     * The sound manager is released only if it was created. The rest is torn down either way.
     */
    @Override
    public boolean quit() {
        boolean result;
        // Teardown order: release the manager, stop overspeed, unregister receivers and thread,
        // release the stream provider, stop VolumeService, restore the start volume, then clear
        // the instance and quit the looper.
        if (this.soundManager != null) {
            this.soundManager.release();
        }
        synchronized (this.lock) {
            if (this.currentPlayer != null) {
                this.handler.removeCallbacks(this.overspeedRunnable);
                this.currentPlayer.stop();
                this.currentPlayer = null;
            }
        }
        CustomLocalBroadcastManager localBroadcastManager = CustomLocalBroadcastManager.getInstance();
        localBroadcastManager.unregisterReceiver(this.soundReceiver);
        localBroadcastManager.unregisterReceiver(this.overspeedReceiver);
        localBroadcastManager.unregisterThread(ThreadCallback.SOUND_THREAD);
        streamProvider.release();
        ((CoyoteApplication) this.context.getApplicationContext()).getServiceRepository().getService(VolumeService.class).stop();
        // Must run before instance is cleared, because setVolumePercent does nothing without an
        // instance. It falls back to 0 when no start volume was saved.
        setVolumePercent(((ICoyoteSettings) ICoyoteNewApplication.getInstance().getSettings()).getInt("volume_before_coyote", 0));
        this.soundManager = null;
        instance = null;
        result = super.quit();
        return result;
    }

    @Override
    public void onStateChanged(AbstractSoundPlayer player, State state) {
        switch (state) {
            case STOP:
                new StringBuilder("Callback onStateChanged called : ").append(this.announceCount);
                endAnnounce(player, this);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onPlayListCreated(AbstractPlayList<?> playList, Source source) {
        new StringBuilder("onPlayListCreated isPlayingAnnounce = ").append(this.announceCount);
        createPlayer(playList, source).requestPlay(false, false);
    }

    @Override
    public final void onOverspeedStarted(String soundName, int overspeedValue2) {
        this.overspeedSoundName = soundName;
        playOverspeedSound(overspeedValue2);
    }

    @Override
    public final void onOverspeedSoundChanged(String soundName, int overspeedValue2) {
        this.overspeedValue = overspeedValue2;
        if (!soundName.equals(this.overspeedSoundName)) {
            this.overspeedSoundName = soundName;
            playOverspeedSound(overspeedValue2);
        }
    }

    @Override
    public final void onOverspeedStopped() {
        stopOverspeedSound();
    }

    /**
     * Any exception from the headset query is treated as no active voice call.
     */
    private static boolean isVoiceCallActive() {
        try {
            return AudioHelper.isHspAudioActive();
        } catch (Exception e) {
            return false;
        }
    }

    private AbstractSoundPlayer createPlayer(AbstractPlayList<?> playlist, Source source) {
        return getSoundManager().createPlayer(playlist, source);
    }

    @Override
    public final void playSoundIntent(SoundIntent soundIntent) {
        // Enum.valueOf throws IllegalArgumentException if the intent action is not a SoundAction
        // name.
        SoundAction action = SoundAction.valueOf(soundIntent.getAction());
        Source source = Source.THEME;
        // OTHER maps to THEME; any other type maps to the Source with the same name, so type TTS
        // gives Source.TTS.
        if (action.getType() != SoundType.OTHER) {
            source = Source.valueOf(action.getType().name());
        }
        // During an active headset voice call, actions not meant for the headset profile are
        // dropped without sound.
        if (!action.hasToBePlayedOnHSP() && AudioHelper.isHeadsetConnected() && isVoiceCallActive()) {
            return;
        }
        boolean hasToAskForFocus = action.hasToAskForFocus();
        boolean playAlone = action.hasToBePlayedAlone();
        // This lookup already moves the cache entry for source, so a branch that calls
        // getPlayListBuilder(source) again may get this same builder or a new one.
        ICoyotePlayListBuilder playListBuilder2 = getPlayListBuilder(source);
        StringBuilder sb = new StringBuilder("onSound : ");
        sb.append(action.toString());
        int beepCount = 0;
        switch (action) {
            case PLAY_BIP_MOTO:
                createPlayer(getPlayListBuilder(source).createBipMotoPlayList(), source).requestPlay(hasToAskForFocus, playAlone);
                return;
            case PLAY_TEST_ANNOUNCE: {
                String text = soundIntent.getText();
                boolean canDisplayCamera = soundIntent.getBooleanExtra("CAN_DISPLAY_CAMERA_KEY", false);
                String lang = this.language.toString().toLowerCase();
                // The announce is counted before its player is created, so the overspeed sound is
                // muted for the whole announce.
                beginAnnounce();
                AbstractSoundPlayer player = createPlayer(getPlayListBuilder(source).createTestAnnouncePlayList(lang, text, canDisplayCamera), source);
                player.addOnPlayerStateChangedListener(this);
                player.requestPlay(true, true);
                return;
            }
            case PLAY_JINGLE:
                createPlayer(playListBuilder2.createJinglePlayList(), source).requestPlay(hasToAskForFocus, playAlone);
                return;
            case PLAY_CLICK:
                // Needs both the controller's touch-beep flag and the application's click-sound
                // setting; otherwise nothing plays.
                if (!this.touchBeepDisabled && ICoyoteNewApplication.getInstance().getTouchSettings().isClickSoundEnabled()) {
                    createPlayer(playListBuilder2.createClickPlayList(), source).requestPlay(hasToAskForFocus, playAlone);
                    return;
                }
                break;
            case CHANGE_OVERSPEED:
                // Nothing is played for this action here.
                return;
            case PAUSE:
                getSoundManager().pause();
                return;
            case PLAY_ALERT_SPEED_LIMIT_CHANGED_ANNOUNCE_TTS:
            case PLAY_ALERT_SPEED_LIMIT_CHANGED_ANNOUNCE: {
                Poi poi = soundIntent.getPoi();
                String text = soundIntent.getText();
                // Plays only when the profile provider approves the announce for this POI and
                // text; otherwise nothing plays and no announce is counted.
                if (CoyoteApplication.getInstance().getAlertServices().getWelraLorProfileProvider().shouldPlayVoiceAnnounce(poi, text)) {
                    int value = soundIntent.getValue();
                    String lang = this.language.toString().toLowerCase();
                    beginAnnounce();
                    AbstractSoundPlayer player = createPlayer(getPlayListBuilder(source).createSpeedLimitChangedAnnouncePlayList(lang, value), source);
                    player.addOnPlayerStateChangedListener(this);
                    player.requestPlay(true, true);
                    return;
                }
                break;
            }
            case PLAY_DROWSINESS_ANNOUNCE: {
                // Defaults to -1 when the extra is missing; the playlist arrives later through
                // onPlayListCreated.
                int dType = soundIntent.getIntExtra("DROWSINESS_TYPE_KEY", -1);
                getPlayListBuilder(source).createDrowsinessAnnouncePlayList(this.language.toString().toLowerCase(), dType, this, source);
                return;
            }
            case RESUME:
                getSoundManager().resume();
                return;
            case PLAY_BIP_REMINDER:
                try {
                    String quarterBeepResourceName = CoyoteApplication.getInstance().getAlertServices().getWelraLorProfileProvider().getQuarterBeep(soundIntent.getPoi(), soundIntent.getText());
                    QuarterBeepPolitic quarterBeepPolitic = CoyoteApplication.getInstance().getAlertServices().getWelraLorProfileProvider().getQuarterBeepPolitic(soundIntent.getPoi(), soundIntent.getText());
                    // Number of beeps: NONE gives 0 and no sound, JUMP gives 1, and COYOTE or any
                    // other policy uses BEEP_NUMBER_KEY, default 0. For example, COYOTE with an
                    // extra of 3 builds a 3-beep playlist that is played in onPlayListCreated.
                    switch (quarterBeepPolitic) {
                        case NONE:
                            break;
                        case JUMP:
                            beepCount = 1;
                            break;
                        case COYOTE:
                            beepCount = soundIntent.getIntExtra("BEEP_NUMBER_KEY", 0);
                            break;
                        default:
                            beepCount = soundIntent.getIntExtra("BEEP_NUMBER_KEY", 0);
                            break;
                    }
                    if (beepCount > 0) {
                        getPlayListBuilder(source).createQuarterBeepPlayList(beepCount, quarterBeepResourceName, this, source);
                    }
                    return;
                } catch (PlayNoSoundException e) {
                    return;
                }
            case PLAY_ALERT_ANNOUNCE_TTS:
            case PLAY_ALERT_ANNOUNCE: {
                AlertModelOld alert = (AlertModelOld) soundIntent.getSerializableExtra("ALERT_MODEL_KEY");
                if (CoyoteApplication.getInstance().getAlertServices().getWelraLorProfileProvider().shouldPlayVoiceAnnounce(soundIntent.getPoi(), soundIntent.getText())) {
                    int value = soundIntent.getValue();
                    String lang = this.language.toString().toLowerCase();
                    beginAnnounce();
                    AbstractSoundPlayer player = createPlayer(getPlayListBuilder(source).createAlertAnnouncePlayList(lang, alert, value), source);
                    player.requestPlay(true, true);
                    // Kept so stopLastAnnounce can stop it; this path uses AnnounceStateListener
                    // instead of this controller as its state listener.
                    this.lastAnnouncePlayer = player;
                    player.addOnPlayerStateChangedListener(new AnnounceStateListener(this));
                    return;
                }
                break;
            }
            case PLAY_GUIDANCE_ANNOUNCE_TTS: {
                String text = soundIntent.getStringExtra("TTS_KEY");
                beginAnnounce();
                // Guidance TTS always uses the TTS builder and Source.TTS, whatever source the
                // action type gave.
                ICoyotePlayListBuilder ttsBuilder = getPlayListBuilder(Source.TTS);
                this.language.toString().toLowerCase();
                AbstractSoundPlayer player = createPlayer(ttsBuilder.createTtsPlayList(text), Source.TTS);
                player.addOnPlayerStateChangedListener(this);
                // Unlike the other announces, this one is requested with a third flag set to true.
                player.requestPlay(true, true, true);
                return;
            }
            case PLAY_GUIDANCE_ANNOUNCE: {
                // The playlist is built from the file names in the TEXT_FILES extra.
                String[] files = soundIntent.getStringArrayExtra("TEXT_FILES");
                beginAnnounce();
                ICoyotePlayListBuilder guidanceBuilder = getPlayListBuilder(source);
                this.language.toString().toLowerCase();
                AbstractSoundPlayer player = createPlayer(guidanceBuilder.createGuidancePlayList(files), source);
                player.addOnPlayerStateChangedListener(this);
                player.requestPlay(true, true, true);
                return;
            }
            case PLAY_BIP_ALERT_ANNOUNCE:
                try {
                    AbstractSoundPlayer mPlayer = createPlayer(playListBuilder2.createBipAlertAnnouncePlayList(soundIntent.getPoi(), soundIntent.getText()), source);
                    mPlayer.requestPlay(hasToAskForFocus, playAlone);
                    return;
                } catch (PlayNoSoundException e) {
                    return;
                }
            case PLAY_BIP_SPEED_LIMIT_CHANGED:
                createPlayer(playListBuilder2.createBipSpeedLimitChangedPlayList(), source).requestPlay(hasToAskForFocus, playAlone);
                return;
            case PLAY_BIP_REPORT_SPEED_LIMIT_CHANGED:
                createPlayer(playListBuilder2.createBipReportSpeedLimitChangedPlayList(), source).requestPlay(hasToAskForFocus, playAlone);
                return;
            case PLAY_BIP_DECLARATION_OPPOSITE_WAY:
                createPlayer(playListBuilder2.createBipDeclarationOppositeWayPlayList(), source).requestPlay(hasToAskForFocus, playAlone);
                return;
            case PLAY_BIP_DECLARATION_SAME_WAY:
                createPlayer(playListBuilder2.createBipDeclarationSameWayPlayList(), source).requestPlay(hasToAskForFocus, playAlone);
                return;
            case PLAY_BIP_QUESTION:
                createPlayer(playListBuilder2.createBipQuestionPlayList(), source).requestPlay(hasToAskForFocus, playAlone);
                return;
            case PLAY_BIP_QUESTION_REMINDER:
                createPlayer(playListBuilder2.createBipQuestionReminderPlayList(), source).requestPlay(hasToAskForFocus, playAlone);
                return;
            case PLAY_BIP_NO_ANSWER:
                createPlayer(playListBuilder2.createBipNoAnswerPlayList(), source).requestPlay(hasToAskForFocus, playAlone);
                return;
            case PLAY_BIP_THX:
                createPlayer(playListBuilder2.createBipThxPlayList(), source).requestPlay(hasToAskForFocus, playAlone);
                return;
            case PLAY_BIP_JUMP_OFF:
                // Jump on/off beeps check only the controller's touch-beep flag, not the
                // application's click-sound setting.
                if (!this.touchBeepDisabled) {
                    createPlayer(playListBuilder2.createBipJumpOffPlayList(), source).requestPlay(hasToAskForFocus, playAlone);
                    return;
                }
                break;
            case PLAY_BIP_JUMP_ON:
                if (!this.touchBeepDisabled) {
                    createPlayer(playListBuilder2.createBipJumpOnPlayList(), source).requestPlay(hasToAskForFocus, playAlone);
                    return;
                }
                break;
            case PLAY_BIP_ARRIVED_AT_DESTINATION:
                createPlayer(playListBuilder2.createBipArrivedAtDestinationPlayList(), source).requestPlay(hasToAskForFocus, playAlone);
                return;
            case PLAY_BIP_MODIFICATION_CONDITION:
                createPlayer(playListBuilder2.createBipModificationConditionPlayList(), source).requestPlay(hasToAskForFocus, playAlone);
                return;
            case PLAY_BIP_BAD_NEWS:
                createPlayer(playListBuilder2.createBipBadNewsPlayList(), source).requestPlay(hasToAskForFocus, playAlone);
                return;
            case PLAY_BIP_SECURITY_MESSAGE:
                createPlayer(playListBuilder2.createBipSecurityMessagePlayList(), source).requestPlay(hasToAskForFocus, playAlone);
                return;
            case PLAY_BIP_SERVER_MESSAGE:
                createPlayer(playListBuilder2.createBipServerMessagePlayList(), source).requestPlay(hasToAskForFocus, playAlone);
                return;
            case PLAY_BIP_QUICK_MENU:
                createPlayer(playListBuilder2.createBipQuickMenuPlayList(), source).requestPlay(hasToAskForFocus, playAlone);
                return;
            case PLAY_BIP_DROWSINESS:
                createPlayer(playListBuilder2.createBipDrowsinessPlayList(), source).requestPlay(hasToAskForFocus, playAlone);
                return;
            case PLAY_BIP_GPS_RECOVERED:
                createPlayer(playListBuilder2.createBipGpsRecoveredPlayList(), source).requestPlay(hasToAskForFocus, playAlone);
                return;
            case PLAY_BIP_GPS_LOST:
                createPlayer(playListBuilder2.createBipGpsLostPlayList(), source).requestPlay(hasToAskForFocus, playAlone);
                return;
            case PLAY_GPS_PROBLEM: {
                this.language.toString().toLowerCase();
                createPlayer(playListBuilder2.createGpsProblemPlayList(), source).requestPlay(hasToAskForFocus, playAlone);
                break;
            }
            default:
                break;
        }
    }

    @Override
    public final void onDuckedChanged() {
        // Delegates ducking changes to the sound manager; the overspeed player is not adjusted
        // here.
        getSoundManager().updateDucking();
    }

    @Override
    public final void onMutedChanged() {
        // Reads the current mute state from the model and applies it to both the manager and the
        // overspeed player.
        if (this.volumeService.getVolumeModel().isMuted()) {
            getSoundManager().mute();
            setOverspeedMuted(true);
            return;
        }
        getSoundManager().unMute();
        setOverspeedMuted(false);
    }

    @Override
    public final void onVolumeChanged() {
    }

    /**
     * Unknown language strings are ignored and the current language is kept.
     */
    public static void setLanguage(String language) {
        CoyoteSoundController controller = instance;
        if (controller != null) {
            Language l = parseLanguage(language);
            if (l != null) {
                controller.language = l;
            }
        }
    }

    // Rethrows a checked throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Because of generic erasure the cast is not checked at runtime, so the original throwable
        // propagates unchanged. The RuntimeException return type only lets callers write "throw
        // rethrow(...)".
        throw (T) thrown;
    }
}
