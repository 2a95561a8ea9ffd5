package com.fenlerix.library.common.model.security;

import java.util.List;

/**
 * Model storing the graphical representation and the properties of a security system message to display.
 */
public class SecurityModel {

    /**
     * Security message template enumeration, representing different graphic templates available for a security system
     * message.
     */
    public enum SecurityMessageTemplate {

        /**
         * Default template.
         */
        DEFAULT,


        /**
         * Alternative to DEFAULT. This model only carries the choice.
         */
        TEMPLATE_1
    }

    /**
     * Unlike the other models here, every field can be changed through a setter, and none is
     * validated or null-checked.
     */
    private SecurityMessageTemplate mSecurityMessageTemplate;

    private boolean mPlayBeep;

    private long mDuration;

    private int mBackgroundColor;

    private int mLabelColor;

    private List<String> mImagesPath;

    private List<String> mLabels;

    /**
     * Creates an instance of a security system message model.
     *
     * @param securityMessageTemplate security system template
     * @param playBeep                <code>true</code> if a beep must be played while displaying the security system
     *                                message.
     * @param duration                duration for which the security system message must be displayed.
     * @param backgroundColor         background color of the modal.
     * @param labelColor              color of the labels.
     * @param imagesPath              paths to the images.
     * @param labels                  labels to be displayed in the modal.
     */
    public SecurityModel(SecurityMessageTemplate securityMessageTemplate, boolean playBeep, int duration, int backgroundColor, int labelColor, List<String> imagesPath, List<String> labels) {
        // Duration arrives as an int but is stored as a long, so only setDuration can go beyond
        // the int range. Both lists are stored by reference, not copied, so later changes by the
        // caller show through the getters.
        mSecurityMessageTemplate = securityMessageTemplate;
        mPlayBeep = playBeep;
        mDuration = duration;
        mBackgroundColor = backgroundColor;
        mLabelColor = labelColor;
        mImagesPath = imagesPath;
        mLabels = labels;
    }

    /**
     * Gives the background color of the security system message.
     *
     * @return the background color
     */
    public int getBackgroundColor() {
        return mBackgroundColor;
    }

    /**
     * Gives the duration for which the security system message must be displayed.
     *
     * @return the duration
     */
    public long getDuration() {
        return mDuration;
    }

    /**
     * Gives the paths to the pictures for the security system message.
     * @return paths to the pictures to display.
     */
    public List<String> getImagesPath() {
        // Returns the stored list itself, so changes made through it alter this model.
        return mImagesPath;
    }

    /**
     * Gives the color for the label text/font.
     *
     * @return the label color
     */
    public int getLabelColor() {
        return mLabelColor;
    }

    /**
     * Gives the labels to be displayed.
     *
     * @return a list of labels.
     */
    public List<String> getLabels() {
        return mLabels;
    }

    /**
     * Gives the security system template.
     *
     * @return security system template
     */
    public SecurityMessageTemplate getSecurityMessageTemplate() {
        return mSecurityMessageTemplate;
    }

    /**
     * Tells if a beep must be played while displaying the security system message.
     *
     * @return <code>true</code> if a beep must be played, <code>false</code> else.
     */
    public boolean isPlayBeep() {
        return mPlayBeep;
    }


    public void setBackgroundColor(int backgroundColor) {
        mBackgroundColor = backgroundColor;
    }


    public void setDuration(long duration) {
        mDuration = duration;
    }

    /**
     * No copy and no null check. The caller keeps sharing this list with the model.
     */
    public void setImagesPath(List<String> imagesPath) {
        mImagesPath = imagesPath;
    }


    public void setLabelColor(int labelColor) {
        mLabelColor = labelColor;
    }

    /**
     * Same as setImagesPath: the given list is kept by reference.
     */
    public void setLabels(List<String> labels) {
        mLabels = labels;
    }

    public void setPlayBeep(boolean playBeep) {
        mPlayBeep = playBeep;
    }

    public void setSecurityMessageTemplate(SecurityMessageTemplate securityMessageTemplate) {
        mSecurityMessageTemplate = securityMessageTemplate;
    }
}
