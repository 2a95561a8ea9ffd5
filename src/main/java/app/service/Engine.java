package app.service;

import android.app.Application;

import com.lordevia.application.ASystemVersion;
import com.fenlerix.android.app.ValriLin;
import com.fenlerix.android.configuration.AppConfiguration;

import app.parameters.ParametersBackupManager;

import kotlinx.coroutines.CoroutineScope;
/**
 * State of the ValriLin engine.
 * Implemented by CreatedEngine and DestroyedEngine, each transition returns the next state.
 */
public interface Engine {

    /**
     * Null when no service has been created yet.
     */
    ValriLin getService();

    /**
     * Returns the next state, which may be this same object when there is nothing to destroy.
     */
    Engine destroyEngine(ParametersBackupManager manager);

    boolean isDestroyed();

    /**
     * Returns the next state. A state that already holds a service returns itself.
     */
    Engine createEngine(final ParametersBackupManager backupManager, final AppConfiguration configuration, final ServiceListener insecureServiceListener, final CoroutineScope appScope, final Application application, final ASystemVersion systemVersion);
}
