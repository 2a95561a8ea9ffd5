/*
 * Builds a new MutableServiceRepository named "App" on every create call and passes it the given
 * global repository; nothing is cached between calls.
 */
package com.fenlerix.android.mobile;

import com.fenlerix.coyoteInfrastructure.services.MutableServiceRepository;
import com.fenlerix.coyoteInfrastructure.services.MutableServiceRepositoryFactory;
import com.fenlerix.coyoteInfrastructure.services.ServiceRepository;

public class MobileServiceRepositoryFactory implements MutableServiceRepositoryFactory {

    @Override
    public MutableServiceRepository create(ServiceRepository globalServiceRepository) {
        return new MutableServiceRepository("App", globalServiceRepository);
    }
}
