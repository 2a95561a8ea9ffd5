/*
 * Holds a PreferenceListView and its FrameLayout container, set once by the constructor, plus a
 * settings model and theme resources kept in protected fields behind abstract setters.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import alert.MapThemeResources;
import app.settings.TitledActionViewModel;
import com.fenlerix.android.preference.PreferenceListView;

public abstract class PreferenceListBinding extends ViewDataBinding {
  protected TitledActionViewModel preferenceModel;

  public final PreferenceListView preferenceListView;

  public final FrameLayout containerLayout;

  protected MapThemeResources item;

  protected PreferenceListBinding(Object _bindingComponent, View _root,
      PreferenceListView preferenceListView, FrameLayout containerLayout) {
    // Reserves two observable slots in ViewDataBinding.
    super(_bindingComponent, _root, 2);
    this.preferenceListView = preferenceListView;
    this.containerLayout = containerLayout;
  }

  public abstract void setPreferenceModel(TitledActionViewModel preferenceModel);

  public abstract void setItem(MapThemeResources item);
}
