/*
 * Decides on its own looper thread whether a release note should be shown. It compares a stored
 * version with a hard-coded one and, when they differ, sends an HTTP HEAD request to the release
 * note URL. The public methods only post work to this thread's Handler, so the callback list,
 * responseReceived and the settings writes are handled there in posting order. An ask made before
 * the looper exists is kept in askPending and replayed once it does.
 */
package com.fenlerix.android.jump.activity;

import android.os.Handler;

import app.window.HelpUrlProvider;
import app.watchdog.WatchdogThread;

import com.fenlerix.android.settings.model.GeneralSettings;
import com.fenlerix.android.settings.repository.GeneralSettingsRepository;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Objects;
import java.util.Vector;

import kotlinx.coroutines.CoroutineScope;

import log.LogDelegate;

/**
 * Runs the HEAD request on the release note page on its own handler thread.
 */
public final class ReleaseNoteHandler extends WatchdogThread {

    /**
     * Run on the handler thread once the release note check has finished.
     */
    public interface ReleaseNoteCallback {
        void onReady();
    }

    /**
     * Callbacks registered before the check finished; handleAskForReleaseNote runs and then clears
     * them.
     */
    private final Vector<ReleaseNoteCallback> callbacks;
    /**
     * Set once the check has run; after that, waitForResponse runs its callback at once instead of
     * queueing it.
     */
    private boolean responseReceived;
    /**
     * Remembers an ask made before the handler existed, so onLooperPrepared can replay it.
     */
    private boolean askPending;
    /**
     * Null until onLooperPrepared runs; while it is null, waitForResponse and releaseNoteDisplayed
     * drop their call.
     */
    private Handler handler;
    private final GeneralSettingsRepository settingsRepository;
    private final CoroutineScope coroutineScope;

    public ReleaseNoteHandler(CoroutineScope coroutineScope, GeneralSettingsRepository settingsRepository) {
        super("ReleaseNoteHandler");
        LogDelegate.INSTANCE.warn("ReleaseNoteHandler");
        this.settingsRepository = settingsRepository;
        this.coroutineScope = coroutineScope;
        this.callbacks = new Vector<>();
        responseReceived = false;
        askPending = false;
        handler = null;
        // The handler only exists once the looper is prepared, so an ask made right after
        // construction goes through askPending.
        start();
    }

    @Override
    protected final synchronized void onLooperPrepared() {
        super.onLooperPrepared();
        LogDelegate.INSTANCE.warn("onLooperPrepared");
        handler = new Handler(getLooper());
        // This method and askForReleaseNote are both synchronized, so an ask either sees the
        // handler or has set askPending before this check.
        if (askPending) {
            askForReleaseNote();
        }
    }

    public final synchronized void askForReleaseNote() {
        LogDelegate.INSTANCE.warn("askForReleaseNote");
        if (handler != null) {
            handler.post(() -> handleAskForReleaseNote(this));
        } else {
            askPending = true;
        }
    }

    /**
     * Not synchronized and with no pending flag: if it is called before the handler exists, the
     * callback is never registered or run.
     */
    public final void waitForResponse(ReleaseNoteCallback callback) {
        LogDelegate.INSTANCE.warn("waitForResponse");
        if (handler != null) {
            handler.post(() -> handleWaitForResponse(this, callback));
        }
    }

    public final void releaseNoteDisplayed() {
        LogDelegate.INSTANCE.warn("releaseNoteDisplayed");
        if (handler != null) {
            handler.post(() -> handleReleaseNoteDisplayed(this));
        }
    }

    /**
     * Runs on the handler thread, after or before the posted ask, so a callback is either run here
     * or added before the drain loop runs.
     */
    public static void handleWaitForResponse(ReleaseNoteHandler releaseNoteHandler, ReleaseNoteCallback callback) {
        LogDelegate.INSTANCE.warn("waitForResponse - run");
        if (releaseNoteHandler.responseReceived) {
            callback.onReady();
        } else {
            releaseNoteHandler.callbacks.add(callback);
        }
    }

    /**
     * Stores the current version, so the next ask finds equal versions and skips the HEAD request.
     */
    public static void handleReleaseNoteDisplayed(ReleaseNoteHandler releaseNoteHandler) {
        LogDelegate.INSTANCE.warn("releaseNoteDisplayed - run");
        GeneralSettings generalSettings = releaseNoteHandler.settingsRepository.getGeneralSettings();
        generalSettings.getShowReleaseNote().set(false);
        Objects.requireNonNull(releaseNoteHandler.coroutineScope);
        generalSettings.getReleaseNoteLastStartedVersion().set("11.3.1820");
    }


    public static void handleAskForReleaseNote(ReleaseNoteHandler releaseNoteHandler) {
        LogDelegate logDelegate = LogDelegate.INSTANCE;
        logDelegate.warn("askForReleaseNote - run");
        GeneralSettings mSettings = releaseNoteHandler.settingsRepository.getGeneralSettings();
        // When this flag is false or null nothing else happens: no request is sent, callbacks stay
        // queued and responseReceived stays false.
        Boolean show = mSettings.getDefaultCountrySet().get();
        if (show != null && show) {
            // The show flag is reset before the check, so only a 200 response below turns it back
            // on.
            mSettings.getShowReleaseNote().set(false);
            logDelegate.warn("checkVersion");
            Objects.requireNonNull(releaseNoteHandler.coroutineScope);
            String oldVersion = releaseNoteHandler.settingsRepository.getGeneralSettings().getReleaseNoteLastStartedVersion().get();
            // Example: a stored null or older version fails equals, so the request is made; once
            // the current version is stored, the request is skipped.
            boolean areSameVersions = "11.3.1820".equals(oldVersion);
            logDelegate.warn("checkVersion - old : " + oldVersion);
            logDelegate.warn("checkVersion - new : 11.3.1820");
            if (!areSameVersions) {
                String url = HelpUrlProvider.INSTANCE.releaseNoteUrl();
                logDelegate.warn(String.format("checkHeader %s", new Object[]{url}));
                try {
                    HttpURLConnection httpURLConnection = (HttpURLConnection) new URL(url).openConnection();
                    // Connect and read timeouts are both 60 000 ms.
                    httpURLConnection.setConnectTimeout(60 * 1000);
                    httpURLConnection.setReadTimeout(60 * 1000);
                    // HEAD only asks whether the page exists, without fetching its body.
                    httpURLConnection.setRequestMethod("HEAD");
                    logDelegate.warn("checkHeader - connecting");
                    int responseCode = httpURLConnection.getResponseCode();
                    if (responseCode == HttpURLConnection.HTTP_OK) {
                        logDelegate.warn("onResponseOK");
                        releaseNoteHandler.settingsRepository.getGeneralSettings().getShowReleaseNote().set(true);
                    } else if (responseCode != HttpURLConnection.HTTP_NOT_FOUND) {
                        // Any code other than 200 or 404 is only logged; no version is stored, so
                        // the next ask tries again.
                        logDelegate.warn("onResponseKO");
                    } else {
                        // A 404 stores the current version, so no further request is made for it
                        // while showReleaseNote stays false.
                        logDelegate.warn("onResponse404");
                        Objects.requireNonNull(releaseNoteHandler.coroutineScope);
                        releaseNoteHandler.settingsRepository.getGeneralSettings().getReleaseNoteLastStartedVersion().set("11.3.1820");
                    }
                    logDelegate.warn("checkHeader - connected");
                } catch (IOException e) {
                    // A network failure is handled like an unexpected response code: logged,
                    // nothing stored.
                    LogDelegate.INSTANCE.warn("onResponseKO");
                }
            }
            // Reached whether or not the request ran or succeeded. Each waiting callback runs on
            // this thread, then the list is cleared and responseReceived is set, so later waiters
            // are not queued.
            for (ReleaseNoteCallback onReady : releaseNoteHandler.callbacks) {
                onReady.onReady();
            }
            releaseNoteHandler.callbacks.clear();
            releaseNoteHandler.responseReceived = true;
        }
    }
}
