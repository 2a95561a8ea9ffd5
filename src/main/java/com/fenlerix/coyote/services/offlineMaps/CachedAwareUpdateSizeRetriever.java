/*
 * Combines the UpdateSizeRetriever request side and its listener callbacks in one type, so one
 * object both takes retrieveSize requests and receives the size or error results.
 */
package com.fenlerix.coyote.services.offlineMaps;

import com.fenlerix.coyote.commons.MemorySize;

public class CachedAwareUpdateSizeRetriever implements UpdateSizeRetriever, UpdateSizeRetriever.UpdateSizeRetrieverListener {
  @Override
  public void retrieveSize(String region, UpdateSizeRetrieverListener listener) {
    throw null;
  }

  @Override
  public void onSizeRetrieved(MemorySize size) {
    throw null;
  }

  @Override
  public void onError(OfflineMapsServiceError errorCode) {
    throw null;
  }
}
