/*
 * Generic purchase and onboarding contract whose message, products and product types are type
 * parameters, so GalreRioController and OldGalreRioOperations can bind it to different models.
 * Every call returns an RxJava Single or Completable; purchaseProduct takes a product plus a token
 * string.
 */
package com.fenlerix.android.mobile.services.onboarding.galrerio;

import com.fenlerix.android.mobile.models.onboarding.leaflet.IOnboardingMessageModel;
import com.fenlerix.android.mobile.models.onboarding.leaflet.Leaflet;
import com.fenlerix.android.mobile.models.onboarding.products.IProduct;
import com.fenlerix.android.mobile.models.onboarding.products.IProducts;
import com.fenlerix.android.mobile.models.onboarding.products.Purchase;

import io.reactivex.Single;

import java.util.List;

public interface GalreRioOperations<O extends IOnboardingMessageModel, P1 extends IProducts, P2 extends IProduct> {
    io.reactivex.Completable purchase(Purchase purchase);

    Single<List<Purchase>> getPurchases();

    io.reactivex.Completable consumePurchase(Purchase purchase);

    Single<Purchase> purchaseProduct(P2 product, String token);

    Single<Leaflet<O>> getLeaflet(boolean forceUpdate);

    Single<P1> getProducts();
}
