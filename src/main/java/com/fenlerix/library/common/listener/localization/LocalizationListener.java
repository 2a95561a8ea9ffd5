package com.fenlerix.library.common.listener.localization;

import com.fenlerix.localization.Localization;

public interface LocalizationListener {
    /**
     * Callback when localization changed
     * @param localization new localization
     */
    void onLocalizationChanged( Localization localization);

}
