package com.fenlerix.android.mobile.services.onboarding.galrerio.playstore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Service;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenlerix.android.mobile.activity.galrerio.playstore.ShadowBillingClientBuilder;
import com.fenlerix.android.mobile.LoopbackAccountServer;
import com.fenlerix.android.mobile.MobileApplication;
import com.fenlerix.android.mobile.MobileWebServicesConfiguration;
import com.fenlerix.android.mobile.StartedEngine;
import com.fenlerix.android.mobile.activity.galrerio.DataAccessorStrategyFactory;
import com.fenlerix.android.mobile.activity.galrerio.GalreRioActivity;

import com.fenlerix.android.mobile.activity.galrerio.playstore.PlayStoreBilling;
import com.fenlerix.android.mobile.activity.galrerio.playstore.PurchaseError;
import com.fenlerix.android.mobile.models.onboarding.products.GPlay;
import com.fenlerix.android.mobile.models.onboarding.products.Product;
import com.fenlerix.android.mobile.models.onboarding.products.DefaultArticle;
import com.fenlerix.android.mobile.models.onboarding.products.Purchase;
import com.fenlerix.android.mobile.models.onboarding.products.PurchaseResponse;
import com.fenlerix.android.mobile.services.onboarding.galrerio.GalreRioController;
import com.fenlerix.android.mobile.services.onboarding.galrerio.GalreRioRemoteApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.koin.java.KoinJavaComponent;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.cytanix.GalreRioIntentsKt;

import app.measure.TimePoint;
import io.reactivex.Single;
import tracking.TrackingService;

/**
 * A store purchase holds only once the server has acknowledged it, and only products the store
 * listed can be bought.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayStoreGalreRioServiceTest {

    private final List<Purchase> acknowledged = new ArrayList<>();

    private GalreRioRemoteApi server(Single<PurchaseResponse> answer) {
        return (GalreRioRemoteApi) Proxy.newProxyInstance(GalreRioRemoteApi.class.getClassLoader(), new Class<?>[]{GalreRioRemoteApi.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("purchase")) {
                        acknowledged.add((Purchase) args[0]);
                        return answer;
                    }
                    return null;
                });
    }

    @SuppressWarnings("unchecked")
    private static <T> T nothing(Class<T> type) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> null);
    }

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
        service(Single.just(new PurchaseResponse())).purchase(PURCHASE).test().assertComplete();
        assertEquals(1, acknowledged.size());
        assertSame(PURCHASE, acknowledged.get(0));
    }

    @Test
    public void refusedAcknowledgementFailsThePurchase() {
        PurchaseResponse refused = new PurchaseResponse();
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
        service(Single.just(new PurchaseResponse())).purchaseProduct(product, "offer").test()
                .assertError(e -> e instanceof PurchaseError
                        && ((PurchaseError) e).getErrorCode() == PurchaseError.PurchaseErrorCode.TECHNICAL_ERROR);
        assertEquals(0, acknowledged.size());
    }

    /** The onboarding's try-and-buy screen, in the started app, with an offer from the account server and the store. */
    @Test
    @Config(application = MobileApplication.class)
    public void aPurchaseFromTheOfferScreenReachesTheStoreWhichLeavesItUnpaid() throws Exception {
        MobileApplication app = (MobileApplication) RuntimeEnvironment.getApplication();
        ServiceController<? extends Service> engine = null;
        try (LoopbackAccountServer accounts = LoopbackAccountServer.start()) {
            accounts.offer(Map.of("canvas", 1, "title", Map.of("en_US", "Go premium"), "subtitle", Map.of("en_US", "Every alert"),
                            "button", Map.of("action", 0, "value", Map.of("en_US", "No thanks")),
                            "offers_group", List.of(Map.of("id", 0, "title", Map.of("en_US", "Classic")))),
                    Map.of("default_offer", 1, "ABO", List.of(Map.of("reference", "premium_year", "gencode", "g1", "group_id", 0,
                            "position", 1, "article", Map.of("subtitle", Map.of("part_1", "12 months", "part_2", ""),
                                    "button_title", "Subscribe", "button_description", "49,99 a year")))));
            ShadowBillingClientBuilder.list("premium_year", "49,99");
            System.setProperty(MobileWebServicesConfiguration.ACCOUNT_SERVER_PROPERTY, accounts.getUrl());
            engine = StartedEngine.start(app);
            KoinJavaComponent.get(GalreRioController.class).getLeaflet(false).blockingGet(); // as the sign-up asks for it
            Intent intent = new Intent(app, GalreRioActivity.class);
            GalreRioIntentsKt.putStrategy(intent, DataAccessorStrategyFactory.Strategy.LOGIN); // as the onboarding opens it
            ActivityController<GalreRioActivity> screen = Robolectric.buildActivity(GalreRioActivity.class, intent).setup();
            View buy = null;
            for (int i = 0; i < 200 && buy == null; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                Thread.sleep(50);
                buy = withText(screen.get().getWindow().getDecorView(), "Subscribe");
            }
            assertNotNull("the offer's product is shown", buy);
            buy.performClick();
            shadowOf(Looper.getMainLooper()).idle();

            assertEquals(List.of("premium_year"), ShadowBillingClientBuilder.getPurchaseFlows());
            assertFalse(accounts.getReceived().stream().anyMatch(r -> r.startsWith("/webservice/tr/play_store"))); // nothing to acknowledge
            assertFalse(screen.get().isFinishing()); // not bought: the offer stays
        } finally {
            System.clearProperty(MobileWebServicesConfiguration.ACCOUNT_SERVER_PROPERTY);
            if (engine != null) {
                engine.destroy(); // else its traffic timer ticks on into the next test's app
            }
            GlobalContext.INSTANCE.stop();
            Thread.setDefaultUncaughtExceptionHandler(null);
        }
    }

    private static View withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
