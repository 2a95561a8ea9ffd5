package com.here.android.mpa.guidance;

/*
 * Stand-in for the map SDK class com.here.android.mpa.guidance.VoicePackage (not served by any
 * registry); written from the app's calls. An entry of the voice catalog.
 */
public class VoicePackage {
    public enum Gender { MALE, FEMALE }

    private final long id;
    private final String bcp47Code;
    private final String marcCode;
    private final Gender gender;
    private final boolean tts;
    private final boolean local;

    VoicePackage(long id, String bcp47Code, String marcCode, Gender gender, boolean tts, boolean local) {
        this.id = id;
        this.bcp47Code = bcp47Code;
        this.marcCode = marcCode;
        this.gender = gender;
        this.tts = tts;
        this.local = local;
    }

    public long getId() {
        return id;
    }

    public String getBCP47Code() {
        return bcp47Code;
    }

    public String getMarcCode() {
        return marcCode;
    }

    public Gender getGender() {
        return gender;
    }

    public boolean isTts() {
        return tts;
    }

    public boolean isLocal() {
        return local;
    }
}
