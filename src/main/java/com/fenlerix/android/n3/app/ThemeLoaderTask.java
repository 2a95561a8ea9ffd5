/*
 * Startup task that loads the configured default theme pack. After a successful load it applies
 * the user's saved UI theme pack, the current day/night mode and the saved audio pack to the UI
 * resource manager, then reports success. execute creates a ThemeLoader for the default pack,
 * attaches a listener that holds this run's success and failure handlers, and starts loading. Each
 * listener outcome reports exactly once to the matching handler and then clears the static
 * listener reference. UI and audio install errors map to distinct StartupTaskErrorType values.
 */
package com.fenlerix.android.n3.app;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.fenlerix.android.app.CoyoteApplication;
import com.fenlerix.android.icoyote.app.ThemeLoader;
import com.fenlerix.coyote.services.dayNight.DayNightModeChooserService;
import com.fenlerix.coyote.services.startup.StartupTask;
import com.fenlerix.theme.UIResourceManager;

class ThemeLoaderTask implements StartupTask {

    private ThemeLoader themeLoader;
    private CoyoteApplication coyoteApplication;
    /**
     * This field is static, so it is shared by all instances and keeps the listener of the latest
     * execute reachable while loading runs. Each callback sets it back to null.
     */
    private static DefaultThemeLoaderListener defaultThemeLoaderListener;

    public ThemeLoaderTask(CoyoteApplication coyoteApplication) {
        this.coyoteApplication = coyoteApplication;
    }

    @Override
    public String getName() {
        return ThemeLoaderTask.class.getSimpleName();
    }

    @Override
    public void execute(TaskSuccessHandler successHandler, TaskFailureHandler failureHandler) {
        String currentPackName = coyoteApplication.getAppConfiguration().getDefaultPackName();

        // Loading always starts from the configured default pack; the saved pack is only applied
        // later, in onThemeLoaded.
        themeLoader = new ThemeLoader(currentPackName);
        defaultThemeLoaderListener = new DefaultThemeLoaderListener(successHandler, failureHandler);
        themeLoader.setListener(defaultThemeLoaderListener);

        themeLoader.load();
    }

    private class DefaultThemeLoaderListener implements ThemeLoader.ThemeLoaderListener {

        private final TaskSuccessHandler successHandler;
        private final TaskFailureHandler failureHandler;

        public DefaultThemeLoaderListener(TaskSuccessHandler successHandler,
                                          TaskFailureHandler failureHandler) {
            this.successHandler = successHandler;
            this.failureHandler = failureHandler;
        }

        @Override
        public void onThemeLoaded() {
            UIResourceManager uiResourceManager = coyoteApplication.getUIResourceManager();
            // Saved choices come from the default shared preferences. "pack" falls back to the
            // configured default pack name, and "audiopack" falls back to "carbon" when nothing is
            // stored.
            SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(coyoteApplication.getApplicationContext());
            // Override current theme by saved one.
            uiResourceManager.setThemePack(sharedPref.getString("pack", coyoteApplication.getAppConfiguration().getDefaultPackName()));
            // The day/night mode is taken from the service registered in the application's service
            // repository, not from preferences.
            uiResourceManager.setDayNightMode(coyoteApplication.getServiceRepository().get(DayNightModeChooserService.class).getDayNightMode());
            uiResourceManager.setAudioPack(sharedPref.getString("audiopack", "carbon"));
            // notify successHandler
            successHandler.onSuccess();
            // Clears the static reference only after success has been reported.
            defaultThemeLoaderListener = null;
        }

        @Override
        public void onAudioThemeInstallError(String error) {
            // Only the error type reaches the failure handler; the error string is dropped.
            failureHandler.onFailure(StartupTaskErrorType.AUDIO_THEME_INSTALL);
            defaultThemeLoaderListener = null;
        }

        @Override
        public void onThemeInstallError(String error) {
            failureHandler.onFailure(StartupTaskErrorType.UI_THEME_INSTALL);
            defaultThemeLoaderListener = null;
        }
    }
}
