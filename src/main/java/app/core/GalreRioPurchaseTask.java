/*
 * Adapts a product purchase through GalreRioPurchaseService into an RxJava Completable source.
 * Each subscription runs the purchase with the stored service, product and string parameter, and
 * hands over the emitter so the service signals completion or error.
 */
package app.core;

import com.fenlerix.android.mobile.models.onboarding.products.Product;
import com.fenlerix.android.mobile.services.onboarding.galrerio.GalreRioPurchaseService;

public final class GalreRioPurchaseTask implements io.reactivex.CompletableOnSubscribe {
    /**
     * The fields are typed Object and cast in subscribe, so a wrong type fails only when something
     * subscribes.
     */
    public final Object service;
    public final Object product;
    public final Object parameter;

    public GalreRioPurchaseTask(Object service, Object product, Object parameter) {
        this.service = service;
        this.product = product;
        this.parameter = parameter;
    }

    @Override
    public final void subscribe(io.reactivex.CompletableEmitter emitter) {
        GalreRioPurchaseService.runPurchase((GalreRioPurchaseService) this.service, (Product) this.product, (String) this.parameter, emitter);
    }
}
