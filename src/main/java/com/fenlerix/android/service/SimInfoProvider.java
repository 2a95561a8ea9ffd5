/*
 * Answers route queries from the SIM card and the telephony service. getStartName gives the SIM
 * operator code or a fixed marker, and getSourceName and getDestinationName cut that string into a
 * leading and a trailing part. getWaypoints lists the operator codes of all active subscriptions
 * when phone state may be read. getToken caches the device id from the telephony repository.
 */
package com.fenlerix.android.service;

import android.content.Context;
import android.content.pm.PackageManager;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;

import com.fenlerix.android.jump.activity.settings.PermissionPolicy;
import com.fenlerix.android.jump.activity.settings.SupportedPermission;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import app.route.RouteController;
import app.route.TelephonyRepository;

/**
 * SIM card information provider.
 */
public final class SimInfoProvider implements RouteController {

    private Context context;

    private PermissionPolicy supportedPermissions;

    /**
     * Telephony manager
     */
    private TelephonyManager telephonyManager;

    private TelephonyRepository simInfoSource;
    // Caching (first read)
    private RouteToken cachedSimInfo;

    public SimInfoProvider(Context context, PermissionPolicy supportedPermissions, TelephonyRepository simInfoSource) {
        this.context = context;
        this.supportedPermissions = supportedPermissions;
        this.simInfoSource = simInfoSource;
        // A device without telephony keeps a null manager; getStartName then returns "99900" and
        // getEndName returns null.
        if (context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_TELEPHONY)) {
            telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        } else {
            telephonyManager = null;
        }
    }

    @Override
    public void cancel() {
        // Only checks that the repository is present; nothing else is done.
        Objects.requireNonNull(simInfoSource);
    }

    @Override
    public void swapRoute() {
        Objects.requireNonNull(simInfoSource);
    }

    /**
     * Get SIM card information
     */
    @Override
    public RouteToken getToken() {
        // Read on the first call and kept afterwards. A null result is fetched again on the next
        // call.
        if (cachedSimInfo == null) {
            cachedSimInfo = simInfoSource.getDeviceId();
        }
        return cachedSimInfo;
    }

    /**
     * Get the first three digits of the SIM operator code.
     *
     * @return "NO" without SIM card, "--" when the operator code is unavailable
     */
    @Override
    public String getSourceName() {
        String simInfo = getStartName();
        String shortName="--";

        // Only strings of 3 to 6 characters are cut. Examples: "NOSIM" gives "NO", "12345" gives
        // "123", and "UNKNOWN", at 7 characters, gives "--".
        if ((simInfo != null) && (simInfo.length() > 2)&&(simInfo.length()<=6) ){
            if (simInfo.equals("NOSIM"))
                shortName="NO";
            else
                shortName = simInfo.substring(0, 3);
        }
        return shortName;
    }

    @Override
    public String getDestinationName() {
        String simInfo = getStartName();
        String destName="--";
        if (simInfo != null) {
            // Examples: "12345" gives "45", "123456" gives "456" and "NOSIM" gives "SIM";
            // "UNKNOWN", null and any other length give "--".
            if (simInfo.equals("NOSIM"))
                destName="SIM";
            else
            if (simInfo.length() == 5 )
                destName = simInfo.substring(3,5);
            else if ((simInfo.length() == 6 )) {
                destName = simInfo.substring(3, 6);
            }
        }
        return destName;
    }

    @Override
    public List<String> getWaypoints() {
        // Waypoints can't be accessed without READ_PHONE_STATE permission
        if (supportedPermissions.isPermissionGranted(SupportedPermission.READ_PHONE_STATE)) {
            List<String> waypoints = new ArrayList<>();
            SubscriptionManager subscriptionManager = SubscriptionManager.from(context);
            List<SubscriptionInfo> subscriptionInfoList = subscriptionManager.getActiveSubscriptionInfoList();
            // A null subscription list yields an empty list, not null.
            if (subscriptionInfoList != null) {
                for (SubscriptionInfo subscriptionInfo : subscriptionInfoList) {
                    // MCC and MNC are joined as plain decimal numbers, so leading zeros are lost:
                    // MCC 123 with MNC 4 gives "1234", not "12304".
                    waypoints.add(String.valueOf(subscriptionInfo.getMcc()) + String.valueOf(subscriptionInfo.getMnc()));
                }
            }
            return waypoints;
        } else {
            // Return only one waypoint
            return Collections.singletonList(getStartName());
        }
    }

    @Override
    public String getStartName() {
        String simInfo;
        if (telephonyManager != null) {
            // An absent SIM gives "NOSIM", a ready SIM its operator code, and any other SIM state
            // "UNKNOWN".
            switch (telephonyManager.getSimState()) {
                case TelephonyManager.SIM_STATE_ABSENT:
                    simInfo = "NOSIM";
                    break;
                case TelephonyManager.SIM_STATE_READY:
                    simInfo = telephonyManager.getSimOperator();
                    break;
                default:
                    simInfo = "UNKNOWN";
            }
        } else {
            simInfo = "99900";
        }
        return simInfo;
    }

    @Override
    public String getEndName() {
        String simCc;
        if (telephonyManager != null) {
            // Country code as reported by the SIM.
            simCc = telephonyManager.getSimCountryIso();
        } else {
            simCc = null;
        }
        return simCc;
    }
}
