/*
 * Plays a named sound at a SoundPriority with a listener, and stops sounds by priority.
 */
package app.audio2;

import com.fenlerix.audio.app.SoundPlayerListener;
import com.fenlerix.audio.players.SoundPlayer;

public interface PriorityPlayer {
    void playSound(SoundPlayer.SoundPriority soundPriority, String str, SoundPlayerListener soundPlayerListener);
    void stopByPriority(SoundPlayer.SoundPriority soundPriority);
}
