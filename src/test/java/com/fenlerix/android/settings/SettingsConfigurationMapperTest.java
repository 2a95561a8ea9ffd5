/*
 * Checks that SettingsConfigurationMapper copies what the settings repositories hold into the
 * engine's SettingsConfiguration. The repositories read one SharedPreferences file, and a
 * SettingsDefaultsApplier fed by a proxy ApplicationConfiguration supplies the defaults. One test
 * runs with nothing stored, so only defaults reach the engine. The others store values through the
 * repositories' own setting objects before mapping. Every assertion reads a SettingsConfiguration
 * that engineConfiguration has just filled, so it reflects the repositories at that moment.
 */
package com.fenlerix.android.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import com.fenlerix.android.configuration.ApplicationConfiguration;
import com.fenlerix.android.settings.model.AdvancedSettings;
import com.fenlerix.android.settings.model.AlertSettings;
import com.fenlerix.android.settings.repository.SettingsRepositories;
import com.fenlerix.library.common.model.settings.SettingsConfiguration;
import com.fenlerix.utils.commons.Duration;

import java.lang.reflect.Proxy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's settings reach the engine through SettingsConfigurationMapper: the defaults the
 * app writes at its first start, then what the user changes on the settings screens.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsConfigurationMapperTest {

    /**
     * JUnit builds a new test instance for each test method, so these three fields are created
     * again for every test.
     */
    private final SharedPreferences preferences =
            RuntimeEnvironment.getApplication().getSharedPreferences("settings-mapper-test", Context.MODE_PRIVATE);
    /**
     * The mapper sees settings only through these repositories, which combine stored values with
     * the defaults applier's values.
     */
    private final SettingsRepositories repositories =
            new SettingsRepositories(new SettingsDefaultsApplier(appConfiguration()), preferences);
    private final SettingsConfigurationMapper mapper = new SettingsConfigurationMapper(repositories);

    /** Only the three values the defaults read; any other call is a test failure. */
    private static ApplicationConfiguration appConfiguration() {
        // A dynamic proxy sends every interface call to the lambda, which matches on the method
        // name alone, so any overloads sharing one of these names get the same answer.
        return (ApplicationConfiguration) Proxy.newProxyInstance(ApplicationConfiguration.class.getClassLoader(),
                new Class<?>[]{ApplicationConfiguration.class}, (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "getNightMode": return NightMode.AUTO;
                        case "getHspDelay": return Duration.ofMillis(1500);
                        // The int is boxed to Integer by the lambda and unboxed again by the proxy
                        // if getVolume returns int.
                        case "getVolume": return 80;
                        default: throw new AssertionError("unexpected call " + method.getName());
                    }
                });
    }

    /**
     * The mapper writes into the object it is given, so a test must store its changes before
     * calling this, or they will not show.
     */
    private SettingsConfiguration engineConfiguration() {
        SettingsConfiguration configuration = new SettingsConfiguration();
        mapper.fillConfiguration(configuration);
        return configuration;
    }

    @Test
    public void theFirstStartDefaultsReachTheEngine() {
        SettingsConfiguration configuration = engineConfiguration();

        // With nothing stored, every value below comes from the defaults applier or from the
        // mapper's fallbacks.
        assertEquals(2, configuration.getReliabilityLevel());
        assertEquals("fr", configuration.getLanguage());
        assertTrue(configuration.isScoutOppositeWayEnabled());
        assertEquals(50, configuration.getGpsAccuracyGood());
        assertEquals(80, configuration.getGpsAccuracyMedium());
        assertEquals(300, configuration.getGpsAccuracyWrong());
        // With nothing stored, the cap on simultaneous alerts comes out as the largest int.
        assertEquals(Integer.MAX_VALUE, configuration.getMaxSimultaneousAlerts());
        assertEquals("", configuration.getCreditActivationKey());
        // The settings defaults: fixed camera "voice", black spot "none".
        assertEquals(3, configuration.getFixedCameraSoundType());
        assertEquals(0, configuration.getBlackspotSoundType());
    }

    @Test
    public void whatTheUserStoresWinsOverTheDefaults() {
        AdvancedSettings advanced = repositories.getAdvancedSettingsRepository().getAdvancedSettings();
        AlertSettings alerts = repositories.getAlertSettingsRepository().getAlertSettings();
        // The accuracy setting is stored as a string, and the mapper hands the engine the parsed
        // int 20.
        advanced.getGpsAccuracyGood().set("20");
        alerts.getReliabilityLevel().set(4);
        // The stored name "display" maps to 1, where the default "voice" maps to 3 in the first
        // test.
        alerts.getRadarFixedSoundType().set("display");

        SettingsConfiguration configuration = engineConfiguration();

        assertEquals(20, configuration.getGpsAccuracyGood());
        // Lowering the good threshold by 30 (50 to 20) also lowers medium (80 to 50) and wrong
        // (300 to 270) by the same 30, although only the good value was stored.
        assertEquals(50, configuration.getGpsAccuracyMedium());
        assertEquals(270, configuration.getGpsAccuracyWrong());
        assertEquals(4, configuration.getReliabilityLevel());
        assertEquals(1, configuration.getFixedCameraSoundType());
    }

    @Test
    public void aSoundTypeTheEngineHasNoNameForIsSentAsTwo() {
        // "beep" (very frequent risk zone default) and an unset type (danger zone with average
        // speed has no default) have no entry of their own.
        SettingsConfiguration configuration = engineConfiguration();

        assertEquals(2, configuration.getVeryFrequentRiskZoneSoundType());
        assertEquals(2, configuration.getDangerZoneWithAverageSpeed());
    }
}
