/*
 * Contract for fetching a service instance keyed by its class.
 */
package com.fenlerix.android.configuration;

public interface ServiceRepository {
    <T> T getService(Class<T> serviceType);
}
