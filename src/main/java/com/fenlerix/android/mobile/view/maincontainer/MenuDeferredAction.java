/*
 * Command holding an untyped target, argument and extra, chosen by an action id. execute casts the
 * three fields to the types that id implies. Id 0 opens the speed limit settings, and any other id
 * runs a search suggestion. Mismatched field types fail with a ClassCastException.
 */
package com.fenlerix.android.mobile.view.maincontainer;

import android.app.Activity;

import app.search2.HereSearchEngine;
import app.searchresult.SearchResultListener;

import com.fenlerix.android.settings.SettingsCatalog;

import asset.copy.Command;

public final class MenuDeferredAction implements Command {
    public final int actionId;
    public final Object target;
    public final Object argument;
    public final Object extra;

    public MenuDeferredAction(Object target, Object argument, Object extra, int actionId) {
        this.actionId = actionId;
        this.target = target;
        this.argument = argument;
        this.extra = extra;
    }

    @Override
    public void execute() {
        // Any id other than 0, negative ones included, takes the search branch. The fields must
        // then hold a HereSearchEngine, a String and a SearchResultListener.
        switch (actionId) {
            case 0:
                MobileMenuProvider.openSpeedLimitSettings((MobileMenuProvider) this.target, (Activity) this.argument, (SettingsCatalog) this.extra);
                break;
            default:
                ((HereSearchEngine) this.target).suggest((String) this.argument, (SearchResultListener) this.extra);
                break;
        }
    }
}
