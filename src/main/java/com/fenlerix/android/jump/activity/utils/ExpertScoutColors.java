package com.fenlerix.android.jump.activity.utils;

/**
 * Colours of the expert scout arcs: green for a low level, orange for a medium one, red for a high
 * one, and the colour of the track (the arcs' background).
 */
public class ExpertScoutColors {

    private final int greenColor;
    private final int orangeColor;
    private final int redColor;
    private final int progressBackgroundColor;

    public ExpertScoutColors(int greenColor, int orangeColor, int redColor, int progressBackgroundColor) {
        this.greenColor = greenColor;
        this.orangeColor = orangeColor;
        this.redColor = redColor;
        this.progressBackgroundColor = progressBackgroundColor;
    }

    public int getLowColor() {
        return greenColor;
    }

    public int getMediumColor() {
        return orangeColor;
    }

    public int getHighColor() {
        return redColor;
    }

    public int getTrackColor() {
        return progressBackgroundColor;
    }

    public int getBackgroundColor() {
        return progressBackgroundColor;
    }
}
