/*
 * Declares a factory that builds a mutable repository under a given parent repository.
 */
package com.fenlerix.coyoteInfrastructure.services;

public interface MutableServiceRepositoryFactory {
    MutableServiceRepository create(ServiceRepository parentServiceRepository);
}
