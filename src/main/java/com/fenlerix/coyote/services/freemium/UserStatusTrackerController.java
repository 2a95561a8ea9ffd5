/*
 * Declares an empty controller interface that has no methods to provide.
 */
package com.fenlerix.coyote.services.freemium;

public interface UserStatusTrackerController {}
