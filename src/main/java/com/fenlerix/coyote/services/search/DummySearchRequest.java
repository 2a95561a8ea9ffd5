/*
 * SearchRequest whose cancel does nothing, for searches that have finished before returning.
 */
package com.fenlerix.coyote.services.search;

public class DummySearchRequest implements SearchRequest {

    @Override
    public void cancel() {
        // do nothing
    }
}
