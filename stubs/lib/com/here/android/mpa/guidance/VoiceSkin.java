package com.here.android.mpa.guidance;

/*
 * Stand-in for the map SDK class com.here.android.mpa.guidance.VoiceSkin (not served by any
 * registry); written from the app's calls. An installed guidance voice.
 */
public class VoiceSkin {
    private final long id;

    VoiceSkin(long id) {
        this.id = id;
    }

    public long getId() {
        return id;
    }
}
