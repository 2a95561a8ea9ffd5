/*
 * Plays a beep, either alone or followed by speech built from a parameter list. The first two
 * methods report through a SoundPlayerListener, and the third takes a Duration2 instead.
 */
package app.audio2;

import com.fenlerix.audio.app.SoundPlayerListener;
import com.fenlerix.audio.utils.BeepEnum;

import java.util.List;

import app.measure.Duration2;

public interface BeepPlayer {
    void playBeep(BeepEnum beepEnum, SoundPlayerListener playerListener);
    void playBeepWithSpeech(BeepEnum beepEnum, List<String> params, SoundPlayerListener playerListener);
    void playBeepWithSpeechCallback(BeepEnum beepEnum, List<String> params, Duration2 duration2);
}
