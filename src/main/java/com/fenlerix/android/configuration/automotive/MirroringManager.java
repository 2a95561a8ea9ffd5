/*
 * Declares no methods; DummyMirroringManager implements it with no code.
 */
package com.fenlerix.android.configuration.automotive;

public interface MirroringManager {
}
