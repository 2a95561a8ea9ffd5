/*
 * Tracks whether the mirror-link product is activated, using the boolean setting
 * "mirrorLinkActivated", and answers availability queries. The constructor subscribes to setting
 * changes and then reads the current value, so status is set before any caller can query it. Each
 * later change of that key recomputes status and notifies the registered purchase-state listeners.
 * checkAvailability answers true at once when the product is activated; otherwise it fetches the
 * options and passes their list to the availability checker.
 */
package com.fenlerix.android.mobile.services.myaccount;

import android.annotation.SuppressLint;

import com.fenlerix.android.mobile.models.onboarding.products.Option;
import com.fenlerix.android.mobile.services.onboarding.galrerio.GalreRioService;
import com.fenlerix.coyoteInfrastructure.services.SettingsService;
import com.fenlerix.utils.collections.ListenerList;

import java.util.List;

public class DefaultMirrorLinkService implements MirrorLinkService {

    private MirrorLinkService.Status status;
    private List<MirrorLinkPurchaseStateListener> purchaseStateListeners = new ListenerList<>();
    private ProductAvailabilityChecker availabilityChecker;
    private GalreRioService galreRioService;
    private SettingsService settingsService;

    public DefaultMirrorLinkService(ProductAvailabilityChecker availabilityChecker,
                                    GalreRioService galreRioService,
                                    SettingsService settingsService) {
        this.availabilityChecker = availabilityChecker;
        this.galreRioService = galreRioService;
        this.settingsService = settingsService;

        // This is registered before the first read. Every setting key reaches onSettingChanged,
        // which ignores all keys except the activation key.
        settingsService.registerSettingChangeListener(s -> DefaultMirrorLinkService.this.onSettingChanged(s));

        // No listener can be registered yet, so this first update only sets status. A missing
        // setting counts as not activated.
        updateStatus(this.settingsService.getBoolean("mirrorLinkActivated", false));
    }

    private void onSettingChanged(String key) {
        if ("mirrorLinkActivated".equals(key)) {
            updateStatus(settingsService.getBoolean("mirrorLinkActivated", false));
        }
    }

    /**
     * Each call notifies every listener, whether or not the status actually changed.
     */
    private void updateStatus(boolean settingStatus) {
        this.status = settingStatus ? Status.ACTIVATED : Status.NOT_ACTIVATED;
        for (MirrorLinkService.MirrorLinkPurchaseStateListener mirrorLinkListener : purchaseStateListeners) {
            mirrorLinkListener.onStatusChanged(this.status);
        }
    }

    @Override
    public void removePurchaseStateListener(MirrorLinkPurchaseStateListener listener) {
        purchaseStateListeners.remove(listener);
    }

    @Override
    public void addPurchaseStateListener(MirrorLinkPurchaseStateListener listener) {
        purchaseStateListeners.add(listener);
    }

    @Override
    public MirrorLinkService.Status getStatus() {
        return status;
    }

    @Override
    @SuppressLint("CheckResult")
    public void checkAvailability(MirrorLinkServiceListener listener) {
        // The activated path skips the options lookup, and onProductFound is not called on it.
        if (status == Status.ACTIVATED) {
            listener.onAvailabilityResult(true);
            return;
        }

        // On success, onAvailabilityResult comes before onProductFound, and onProductFound follows
        // only when the checker reports the product available. The error path reports only false.
        galreRioService.getOptions()
                .k(options -> {
                    options.toString();
                    List<Option> optionList = options.getOptions();
                    boolean isAvailable = availabilityChecker.isAvailable(optionList);
                    listener.onAvailabilityResult(isAvailable);
                    if (isAvailable) {
                        listener.onProductFound(availabilityChecker.getProductCode(optionList));
                    }
                }, e -> {
                    e.toString();
                    listener.onAvailabilityResult(false);
                });

    }
}
