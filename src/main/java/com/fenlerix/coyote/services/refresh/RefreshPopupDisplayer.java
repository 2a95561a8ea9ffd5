/*
 * Shows a two-action retry and cancel popup or a single-action popup, and hides it.
 */
package com.fenlerix.coyote.services.refresh;

import com.fenlerix.utils.VoidAction;

public interface RefreshPopupDisplayer {

    void showPopup(VoidAction retryAction, VoidAction cancelAction);
    void showSingleActionPopup(VoidAction okAction);
    void hidePopup();
}
