package com.fenlerix.androidCommons.services.dialog;

/**
 * Popin display handler come with a set of predefined types.<br>
 */
public enum  DialogType {
    /**
     * Used to give the user information
     */
    REROUTING(false, false),

    /**
     * Ask user a question offering two or three possible answers (Yes, No, Cancel)
     */
    QUESTION(false, false),

    /**
     * Used to ask the user whether or not he wants to cancel or validate an action
     */
    VALIDATION(false, false),

    /**
     * Used to display global errors to the User (permanent error, protocol error, ...)
     */
    ERROR(true, false),

    /**
     * Used to give the user confirmation a download has successfully ended
     */
    DOWNLOAD_SUCCESS(false, false),

    /**
     * Used to give the user information about an error during download
     */
    DOWNLOAD_ERROR(true, false),

    /**
     * Used to display the destination reached screen
     */
    DESTINATION_REACHED(false, false),

    /**
     * Notify that a favorite has been added.
     */
    ADD_FAVORITE(false, false),

    /**
     * Notify that a favorite has been deleted.
     */
    REMOVE_FAVORITE(true, false),

    /**
     * Let the user know some action is impossible
     */
    IMPOSSIBLE(true, false),

    /**
     * Let the user know a information or an error occurred
     */
    CUSTOM(false, true),

    /**
     * Let the user know a information
     */
    CUSTOM_FAVORITE(false, true),

    /**
     * Reset configuration
     */
    RESET(false, false),

    /**
     * Speech synthesis information is available
     */
    SPEECH_INFO(false, false),

    /**
     * Speech synthesis recognition error
     */
    SPEECH_ERROR(true, false),

    /**
     * Message Popin.
     */
    MESSAGE(false, false),

    /**
     * Video pause Popin.
     * Display only when video is paused and disappear when video starts again.
     */
    VIDEO_PAUSE(false, false),

    /**
     * Information Popin.
     */
    INFORMATION(false, false),

    /**
     * Warning Popin.
     */
    WARNING(false,false)
    ;
    /** To know if the display is for an Error */
    private boolean mIsError;
    /** To know if the display has a custom drawable to show */
    private boolean mUseCustomDrawable;

    /**
     * Sets the enum params
     * @param isError whether the type is an error type
     * @param useCustomDrawable whether the type has a custom drawable
     */
    DialogType(boolean isError, boolean useCustomDrawable) {
        // Flags are fixed per constant. ERROR, DOWNLOAD_ERROR, REMOVE_FAVORITE, IMPOSSIBLE and
        // SPEECH_ERROR are error types. Only CUSTOM and CUSTOM_FAVORITE use a custom drawable, and
        // no constant sets both flags.
        mIsError = isError;
        // Both fields are private and assigned only in this constructor, so each constant's flags
        // never change.
        mUseCustomDrawable = useCustomDrawable;
    }

    /**
     * Return if it is an error type
     * @return mIsError the value
     */
    public boolean isError() {
        return mIsError;
    }
    /**
     * Return if there is a custom drawable for the type
     * @return mUseCustomDrawable the value
     */
    public boolean useCustomDrawable() {
        return mUseCustomDrawable;
    }
}
