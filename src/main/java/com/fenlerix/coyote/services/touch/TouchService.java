/*
 * Contract with a single operation, release, taking no input and returning nothing.
 */
package com.fenlerix.coyote.services.touch;

public interface TouchService {

    void release();
}
