/*
 * Contract for alert data: a list of integer ids plus a Distance2 alert.
 */
package com.fenlerix.android.service.alerting.around;

import app.measure.Distance2;

import java.util.List;

public interface AroundAlertData {
    List<Integer> getIds();
    Distance2 getAlert();
}
