/*
 * Runs the GDPR status use case against a one-record store fake and checks its three outcomes: not
 * set, valid and expired. Consent times are epoch seconds counted back from now. The fake notes
 * whether the clear use case reached it, so each test also checks whether that outcome removes the
 * consent.
 */
package com.fenlerix.gdpr.domain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.consent.ConsentModel;
import com.fenlerix.gdpr.api.usecase.GetGDPRStatusUseCase.GdprStatus;
import consent.ConsentVersion;
import io.reactivex.Observable;
import map.position.PositionStore;
import mapdata.MapPackage2;
import org.junit.Test;

public class GetGDPRStatusUseCaseImplTest {

    /**
     * Seconds in a day, matching the epoch-second timestamps built below.
     */
    private static final int DAY = 86400;

    /** The consent store as the use cases see it: one record, "cleared" when none is kept. */
    private static final class Store implements PositionStore {
        MapPackage2 consent;
        boolean cleared;

        Store(MapPackage2 consent) {
            this.consent = consent;
        }

        @Override public Observable<MapPackage2> getPositionStream() { return Observable.just(consent); }
        @Override public void setPosition(MapPackage2 newPosition) { consent = newPosition; }
        @Override public MapPackage2 getPosition() { return consent; }
        /**
         * Only flags the call and keeps the record, so the status and the clearing are checked
         * separately.
         */
        @Override public void clearPosition() { cleared = true; }
    }

    private static ConsentModel consentGivenDaysAgo(int days, int termsVersion) {
        // Epoch seconds truncated to int; for example, 389 days back is now minus 33,609,600
        // seconds.
        int now = (int) (System.currentTimeMillis() / 1000);
        return new ConsentModel("device", "customer-42", "partner", now - days * DAY,
                new ConsentVersion(1, 0, 1, termsVersion));
    }

    private static GdprStatus statusOf(Store store) {
        return new GetGDPRStatusUseCaseImpl(store, new ClearConsentUseCaseImpl(store)).invoke();
    }

    @Test
    public void noConsentGivenYetIsNotSet() {
        // A record with zero time and zero version reads as NOT_SET, and nothing is cleared.
        Store store = new Store(new ConsentModel("0", "0", "0", 0, new ConsentVersion(0, 0, 0, 0)));

        assertEquals(GdprStatus.NOT_SET, statusOf(store));
        assertFalse(store.cleared);
    }

    @Test
    public void aConsentHoldsFor390DaysThenIsClearedAsExpired() {
        Store recent = new Store(consentGivenDaysAgo(389, 1));
        // 389 days stays valid and 391 days is expired; only the expired one is cleared.
        Store old = new Store(consentGivenDaysAgo(391, 1));

        assertEquals(GdprStatus.VALID, statusOf(recent));
        assertEquals(GdprStatus.EXPIRED, statusOf(old));
        assertTrue(old.cleared);
    }

    @Test
    public void aConsentToOlderTermsIsExpiredButKept() {
        // Given a day ago but under terms version 0 rather than 1: expired, yet not cleared.
        Store store = new Store(consentGivenDaysAgo(1, 0));

        assertEquals(GdprStatus.EXPIRED, statusOf(store));
        assertFalse(store.cleared);
    }
}
