/*
 * Factory contract that builds sound players either from a beep type plus a list of strings, or
 * from a priority and a single string.
 */
package app.audio.players;

import com.fenlerix.audio.players.SoundPlayer;
import com.fenlerix.audio.utils.BeepEnum;

import java.util.List;

public interface SoundPlayerFactory {
    SoundPlayer createSoundPlayer(BeepEnum beepEnum, List<String> list);

    SoundPlayer createSoundPlayer(SoundPlayer.SoundPriority soundPriority, String str);
}
