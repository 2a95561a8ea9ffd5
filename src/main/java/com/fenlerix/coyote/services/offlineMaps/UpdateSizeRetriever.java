/*
 * Asynchronous lookup of an update's size for a region; the result or error arrives through the
 * listener.
 */
package com.fenlerix.coyote.services.offlineMaps;

import com.fenlerix.coyote.commons.MemorySize;

public interface UpdateSizeRetriever {
  interface UpdateSizeRetrieverListener {
    void onSizeRetrieved(MemorySize size);
    void onError(OfflineMapsServiceError errorCode);
  }
  void retrieveSize(String region, UpdateSizeRetrieverListener listener);
}
