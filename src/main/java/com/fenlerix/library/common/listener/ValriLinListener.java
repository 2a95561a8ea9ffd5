package com.fenlerix.library.common.listener;

import com.fenlerix.library.common.model.ValriLinErrorModel;
import com.fenlerix.library.common.model.ValriLinSuccessModel;

/**
 * Interface to listen to network connexion, start and stop
 */
public interface ValriLinListener {
    /**
     * Interface fields are implicitly final, so these codes are compile-time constants inlined
     * into callers. Renumbering them requires recompiling every caller. The codes run 0 to 8 with
     * no gaps.
     */
    public static int REASON_CALL_STOP = 0;
    public static int REASON_EMAIL_REQUIRED = 1;
    public static int REASON_EMAIL_NOT_CONFIRMED = 2;
    public static int REASON_COUNTRY_UNAVAILABLE = 3;
    public static int REASON_SUBSCRIPTION_TERMINATED = 4;
    public static int REASON_DEVICE_UNREGISTERED = 5;
    public static int REASON_INVALID_SESSION_KEY = 6;
    public static int REASON_SESSION_KEY_EXPIRED = 7;
    public static int REASON_SESSION_LOST = 8;

    /**
     * Called when the Coyote service has started
     */
    void onValriLinStarted();

    /**
     * Called when the Coyote service has stopped, with one of the REASON_* values
     */

    void onValriLinStopped(int stoppedReason);

    /**
     * Called if an error is detected in the exchange with registration server
     */
    void onValriLinError(ValriLinErrorModel errorModel);

    /**
     * Called if a success is detected in the exchange with registration server thanks to new subscription information
     */
    void onValriLinSuccess(ValriLinSuccessModel successModel);
}
