/*
 * Holds the settings for a security message: a template number, whether to beep, a duration, and
 * three string-keyed maps of colors, labels and images. The template is kept as a plain int and
 * turned into a SecurityTemplateType only when read, so any stored number outside the known ones
 * reads back as UNKNOWN. Both constructors and all setters store the given maps as they are, so a
 * caller that keeps a reference shares those maps with the model.
 */
package com.fenlerix.library.common.model;

import java.io.Serializable;
import java.util.HashMap;

public class SecurityMessageModel implements Serializable {


    private int securityMessageTemplateInt;
    private boolean playBeep;
    private int duration;
    private HashMap<String, Integer> colors;
    private HashMap<String, String> labels;
    private HashMap<String, String> images;

    public enum SecurityTemplateType {
        UNKNOWN(0),
        SIMPLE(1),
        SWITCH(2),
        FREEMIUM(3);

        private int mValue;

        SecurityTemplateType(int value) {
            mValue = value;
        }

        /**
         * Maps a number to its constant by comparing it with each stored value, e.g. 2 gives
         * SWITCH and 7 or -1 gives UNKNOWN; unlike the generated valueOf(String), this overload
         * matches by number, not by name.
         */
        public static SecurityTemplateType valueOf(int value) {
            if(value == SIMPLE.mValue) return SIMPLE;
            if(value == SWITCH.mValue) return SWITCH;
            if(value == FREEMIUM.mValue) return FREEMIUM;
            return UNKNOWN;
        }

    }

    /**
     * Starts with empty maps so the getters return non-null maps until a setter replaces them; the
     * template number starts at 0, which reads back as UNKNOWN.
     */
    public SecurityMessageModel() {
        this.colors = new HashMap<>();
        this.labels = new HashMap<>();
        this.images = new HashMap<>();
    }

    public SecurityMessageModel(int securityMessageTemplateInt, boolean playBeep, int duration, HashMap<String, Integer> colors, HashMap<String, String> labels, HashMap<String, String> images) {
        this.securityMessageTemplateInt = securityMessageTemplateInt;
        this.playBeep = playBeep;
        this.duration = duration;
        this.colors = colors;
        this.labels = labels;
        this.images = images;
    }

    public HashMap<String, Integer> getColors() {
        return colors;
    }

    public int getDuration() {
        return duration;
    }

    public HashMap<String, String> getImages() {
        return images;
    }

    public HashMap<String, String> getLabels() {
        return labels;
    }

    public SecurityTemplateType getSecurityMessage() {
        return SecurityTemplateType.valueOf(securityMessageTemplateInt);
    }

    public boolean isPlayBeep() {
        return playBeep;
    }



    public void setColors(HashMap<String, Integer> colors) {
        this.colors = colors;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setImages(HashMap<String, String> images) {
        this.images = images;
    }

    public void setLabels(HashMap<String, String> labels) {
        this.labels = labels;
    }

    public void setPlayBeep(boolean playBeep) {
        this.playBeep = playBeep;
    }

    public void setSecurityMessage(SecurityTemplateType securityMessage) {
        // Stores the ordinal, which for the four declared constants equals the number valueOf
        // matches, so the round trip returns the same constant, e.g. FREEMIUM stores 3; a null
        // argument throws NullPointerException.
        this.securityMessageTemplateInt = securityMessage.ordinal();
    }
}
