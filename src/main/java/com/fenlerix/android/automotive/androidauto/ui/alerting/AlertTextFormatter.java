/*
 * Turns alert data into display strings: one method takes an alert type, a Distance2 and a
 * country-code provider, the other combines extra-info resources, a vigilance area and a profile
 * display.
 */
package com.fenlerix.android.automotive.androidauto.ui.alerting;

import app.alert.info.AlertExtraInfoResources;
import alertmodel.VigilanceArea;
import app.alerts.profile.AlertProfileDisplay;
import country.CountryCodeProvider;
import app.measure.Distance2;

public interface AlertTextFormatter {
    String formatAlertDetails(String alertType, Distance2 distance, CountryCodeProvider countryCodeProvider);

    String formatAlert(AlertExtraInfoResources alertExtraInfoResources, VigilanceArea vigilanceArea, AlertProfileDisplay alertProfileDisplay);
}
