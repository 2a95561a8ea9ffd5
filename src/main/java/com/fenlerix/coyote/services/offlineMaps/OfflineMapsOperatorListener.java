/*
 * Callbacks reporting offline map work: the update lifecycle, per-package updates and progress
 * percentages, errors, free versus needed space, and install or removal results.
 */
package com.fenlerix.coyote.services.offlineMaps;

import com.fenlerix.coyote.commons.MemorySize;

public interface OfflineMapsOperatorListener {
  void onUpdateStarted();
  void onPackageUpdated(MapPackage updated);
  void onUpdateFinished();
  void onUpdateCompleted();
  void onUpdateCancelled();
  void onError(OfflineMapsServiceError errorCode, MapPackage packageError);
  void onSizeAvailable(MemorySize free, MemorySize needed);
  void onOperationResult(boolean isInstall, String packageName, String errorMessage);
  void onPackageProgress(MapPackage currentPackage, int progressPercent);
}
