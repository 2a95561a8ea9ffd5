/*
 * Shows driving security messages as timed custom dialogs and tracks the current country code for
 * the base class. The constructor registers the controller as a country-change listener,
 * onCountryChanged stores the latest code, and getCountryCode returns it. showSecurityMessage
 * builds the dialog from the application's string and theme key providers, then hands it to the
 * async activity operation service.
 */
package com.fenlerix.android.n3.controller;

import android.content.Context;

import com.fenlerix.android.app.CoyoteApplication;
import com.fenlerix.android.activity.ICoyoteNewApplication;
import com.fenlerix.android.jump.activity.utils.StringKeyProvider;
import com.fenlerix.android.jump.activity.utils.ThemeKeyProvider;
import com.fenlerix.androidCommons.services.asyncActivityOperations.AsyncActivityOperationService;
import com.fenlerix.androidCommons.services.dialog.DialogBuilder;
import com.fenlerix.androidCommons.services.dialog.DialogService;
import com.fenlerix.androidCommons.services.dialog.DialogType;
import com.fenlerix.app.DrivingSecurityMessageController;
import com.fenlerix.app.message.SecurityMessage;
import com.fenlerix.controller.Controller;
import com.fenlerix.coyote.services.countryserverupdate.CountryServerUpdateService;
import com.fenlerix.utils.commons.Duration;

/**
 * Controller displaying driving security messages to the user in dialogs.
 */
public class DialogDrivingSecurityMessageController extends DrivingSecurityMessageController implements Controller, CountryServerUpdateService.CountryChangeListener {

    private Context context;

    public DialogDrivingSecurityMessageController(Context context) {
        this.context = context;

        // register to receive country code change
        ICoyoteNewApplication app = (ICoyoteNewApplication) context.getApplicationContext();
        // The application context must be an ICoyoteNewApplication, or this cast throws
        // ClassCastException.
        app.getServiceRepository().get(CountryServerUpdateService.class).addCountryChangeListener(this);
    }

    /**
     * Holds "NONE" until the first country change arrives, so getCountryCode returns that before
     * any update.
     */
    private String countryCode = "NONE";

    @Override
    public void onCountryChanged(String countryCode, CountryServerUpdateService.ServiceLevel serviceLevel) {
        this.countryCode = countryCode;
    }

    @Override
    protected String getCountryCode() {
        return countryCode;
    }

    @Override
    protected void showSecurityMessage(SecurityMessage message, long defaultDisplayDuration) {
        // Here the same application context is cast to CoyoteApplication, so it must be of that
        // type too.
        CoyoteApplication coyoteApp = (CoyoteApplication) context.getApplicationContext();
        ThemeKeyProvider themeKeyProvider = coyoteApp.getKeyProviders().getThemeKeyProvider();
        StringKeyProvider stringKeyProvider = coyoteApp.getKeyProviders().getStringKeyProvider();

        DialogBuilder dialogBuilder = coyoteApp.getServiceRepository().get(DialogService.class).createDialogBuilder();
        dialogBuilder.setTitle(stringKeyProvider.getMessageStringRes(message));
        dialogBuilder.setDuration(Duration.of(defaultDisplayDuration));
        // Only the messages with ordinals 0, 5 and 6 have an image.
        int ordinal = message.ordinal();
        // Ordinal 0 gets the roundabout turn-signal image, 5 the turn-screen-off image and 6 the
        // release-left-turn-signal image; any other message passes a null image.
        dialogBuilder.setDialogType(DialogType.CUSTOM, ordinal != 0
                ? ordinal != 5
                ? ordinal != 6 ? null : themeKeyProvider.getReleaseLeftTurnSignalImage()
                : themeKeyProvider.getTurnScreenOffImage()
                : themeKeyProvider.getRoundaboutTurnSignalImage());
        // The created dialog is passed to the async activity operation service to execute.
        coyoteApp.getServiceRepository().get(AsyncActivityOperationService.class).execute(dialogBuilder.create());
    }
}
