/*
 * Declares the mirror-link contract. It has a two-state activation status, listeners that are told
 * when that status changes, and a callback-based availability check that can also report the
 * matching product code.
 */
package com.fenlerix.android.mobile.services.myaccount;

public interface MirrorLinkService {

    enum Status {
        NOT_ACTIVATED, ACTIVATED
    }

    interface MirrorLinkServiceListener {
        void onAvailabilityResult(boolean isAvailable);
        void onProductFound(String productCode);
    }

    interface MirrorLinkPurchaseStateListener {
        void onStatusChanged(Status status);
    }

    void removePurchaseStateListener(MirrorLinkService.MirrorLinkPurchaseStateListener listener);

    void addPurchaseStateListener(MirrorLinkService.MirrorLinkPurchaseStateListener listener);

    void checkAvailability(MirrorLinkServiceListener listener);

    MirrorLinkService.Status getStatus();

}
