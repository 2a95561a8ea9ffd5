/*
 * Stateless singleton task that builds a new MotoBeepService on each execute. It pulls
 * MotoService, NetworkStateMonitor, GpsStateService and BeepPlayer from Koin at that moment.
 */
package app.factories;

import com.fenlerix.android.service.MotoBeepService;
import com.fenlerix.androidCommons.services.GpsStateService;
import com.fenlerix.coyote.services.moto.MotoService;

import app.audio2.BeepPlayer;
import app.network3.NetworkStateMonitor;
import asset.copy.ActionTask;

import org.koin.java.KoinJavaComponent;

public final class MotoServiceFactory implements ActionTask {
    public static final MotoServiceFactory instance = new MotoServiceFactory();

    /**
     * The private constructor makes instance the only way to obtain this factory.
     */
    private MotoServiceFactory() {
    }

    @Override
    public final Object execute() {
        return new MotoBeepService(KoinJavaComponent.get(MotoService.class), KoinJavaComponent.get(NetworkStateMonitor.class), KoinJavaComponent.get(GpsStateService.class), KoinJavaComponent.get(BeepPlayer.class));
    }
}
