/*
 * Actions a client can request on offline maps: updates, package downloads and deletions, and
 * cancellation.
 */
package com.fenlerix.coyote.services.offlineMaps;

public interface OfflineMapsOperator {
  void checkUpdates();
  void startUpdate();
  void cancelUpdate();
  void downloadPackage(MapPackage mapPackage);
  void deletePackage(MapPackage mapPackage);
  void cancelAll();
  void cancelPackage(MapPackage mapPackage);
}
