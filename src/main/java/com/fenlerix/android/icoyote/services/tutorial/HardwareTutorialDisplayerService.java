/*
 * Default tutorial displayer service that also listens for button declarations; its protected
 * constructor passes no application or overlay service.
 */
package com.fenlerix.android.icoyote.services.tutorial;

import com.fenlerix.coyote.services.rom.button.DeclarationButtonListener;

/**
 * Display tuto with hardware buttons.
 */
public class HardwareTutorialDisplayerService extends DefaultTutorialDisplayerService implements DeclarationButtonListener {

    protected HardwareTutorialDisplayerService() {
        super(null, null);
    }
}
