/*
 * Declares an empty listener type that has no methods to implement.
 */
package com.fenlerix.coyote.services.declaration;

public interface UserEventAlertListener {}
