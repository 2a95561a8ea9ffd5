/*
 * Single-method contract exposing whether the implementing object is valid.
 */
package com.fenlerix.coyote.services.position;

public interface PositionValidator {

    boolean isValid();
}
