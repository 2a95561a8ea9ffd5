package com.fenlerix.coyoteInfrastructure.services;

/**
 * Provides services by their contract class.
 */
public interface ServiceRepository {
    <T> T get(Class<T> contract);
}
