/*
 * Builds V1 alert profiles from a small hand-written JSON profile document and checks the display
 * profile that one alert receives, depending on the user's country. profilesFor wraps the document
 * in a SingleSubject and passes it to AlertProfileObservableV1, together with a fixed French
 * language service, a locale service that returns the given country and four A/B testing
 * repositories that have no profiles. It then reads the resulting alert event types. find picks
 * one of them by the id that AlertId.Companion.fromV1 derives from the V1 type and subtype. The
 * two tests differ only in the country codes of the display entry.
 */
package com.fenlerix.libraries.alertingprofile.V1.observable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.fenlerix.libraries.alertingprofile.AlertDisplayProfile;
import com.fenlerix.libraries.alertingprofile.AlertEventType;
import com.fenlerix.libraries.alertingprofile.UserRestitution;
import com.fenlerix.libraries.alertingprofile.V1.AlertId;
import com.fenlerix.libraries.alertingprofile.V1.abtesting.repository.ABTestingProfileRepository;
import com.fenlerix.libraries.common.observer.ReadyObservable;
import com.fenlerix.libraries.common.observer.SingleSubject;
import com.fenlerix.libraries.common.service.LanguageService;
import com.fenlerix.libraries.common.service.LocaleService;

import java.util.Collections;
import java.util.List;

import org.junit.Test;

/** The alert profiles built from a V1 profile document (the profile server's legacy format). */
public class AlertProfileObservableV1Test {

    /**
     * V1 type and subtype, written into the document as _alert_type and _alert_stype and combined
     * by AlertId.Companion.fromV1 into the id that find looks for.
     */
    private static final int STATIC_ZONE = 1;
    private static final int SPEED_CAMERA = 8;

    /**
     * Current language fr and country FR, with en and GB as defaults; the French label "Radar
     * fixe" expected below comes through this service.
     */
    private static final LanguageService FRENCH = new LanguageService() {
        @Override public String getCurrent() { return "fr"; }
        @Override public String getDefault() { return "en"; }
        @Override public String getCountryCode() { return "FR"; }
        @Override public String getDefaultCountryCode() { return "GB"; }
    };

    /**
     * The locale lambda answers only with the given country, which is compared with each display
     * entry's _country_codes.
     */
    private static List<AlertEventType> profilesFor(String document, String country) {
        LocaleService locale = () -> country;
        AlertProfileObservableV1 observable = new AlertProfileObservableV1(new SingleSubject<>(document), FRENCH, locale,
                noABTesting(), noABTesting(), noABTesting(), noABTesting());
        return observable.getAlertEventTypeList();
    }

    /**
     * Each repository is built over an already-ready empty list, so no A/B testing profile can
     * change the V1 result.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    private static ABTestingProfileRepository noABTesting() {
        return new ABTestingProfileRepository(new ReadyObservable<>(Collections.emptyList()));
    }

    /**
     * Linear scan that returns null when no type has the id, so a missing alert shows up as a
     * failed assertNotNull rather than an exception here.
     */
    private static AlertEventType find(List<AlertEventType> types, int id) {
        for (AlertEventType type : types) {
            if (type.getId() == id) {
                return type;
            }
        }
        return null;
    }

    @Test
    public void aDisplayEntryGivesTheAlertItsPanelWithTheV1TitleForItsCountries() {
        // The entry sets only _should_display_panel; the quarter flag is left unset, and the test
        // expects it to stay true.
        String document = "{\"profil_display\":[{\"_country_codes\":[\"FR\"],\"_alert_type\":" + STATIC_ZONE
                + ",\"_alert_stype\":" + SPEED_CAMERA + ",\"_should_display_panel\":false}]}";

        AlertEventType speedCamera = find(profilesFor(document, "FR"), AlertId.Companion.fromV1(STATIC_ZONE, SPEED_CAMERA));

        assertNotNull(speedCamera);
        UserRestitution restitution = speedCamera.getUserRestitution(0);
        AlertDisplayProfile display = restitution.getAlertDisplayProfile();
        assertEquals("Radar fixe", display.getLabel());
        assertFalse(display.shouldDisplayPanel());
        assertTrue(display.shouldDisplayQuarter());
    }

    @Test
    public void anEntryForOtherCountriesLeavesTheAlertWithoutThatProfileHere() {
        // The entry is limited to BE while the locale says FR; the alert type must still exist,
        // since getUserRestitution is called on it without a null check.
        String document = "{\"profil_display\":[{\"_country_codes\":[\"BE\"],\"_alert_type\":" + STATIC_ZONE
                + ",\"_alert_stype\":" + SPEED_CAMERA + "}]}";

        AlertEventType speedCamera = find(profilesFor(document, "FR"), AlertId.Companion.fromV1(STATIC_ZONE, SPEED_CAMERA));

        assertNull(speedCamera.getUserRestitution(0).getAlertDisplayProfile());
    }
}
