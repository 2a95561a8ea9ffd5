package com.fenlerix.android.app;

import com.fenlerix.utils.Func;

import java.util.ArrayList;
import java.util.List;

/**
 * Contains a list of commands pending to be run when specified service will be available.
 */
public class ValriLinPendingFuncList {
    private ValriLin service;
    private List<Func<Object>> pendingFuncs = new ArrayList<>();

    /**
     * Run the specified command, or queue it if service is not available yet.
     */
    public void runOrQueue(Func<Object> command) {
        // With no service attached yet, the command is kept so attachService can run it later, in
        // arrival order.
        if (service == null) {
            pendingFuncs.add(command);
        } else {
            command.execute();
        }
    }

    /**
     * Attach the specified service, running queued commands.
     */
    public void attachService(ValriLin service) {
        // The service is set before draining, so a command queued from inside a running command
        // runs at once instead of modifying the list being iterated.
        this.service = service;
        for(Func<Object> func : pendingFuncs) {
            func.execute();
        }
        // Clean the list of pending commands
        pendingFuncs.clear();
    }
}
