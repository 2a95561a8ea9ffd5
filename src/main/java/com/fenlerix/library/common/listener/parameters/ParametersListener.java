package com.fenlerix.library.common.listener.parameters;

/**
 * Registered with the engine for parameter changes.
 */
public interface ParametersListener {
}
