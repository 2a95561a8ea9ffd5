/*
 * Declares what an alert exposes: its type, family and priority, a speed limit, text, coordinates,
 * start and end distances and a min-max range. It also lets listeners register to be told when the
 * alert changes.
 */
package com.fenlerix.coyote.model.alerting;

/**
 * Alert model.
 */
public interface Alert {

    interface AlertListener {
        void onAlertUpdated();
    }

    AlertType getType();

    void addListener(AlertListener alertListener);

    void removeListener(AlertListener alertListener);

    AlertFamily getFamily();

    int getPriority();

    int getSpeedLimit();

    String getTitle();

    String getDescription();

    double getLatitude();

    double getLongitude();

    int getStartDistance();

    int getEndDistance();

    int getMinValue();

    int getMaxValue();
}
