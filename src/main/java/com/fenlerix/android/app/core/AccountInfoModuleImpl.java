/*
 * Keeps one native account API object in step with the ValriLin service life cycle and relays its
 * subscription-info events to this module's listeners. The constructor registers a life-cycle
 * listener and then replays the current state through initFromLifeCycle, so the API matches the
 * service whether the module is built before or after the service starts. createAPI, startAPI and
 * stopAPI each check the existing state first, so repeated or out-of-order life-cycle calls do not
 * build a second API or start it twice. Native failures are logged and not rethrown.
 */
package com.fenlerix.android.app.core;

import com.fenlerix.android.app.ValriLin;
import com.fenlerix.library.CoyoteNativeLibException;
import com.fenlerix.library.account.AccountModuleAPI;
import com.fenlerix.library.account.AccountModuleAPIImpl;
import com.fenlerix.library.account.listener.AccountSubscriptionInfoListener;
import com.fenlerix.library.account.model.AccountSubscriptionInfo;
import com.fenlerix.utils.collections.UniqueSafelyIterableArrayList;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Ties the native account API to the ValriLin life cycle and forwards subscription events to
 * registered listeners.
 */
public class AccountInfoModuleImpl implements AccountInfoModule {

    private static final Logger logger = LoggerFactory.getLogger("AccountInfoModule");

    /**
     * Null until createAPI runs and again after a DELETED state; every use checks for null except
     * startAPI, which calls createAPI first.
     */
    private AccountModuleAPI accountApi;

    private final List<AccountInfoModuleListener> listeners = new UniqueSafelyIterableArrayList<AccountInfoModuleListener>();

    public AccountInfoModuleImpl(
          ValriLinAccessor valriLinAccessor) {
        valriLinAccessor.addLifeCycleListener(new ValriLinLifeCycleImpl());
        // Catches up with a service that already reached a state before this module existed;
        // UNINITIALIZED does nothing and leaves the work to the life-cycle callbacks.
        this.initFromLifeCycle(valriLinAccessor.getLifeCycleState());
    }

    private void initFromLifeCycle(
          ValriLin.LifeCycleState lifeCycleState) {
        logger.debug("initFromLifeCycle "+lifeCycleState);
        switch (lifeCycleState) {
            case CREATED:
                createAPI();
                startAPI();
                break;
            case STARTED:
                startAPI();
                break;
            case STOPPED:
                stopAPI();
                break;
            case UNINITIALIZED:
                break;
            case DELETED:
            default:
                // any other state is handled like a deletion
                logger.debug("deleteAPI");
                stopAPI();
                if (accountApi != null) {
                    try {
                        accountApi.delete();
                    } catch (CoyoteNativeLibException e) {
                        logger.error("ERROR " + e);
                    } finally {
                        // Cleared in finally so that, even when delete throws, the next createAPI
                        // builds a fresh API instead of reusing this one.
                        accountApi = null;
                    }
                }
                break;
        }
    }

    private void stopAPI() {
        logger.debug("stopAPI");
        // Has no effect when no API exists or it is not started, so calling it twice, or before
        // any start, changes nothing.
        if (accountApi != null && accountApi.isStarted()) {
            accountApi.removeAccountSubscriptionInfoListener(subscriptionListener);
            try {
                accountApi.stop();
            } catch (CoyoteNativeLibException e) {
                logger.error("ERROR " + e);
            }
        }
    }

    @Override
    public void addListener(
          AccountInfoModuleListener listener) {
        listeners.add(listener);
    }

    /**
     * Field initializers run before the constructor body in Java, so this listener already exists
     * when the constructor calls initFromLifeCycle and startAPI registers it, even though it is
     * declared below the constructor.
     */
    private AccountSubscriptionInfoListener subscriptionListener = new AccountModuleSubscriptionInfoListener();

    @Override
    public AccountSubscriptionInfo getAccountSubscriptionInfo() {
        // Returns null while no API exists or it is not started, for example after
        // onServiceStopped or before the service is created, so callers must handle null.
        if (accountApi != null && accountApi.isStarted()) {
            return accountApi.getAccountSubscriptionInfo();
        } else {
            return null;
        }
    }

    private class ValriLinLifeCycleImpl implements ValriLinLifeCycleListener {

        @Override
        public void onServiceCreated(
              ValriLin service) {
            createAPI();
            startAPI();
        }

        @Override
        public void onServiceStarted(
              ValriLin service) {
            startAPI();
        }

        /**
         * Stop and destroy events are handled like the STOPPED and DELETED states in
         * initFromLifeCycle.
         */
        @Override
        public void onServiceStopped(
              ValriLin service) {
            stopAPI();
        }

        @Override
        public void onServiceDestroyed() {
            initFromLifeCycle(ValriLin.LifeCycleState.DELETED);
        }
    }

    private void createAPI() {
        logger.debug("createAPI");
        // Keeps an existing API, so a CREATED state followed by onServiceCreated does not build a
        // second native object.
        if (accountApi != null) {
            return;
        }
        accountApi = new AccountModuleAPIImpl();
        try {
            // A create failure is only logged and the object is kept, so startAPI still goes on to
            // start it.
            accountApi.create();
        } catch (CoyoteNativeLibException e) {
            logger.error("ERROR " + e);
        }
    }

    private void startAPI() {
        logger.debug("startAPI");
        // Creates the API first if needed, which lets the STARTED state and onServiceStarted work
        // even when no CREATED event was seen.
        createAPI();
        if (accountApi.isStarted()) {
            return;
        }
        // Attached before start is called; stopAPI removes it again only when the API reports that
        // it is started.
        accountApi.addAccountSubscriptionInfoListener(subscriptionListener);
        try {
            accountApi.start();
        } catch (CoyoteNativeLibException e) {
            logger.error("ERROR " + e);
        }
    }


    private class AccountModuleSubscriptionInfoListener implements AccountSubscriptionInfoListener {

        @Override
        public void onAccountSubscriptionInfoReset() {
            logger.debug("onAccountSubscriptionInfoReset");
            // Fans each reset out to every listener registered through addListener.
            for (AccountInfoModuleListener listener : listeners) {
                listener.onAccountSubscriptionInfoReset();
            }
        }

        @Override
        public void onAccountSubscriptionInfoUpdate(
              AccountSubscriptionInfo accountSubscriptionInfo) {
            // Calls toString on the info, so a null update would throw here before any listener is
            // reached.
            logger.debug("onAccountSubscriptionInfoUpdate " + accountSubscriptionInfo.toString());
            for (AccountInfoModuleListener listener : listeners) {
                listener.onAccountSubscriptionInfoUpdate(accountSubscriptionInfo);
            }
        }
    }
}
