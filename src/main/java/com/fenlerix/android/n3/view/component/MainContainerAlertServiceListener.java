/*
 * Listens to the DrasaTro declaration service for the main screen. A requested declaration is
 * passed to a FreemiumDisplayController, which runs it only if allowed. A confirmed declaration
 * shows a persistent, timed thank-you dialog with the POI's alert text and icon, and a
 * cancellation is ignored. register and unregister attach this listener and start or stop the
 * service together, so they are meant to be called in pairs.
 */
package com.fenlerix.android.n3.view.component;

import com.fenlerix.android.frontend.R;
import com.lordevia.android.view.PoiDisplayHelper;
import com.lordevia.application.Poi;
import com.fenlerix.android.app.CoyoteApplication;
import com.fenlerix.android.app.FreemiumDisplayControllerFactory;
import com.fenlerix.android.configuration.ServiceRepository;
import com.fenlerix.android.icoyote.services.alerting.POIAlertType;
import com.fenlerix.android.jump.controller.FreemiumDisplayController;
import com.fenlerix.androidCommons.services.asyncActivityOperations.AsyncActivityOperationService;
import com.fenlerix.androidCommons.services.dialog.DialogBuilder;
import com.fenlerix.androidCommons.services.dialog.DialogService;
import com.fenlerix.androidCommons.services.dialog.DialogType;
import com.fenlerix.coyote.commons.Duration;
import com.fenlerix.coyote.services.declaration.DrasaTro;
import com.fenlerix.coyote.services.declaration.DrasaTroService;
import com.fenlerix.theme.UIResourceManager;

public class MainContainerAlertServiceListener implements DrasaTroService.DrasaTroServiceListener {
    private CoyoteApplication application;

    public MainContainerAlertServiceListener(CoyoteApplication application) {
        this.application = application;
    }

    @Override
    public final void onDeclarationRequested(DrasaTro drasaTro) {
        // A new controller is created from the factory on each request.
        FreemiumDisplayController controller = application.getServiceRepository().get(FreemiumDisplayControllerFactory.class).create();
        controller.runIfAllowed(q.a(drasaTro));
    }

    @Override
    public final void onDeclarationConfirmed(DrasaTro drasaTro) {
        // The cast requires every confirmed declaration to carry a POIAlertType; any other alert
        // type throws ClassCastException.
        Poi poi = ((POIAlertType) drasaTro.getAlertType()).getPoi();
        UIResourceManager uiResourceManager = application.getUIResourceManager();
        int declaredPoiAlertResourceId = PoiDisplayHelper.getAlertResId(poi);
        // A resource id of 0 means the POI has no alert text. An empty string is used instead, so
        // the message starts with the newline before the thanks line.
        String declaredPoiAlertText = declaredPoiAlertResourceId != 0 ? application.getString(declaredPoiAlertResourceId) : "";
        ServiceRepository serviceRepository = application.getServiceRepository();
        DialogBuilder dialogBuilder = serviceRepository.getService(DialogService.class).createBuilder();
        // The dialog icon is the drawable looked up by the POI's declaration name.
        dialogBuilder.setPersistent(true).setTypeWithIcon(DialogType.CUSTOM, uiResourceManager.getDrawable(PoiDisplayHelper.getDeclarationName(poi)))
            .setMessageText(declaredPoiAlertText + "\n" + application.getString(R.string.declaration_confirmation_poi_thanks))
            .addButton("close_button")
            .setTimeout(Duration.ofMillis(application.getCoyoteConfiguration().getDeclarationConfiguration().getAcknowledgementTimeoutMs()));
        serviceRepository.getService(AsyncActivityOperationService.class).showDialog(dialogBuilder.build());
    }

    @Override
    public final void onDeclarationCancelled() {
    }

    public final void register() {
        DrasaTroService service = application.getServiceRepository().get(DrasaTroService.class);
        // The listener is added before the service starts, so it is in place when the service
        // begins reporting.
        service.addListener(this);
        service.start();
    }

    public final void unregister() {
        DrasaTroService service = application.getServiceRepository().get(DrasaTroService.class);
        service.removeListener(this);
        // The listener is removed first, so stopping the service does not call back into this
        // object.
        service.stop();
    }
}
