/*
 * Receives the local "UserInfoIntent" broadcast once registered with getIntentFilter, and turns
 * each one into a single onUserInfoUpdated call. The intent's extras are not read. The listener's
 * other callbacks all default to no-ops, so a user overrides only what it follows. Delivery goes
 * through the CustomBroadcastReceiver base with the given ThreadCallback, which is MAIN_THREAD
 * unless one is passed.
 */
package com.fenlerix.android.ui.broadcast;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.fenlerix.android.app.CustomLocalBroadcastManager;
import com.fenlerix.android.broadcast.CustomBroadcastReceiver;

import java.util.Date;

/**
 * Tells its listener that the user's account information changed. Each user of the receiver
 * follows the part of that information it needs, so every callback of the listener does nothing
 * unless it is overridden.
 */
public class UserInfoBroadcastReceiver extends CustomBroadcastReceiver {

    /**
     * Senders must use this exact action string, since getIntentFilter matches on it alone.
     */
    public static final String ACTION = "UserInfoIntent";

    /**
     * The callbacks of the user's account information.
     */
    public interface Listener {
        /**
         * This is the only callback that onReceive invokes.
         */
        default void onUserInfoUpdated() { }

        default void onUserInfoChanged(boolean enabled) { }

        default void onFirstStart(boolean firstStart) { }

        default void onRtServerHostChanged(String rtServerHost) { }

        default void onRtServerPathChanged(String rtServerPath) { }

        default void onDateReceived(Date date) { }

        default void onDateChanged(Date date) { }

        default void onValueReceived(int value) { }

        default void onValueReceived(String value, boolean flag) { }

        default void onFlagChanged(boolean flag) { }

        default void onStarsChanged(int starCount) { }

        default void onStringChanged(String value) { }

        default void onDordeTorReceived(String dordeTor) { }

        default void onDordeTorChanged(String dordeTor) { }

        default void onReliabilityReceived(int reliability) { }

        default void onReliabilityChanged(int reliability) { }

        default void onCreditEndDateReceived(String creditEndDate) { }

        default void onSubscriptionStatusReceived(boolean hasSubscription) { }

        default void onSubscriptionEndReceived(Date subscriptionEnd) { }

        default void onSubscriptionDate(Date subscriptionEndDate) { }

        default void onNotificationReceived() { }

        default void onCanFollowStatusChanged(boolean canFollow) { }

        default void onUserConnectedChanged(boolean connected) { }

        default void onUserCarChanged(int userCar) { }

        default void onUserEmailChanged(String userEmail) { }

        default void onAutoRenewalReceived(boolean autoRenewal) { }

        default void onCreationDateReceived(Date creationDate) { }

        default void onLifetimeReceived(boolean lifetime) { }

        default void onStatusReceived(int status) { }

        default void onUserFullnameReceived(String userFullname, boolean premium) { }

        default void onUserLoginReceived(String userLogin) { }
    }

    /**
     * The listener's other name.
     */
    public interface IUserInfoListener extends Listener {
    }

    /**
     * It must not be null: onReceive calls it without a check.
     */
    private final Listener listener;

    public UserInfoBroadcastReceiver(Listener listener) {
        // The single-argument form delivers on the main thread.
        this(CustomLocalBroadcastManager.ThreadCallback.MAIN_THREAD, listener);
    }

    public UserInfoBroadcastReceiver(CustomLocalBroadcastManager.ThreadCallback threadCallback, Listener listener) {
        // The thread choice is handed to the CustomBroadcastReceiver base.
        super(threadCallback);
        this.listener = listener;
    }

    /**
     * Each call builds a new filter that matches only ACTION.
     */
    public static IntentFilter getIntentFilter() {
        return new IntentFilter(ACTION);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The same callback runs for every received intent. Neither context nor intent is read.
        listener.onUserInfoUpdated();
    }
}
