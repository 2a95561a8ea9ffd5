package com.fenlerix.library.common.listener.drowsiness;

/**
 * Registered with the engine for drowsiness events.
 */
public interface DrowsinessListener {
}
