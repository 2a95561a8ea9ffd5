/*
 * Answers two questions from Android telephony services: whether the device has at least two SIM
 * slots, and whether at least two subscriptions are active.
 */
package device.sim;

import android.annotation.SuppressLint;
import android.content.Context;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;

import com.fenlerix.android.mobile.services.operator.OperatorService;

public final class DualSimChecker implements DualSimService {
    private Context context;
    private OperatorService operator;

    public DualSimChecker(Context context, OperatorService operator) {
        this.context = context;
        this.operator = operator;
    }

    @Override
    public final boolean isDualSimSupported() {
        // A missing TelephonyManager counts as no dual-SIM support.
        TelephonyManager telephonyManager = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
        if (telephonyManager == null) return false;

        // getPhoneCount gives the slot count: 1 on a single-slot phone returns false, and 2
        // returns true.
        return telephonyManager.getPhoneCount() >= 2;
    }

    @SuppressLint("MissingPermission")
    @Override
    public final boolean hasSeveralActiveSims() {
        // The callers ask only once the phone-state permission is granted; no subscription
        // service counts as one SIM.
        SubscriptionManager subscriptionManager = (SubscriptionManager) context.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE);
        // Counts only active subscriptions, so a dual-slot phone with one active subscription
        // gives false.
        return subscriptionManager != null && subscriptionManager.getActiveSubscriptionInfoCount() >= 2;
    }
}
