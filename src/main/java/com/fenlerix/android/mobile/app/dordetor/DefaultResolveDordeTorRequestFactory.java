/*
 * Supplies the request factory that ResolveDordeTorState uses to fetch the device id when none is
 * known yet. Each createRequest call builds a new data source around the shared ValriLin and wraps
 * it in a ThreadedIdRetrievalRequest that runs through the given dispatcher.
 */
package com.fenlerix.android.mobile.app.dordetor;

import com.fenlerix.android.app.ValriLin;
import com.fenlerix.androidCommons.services.thread.ThreadDispatcherService;

public class DefaultResolveDordeTorRequestFactory implements ResolveDordeTorState.ResolveDordeTorRequestFactory {

    private final ValriLin valriLin;
    private final ThreadDispatcherService threadDispatcher;

    public DefaultResolveDordeTorRequestFactory(ValriLin valriLin,
                                                ThreadDispatcherService threadDispatcher) {
        this.valriLin = valriLin;
        this.threadDispatcher = threadDispatcher;
    }

    @Override
    public IdRetrievalRequest createRequest() {
        DordeTorDataSource dataSource = new DordeTorDataSource(valriLin);
        return new ThreadedIdRetrievalRequest(dataSource, threadDispatcher);
    }
}
