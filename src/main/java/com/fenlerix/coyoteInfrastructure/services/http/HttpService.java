package com.fenlerix.coyoteInfrastructure.services.http;

public interface HttpService {
    /**
     * An empty interface with no methods.
     */
    public interface UriReachableListener {

    }


}
