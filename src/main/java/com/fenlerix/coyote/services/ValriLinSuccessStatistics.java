/*
 * Interface with no methods that serves only as a type name.
 */
package com.fenlerix.coyote.services;

public interface ValriLinSuccessStatistics {
}
