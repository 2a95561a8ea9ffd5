/*
 * Asks the package manager, which Robolectric builds from the app's manifest, which activity
 * answers the launcher intent and which answers VIEW intents for four kinds of link. Each answer
 * is checked by class name.
 */
package com.fenlerix.android.res;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The manifest starts the app from its launcher and hands it the links it serves. */
@RunWith(RobolectricTestRunner.class)
public class ManifestTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void theLauncherStartsTheStartupScreen() {
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // A null launch intent means no activity declares the launcher entry.
        assertNotNull(launch);
        assertEquals("com.fenlerix.android.activity.ICoyoteStartupActivity", launch.getComponent().getClassName());
    }

    @Test
    public void navigationLinksOfOtherAppsReachTheAddressScreen() {
        // Four links with different schemes and forms, all expected to resolve to the same
        // activity.
        for (String link : new String[] {"geo:48.85,2.35", "waze://?ll=48.85,2.35", "coyote://search?query=Paris",
                "http://maps.google.com/?saddr=A&daddr=48.85,2.35"}) {
            ResolveInfo info = context.getPackageManager().resolveActivity(
                    new Intent(Intent.ACTION_VIEW, Uri.parse(link)), PackageManager.MATCH_DEFAULT_ONLY);
            assertNotNull(link, info);
            assertEquals(link, "com.fenlerix.android.mobile.activity.external.AddressActivity", info.activityInfo.name);
        }
    }
}
