/*
 * Builds each request as a fresh resolver, wrapped so that its work runs on the service thread and
 * its result is posted back to a handler.
 */
package app.dordetor;

import com.fenlerix.android.app.ValriLin;
import com.fenlerix.androidCommons.services.thread.ThreadDispatcherService;

public final class DordeTorResolverFactory implements DordeTorState.StateFactory {

    private final ValriLin valriLin;
    private final ThreadDispatcherService threadDispatcher;

    public DordeTorResolverFactory(ValriLin valriLin, ThreadDispatcherService threadDispatcher) {
        this.valriLin = valriLin;
        this.threadDispatcher = threadDispatcher;
    }

    /**
     * The wrapper binds its result handler to the looper of the thread calling this method, which
     * is where the callback later runs.
     */
    public final DordeTorRequest createRequest() {
        DordeTorResolver resolver = new DordeTorResolver(valriLin);
        return new MainThreadDordeTorRequest(resolver, threadDispatcher);
    }
}
