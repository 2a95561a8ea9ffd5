/*
 * Data-binding view model for the MirrorLink purchase page, tied to a lifecycle. On resume it asks
 * the service for availability and registers for purchase-state changes. On pause it removes only
 * the purchase listener. The availability callback stores the active flag and refreshes every
 * binding. The product callback stores the web shop URL, which openWebShop uses. Purchase status
 * changes also refresh the bindings, so isMirrorLinkServiceActivated is read again from the
 * service.
 */
package com.fenlerix.android.automotive.mirrorlink;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.fenlerix.android.activity.ICoyoteWebShopActivity.RequestingWebShop;
import com.fenlerix.android.jump.activity.ActivityHelper;
import com.fenlerix.android.mobile.services.myaccount.MirrorLinkService;
import com.fenlerix.android.mobile.services.myaccount.MirrorLinkService.MirrorLinkPurchaseStateListener;
import com.fenlerix.android.mobile.services.myaccount.MirrorLinkService.MirrorLinkServiceListener;
import com.fenlerix.android.mobile.services.myaccount.MirrorLinkService.Status;

/**
 * Mirrorlink merchant page view model
 */
public class MirrorLinkViewModel extends BaseObservable implements LifecycleObserver {

    private final MirrorLinkService mirrorLinkService;
    private final ActivityHelper activityHelper;
    private final MirrorLinkServiceListener serviceListener = new MirrorLinkListenerImpl();
    private final MirrorLinkPurchaseStateListener purchaseStateListener = new MirrorLinkPurchaseImpl();
    /**
     * Stays null until onProductFound delivers a URL, and until then openWebShop does nothing.
     */
    private String webShopUrl;
    private boolean mirrorLinkActive;

    public MirrorLinkViewModel(ActivityHelper activityHelper, MirrorLinkService mirrorLinkService) {
        this.activityHelper = activityHelper;
        this.mirrorLinkService = mirrorLinkService;

    }

    public void openWebShop() {
        // The status is read live from the service, so a purchase that has just completed blocks a
        // second shop visit.
        boolean mirrorLinkServiceIsActivated = mirrorLinkService.getStatus() == Status.ACTIVATED;
        if (! mirrorLinkServiceIsActivated) {
            if (null != webShopUrl) {
                activityHelper.startWebShopActivity(RequestingWebShop.REQUESTING_MIRRORLINK, webShopUrl);
            }
        }
    }

    @Bindable
    public boolean isMirrorLinkActive() {
        return mirrorLinkActive;
    }

    @Bindable
    public boolean isMirrorLinkServiceActivated() {
        return mirrorLinkService.getStatus() == Status.ACTIVATED;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
        mirrorLinkService.removePurchaseStateListener(purchaseStateListener);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
        // Availability is checked again on every resume, so mirrorLinkActive is refreshed whenever
        // the page returns.
        mirrorLinkService.checkAvailability(serviceListener);
        mirrorLinkService.addPurchaseStateListener(purchaseStateListener);
    }

    private class MirrorLinkListenerImpl implements MirrorLinkServiceListener {
        @Override
        public void onProductFound(String url) {
            // No notifyChange is needed here because the URL has no bindable getter.
            webShopUrl = url;
        }

        @Override
        public void onAvailabilityResult(boolean available) {
            mirrorLinkActive = available;
            // notifyChange refreshes every bindable property, not only isMirrorLinkActive.
            notifyChange();
        }
    }

    private class MirrorLinkPurchaseImpl implements MirrorLinkPurchaseStateListener {
        @Override
        public void onStatusChanged(Status status) {
            notifyChange();
        }
    }
}
