package com.fenlerix.android.securitymessage;

/**
 * The security-message popup service as its popups see it: a popup the user closes asks it to
 * look again for a message to show.
 */
public interface SecurityMessagePopupService {
    void refresh();
}
