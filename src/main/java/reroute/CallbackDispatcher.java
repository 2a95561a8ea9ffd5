/*
 * Fans StateListener events out to a list of callbacks, starting with the one given to the
 * constructor. onStart calls each callback's onOpen, and onToggle calls each onClose whatever its
 * flag. getState returns the Duration2 stored at construction.
 */
package reroute;

import com.fenlerix.utils.collections.UniqueSafelyIterableArrayList;

import java.util.Iterator;

import app.measure.Duration2;
import listener.StateListener;

public final class CallbackDispatcher implements StateListener {
  private UniqueSafelyIterableArrayList listeners = new UniqueSafelyIterableArrayList();
  private final Duration2 scheduler;

  public CallbackDispatcher(Duration2 scheduler, StateListener.Callback callback) {
    this.scheduler = scheduler;
    this.listeners.add(callback);
  }

  @Override
  public final void onStart() {
    Iterator iterator = listeners.iterator();
    while (iterator.hasNext()) {
      ((StateListener.Callback) iterator.next()).onOpen();
    }
  }

  @Override
  public final void onToggle(boolean active) {
    Iterator iterator = listeners.iterator();
    while (iterator.hasNext()) {
      ((StateListener.Callback) iterator.next()).onClose();
    }
  }

  @Override
  public final Duration2 getState() {
    return scheduler;
  }
}
