/*
 * Feeds DefaultOnboardingMessageModelFilter six messages timed around the current clock, plus a
 * message service that vetoes one template, and checks which messages are kept and in what order.
 * A null input list must give an empty list. Times are in seconds. In these cases an end of 0
 * means no end and the message is kept, while a start of 0 counts as not started and the message
 * is dropped.
 */
package com.fenlerix.android.mobile.services.onboarding.parsing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fenlerix.android.mobile.models.onboarding.leaflet.OnboardingRulesMessage;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Which onboarding messages may show: started, not expired, allowed by the message service, and
 * heaviest first.
 */
public class DefaultOnboardingMessageModelFilterTest {

    /**
     * Read once when the class loads; each message sits at least an hour from it, so the test's
     * own running time cannot move one across a boundary.
     */
    private static final long NOW_SECONDS = System.currentTimeMillis() / 1000L;
    private static final long HOUR = 3600L;

    private static OnboardingRulesMessage message(String templateId, long start, long end, int weight) {
        return new OnboardingRulesMessage(start, end, -1, weight, Collections.emptyMap(), templateId);
    }

    /** Allows every message but the one whose template is vetoed. */
    private static OnboardingMessageService allowingAllBut(String vetoedTemplate) {
        return new OnboardingMessageService() {
            @Override
            public void incrementDisplayCount(OnboardingRulesMessage message) {
            }

            @Override
            public boolean canDisplay(OnboardingRulesMessage message) {
                return !message.getTemplateId().equals(vetoedTemplate);
            }
        };
    }

    @Test
    public void keepsStartedUnexpiredAllowedMessagesHeaviestFirst() {
        OnboardingRulesMessage light = message("light", NOW_SECONDS - HOUR, 0L, 1);
        OnboardingRulesMessage heavy = message("heavy", NOW_SECONDS - HOUR, NOW_SECONDS + HOUR, 9);
        OnboardingRulesMessage noStart = message("noStart", 0L, 0L, 5);
        OnboardingRulesMessage notYet = message("notYet", NOW_SECONDS + HOUR, 0L, 5);
        OnboardingRulesMessage expired = message("expired", NOW_SECONDS - 2 * HOUR, NOW_SECONDS - HOUR, 5);
        OnboardingRulesMessage vetoed = message("vetoed", NOW_SECONDS - HOUR, 0L, 5);

        List<OnboardingRulesMessage> kept = new DefaultOnboardingMessageModelFilter(allowingAllBut("vetoed"))
                .filterMessages(Arrays.asList(light, noStart, notYet, heavy, expired, vetoed));

        // heavy (weight 9) comes before light (weight 1) although light came first in the input,
        // so the order is by weight, highest first. noStart, notYet, expired and vetoed, each of
        // weight 5, are all dropped.
        assertEquals(Arrays.asList(heavy, light), kept);
    }

    @Test
    public void noMessagesGiveAnEmptyList() {
        // A null list must give an empty list, not null or an exception.
        assertTrue(new DefaultOnboardingMessageModelFilter(allowingAllBut("")).filterMessages(null).isEmpty());
    }
}
