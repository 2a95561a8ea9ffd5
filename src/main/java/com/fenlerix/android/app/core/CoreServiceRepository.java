/*
 * Marker type for the core service repository; it declares no members.
 */
package com.fenlerix.android.app.core;

import com.fenlerix.coyoteInfrastructure.services.ServiceRepository;

public interface CoreServiceRepository extends ServiceRepository {
}
