/*
 * Hands out one factory per screen area, such as the main screen, the alert panel, dialogs,
 * account, preferences, offline map download and vigilance views. Callers first get the
 * sub-factory for the area they need here and then ask that sub-factory for views, so an
 * implementation of this interface picks which concrete factory backs each area.
 */
package com.fenlerix.android.viewfactory;

import com.fenlerix.android.viewfactory.dialog.DialogViewFactory;
import com.fenlerix.android.viewfactory.main.MainViewFactory;
import com.fenlerix.android.viewfactory.main.alert.AlertPanelViewFactory;
import com.fenlerix.android.viewfactory.myaccount.AccountViewFactory;
import com.fenlerix.android.viewfactory.offlineMapDownload.OfflineMapDownloadViewFactory;
import com.fenlerix.android.viewfactory.preference.PreferenceViewFactory;
import com.fenlerix.android.viewfactory.securitymessage.SecurityMessageDialogViewFactory;

public interface ViewFactory {

    VigilanceViewFactory getVigilanceViewFactory();

    AccountViewFactory getAccountViewFactory();

    PreferenceViewFactory getPreferenceViewFactory();

    SecurityMessageDialogViewFactory getSecurityMessageDialogViewFactory();

    MainViewFactory getMainViewFactory();

    OfflineMapDownloadViewFactory getOfflineMapDownloadViewFactory();

    AlertPanelViewFactory getAlertPanelViewFactory();

    DialogViewFactory getDialogViewFactory();

}
