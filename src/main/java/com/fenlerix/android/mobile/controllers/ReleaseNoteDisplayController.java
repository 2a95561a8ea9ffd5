/*
 * Opens release notes in a web view after the release-note handler responds. On each resume of the
 * observed activity type, until a response has arrived, it reads the settings configuration. If
 * the read returns 0 and user stats are filled, it asks the handler to wait for a response with
 * itself as listener. onResponse then marks it started and, if the display preference is true,
 * opens the web view. It reports the note as displayed only when the web view returns RESULT_OK.
 */
package com.fenlerix.android.mobile.controllers;

import android.app.Activity;

import com.fenlerix.android.app.CoyoteApplication;
import com.fenlerix.android.jump.activity.ActivityHelper;
import com.fenlerix.android.jump.activity.ReleaseNoteHandler;
import com.fenlerix.android.settings.repository.GeneralSettingsRepository;
import com.fenlerix.androidCommons.utils.SingleActivityTypeLifecycleAdapter;
import com.fenlerix.androidCommons.utils.SingleActivityTypeLifecycleObserver;
import com.fenlerix.controller.Controller;
import com.fenlerix.library.common.model.settings.SettingsConfiguration;

public class ReleaseNoteDisplayController extends SingleActivityTypeLifecycleAdapter implements ReleaseNoteHandler.ReleaseNoteHandlerListener, Controller {

    private final ReleaseNoteHandler releaseNoteHandler;
    private final GeneralSettingsRepository settingsRepository;
    private final CoyoteApplication application;

    /**
     * Becomes true on the first response and is never reset, so once it is set, later resumes stop
     * asking the handler to wait.
     */
    private boolean started;

    ReleaseNoteDisplayController(CoyoteApplication application, SingleActivityTypeLifecycleObserver mobileActivityLifecycleService,
                                 ReleaseNoteHandler releaseNoteHandler, GeneralSettingsRepository repository) {
        this.application = application;
        this.releaseNoteHandler = releaseNoteHandler;
        this.settingsRepository = repository;
        mobileActivityLifecycleService.addListener(this);
    }

    @Override
    public void onResponse() {
        started = true;
        Boolean shouldDisplayReleaseNote = settingsRepository.getPreferences().getDisplayReleaseNote().get();
        // The null check guards the unboxing of the Boolean preference, so an unset value behaves
        // like false.
        if (shouldDisplayReleaseNote != null && shouldDisplayReleaseNote) {
            application.getServiceRepository().get(ActivityHelper.class)
                    .openWebView(
                            (resultCode, data) -> {
                                // Any result other than RESULT_OK returns early, so
                                // releaseNoteDisplayed is called only after a successful web view
                                // result.
                                if (resultCode
                                        != Activity.RESULT_OK) {
                                    return;
                                }

                                releaseNoteHandler
                                        .releaseNoteDisplayed();
                            });
        }
    }
    @Override
    public void onResume(Activity currentActivity) {
        SettingsConfiguration configuration = new SettingsConfiguration();
        // The check on started comes first, so the settings read is skipped once a response has
        // arrived. The handler is asked only when the read returns 0 and the sign-in info reports
        // filled user stats.
        if (!started && application.getSettingsProvider().readSettingsConfiguration(configuration) == 0 && configuration.getSigninInfo().isUserStatFilled()) {
            releaseNoteHandler.waitForResponse(this);
        }
    }
}
