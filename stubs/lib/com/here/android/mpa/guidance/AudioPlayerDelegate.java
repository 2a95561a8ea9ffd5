package com.here.android.mpa.guidance;

/*
 * Stand-in for the map SDK interface com.here.android.mpa.guidance.AudioPlayerDelegate (not served
 * by any registry); written from the app's calls. Plays the guidance prompts in the app's place.
 */
public interface AudioPlayerDelegate {
    boolean playText(String text);

    boolean playFiles(String[] files);
}
