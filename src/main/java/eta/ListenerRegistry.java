/*
 * Shares one subscription to the day/night source among any number of change listeners, telling
 * each of them whenever a night value arrives. The subscription opens when the first listener is
 * added and is disposed when the list empties, so the source is observed only while someone
 * listens.
 */
package eta;

import java.util.ArrayList;

import app.daynight.DayNightSource;


import io.reactivex.disposables.Disposable;


public final class ListenerRegistry implements app.lifecycle2.ListenerRegistry {
  private ArrayList listeners;
  
  private DayNightSource provider;
  
  private Disposable subscription;
  
  public static void notifyListeners(ListenerRegistry registry) {
    for (app.lifecycle2.ListenerRegistry.ChangeListener changeListener : (ArrayList<app.lifecycle2.ListenerRegistry.ChangeListener>)registry.listeners)
      changeListener.onChanged(); 
  }
  
  @Override
  public final void addChangeListener(app.lifecycle2.ListenerRegistry.ChangeListener changeListener) {
    this.listeners.add(changeListener);
    // Only the transition from zero to one listener subscribes; later adds, duplicates included,
    // join the running subscription.
    if (this.listeners.size() == 1)
      this.subscription = this.provider.observeNight().subscribe(night -> notifyListeners(this), GenericErrorLogger.INSTANCE); 
  }
  
  @Override
  public final void removeChangeListener(app.lifecycle2.ListenerRegistry.ChangeListener changeListener) {
    this.listeners.remove(changeListener);
    // After disposal, a later add sees size 1 again and resubscribes.
    if (this.listeners.isEmpty())
      this.subscription.dispose(); 
  }
  
  public ListenerRegistry(DayNightSource dayNightSource) {
    this.listeners = new ArrayList<Object>();
    this.provider = dayNightSource;
  }
}
