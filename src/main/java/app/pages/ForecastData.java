package app.pages;

import asset.copy.Command;

/**
 * Asks the user to take an offer for the expert page: periodically while the user is not
 * subscribed, and with a listener run when the offer dialog is left.
 */
public interface ForecastData {
    void scheduleExpertCheck();

    void registerListener(Command listener);
}
