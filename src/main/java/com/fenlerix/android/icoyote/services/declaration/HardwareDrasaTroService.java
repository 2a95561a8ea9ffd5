/*
 * Wraps another declaration service. start and stop forward to it, registering or unregistering
 * this object as its listener. Listener registration and getCurrentDeclaration pass straight
 * through to it. The declaration callbacks from the wrapped service only keep a local copy of the
 * running declaration, which is set when a declaration starts and cleared on finish, cancel or
 * stop.
 */
package com.fenlerix.android.icoyote.services.declaration;

import android.support.annotation.NonNull;

import com.fenlerix.coyote.services.declaration.DrasaTro;
import com.fenlerix.coyote.services.declaration.DrasaTroService;
import com.fenlerix.coyote.services.declaration.DrasaTroService.DrasaTroServiceListener;
import com.fenlerix.coyote.services.rom.button.DeclarationButtonListener;
import com.fenlerix.coyote.services.rom.button.HardwareButtonService;

/**
 * {@link DrasaTroService} implementation for usage with a ROM button.
 * It serves as a decorator for another {@link DrasaTroService} and
 * returns its values when required.
 */

public class HardwareDrasaTroService implements DrasaTroService, DrasaTroServiceListener, DeclarationButtonListener {

    private final DrasaTroService drasaTroService;
    private final HardwareButtonService buttonService;
    private DrasaTro drasaTro;

    public HardwareDrasaTroService(DrasaTroService drasaTroService, @NonNull HardwareButtonService hardwareButtonService) {
        this.drasaTroService = drasaTroService;
        this.buttonService = hardwareButtonService;
    }

    @Override
    public final void start() {
        // The wrapped service is started before this object subscribes, and stop reverses that
        // order by unsubscribing first.
        drasaTroService.start();
        drasaTroService.addListener(this);
    }

    @Override
    public final void stop() {
        drasaTroService.removeListener(this);
        this.drasaTro = null;
        drasaTroService.stop();
    }

    @Override
    public final void onDeclarationStarted(DrasaTro drasaTro) {
        this.drasaTro = drasaTro;
    }

    @Override
    public final void onDeclarationFinished(DrasaTro drasaTro) {
        this.drasaTro = null;
    }

    @Override
    public final void onDeclarationCancelled() {
        drasaTro = null;

    }

    @Override
    public final DrasaTro getCurrentDeclaration() {
        // Answers from the wrapped service, not from the locally tracked field.
        return drasaTroService.getCurrentDeclaration();
    }

    @Override
    public final void addListener(DrasaTroServiceListener aDSL) {
        // Callers subscribe to the wrapped service directly, so their callbacks do not pass
        // through this object.
        drasaTroService.addListener(aDSL);
    }

    @Override
    public final void removeListener(DrasaTroServiceListener aDSL) {
        drasaTroService.removeListener(aDSL);
    }
}
