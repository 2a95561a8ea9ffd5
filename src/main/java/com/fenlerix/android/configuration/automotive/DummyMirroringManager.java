/*
 * Empty MirroringManager implementation that adds no behaviour of its own.
 */
package com.fenlerix.android.configuration.automotive;

public class DummyMirroringManager implements MirroringManager {
}
