package com.fenlerix.android.jump.activity.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Service;
import android.content.Intent;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.ListView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenlerix.android.R;
import com.fenlerix.android.app.AppInitializer;
import com.fenlerix.android.mobile.MobileApplication;
import com.fenlerix.android.mobile.StartedEngine;
import com.fenlerix.android.settings.model.DemoSettings;
import com.fenlerix.android.settings.model.GeneralSettings;
import com.fenlerix.android.settings.repository.SettingsRepositories;

import java.io.File;
import java.security.Permission;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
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
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowTextToSpeech;

/**
 * Settings: from the settings list (MainSettingsActivity) the sound page opens, where the test sound is spoken
 * through the app's player and the startup beep is switched off; the advanced page leads to the demo page, where a demo
 * video chosen turns demo mode on for its country and restarts the app. The settings repositories that the app reads
 * (the engine's, the startup screen's) hold the new values. The language page asks in a window before the restart.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MobileApplication.class)
public class SettingsScreenTest {

    private ServiceController<? extends Service> engine;
    private final List<Integer> exits = new ArrayList<>();
    private final List<ActivityController<?>> screens = new ArrayList<>();

    @After
    @SuppressWarnings("removal")
    public void stop() {
        screens.forEach(ActivityController::destroy); // else AppCompat keeps them, and a later app's day/night change recreates them there
        engine.destroy(); // else its traffic timer ticks on into the next test's app
        System.setSecurityManager(null);
        GlobalContext.INSTANCE.stop();
        Thread.setDefaultUncaughtExceptionHandler(null); // the app's crash handlers would end the test JVM later
    }

    @Test
    @SuppressWarnings("removal")
    public void theSoundAndDemoPagesChangeTheSettingsTheAppReads() throws Exception {
        countExits();
        MobileApplication app = (MobileApplication) RuntimeEnvironment.getApplication();
        engine = StartedEngine.start(app);
        SettingsRepositories settings = KoinJavaComponent.get(SettingsRepositories.class);
        ActivityController<?> sections = screen(Robolectric.buildActivity(MainSettingsActivity.class).setup());

        ActivityController<?> sound = open(sections, app.getString(R.string.settings_section_sound));
        click(sound, app.getString(R.string.settings_item_audio_test));
        shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getOnInitListener().onInit(TextToSpeech.SUCCESS); // Android's engine is ready
        String spoken = app.getString(R.string.alerttts_poi_speedlimit, "90", app.getString(R.string.speed_unit));
        for (long end = System.currentTimeMillis() + 5_000; !spoken.equals(lastSpoken()) && System.currentTimeMillis() < end; Thread.sleep(50)) {
            idle(); // the sound manager plays it on its own thread
        }
        assertEquals(spoken, lastSpoken());
        assertTrue(settings.getSoundSettingsRepository().getSettings().getStartupBeep().get());
        click(sound, "Startup beep");
        assertEquals(false, settings.getSoundSettingsRepository().getSettings().getStartupBeep().get());

        File video = new File(((AppInitializer) app.getStoragePaths()).getDemoDirectory(), "fr/demo.webm");
        assertTrue(video.getParentFile().mkdirs() && video.createNewFile()); // a demo video on the device
        ActivityController<?> advanced = open(sections, app.getString(R.string.setting_list_advanced_settings));
        click(advanced, app.getString(R.string.setting_demo_mode)); // the demo page
        click(advanced, app.getString(R.string.setting_demo_mode)); // its list of demo videos
        for (long end = System.currentTimeMillis() + 5_000; list(advanced).getAdapter().getCount() < 2 && System.currentTimeMillis() < end; Thread.sleep(50)) {
            idle(); // the videos are listed in the background
        }
        click(advanced, app.getString(R.string.country_france) + " (" + app.getString(R.string.language_name_fr) + ")");

        DemoSettings demo = settings.getDemoSettingsRepository().getDemoSettings();
        assertEquals(true, demo.getDemoMode().get());
        assertEquals("FR", demo.getDemoModeCountry().get());
        assertEquals(video.getAbsolutePath(), demo.getDemoModeChoice().get());
        assertEquals(List.of(0), exits); // the app restarts to play it
    }

    /**
     * The language page: another language asks, in a window over the page, whether to restart the app, with its text and
     * two buttons; Cancel keeps the language, Ok stores the new one where the app reads it and restarts the app; the
     * language in use asks nothing. The question closes by itself after 10 s: from the list on, the host's clock runs as a
     * device's (else Robolectric's frames push it on, and the countdown's animation plays out at once).
     */
    @Test
    public void theLanguagePageAsksBeforeTheRestartThatAppliesTheLanguage() throws Exception {
        countExits();
        MobileApplication app = (MobileApplication) RuntimeEnvironment.getApplication();
        engine = StartedEngine.start(app);
        GeneralSettings general = KoinJavaComponent.get(SettingsRepositories.class).getGeneralSettingsRepository().getGeneralSettings();
        ActivityController<?> page = open(screen(Robolectric.buildActivity(MainSettingsActivity.class).setup()), app.getString(R.string.setting_list_general));
        click(page, app.getString(R.string.settings_item_language));
        ShadowChoreographer.setPaused(true);
        int windows = WindowManagerGlobal.getInstance().getViewRootNames().length;
        assertEquals("en", general.getLanguage().get());
        click(page, "English");
        assertEquals(windows, WindowManagerGlobal.getInstance().getViewRootNames().length);

        click(page, "German");
        press(question(windows, app), app.getString(R.string.cancel));
        assertEquals(windows, WindowManagerGlobal.getInstance().getViewRootNames().length);
        assertEquals("en", general.getLanguage().get());

        click(page, "Italian");
        View question = question(windows, app);
        assertTrue(shows(question, app.getString(R.string.cancel)));
        press(question, app.getString(R.string.ok));
        assertEquals("it", general.getLanguage().get());
        assertEquals(List.of(0), exits); // the restart
    }

    /** The window the page's question opened over it, which shows the question. */
    private static View question(int windows, MobileApplication app) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // a frame: the window's binding
        String[] names = WindowManagerGlobal.getInstance().getViewRootNames();
        assertEquals(windows + 1, names.length);
        View window = WindowManagerGlobal.getInstance().getRootView(names[windows]);
        assertTrue(shows(window, app.getString(R.string.reboot_dialog_text)));
        return window;
    }

    /** Presses the question's button that shows the text, then lets the app run. */
    private static void press(View question, String text) {
        assertTrue(text, button(question, text));
        idle();
    }

    private static boolean button(View view, String text) {
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (button(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return view.hasOnClickListeners() && shows(view, text) && view.performClick();
    }

    @SuppressWarnings("removal")
    private void countExits() {
        System.setSecurityManager(new SecurityManager() { // the JVM outlives the restart's System.exit
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                exits.add(status);
                throw new SecurityException("exit " + status);
            }
        });
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String lastSpoken() {
        return shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText();
    }

    /** Presses a section of the settings list and returns the settings screen it opens. */
    private ActivityController<?> open(ActivityController<?> sections, String section) throws InterruptedException {
        click(sections, section);
        Intent page = null;
        for (long end = System.currentTimeMillis() + 5_000; page == null && System.currentTimeMillis() < end; Thread.sleep(50)) {
            idle(); // the section's action runs in the background
            page = shadowOf(sections.get()).getNextStartedActivity();
        }
        ActivityController<?> settings = screen(Robolectric.buildActivity(SettingsActivity.class, page).setup());
        idle();
        return settings;
    }

    /** A screen the test opened: by night the app turns night mode on and Android recreates it, so the test acts on its current instance. */
    private ActivityController<?> screen(ActivityController<?> controller) {
        screens.add(controller);
        return controller;
    }

    /** The list that the screen shows now (a settings page replaces the one before it). */
    private static ListView list(ActivityController<?> screen) {
        List<View> views = new ArrayList<>(List.of(screen.get().getWindow().getDecorView()));
        int i = 0;
        for (; !(views.get(i) instanceof ListView); i++) {
            for (int child = 0; views.get(i) instanceof ViewGroup && child < ((ViewGroup) views.get(i)).getChildCount(); child++) {
                views.add(((ViewGroup) views.get(i)).getChildAt(child));
            }
        }
        return (ListView) views.get(i);
    }

    /** Presses the row of the screen's list that shows the text, as the user does, then lets the screen run. */
    private static void click(ActivityController<?> screen, String text) {
        ListView list = list(screen);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            ViewDataBinding binding = DataBindingUtil.getBinding(row);
            if (binding != null) {
                binding.executePendingBindings();
            }
            if (shows(row, text)) {
                row.performClick();
                idle();
                return;
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    private static boolean shows(View view, String text) {
        boolean found = view instanceof TextView && text.contentEquals(((TextView) view).getText());
        for (int i = 0; !found && view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            found = shows(((ViewGroup) view).getChildAt(i), text);
        }
        return found;
    }
}
