/*
 * Runs offline map operations one at a time. submitOperation starts an operation at once when none
 * is active, and otherwise queues it in FIFO order. Each operation must call onOperationFinished
 * with itself, which clears the active slot and starts the next queued operation. Before an
 * operation runs, every service-wide listener is attached to it, and it executes against the
 * shared provider. Cancelling either asks the provider to stop the active operation or removes
 * matching operations from the queue.
 */
package com.fenlerix.coyote.services.offlineMaps;

import com.fenlerix.coyote.services.offlineMaps.operations.DownloadMapQueueOperation;
import com.fenlerix.coyote.services.offlineMaps.operations.OfflineMapServiceQueueOperation;
import com.fenlerix.coyote.services.offlineMaps.operations.SynchronizeMapPackageTreeOperation;
import com.fenlerix.coyote.services.offlineMaps.operations.UpdateInstalledMapQueueOperation;
import com.fenlerix.coyote.services.offlineMaps.provider.OfflineMapsProvider;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DefaultOfflineMapsService implements OfflineMapsService, InternalOfflineMapsService {

  private static Logger log = LoggerFactory.getLogger(DefaultOfflineMapsService.class);

  /**
   * Operation now running; null means idle, so the next submitted operation runs at once instead
   * of being queued.
   */
  private OfflineMapServiceQueueOperation activeOperation;
  private Queue<OfflineMapServiceQueueOperation> operationQueue = new LinkedList<>();

  /**
   * Set by operations through setCurrentPackage; cancelDownload also uses it to build the
   * synchronize operation it dequeues.
   */
  private MapPackage currentPackage;

  private OfflineMapsProvider provider;
  /**
   * Service-wide listeners are attached to each operation only as it starts, so a listener added
   * later reaches only operations started after that.
   */
  private List<OfflineMapsOperatorListener> listeners = new ArrayList<>();
  private Storage storage;

  public DefaultOfflineMapsService(OfflineMapsProvider offlineMapsProvider, Storage storage) {
    this.provider = offlineMapsProvider;
    this.storage = storage;
  }

  @Override
  public void submitOperation(OfflineMapServiceQueueOperation operation) {
     if(activeOperation==null) {
       log.trace("Execute operation : {}", operation);
       activeOperation=operation;
       executeActiveOperation();
     } else {
       log.trace("Adding operation to queue : {}", operation);
       operationQueue.add(operation);
     }
  }

  @Override
  public void setCurrentPackage(MapPackage mapPackage) {
    this.currentPackage = mapPackage;
  }

  @Override
  public void cancelInstalledMapsUpdate(OfflineMapsOperatorListener listener) {
    log.debug("Cancelling installed maps update");
    // A running update is stopped through the provider, and listeners are told only once the
    // provider reports the cancel result.
    if(activeOperation instanceof UpdateInstalledMapQueueOperation) {
      // need to cancel along the executing operation.
      provider.cancelUpdate(new OfflineMapProviderCallback<Integer>() {
        @Override
        public void result(Integer value) {
          notifyUpdateCancelled(DefaultOfflineMapsService.this, listener);
        }

        @Override
        public void error(OfflineMapProviderError offlineMapProviderError) {
          throw new RuntimeException("Not implemented");
        }
      });
    } else {
      // No update is running, so queued update operations are dropped silently and no listener is
      // notified.
      Iterator<OfflineMapServiceQueueOperation> iterator = operationQueue.iterator();
      while (iterator.hasNext()) {
        if(iterator.next() instanceof UpdateInstalledMapQueueOperation) {
          iterator.remove();
        }
      }
    }
  }

  /**
   * Notifies every service-wide listener first, then the caller's listener; a listener that is in
   * both places is called twice.
   */
  public static void notifyUpdateCancelled(DefaultOfflineMapsService mapsService, OfflineMapsOperatorListener listener) {
    log.debug("notifyUpdateCancelled");
    for(OfflineMapsOperatorListener alistener : mapsService.listeners) {
      alistener.onUpdateCancelled();
    }
    listener.onUpdateCancelled();
  }

  @Override
  public void cancelDownload(MapPackage toCancel, OfflineMapsOperatorListener listener) {
    log.debug("Cancelling download of {}", toCancel);
    // This operation is never executed; it only serves as a probe compared with the active and
    // queued operations through equals.
    DownloadMapQueueOperation toCancelOperation = new DownloadMapQueueOperation(toCancel, listener, this);
    if(toCancelOperation.equals(this.activeOperation)) {
      // Marked CANCELLING rather than NONE because the provider still has to stop the running
      // download.
      toCancel.setOperation(MapPackageOperation.CANCELLING);
      provider.cancelDownload();
    } else {
      // Only when the download was still queued is one matching synchronize operation for
      // currentPackage also dequeued and the package reset to NONE.
      if (operationQueue.remove(toCancelOperation)) {
        SynchronizeMapPackageTreeOperation operation = new SynchronizeMapPackageTreeOperation(this, currentPackage);
        operationQueue.remove(operation);
        toCancel.setOperation(MapPackageOperation.NONE);
      }
    }
  }

  @Override
  public OfflineMapsOperator createOperator(OfflineMapsOperatorListener listener) {
    return new DefaultOfflineMapsOperator(listener, this, storage);
  }

  @Override
  public MapPackage getCurrentPackage() {
    return currentPackage;
  }

  @Override
  public void addListener(OfflineMapsOperatorListener listener) {
    listeners.add(listener);
  }

  @Override
  public void onOperationFinished(OfflineMapServiceQueueOperation operation) {
    // Identity check: only the active operation may finish; any other throws and leaves the queue
    // and active slot unchanged.
    if(operation!=activeOperation) {
      throw new IllegalArgumentException("Operation is not active operation : "+operation);
    }
    activeOperation=null;
    // Example: with A active and B, C queued, finishing A makes B active and runs it, while C
    // keeps waiting.
    if(operationQueue.size()>0) {
      activeOperation = operationQueue.poll();
      log.trace("Starting next operation : " + activeOperation);
      executeActiveOperation();
    } else {
      log.trace("Operation queue empty");
    }
  }

  /**
   * Requires activeOperation to be non-null; both callers set it just before calling.
   */
  private void executeActiveOperation() {
    for(OfflineMapsOperatorListener listener : listeners) {
      activeOperation.addListener(listener);
    }
    activeOperation.execute(provider);
  }
}
