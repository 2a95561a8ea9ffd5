/*
 * Base ViewModel that lets data binding observe it, keeping callbacks in a PropertyChangeRegistry.
 * Subclasses call notifyPropertyChanged with a binding field id for one property, or notifyChange,
 * which passes id 0, the data-binding id for all properties.
 */
package viewmodel2;

import androidx.databinding.Observable;
import androidx.databinding.PropertyChangeRegistry;
import androidx.lifecycle.ViewModel;

public abstract class ObservableViewModel extends ViewModel implements Observable {
  private PropertyChangeRegistry registry = new PropertyChangeRegistry();

  @Override
  public final void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
    registry.add(callback);
  }

  protected final void notifyPropertyChanged(int fieldId) {
    registry.notifyCallbacks(this, fieldId, null);
  }

  protected final void notifyChange() {
    registry.notifyCallbacks(this, 0, null);
  }

  @Override
  public final void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
    registry.remove(callback);
  }
}
