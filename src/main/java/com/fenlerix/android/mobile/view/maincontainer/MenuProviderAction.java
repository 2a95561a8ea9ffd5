/*
 * Command that opens one of two settings screens through MobileMenuProvider, chosen by its action
 * id, with fixed, typed fields.
 */
package com.fenlerix.android.mobile.view.maincontainer;

import android.app.Activity;

import com.fenlerix.android.settings.SettingsCatalog;

import asset.copy.Command;

public final class MenuProviderAction implements Command {
    public final int actionId;
    public final MobileMenuProvider provider;
    public final Activity activity;
    public final SettingsCatalog settings;

    public MenuProviderAction(MobileMenuProvider provider, Activity activity, SettingsCatalog settings, int actionId) {
        this.actionId = actionId;
        this.provider = provider;
        this.activity = activity;
        this.settings = settings;
    }

    @Override
    public void execute() {
        // Id 0 opens the general settings; every other id, for example 1 or 7, opens the
        // notification settings.
        switch (actionId) {
            case 0:
                MobileMenuProvider.openGeneralSettings(provider, activity, settings);
                break;
            default:
                MobileMenuProvider.openNotificationsSettings(provider, activity, settings);
                break;
        }
    }
}
