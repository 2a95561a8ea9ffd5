/*
 * Finds the size of a pending map update by starting an update through an operator and cancelling
 * it as soon as the needed size is reported. The constructor creates the operator with the inner
 * listener, which forwards the size or an error to the listener of the latest request.
 */
package com.fenlerix.coyote.services.offlineMaps;

import com.fenlerix.coyote.commons.MemorySize;

public class OfflineMapsUpdateSizeRetriever implements UpdateSizeRetriever {

  private UpdateSizeRetrieverListener sizeListener;
  private OfflineMapsOperatorListener operatorListener = new SizeRetrieverOperatorListener();
  private OfflineMapsOperator operator;

  public OfflineMapsUpdateSizeRetriever(OfflineMapsService mapsService) {
    operator = mapsService.createOperator(operatorListener);
  }

  @Override
  public void retrieveSize(String region, UpdateSizeRetrieverListener listener) {
    this.sizeListener = listener;
    ((SizeRetrieverOperatorListener) operatorListener).sizeReported = false;
    operator.startUpdate();
  }

  private class SizeRetrieverOperatorListener extends OfflineMapsOperatorListenerAdapter {

    private boolean sizeReported;

    @Override
    public void onSizeAvailable(MemorySize free, MemorySize needed) {
      sizeListener.onSizeRetrieved(needed);
      // The update is started only to learn its size, so it is cancelled once the size arrives;
      // sizeReported then suppresses any errors that follow.
      operator.cancelUpdate();
      sizeReported=true;
    }

    @Override
    public void onError(OfflineMapsServiceError errorCode, MapPackage packageError) {
      if(!sizeReported) {
        sizeListener.onError(errorCode);
      }
    }
  }
}
