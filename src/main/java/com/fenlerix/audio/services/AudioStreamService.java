/*
 * Reports the volume and the stream type that playback is routed to.
 */
package com.fenlerix.audio.services;

import com.fenlerix.audio.utils.AudioStreamType;

public interface AudioStreamService {

    int getVolume();

    AudioStreamType getStreamType();
}
