/*
 * Checks version parsing and ordering, and the pass run at start that tells items the installed
 * version has reached them. Items are test doubles that append their own version text to a shared
 * list when told they are outdated, so the list shows which items ran and in what order.
 */
package app.version;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppVersionTest {

    private static final class Item implements VersionedItem {
        private final AppVersion version;
        private final List<String> outdated;

        Item(String version, List<String> outdated) {
            this.version = new AppVersion(version);
            this.outdated = outdated;
        }

        @Override
        public AppVersion getVersion() {
            return version;
        }

        @Override
        public void onOutdated() {
            outdated.add(version.toString());
        }
    }

    @Test
    public void theStartRunsTheItemsTheInstalledVersionHasReached() {
        // The manifest's versionName is 1.0.0.
        List<String> outdated = new ArrayList<>();
        VersionChecker.handleOutdated(RuntimeEnvironment.getApplication(), Arrays.asList(
                new Item("0.9.12", outdated), new Item("1.0.0", outdated), new Item("1.0.1", outdated), new Item("2.0.0", outdated)));
        // Against installed 1.0.0, items at or below it (0.9.12, 1.0.0) run and 1.0.1 and 2.0.0 do
        // not, in list order.
        assertEquals(Arrays.asList("0.9.12", "1.0.0"), outdated);
    }

    @Test
    public void theLowerPartsDecideOnlyBetweenEqualHigherOnes() {
        assertTrue(new AppVersion("11.2.1233").isOlderThan(new AppVersion("11.2.1234")));
        // The middle parts already differ (1 against 2), so the large last part is never weighed.
        assertTrue(new AppVersion("11.1.9999").isOlderThan(new AppVersion("11.2.0")));
        assertFalse(new AppVersion("11.2.1234").isOlderThan(new AppVersion("11.2.1234")));
    }

    @Test
    public void aVersionNotInThreePartsReadsAsZero() {
        // Two parts, or an empty third part, both give 0.0.0, so such versions compare equal.
        assertEquals("0.0.0", new AppVersion("4.12").toString());
        assertEquals(new AppVersion("0.0.0"), new AppVersion("1.2."));
        assertEquals("4.12.3", new AppVersion("4.12.3").toString());
    }
}
