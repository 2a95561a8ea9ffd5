/*
 * Service-side hooks for queued operations and operators: submitting and finishing operations,
 * tracking the current package, and cancelling updates or downloads.
 */
package com.fenlerix.coyote.services.offlineMaps;

import com.fenlerix.coyote.services.offlineMaps.operations.OfflineMapServiceQueueOperation;

public interface InternalOfflineMapsService {
  void submitOperation(OfflineMapServiceQueueOperation operation);
  void setCurrentPackage(MapPackage mapPackage);
  void cancelInstalledMapsUpdate(OfflineMapsOperatorListener listener);
  void cancelDownload(MapPackage packageToCancel, OfflineMapsOperatorListener listener);
  MapPackage getCurrentPackage();

  void onOperationFinished(OfflineMapServiceQueueOperation operation);
}
