/*
 * Tracks the signed-in user's login name and account status as they arrive by local broadcast, and
 * relays them to registered listeners and to an RxJava stream. The receiver registered in the
 * constructor feeds ServiceUserInfoListener, which stores each value in a field before notifying,
 * so addListener can replay the latest name and status to late listeners. refresh takes a separate
 * path: it reads sign-in details from the settings configuration on demand and reports either user
 * info or a logout, leaving the cached fields untouched.
 */
package com.fenlerix.android.icoyote.services.myaccount;

import com.fenlerix.android.app.ValriLin;
import com.fenlerix.android.app.CustomLocalBroadcastManager;
import com.fenlerix.android.ui.broadcast.UserInfoBroadcastReceiver;
import com.fenlerix.coyote.services.myaccount.UserInfoRetrieverService;
import com.fenlerix.library.common.model.settings.SettingsConfiguration;
import com.fenlerix.library.common.model.settings.SigninInfo;
import com.fenlerix.utils.collections.ListenerList;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

import java.util.Date;
import java.util.Iterator;

import org.jetbrains.annotations.NotNull;

public class DefaultUserInfoRetrieverService implements UserInfoRetrieverService {
    private ValriLin valriLin;
    /**
     * Last status received by broadcast; stays 0 until the first onStatusReceived.
     */
    private int status;
    /**
     * The empty string means no login has been received yet, and addListener then replays nothing.
     */
    private String userName;
    private ListenerList<UserInfoRetrieverService.UserInfoRetrieverServiceListener> listeners;
    private UserInfoBroadcastReceiver broadcastReceiver;
    /**
     * Keeps only the latest login name, so each new observeUserId subscriber gets the most recent
     * value at once, or nothing until the first login broadcast.
     */
    private final BehaviorSubject<String> userNameSubject = BehaviorSubject.create();
    private ServiceUserInfoListener userInfoListener = new ServiceUserInfoListener();

    public DefaultUserInfoRetrieverService(ValriLin valriLin) {
        this.userName = "";
        this.valriLin = valriLin;
        this.listeners = new ListenerList<>();
        this.broadcastReceiver = new UserInfoBroadcastReceiver(this.userInfoListener);
        CustomLocalBroadcastManager localBroadcastManager = CustomLocalBroadcastManager.getInstance();
        // Without a CustomLocalBroadcastManager instance the receiver is never registered, so
        // broadcasts never update the fields, the subject or the listeners.
        if (localBroadcastManager != null) {
            localBroadcastManager.registerReceiver(this.broadcastReceiver, UserInfoBroadcastReceiver.getIntentFilter());
        }
    }

    private void notifyUserNameChanged() {
        Iterator<UserInfoRetrieverService.UserInfoRetrieverServiceListener> it = this.listeners.iterator();
        while (it.hasNext()) {
            it.next().onUserNameChanged(this.userName);
        }
    }

    private void notifyLoggedOut() {
        Iterator<UserInfoRetrieverService.UserInfoRetrieverServiceListener> it = this.listeners.iterator();
        while (it.hasNext()) {
            it.next().onLoggedOut();
        }
    }

    private void notifyStatusChanged() {
        Iterator<UserInfoRetrieverService.UserInfoRetrieverServiceListener> it = this.listeners.iterator();
        while (it.hasNext()) {
            it.next().onStatusChanged(this.status);
        }
    }

    @Override
    public void refresh() {
        SettingsConfiguration settingsConfiguration = new SettingsConfiguration();
        // Only a zero return counts as success; any other code is reported to listeners as a
        // logout.
        if (this.valriLin.getSettingsConfiguration(settingsConfiguration) == 0) {
            SigninInfo signinInfo = settingsConfiguration.getSigninInfo();
            // A configuration whose user profile is not filled is also reported as a logout, so
            // each listener gets exactly one callback per refresh.
            if (signinInfo.isUserProfileFilled()) {
                Iterator<UserInfoRetrieverService.UserInfoRetrieverServiceListener> it = this.listeners.iterator();
                while (it.hasNext()) {
                    it.next().onUserInfoAvailable(signinInfo.loginInfo.customerId, signinInfo.userLogin, signinInfo.isB2B());
                }
            } else {
                notifyLoggedOut();
            }
        } else {
            notifyLoggedOut();
        }
    }

    /**
     * Replay only happens once a non-empty login name has been received; a listener added earlier
     * gets its first values from the next broadcast.
     */
    @Override
    public synchronized void addListener(UserInfoRetrieverService.UserInfoRetrieverServiceListener listener) {
        this.listeners.add(listener);
        if (!this.userName.isEmpty()) {
            listener.onUserNameChanged(this.userName);
            listener.onStatusChanged(this.status);
        }
    }

    @Override
    public void removeListener(UserInfoRetrieverService.UserInfoRetrieverServiceListener listener) {
        this.listeners.remove(listener);
    }

    /**
     * Handles only the status and login broadcasts and inherits empty handlers for the other
     * fields.
     */
    private class ServiceUserInfoListener extends NoOpUserInfoListener {
        private ServiceUserInfoListener() {
            super();
        }

        @Override
        public void onStatusReceived(int status) {
            DefaultUserInfoRetrieverService.this.status = status;
            DefaultUserInfoRetrieverService.this.notifyStatusChanged();
        }

        @Override
        public void onUserLoginReceived(String userName) {
            // Written before the subject and listeners are notified, so an addListener call made
            // afterwards replays the new name.
            DefaultUserInfoRetrieverService.this.userName = userName;
            DefaultUserInfoRetrieverService.this.userNameSubject.onNext(userName);
            DefaultUserInfoRetrieverService.this.notifyUserNameChanged();
        }
    }

    /**
     * Gives every IUserInfoListener callback an empty body so subclasses override only what they
     * use.
     */
    private class NoOpUserInfoListener implements UserInfoBroadcastReceiver.IUserInfoListener {
        private NoOpUserInfoListener() {
        }

        @Override
        public void onUserFullnameReceived(String userFullname, boolean premium) {
        }

        @Override
        public void onAutoRenewalReceived(boolean isAutoRenewal) {
        }

        @Override
        public void onLifetimeReceived(boolean isLifetime) {
        }

        @Override
        public void onStatusReceived(int status) {
        }

        @Override
        public void onCreationDateReceived(Date creationDate) {
        }

        @Override
        public void onUserLoginReceived(String userLogin) {
        }
    }

    @Override
    @NotNull
    public Observable<String> observeUserId() {
        // Returns the subject itself, so subscribers receive the names pushed by
        // onUserLoginReceived.
        return this.userNameSubject;
    }
}
