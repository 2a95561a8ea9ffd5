package com.fenlerix.libraries.alerting;

import com.fenlerix.libraries.alerting.model.AlertEventModel;

import java.util.List;

/**
 * Alerts entering, leaving or changing within the range of an {@link AlertRangeProvider}.
 */
public interface AroundAlertEventListener {

    void onEnter(List<AlertEventModel> alertEvents);

    void onExit(List<AlertEventModel> alertEvents);

    void onUpdate(List<AlertEventModel> alertEvents);
}
