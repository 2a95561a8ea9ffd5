/*
 * Engine state that holds a created ValriLin. Here destroyEngine reports BUSINESS destruction,
 * unregisters the backup manager, destroys the service and returns whichever Engine Koin provides.
 * createEngine returns this state unchanged, so a second creation request does nothing.
 */
package app.service;

import android.app.Application;

import com.lordevia.application.ASystemVersion;
import com.fenlerix.android.app.ValriLin;
import com.fenlerix.android.configuration.AppConfiguration;
import com.fenlerix.android.service.services.ServiceType;

import app.parameters.ParametersBackupManager;

import app.service.lifecycle.ServiceStateNotifier;

import kotlinx.coroutines.CoroutineScope;
import log.LogDelegate;

import org.koin.java.KoinJavaComponent;

public final class DestroyedEngine implements Engine {
    /* package */ DestroyedEngine(ValriLin service) {
        this.service = service;
    }
    private ValriLin service;
    @Override
    public final Engine destroyEngine(final ParametersBackupManager backupManager) {
        LogDelegate.INSTANCE.warn("destroyEngine");
        // Destruction is announced first, then the backup manager is unregistered and the service
        // destroyed; this is the reverse of the order in CreatedEngine.createEngine.
        KoinJavaComponent.get(ServiceStateNotifier.class).onServiceDestroyed(ServiceType.BUSINESS);
        backupManager.unregister();
        service.destroy();
        return KoinJavaComponent.get(Engine.class);
    }
    @Override
    public final ValriLin getService() {
        return this.service;
    }

    @Override
    public final boolean isDestroyed() {
        return true;
    }

    @Override
    public final Engine createEngine(final ParametersBackupManager backupManager, final AppConfiguration configuration, final ServiceListener insecureServiceListener, final CoroutineScope appScope, final Application application, final ASystemVersion systemVersion) {
        return this;
    }
}
