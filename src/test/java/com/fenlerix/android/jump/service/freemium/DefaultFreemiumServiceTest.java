/*
 * Feeds DefaultFreemiumService configuration documents and unlock profiles through subjects handed
 * over by suppliers. It then checks isFreemiumBlocking, isFreemium, the listener calls and the
 * tracked Premium property. Documents are built from JSON with Gson, so the tests also pin the
 * JSON keys those documents read. Each test makes its own service, and the subjects emit only when
 * a test calls onNext.
 */
package com.fenlerix.android.jump.service.freemium;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.attributes.Event;
import app.attributes.EventProperty;

import com.fenlerix.android.data.account.UnlockProfileDocument;
import com.fenlerix.android.data.common.AppConfigurationDocument;
import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import tracking.TrackingService;

/**
 * The freemium rules: the account is freemium when the unlock profile says so, and freemium
 * blocking stays on unless the app configuration turns it off (also when that configuration
 * cannot be read).
 */
public class DefaultFreemiumServiceTest {

    /**
     * A subject emits nothing until onNext, so the service's state before any document arrives can
     * be asserted.
     */
    private final PublishSubject<AppConfigurationDocument> configuration = PublishSubject.create();
    private final PublishSubject<UnlockProfileDocument> profiles = PublishSubject.create();
    private final List<String> trackedProperties = new ArrayList<>();

    /**
     * Only trackProperty records anything, as "name=value", which the last test compares.
     */
    private final TrackingService tracking = new TrackingService() {
        @Override
        public void track(Event event) {
        }

        @Override
        public void trackEventInternal(Event event, boolean withOrigin) {
        }

        @Override
        public void trackProperty(EventProperty property) {
            trackedProperties.add(property.getName() + "=" + property.getValue());
        }
    };

    private static AppConfigurationDocument configuration(boolean freemiumBlocking) {
        return new Gson().fromJson("{\"app_configuration\":{\"freemium_blocking\":{\"feature_enabled\":"
                + freemiumBlocking + "}}}", AppConfigurationDocument.class);
    }

    private static UnlockProfileDocument profile(int subscriptionInfo) {
        // Going by the test below, _subscription_info 0 makes the account freemium and 1 does not.
        return new Gson().fromJson("{\"unlock\":{\"_subscription_info\":" + subscriptionInfo
                + ",\"_long_press_map_goto\":false,\"_android_auto_available\":false,\"_secure_available\":false}}",
                UnlockProfileDocument.class);
    }

    @Test
    public void blockingIsOnUntilTheConfigurationTurnsItOff() {
        DefaultFreemiumService service = new DefaultFreemiumService(() -> configuration, tracking, () -> profiles);
        // No configuration has been emitted yet, so blocking is on by default.
        assertTrue(service.isFreemiumBlocking());

        configuration.onNext(configuration(false));
        assertFalse(service.isFreemiumBlocking());
    }

    @Test
    public void blockingStaysOnWhenTheConfigurationCannotBeRead() {
        // The supplied observable fails at once, and the service must keep blocking rather than
        // throw.
        DefaultFreemiumService service = new DefaultFreemiumService(
                () -> Observable.error(new IllegalStateException("offline")), tracking, () -> profiles);

        assertTrue(service.isFreemiumBlocking());
    }

    @Test
    public void freemiumFollowsTheAccountTypeOfEachUnlockProfile() {
        DefaultFreemiumService service = new DefaultFreemiumService(() -> configuration, tracking, () -> profiles);
        List<Boolean> heard = new ArrayList<>();
        service.addListener(heard::add);

        profiles.onNext(profile(0));
        assertTrue(service.isFreemium());
        profiles.onNext(profile(1));
        assertFalse(service.isFreemium());

        // The listener hears each change in order, one call per profile.
        assertEquals(List.of(true, false), heard);
        // Premium is tracked as the inverse of freemium: false for profile 0, true for profile 1.
        assertEquals(List.of("Premium=false", "Premium=true"), trackedProperties);
    }
}
