/*
 * Builds the freemium display controller once and hands the same instance back on later calls. On
 * the first call it loads a fixed SharedPreferences file through an RxJava Single on the io
 * scheduler, blocks until it arrives, and wraps it in a preferences provider. It then pulls the
 * other dependencies from the service repository and passes them to the controller.
 */
package com.fenlerix.android.mobile.app.freemium;

import android.app.Application;
import android.content.SharedPreferences;

import com.fenlerix.android.app.CoyoteApplication;
import com.fenlerix.android.app.FreemiumDisplayControllerFactory;
import com.fenlerix.android.jump.activity.ActivityHelper;
import com.fenlerix.android.jump.controller.FreemiumDisplayController;
import com.fenlerix.android.mobile.services.activities.MobileActivityHelper;
import com.fenlerix.androidCommons.services.asyncActivityOperations.AsyncActivityOperationService;
import com.fenlerix.androidCommons.services.dialog.DialogService;
import com.fenlerix.coyote.services.declaration.DrasaTroService;
import com.fenlerix.coyote.services.freemium.FreemiumService;
import com.fenlerix.coyote.services.tracking.TrackingService;
import com.fenlerix.coyoteInfrastructure.services.ServiceRepository;
import com.fenlerix.coyoteInfrastructure.services.sharedpref.CoyoteSharedPreferencesProvider;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.internal.operators.single.SingleCreate;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

/**
 * Creates the {@link FreemiumDisplayController}.
 */
public class MobileFreemiumDisplayControllerFactory implements FreemiumDisplayControllerFactory {
    private final CoyoteApplication application;
    private final ServiceRepository serviceRepository;

    /**
     * Null until the first create call, then cached for the life of this factory.
     */
    private MobileFreemiumDisplayController controller;

    public MobileFreemiumDisplayControllerFactory(Application application,
                                                  ServiceRepository serviceRepository) {
        // The cast requires the Application to be a CoyoteApplication, otherwise construction
        // throws ClassCastException.
        this.application = (CoyoteApplication) application;
        this.serviceRepository = serviceRepository;
    }

    /**
     * Emits the preferences in mode 0, which is Context.MODE_PRIVATE, as the Single's only value.
     */
    public static void loadPreferences(MobileFreemiumDisplayControllerFactory factory, SingleEmitter emitter) {
        emitter.onSuccess(factory.application.getSharedPreferences("com.lordevia.discovery.preferences", 0));
    }

    @Override
    public FreemiumDisplayController create() {
        // Only the first call does the loading and wiring below, and every later call returns the
        // cached controller.
        if(controller == null) {
            SingleOnSubscribe<SharedPreferences> source = emitter -> loadPreferences(this, emitter);
            Single<SharedPreferences> prefSingle = RxJavaPlugins.onAssembly(new SingleCreate<>(source));
            // subscribeOn moves the preference read onto an io thread, but blockingGet still makes
            // the calling thread wait for the result.
            SharedPreferences preferences = prefSingle.subscribeOn(Schedulers.io()).blockingGet();
            CoyoteSharedPreferencesProvider preferenceService = new CoyoteSharedPreferencesProvider(preferences);
            // The repository entry for ActivityHelper must be a MobileActivityHelper, or this cast
            // fails.
            MobileActivityHelper activityHelper = (MobileActivityHelper) serviceRepository.get(ActivityHelper.class);
            controller =  new MobileFreemiumDisplayController(serviceRepository.get(DrasaTroService.class), serviceRepository.get(FreemiumService.class), serviceRepository.get(DialogService.class), serviceRepository.get(AsyncActivityOperationService.class), activityHelper, preferenceService, application.getResources(), serviceRepository.get(TrackingService.class));
        }
        return controller;
    }
}
