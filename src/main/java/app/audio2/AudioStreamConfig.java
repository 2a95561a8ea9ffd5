/*
 * Supplies a stream type and volume; MediaSoundPlayer reads only the stream type.
 */
package app.audio2;

import com.fenlerix.audio.utils.AudioStreamType;

public interface AudioStreamConfig {
    AudioStreamType getStreamType();
    int getVolume();
}
