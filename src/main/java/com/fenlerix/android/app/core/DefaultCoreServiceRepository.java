/*
 * Concrete core repository: a mutable service repository created with the name "Core".
 */
package com.fenlerix.android.app.core;

import com.fenlerix.coyoteInfrastructure.services.MutableServiceRepository;

public class DefaultCoreServiceRepository extends MutableServiceRepository implements CoreServiceRepository {
    public DefaultCoreServiceRepository() {
        super("Core");
    }
}
