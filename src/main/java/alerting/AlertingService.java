package alerting;

import android.app.Activity;

import asset.copy.Command;

/**
 * The freemium offer popups (FreemiumAlertHandler, which AlertingProvider builds): what the app
 * shows a user whose subscription has ended when they reach a paid feature.
 */
public interface AlertingService {

    /**
     * False for a freemium user (no running subscription).
     */
    boolean isSubscribed();

    /**
     * The "choose an offer" popup; the command runs when the user cancels it (may be null).
     */
    void showChooseOfferDialog(Command onCancel);

    /**
     * The "no longer subscribed" warning, shown at most once a day before a paid action; the
     * action (a DeferredAction) runs when the warning is put off, or at once when no warning is
     * due.
     */
    void showSubscriptionAlert(Activity activity, Command action);
}
