/*
 * Splash activity that waits for the application's startup sequence and then hands off to the next
 * screen. onCreate launches at once when the sequence has already finished, or else picks a
 * layout. onResume starts the sequence if needed and subscribes to its completion, and onPause
 * disposes that subscription, so the completion callback fires only while the activity is resumed.
 * On completion the startup beep plays if enabled, and launchNextActivity notifies the application
 * and starts onboarding. The awaitingStartup flag tells onResume whether to subscribe.
 */
package com.fenlerix.android.activity;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.lordevia.application.ASystemVersion;
import com.fenlerix.android.app.AppInitializer2;
import com.fenlerix.android.app.CoyoteApplication;
import com.fenlerix.android.configuration.ApplicationModuleFactory;
import com.fenlerix.android.configuration.StartupConfiguration;
import com.fenlerix.android.mobile.app.PackageVersionInfo;
import com.fenlerix.android.settings.repository.GeneralSettingsRepository;
import com.fenlerix.android.settings.repository.SettingsRepositories;
import com.fenlerix.audio.utils.BeepEnum;
import com.fenlerix.logger.LogCategory;

import app.actions3.StartupErrorLogger;

import io.reactivex.internal.observers.CallbackCompletableObserver;

import java.util.Objects;

import log.LogDelegate;

import org.koin.java.KoinJavaComponent;

import resources.ColorIds;
import app.resources4.LayoutIds;
import app.resources4.ViewIds;

import app.service.ServiceManager;

import app.audio2.BeepPlayer;

public class ICoyoteStartupActivity extends DispatchingUserEventsActivity {
    public static final int defaultFlag = 0;
    private ProgressBar progressBar;
    private StartupConfiguration startupLauncher;
    private CallbackCompletableObserver startupObserver;

    // Whether the activity still waits for the startup sequence before launching the next activity.
    private boolean awaitingStartup = true;

    /**
     * Completion callback of the startup sequence. The beep plays only when the setting equals
     * Boolean.TRUE, so a null setting stays silent.
     */
    public static void onStartupSequenceReady(ICoyoteStartupActivity iCoyoteStartupActivity) {
        SettingsRepositories settingsRepositories = KoinJavaComponent.get(SettingsRepositories.class);
        if (Boolean.TRUE.equals(settingsRepositories.getSoundSettingsRepository().getSettings().getStartupBeep().get())) {
            KoinJavaComponent.get(BeepPlayer.class).playBeep(BeepEnum.BEEP_STARTUP, null);
        }
        iCoyoteStartupActivity.launchNextActivity();
    }

    private void launchNextActivity() {
        // Cleared first, so a later onResume does not subscribe to the sequence again.
        this.awaitingStartup = false;
        ((ICoyoteNewApplication) getApplicationContext()).onStartupFinished();
        GeneralSettingsRepository generalSettingsRepository = KoinJavaComponent.get(SettingsRepositories.class).getGeneralSettingsRepository();
        LogDelegate logDelegate = LogDelegate.INSTANCE;
        logDelegate.warn(String.format("Country(%s) Language(%s)", generalSettingsRepository.getGeneralSettings().getCountryCode().get(), generalSettingsRepository.getGeneralSettings().getLanguage().get()));
        logDelegate.warn("Start next activity");
        this.startupLauncher.startOnboarding();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        int layoutId;
        super.onCreate(bundle);
        // An intent carrying this flag bit ends the activity at once, without showing anything.
        if ((getIntent().getFlags() & 4194304) != 0) {
            finish();
            return;
        }
        if (getIntent().hasExtra("push_intent")) {
            LogDelegate.INSTANCE.log(LogCategory.CRASH_LOG, "Push Notification opened");
        }
        ICoyoteNewApplication iCoyoteNewApplication = (ICoyoteNewApplication) getApplicationContext();
        AppInitializer2 appInitializer2 = (AppInitializer2) iCoyoteNewApplication.getStartupSequenceController();
        this.startupLauncher = iCoyoteNewApplication.getModuleFactory().createStartupController();
        // Three cases. A finished sequence launches at once. Without a wakeup-reason extra, the
        // splash with its progress bar and version is shown. With a deep-sleep wakeup reason the
        // animation layout is used, and any other reason returns with no content view.
        if (!appInitializer2.isFinished()) {
            if (!getIntent().hasExtra("android.intent.extra.EXTRA_WAKEUP_REASON")) {
                LogDelegate.INSTANCE.warn("EXTRA_WAKEUP_REASON nok");
                setContentView(LayoutIds.startup_splash);
                ((ImageView) findViewById(ViewIds.splashscreen_image)).setVisibility(View.VISIBLE);
                this.progressBar = (ProgressBar) findViewById(ViewIds.progress);
                // The tint set here is cleared again in onDestroy.
                this.progressBar.getIndeterminateDrawable().setColorFilter(ResourcesCompat.getColor(getResources(), ColorIds.splash_progress_color, getTheme()), PorterDuff.Mode.SRC_IN);
                TextView textView = (TextView) findViewById(ViewIds.version);
                textView.setText(((PackageVersionInfo) KoinJavaComponent.get(ServiceManager.class).getSystemVersion()).getVersionString(ASystemVersion.VersionInfo.NAME_CODE));
                Objects.requireNonNull(iCoyoteNewApplication.getAppScope());
                Objects.requireNonNull(iCoyoteNewApplication.getAppScope());
                return;
            }
            LogDelegate.INSTANCE.warn("EXTRA_WAKEUP_REASON ok");
            if ("android.intent.extra.WAKEUP_FROM_DEEP_SLEEP".equals(getIntent().getExtras().get("android.intent.extra.EXTRA_WAKEUP_REASON"))) {
                LogDelegate.INSTANCE.warn("WAKEUP_FROM_DEEP_SLEEP ok");
                layoutId = LayoutIds.startup_animation;
            } else {
                return;
            }
        } else {
            // launchNextActivity clears awaitingStartup, so the following onResume does not
            // subscribe.
            launchNextActivity();
            return;
        }
        setContentView(layoutId);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        LogDelegate.INSTANCE.warn("VNI onDestroy");
        ProgressBar progressBar = this.progressBar;
        if (progressBar != null) {
            progressBar.getIndeterminateDrawable().clearColorFilter();
        }
    }

    @Override
    protected final void onPause() {
        super.onPause();
        CallbackCompletableObserver callbackCompletableObserver = this.startupObserver;
        // Disposing while paused keeps the callback from launching the next screen in the
        // background. awaitingStartup stays true, so onResume subscribes again.
        if (callbackCompletableObserver == null || callbackCompletableObserver.isDisposed()) {
            return;
        }
        this.startupObserver.dispose();
        this.startupObserver = null;
    }

    @Override
    protected final void onResume() {
        super.onResume();
        AppInitializer2 appInitializer2 = (AppInitializer2) ((ICoyoteNewApplication) getApplicationContext()).getStartupSequenceController();
        // An unfinished sequence sets awaitingStartup and is started. A finished one skips this,
        // and the subscription below then depends only on whether launchNextActivity has already
        // cleared the flag.
        if (!appInitializer2.isFinished()) {
            this.awaitingStartup = true;
            appInitializer2.start();
        }
        if (this.awaitingStartup) {
            io.reactivex.Completable completion = appInitializer2.getCompletable();
            // Errors go to StartupErrorLogger and success calls onStartupSequenceReady; the
            // observer is kept so that onPause can dispose it.
            CallbackCompletableObserver callbackCompletableObserver = new CallbackCompletableObserver(StartupErrorLogger.INSTANCE, () -> onStartupSequenceReady(this));
            completion.subscribe(callbackCompletableObserver);
            this.startupObserver = callbackCompletableObserver;
        }
    }
}
