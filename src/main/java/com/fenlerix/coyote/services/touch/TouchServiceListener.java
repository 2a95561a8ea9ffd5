/*
 * Marker interface with no methods; implementing it adds no obligations.
 */
package com.fenlerix.coyote.services.touch;

public interface TouchServiceListener {
}
