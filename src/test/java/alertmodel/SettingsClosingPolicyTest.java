/*
 * Checks how long SettingsClosingPolicy keeps a zone alert on screen. Each case builds the policy
 * over a real alert-settings repository stored in shared preferences, plus proxy fakes for the
 * settings group, the country code and the profile's display time. The tests expect the following:
 * the longer of the user's delay and the 8-second profile time wins for tutor and
 * average-speed-zone groups; the country's time applies when no delay is set; any other group
 * keeps the profile time.
 */
package alertmodel;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.SharedPreferences;

import app.measure.Duration2;
import app.misc.CountryUpdateChecker;
import app.settings.group.SettingsGroupItem;
import app.settings.group.SettingsGroupProvider;

import com.fenlerix.android.settings.accessor.SharedPrefStorageDataAccessor;
import com.fenlerix.android.settings.repository.AlertSettingsRepository;
import com.fenlerix.coyote.services.alertingprofile.authorization.profile.SettingsGroup;
import com.fenlerix.coyote.services.countryserverupdate.CountryServerUpdateService;

import java.lang.reflect.Proxy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * How long a tutor or average-speed-zone alert stays on screen: the user's closing delay (seconds)
 * against the profile's time, or the country's time when the user set none.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsClosingPolicyTest {

    /**
     * The fake mapper reports 8 s for every area. The user delays are chosen around it: 12 s beats
     * it, while 2.5 s and 30 s (on another group) lose to it.
     */
    private static final Duration2 PROFILE_TIME = Duration2.ofSeconds(8L);

    /**
     * The real repository reads and writes these preferences, so a delay set through its accessor
     * is what the policy reads back.
     */
    private final SharedPreferences preferences =
            RuntimeEnvironment.getApplication().getSharedPreferences("closing-policy-test", Context.MODE_PRIVATE);
    private final AlertSettingsRepository alertSettings =
            new AlertSettingsRepository(new SharedPrefStorageDataAccessor(preferences));

    /**
     * Answers are method-name/value pairs, such as "getGroup", item. Any method not named returns
     * null, so a fake must name every method it is called with whose return type is primitive, or
     * unboxing null fails.
     */
    @SuppressWarnings("unchecked")
    private static <T> T fake(Class<T> type, Object... answers) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            for (int i = 0; i < answers.length; i += 2) {
                if (method.getName().equals(answers[i])) {
                    return answers[i + 1];
                }
            }
            return null;
        });
    }

    /**
     * Builds a fresh policy on each call. Group and country are the only inputs that vary; the
     * delay comes from whatever the test last stored.
     */
    private Duration2 remainingTime(SettingsGroup group, String country) {
        SettingsGroupItem item = fake(SettingsGroupItem.class, "getSettingsGroup", group);
        SettingsGroupProvider groups = fake(SettingsGroupProvider.class, "getGroup", item);
        CountryServerUpdateService countries = fake(CountryServerUpdateService.class, "getCountryCode", country);
        VigilanceDisplayMapper profile = fake(VigilanceDisplayMapper.class, "getRemainingTime", PROFILE_TIME);
        SettingsClosingPolicy policy =
                new SettingsClosingPolicy(alertSettings, new CountryUpdateChecker(countries), groups, profile);
        // The area answers only its sequence number; the policy is asked about this one area.
        return policy.getRemainingTime(fake(VigilanceArea.class, "getSequenceNumber", 7));
    }

    @Test
    public void theLongerOfTheUserDelayAndTheProfileTimeApplies() {
        // With the delay at "12" on a tutor alert, max(12 s, 8 s) gives 12,000 ms.
        alertSettings.getAlertSettings().getTutorZoneAlertDismissType().set("12");
        assertEquals(12_000L, remainingTime(SettingsGroup.TUTOR, "FR").getMillis());
        // With "2.5" stored, an average-speed zone gets max(2.5 s, 8 s), which is the profile's 8
        // s.
        alertSettings.getAlertSettings().getTutorZoneAlertDismissType().set("2.5");
        assertEquals(PROFILE_TIME.getMillis(), remainingTime(SettingsGroup.DANGER_ZONE_AVERAGE_SPEED, "FR").getMillis());
    }

    @Test
    public void withoutAUserDelayTheCountryTimeApplies() {
        // No delay is stored in this test, so the country decides: "it" gives 5,000 ms, while "FR"
        // gives 0.
        assertEquals(5_000L, remainingTime(SettingsGroup.TUTOR, "it").getMillis());
        assertEquals(0L, remainingTime(SettingsGroup.TUTOR, "FR").getMillis());
    }

    @Test
    public void otherAlertsKeepTheProfileTime() {
        alertSettings.getAlertSettings().getTutorZoneAlertDismissType().set("30");
        assertEquals(PROFILE_TIME.getMillis(), remainingTime(SettingsGroup.FIXED_CAMERA, "IT").getMillis());
    }
}
