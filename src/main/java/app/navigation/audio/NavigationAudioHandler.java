package app.navigation.audio;

import com.fenlerix.coyote.maps.services.lifecycle.MapEngineError;
import com.here.android.mpa.guidance.AudioPlayerDelegate;
import com.here.android.mpa.guidance.NavigationManager;

import java.util.Arrays;
import java.util.EnumSet;

import mapengine.AlertRouteProvider;
import app.map.core.MapController;
import app.voice.VoicePlayer;
import com.fenlerix.controller.Controller;
import log.LogDelegate;

/**
 * Forwards navigation audio instructions to the voice player
 *
 */
public final class NavigationAudioHandler implements Controller, AudioPlayerDelegate, AlertRouteProvider {
    private NavigationManager.AudioPlayer audioPlayer;
    private VoicePlayer speechPlayer;
    private MapController navigationRegistry;

    /**
     * Creates the audio handler
     * @param navigationRegistry the {@link MapController} this handler registers with
     * @param speechPlayer player used to play voice audio
     */
    public NavigationAudioHandler(MapController navigationRegistry, VoicePlayer speechPlayer) {
        this.navigationRegistry = navigationRegistry;
        this.speechPlayer = speechPlayer;

        navigationRegistry.attach(this);
    }

    /**
     * Registers with the registry, enables only maneuver audio and makes this handler the player's
     * delegate. This is the only place audioPlayer is assigned.
     */
    @Override
    public final void registerNavigationListener() {
        navigationRegistry.detach(this);

        NavigationManager navigationManager;
        navigationManager = NavigationManager.getInstance();

        // Only maneuver announcements are enabled
        EnumSet<NavigationManager.AudioEvent> enumSet;
        enumSet = EnumSet.of(NavigationManager.AudioEvent.MANEUVER);
        navigationManager.setEnabledAudioEvents(enumSet);

        NavigationManager.AudioPlayer player = navigationManager.getAudioPlayer();
        player.setDelegate(this);

        // Kept so playText and playFiles can check the player volume.
        audioPlayer = player;
    }

    @Override
    public final void unregister() {
    }

    @Override
    public final void onMapEngineError(MapEngineError error) {
        navigationRegistry.detach(this);
    }

    /**
     * Requires registerNavigationListener to have run first, because audioPlayer is read here.
     */
    @Override
    public final boolean playText(String text) {

        LogDelegate.INSTANCE.warn("playText : " + text);

        // Nothing is played while the player volume is zero.
        if (audioPlayer.getVolume() != 0F)  {

            speechPlayer.playText(text);
        }

        // Returns true whether or not the text was actually played.
        return true;
    }

    @Override
    public final boolean playFiles(String[] files) {

        LogDelegate.INSTANCE.warn("playFiles : " + Arrays.toString(files));

        // Nothing is played while the player volume is zero.
        if (audioPlayer.getVolume() != 0F)  {

            speechPlayer.playFiles(files);
        }

        // Returns true even when the files were skipped at zero volume.
        return true;
    }
}
