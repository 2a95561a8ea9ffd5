/*
 * Public entry point: creates operators bound to a listener and registers service-wide listeners.
 */
package com.fenlerix.coyote.services.offlineMaps;

public interface OfflineMapsService {
  OfflineMapsOperator createOperator(OfflineMapsOperatorListener listener);
  void addListener(OfflineMapsOperatorListener offlineMapsOperatorListener);
}
