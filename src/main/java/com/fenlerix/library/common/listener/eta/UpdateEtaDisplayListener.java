package com.fenlerix.library.common.listener.eta;

/**
 * Registered for estimated time of arrival display updates.
 */
public interface UpdateEtaDisplayListener {
}
