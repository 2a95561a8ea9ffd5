/*
 * Holds one RadioButton, set once by the constructor, and keeps a checkable list item and theme
 * resources in protected fields behind abstract setters.
 */
package app.databinding;

import android.view.View;
import android.widget.RadioButton;

import androidx.databinding.ViewDataBinding;

import alert.MapThemeResources;
import com.fenlerix.android.preference.ListPreferenceFragment;

public abstract class RadioPreferenceBinding extends ViewDataBinding {
  protected ListPreferenceFragment.CheckableItem preference;

  protected MapThemeResources item;

  public final RadioButton radioButton;

  protected RadioPreferenceBinding(Object _bindingComponent, View _root, RadioButton radioButton) {
    // Reserves two observable slots in ViewDataBinding.
    super(_bindingComponent, _root, 2);
    this.radioButton = radioButton;
  }

  public abstract void setPreference(ListPreferenceFragment.CheckableItem preference);

  public abstract void setItem(MapThemeResources item);
}
