package com.fenlerix.library.common.listener.profile;

/**
 * Told when the engine has new profile configurations.
 */
public interface UpdateProfileConfigListener {

    /**
     * @param profileKey the key of the profile configuration that changed, e.g. "UnlockConfig"
     */
    void onProfilesUpdated(String profileKey);
}
