/*
 * Plays a beep chosen by the dialog type when sound is enabled, fetching the BeepPlayer from Koin
 * on each call that plays a sound.
 */
package app.dialog;

import com.fenlerix.androidCommons.services.dialog.DialogType;
import com.fenlerix.audio.utils.BeepEnum;

import app.audio2.BeepPlayer;

import org.koin.java.KoinJavaComponent;

public final class DialogSounds {
    public static void playDialogBeep(boolean enabled, DialogType type) {
        // A null type or disabled sound returns at once, before the BeepPlayer is looked up.
        if (type != null && enabled) {
            BeepPlayer beepPlayer = KoinJavaComponent.get(BeepPlayer.class);
            switch (type) {
                case IMPOSSIBLE:
                case REMOVE_FAVORITE:
                case ERROR:
                case DOWNLOAD_ERROR:
                    beepPlayer.playBeep(BeepEnum.BEEP_BAD_NEWS, null);
                    return;
                // Speech info dialogs stay silent.
                case SPEECH_INFO:
                    return;
                case CUSTOM_FAVORITE:
                    beepPlayer.playBeep(BeepEnum.BEEP_THX, null);
                    return;
                // Every other type, e.g. INFORMATION or CUSTOM, plays the question beep.
                default:
                    beepPlayer.playBeep(BeepEnum.BEEP_QUESTION, null);
                    return;
            }
        }
    }
}
