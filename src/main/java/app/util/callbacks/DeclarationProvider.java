/*
 * Lazily builds and caches the AlertingService used by the app, a FreemiumAlertHandler. The first
 * getAlertingService call loads a private SharedPreferences file on the background scheduler while
 * the caller blocks, and wraps it in a SharedPreferencesStore. It fetches the other collaborators
 * from Koin and passes them with the application resources to the handler. Later calls return the
 * cached instance.
 */
package app.util.callbacks;

import app.core.AlertingProvider;

import alerting.AlertingService;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import app.activityrequest.RequestDispatcher;

import com.fenlerix.android.jump.activity.JumpActivityHandler;
import com.fenlerix.android.mobile.services.activities.ActivityLauncher;
import com.fenlerix.coyote.services.declaration.DrasaTroService;

import dialog.DialogHost;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;

import schedulers.BackgroundExecutor;

import tracking.TrackingService;

import org.koin.java.KoinJavaComponent;

import freemium.FreemiumService;

import app.preferences2.SharedPreferencesStore;

public final class DeclarationProvider implements AlertingProvider {

    private final Application application;
    /**
     * Null until the first getAlertingService call, then reused for every later call.
     */
    private FreemiumAlertHandler declarations;

    public DeclarationProvider(Application application) {
        this.application = application;
    }

    @Override
    public final AlertingService getAlertingService() {
        // blockingGet holds the calling thread until loadPreferences emits, and an exception
        // thrown while loading is rethrown here.
        if (this.declarations == null) {
            // the preferences are read on the background scheduler and awaited here
            SharedPreferences preferences = Single.<SharedPreferences>create(emitter -> loadPreferences(this, emitter))
                    .subscribeOn(BackgroundExecutor.scheduler()).blockingGet();

            SharedPreferencesStore store = new SharedPreferencesStore(preferences);
            // The launcher is looked up under the JumpActivityHandler type and cast to
            // ActivityLauncher.
            ActivityLauncher launcher = (ActivityLauncher) KoinJavaComponent.get(JumpActivityHandler.class);
            DrasaTroService service = KoinJavaComponent.get(DrasaTroService.class);
            FreemiumService freemium = KoinJavaComponent.get(FreemiumService.class);
            DialogHost host = KoinJavaComponent.get(DialogHost.class);
            RequestDispatcher dispatcher = KoinJavaComponent.get(RequestDispatcher.class);
            TrackingService tracking = KoinJavaComponent.get(TrackingService.class);

            // Arguments go in constructor order: declaration service, freemium, dialog host,
            // dispatcher, launcher, store, resources, tracking.
            this.declarations = new FreemiumAlertHandler(service, freemium, host, dispatcher, launcher, store, application.getResources(), tracking);
        }

        return this.declarations;

    }

    /**
     * Body of the Single created in getAlertingService: opens the preferences file in
     * Context.MODE_PRIVATE from the provider's application and emits it once.
     */
    public static void loadPreferences(DeclarationProvider provider, SingleEmitter<SharedPreferences> emitter) {

        SharedPreferences sharedPreference =  provider.application.getSharedPreferences(
                "com.fenlerix.discovery.preferences", Context.MODE_PRIVATE);

        emitter.onSuccess(sharedPreference);

    }
}
