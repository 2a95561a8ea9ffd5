/*
 * Mobile implementation of ViewFactory that hands out the mobile-specific factory for each feature
 * area. Every sub-factory receives the shared MobileThemeViewModel, the LifecycleRegistryService,
 * or both, taken from the constructor. Most getters build a fresh factory on each call, while the
 * main view factory is created on its first request and reused afterwards.
 */
package com.fenlerix.android.mobile.viewfactory;

import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel;
import com.fenlerix.android.mobile.viewfactory.alert.MobileAlertPanelViewFactory;
import com.fenlerix.android.mobile.viewfactory.dialog.MobileDialogViewFactory;
import com.fenlerix.android.mobile.viewfactory.main.MobileMainViewFactory;
import com.fenlerix.android.mobile.viewfactory.myaccount.MobileAccountViewFactory;
import com.fenlerix.android.mobile.viewfactory.offlineMapDownload.MobileOfflineMapDownloadViewFactory;
import com.fenlerix.android.mobile.viewfactory.preference.MobilePreferenceViewFactory;
import com.fenlerix.android.mobile.viewfactory.securitymessage.MobileSecurityMessageDialogViewFactory;
import com.fenlerix.android.mobile.viewfactory.vigilance.MobileVigilanceViewFactory;
import com.fenlerix.android.viewfactory.ViewFactory;
import com.fenlerix.android.viewfactory.VigilanceViewFactory;
import com.fenlerix.android.viewfactory.dialog.DialogViewFactory;
import com.fenlerix.android.viewfactory.main.MainViewFactory;
import com.fenlerix.android.viewfactory.main.alert.AlertPanelViewFactory;
import com.fenlerix.android.viewfactory.myaccount.AccountViewFactory;
import com.fenlerix.android.viewfactory.offlineMapDownload.OfflineMapDownloadViewFactory;
import com.fenlerix.android.viewfactory.preference.PreferenceViewFactory;
import com.fenlerix.android.viewfactory.securitymessage.SecurityMessageDialogViewFactory;
import com.fenlerix.androidCommons.services.lifecycle.LifecycleRegistryService;

/**
 * Concrete view factory for mobile views.
 */
public class MobileViewFactory implements ViewFactory {

    private MobileThemeViewModel themeViewModel;
    /**
     * Cached instance behind getMainViewFactory; it stays null until that method is first called.
     */
    private MainViewFactory mainViewFactory;
    /**
     * Of the factories built here, only the vigilance and security-message factories use this
     * service.
     */
    private LifecycleRegistryService lifecycleRegistryService;

    public MobileViewFactory(MobileThemeViewModel themeViewModel, LifecycleRegistryService lifecycleRegistryService) {
        this.themeViewModel = themeViewModel;
        this.lifecycleRegistryService = lifecycleRegistryService;
    }

    @Override
    public VigilanceViewFactory getVigilanceViewFactory() {
        // Returns a new instance on each call, so two calls never give back the same object.
        return new MobileVigilanceViewFactory(themeViewModel,lifecycleRegistryService);
    }

    @Override
    public AccountViewFactory getAccountViewFactory() {
        return new MobileAccountViewFactory(themeViewModel);
    }

    @Override
    public PreferenceViewFactory getPreferenceViewFactory() {
        return new MobilePreferenceViewFactory(themeViewModel);
    }

    @Override
    public SecurityMessageDialogViewFactory getSecurityMessageDialogViewFactory() {
        // Receives the lifecycle service but not the theme view model, unlike every other factory
        // built here.
        return new MobileSecurityMessageDialogViewFactory(lifecycleRegistryService);
    }

    @Override
    public MainViewFactory getMainViewFactory() {
        // Created on the first call and returned on every later one, so all callers share one main
        // view factory and any state it holds.
        if (mainViewFactory == null) {
            mainViewFactory = new MobileMainViewFactory(themeViewModel);
        }
        return mainViewFactory;
    }

    @Override
    public OfflineMapDownloadViewFactory getOfflineMapDownloadViewFactory() {
        return new MobileOfflineMapDownloadViewFactory(themeViewModel);
    }

    @Override
    public AlertPanelViewFactory getAlertPanelViewFactory() {
        return new MobileAlertPanelViewFactory(themeViewModel);
    }

    /**
     * Like most getters here, builds a new dialog factory tied to the theme on each call.
     */
    @Override
    public DialogViewFactory getDialogViewFactory() { return new MobileDialogViewFactory(themeViewModel); }
}
