/*
 * Names a SoundEngine subtype with no extra methods; DefaultMediaSoundEngine implements it.
 */
package com.fenlerix.audio.services;

public interface MediaSoundEngine extends SoundEngine {
}
