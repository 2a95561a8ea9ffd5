package com.fenlerix.android.mobile.start;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenlerix.android.activity.ICoyoteStartupActivity;
import com.fenlerix.android.mobile.LoopbackAccountServer;
import com.fenlerix.android.mobile.MobileApplication;
import com.fenlerix.android.mobile.MobileWebServicesConfiguration;
import com.fenlerix.android.mobile.welcome.presentation.WelcomeActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.w3c.dom.Element;

/**
 * README's start command (the suite runs it too: build/app/pom.xml names it beside the *Test classes).
 * Runs the app as Android would: the Application the manifest names, its launcher activity, then each
 * activity the app itself starts; prints a line per screen and writes a PNG of each into target/start. The
 * account web services go to their stand-in (stubs/host) on this machine.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    private static final File OUT = new File("target/start");
    private static final long WAIT_MS = 20_000;

    @After
    public void stop() {
        GlobalContext.INSTANCE.stop();
        Thread.setDefaultUncaughtExceptionHandler(null); // the app's crash handlers would end the test JVM later
    }

    @Test
    public void start() throws Exception {
        try (LoopbackAccountServer accounts = LoopbackAccountServer.start()) { // the account servers' stand-in
            System.setProperty(MobileWebServicesConfiguration.ACCOUNT_SERVER_PROPERTY, accounts.getUrl());
            List<String> started = new ArrayList<>(), opened = new ArrayList<>();
            run(started, opened);
            // How far the start gets: the Application's onCreate completes (Robolectric made the app above),
            // the launcher activity opens (set up to resumed) and starts the onboarding's welcome screen.
            assertEquals(MobileApplication.class, RuntimeEnvironment.getApplication().getClass());
            assertEquals(ICoyoteStartupActivity.class.getName(), opened.get(0));
            assertEquals(WelcomeActivity.class.getName(), started.get(1));
        } finally {
            System.clearProperty(MobileWebServicesConfiguration.ACCOUNT_SERVER_PROPERTY);
        }
    }

    /** Fills started with each activity the app starts (the launcher first) and opened with those that open. */
    private static void run(List<String> started, List<String> opened) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PackageManager pm = app.getPackageManager();
        Properties config = new Properties(); // the build's test config names the app's merged manifest
        config.load(AppStart.class.getResourceAsStream("/com/android/tools/test_config.properties"));
        String named = ((Element) DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new File(config.getProperty("android_merged_manifest")))
                .getElementsByTagName("application").item(0)).getAttribute("android:name");
        System.out.println("START application " + app.getClass().getName());
        if (!app.getClass().getName().equals(named)) {
            stop("the Application", named + (exists(named) ? " is not the application src/test/resources/com/fenlerix/android/mobile/start/robolectric.properties names"
                    : " is not in the build (build/left-out.txt)") + "; Robolectric ran " + app.getClass().getName());
            return;
        }
        String[] asked = pm.getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
        if (asked != null) {
            shadowOf(app).grantPermissions(asked); // a new user allows what the app asks for
        }
        OUT.mkdirs();
        for (File old : OUT.listFiles()) {
            old.delete();
        }
        Intent next = pm.getLaunchIntentForPackage(app.getPackageName());
        for (int n = 1; next != null; n++) {
            String name = next.getComponent().getClassName();
            started.add(name);
            Activity activity;
            try {
                activity = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), next).setup().get();
            } catch (ClassNotFoundException e) {
                stop(name, "not in the build (build/left-out.txt)");
                return;
            } catch (Throwable t) {
                stop(name, "it failed to open: " + t);
                t.printStackTrace();
                return;
            }
            opened.add(name);
            next = awaitNextActivity(app);
            View root = activity.getWindow().getDecorView();
            File png = new File(OUT, String.format("%02d-%s.png", n, activity.getClass().getSimpleName()));
            write(root, png);
            System.out.println("START screen " + name + " shows: " + shows(root) + " -> " + png);
        }
        stop("the last screen", "it started no further activity within " + WAIT_MS / 1000 + " s (it waits for the user or for work still running)");
    }

    /**
     * Runs the main looper, its clock going on with the wait (and lets background work go on), until the app starts an
     * activity, or the time is up.
     */
    private static Intent awaitNextActivity(Application app) throws InterruptedException {
        for (long end = System.currentTimeMillis() + WAIT_MS; System.currentTimeMillis() < end; Thread.sleep(50)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Intent started = shadowOf(app).getNextStartedActivity();
            if (started != null) {
                return started;
            }
        }
        return null;
    }

    private static boolean exists(String name) {
        try {
            return Class.forName(name) != null;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    private static void stop(String where, String why) {
        System.out.println("START stops at " + where + ": " + why);
    }

    private static String shows(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        String text = String.join(" | ", texts);
        return text.isEmpty() ? "no text" : text.length() > 160 ? text.substring(0, 160) + "..." : text;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    private static void write(View root, File png) throws Exception {
        if (root.getWidth() == 0 || root.getHeight() == 0) {
            int w = root.getResources().getDisplayMetrics().widthPixels, h = root.getResources().getDisplayMetrics().heightPixels;
            root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, w, h);
        }
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
