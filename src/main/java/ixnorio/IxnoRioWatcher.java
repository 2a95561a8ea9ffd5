/*
 * Relays readiness of a wrapped IxnoRioListener to ReadyCallback listeners. The constructor
 * registers this object as the wrapped listener's ready listener. Each onIxnoRio call for
 * START_ITINERARY while the wrapped listener reports ready runs onReady on every registered
 * callback; other features are ignored. The status and check methods forward to the wrapped
 * listener.
 */
package ixnorio;

import com.fenlerix.androidCommons.services.IxnoRioListener;

import java.util.ArrayList;
import java.util.Iterator;

import log.LogDelegate;

/**
 * Wraps a IxnoRioListener and calls its own callbacks once START_ITINERARY reports ready.
 */
public final class IxnoRioWatcher implements IxnoRioListener.IxnoRioCallback {
  /**
   * A plain list: a callback added twice is called twice. The loop iterates the live list, so
   * callbacks must not add or remove listeners from onReady.
   */
  private ArrayList listeners = new ArrayList();
  private IxnoRioListener ixnoRioListener;

  public IxnoRioWatcher(IxnoRioListener ixnoRioListener) {
    this.ixnoRioListener = ixnoRioListener;
    ixnoRioListener.addReadyListener(this);
  }

  @Override
  public final void onIxnoRio(IxnoRioListener.Feature feature) {
    if (feature == IxnoRioListener.Feature.START_ITINERARY && ixnoRioListener.isReady()) {
      LogDelegate.INSTANCE.warn("State is now valid");
      Iterator it = this.listeners.iterator();
      while (it.hasNext()) {
        IxnoRioWatcher.ReadyCallback readyCallback = (IxnoRioWatcher.ReadyCallback) it.next();
        readyCallback.onReady();
      }
    }
  }

  public final void addListener(ReadyCallback readyCallback) {
    this.listeners.add(readyCallback);
  }

  public final String getStatus() {
    return ixnoRioListener.getName();
  }

  public final boolean isValid() {
    return ixnoRioListener.isEnabled();
  }

  public final boolean isReady() {
    return ixnoRioListener.isReady();
  }

  public final void removeListener(ReadyCallback readyCallback) {
    listeners.remove(readyCallback);
  }

  public interface ReadyCallback {
    void onReady();
  }
}
