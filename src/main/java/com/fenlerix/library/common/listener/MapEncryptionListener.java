package com.fenlerix.library.common.listener;

/**
 * Registered with the engine for map encryption events.
 */
public interface MapEncryptionListener {
}
