package com.fenlerix.android.mobile.services.onboarding.galrerio.old;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

/**
 * One object serves two callbacks. The target must match the one used: PurchaseResultHandler for
 * f, OldCacheAwareGalreRioService for subscribe. Otherwise the cast throws ClassCastException.
 */
public final class OldGalreRioObserver implements io.reactivex.CompletableOnSubscribe, SingleOnSubscribe {
    public final Object target;
    public final boolean enabled;

    public OldGalreRioObserver(Object target, boolean enabled) {
        this.target = target;
        this.enabled = enabled;
    }

    @Override
    public final void f(io.reactivex.CompletableEmitter emitter) {
        com.fenlerix.android.mobile.viewmodels.myaccount.PurchaseResultHandler.showSuccessDialog(
                (com.fenlerix.android.mobile.viewmodels.myaccount.PurchaseResultHandler) target,
                enabled,
                emitter
                );
    }

    @Override
    public final void subscribe(SingleEmitter emitter) {
        OldCacheAwareGalreRioService.onSingleSubscribe(
                (OldCacheAwareGalreRioService) target,
                enabled,
                emitter
                );
    }
}
