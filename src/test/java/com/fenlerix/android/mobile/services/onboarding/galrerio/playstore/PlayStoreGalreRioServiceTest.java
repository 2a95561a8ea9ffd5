/*
 * Tests PlayStoreGalreRioService against a proxy remote API whose purchase method records each
 * Purchase it gets and returns a Single chosen per test. Billing and tracking are proxies that
 * answer every call with null. The tests check three outcomes. A purchase completes when the
 * server answers. A refusal fails with the server's own error. The product case fails with a
 * TECHNICAL_ERROR PurchaseError before anything reaches the server. acknowledged is an instance
 * field, so each test starts with it empty.
 */
package com.fenlerix.android.mobile.services.onboarding.galrerio.playstore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.fenlerix.android.mobile.activity.galrerio.playstore.PlayStoreBilling;
import com.fenlerix.android.mobile.activity.galrerio.playstore.PurchaseError;
import com.fenlerix.android.mobile.models.onboarding.products.GPlay;
import com.fenlerix.android.mobile.models.onboarding.products.Product;
import com.fenlerix.android.mobile.models.onboarding.products.DefaultArticle;
import com.fenlerix.android.mobile.models.onboarding.products.Purchase;
import com.fenlerix.android.mobile.models.onboarding.products.PurchaseResponse;
import com.fenlerix.android.mobile.services.onboarding.galrerio.GalreRioRemoteApi;

import org.junit.Test;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import app.measure.TimePoint;
import io.reactivex.Single;
import tracking.TrackingService;

/**
 * A store purchase holds only once the server has acknowledged it, and only products the store
 * listed can be bought.
 */
public class PlayStoreGalreRioServiceTest {

    private final List<Purchase> acknowledged = new ArrayList<>();

    private GalreRioRemoteApi server(Single<PurchaseResponse> answer) {
        return (GalreRioRemoteApi) Proxy.newProxyInstance(GalreRioRemoteApi.class.getClassLoader(), new Class<?>[]{GalreRioRemoteApi.class},
                (proxy, method, args) -> {
                    // The purchase is recorded before the answer is returned, so it is counted
                    // even when the answer is an error.
                    if (method.getName().equals("purchase")) {
                        acknowledged.add((Purchase) args[0]);
                        return answer;
                    }
                    return null;
                });
    }

    @SuppressWarnings("unchecked")
    private static <T> T nothing(Class<T> type) {
        // Every method returns null, so these proxies only fit calls on methods with reference
        // return types; a primitive return type would throw on unboxing.
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> null);
    }

    /**
     * A fixed purchase that is not yet acknowledged; its reference matches the product used in the
     * last test.
     */
    private static final Purchase PURCHASE = new Purchase() {
        @Override public String getReference() { return "premium_year"; }
        @Override public String getOrderId() { return "order-1"; }
        @Override public TimePoint getPurchaseDateTime() { return TimePoint.fromMillis(1000L); }
        @Override public String getToken() { return "token-1"; }
        @Override public boolean isAutoRenewing() { return true; }
        @Override public boolean isAcknowledged() { return false; }
    };

    @SuppressWarnings("unchecked")
    private PlayStoreGalreRioService service(Single<PurchaseResponse> answer) {
        return new PlayStoreGalreRioService(server(answer), nothing(PlayStoreBilling.class), nothing(TrackingService.class));
    }

    @Test
    public void purchaseIsAcknowledgedToTheServer() {
        // test() subscribes at once, and Single.just answers synchronously, so the assertions
        // below see the finished call.
        service(Single.just(new PurchaseResponse())).purchase(PURCHASE).test().assertComplete();
        assertEquals(1, acknowledged.size());
        // assertSame requires the very purchase object to reach the server, not one rebuilt from
        // its fields.
        assertSame(PURCHASE, acknowledged.get(0));
    }

    @Test
    public void refusedAcknowledgementFailsThePurchase() {
        PurchaseResponse refused = new PurchaseResponse();
        // PurchaseResponse is passed to Single.error, so it is a Throwable here; assertError
        // requires that same instance to come out of purchase.
        service(Single.error(refused)).purchase(PURCHASE).test().assertError(refused);
    }

    @Test
    public void productNotListedByTheStoreCannotBeBought() {
        Product product = new Product() {
            @Override public int getGroupId() { return 1; }
            @Override public DefaultArticle getArticle() { return null; }
            @Override public int getPosition() { return 0; }
            @Override public String getReference() { return "premium_year"; }
            @Override public String getGencode() { return "gen"; }
            @Override public GPlay getGPlay() { return null; }
        };
        // The only stubbed listing source is the null-returning billing proxy, and the purchase
        // must fail with the TECHNICAL_ERROR code.
        service(Single.just(new PurchaseResponse())).purchaseProduct(product, "offer").test()
                .assertError(e -> e instanceof PurchaseError
                        && ((PurchaseError) e).getErrorCode() == PurchaseError.PurchaseErrorCode.TECHNICAL_ERROR);
        // Zero acknowledgements show the failure happens before the server is asked.
        assertEquals(0, acknowledged.size());
    }
}
