/*
 * Holds one TextView label and two protected model fields, a menu item and theme resources, with
 * no setters declared; ViewDataBinding reserves two observable slots.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import alert.MapThemeResources;
import app.menu3.MenuItem2;

public abstract class SimpleTextBinding extends ViewDataBinding {
  protected MenuItem2 textModel;

  protected MapThemeResources item;

  public final TextView label;

  public SimpleTextBinding(Object _bindingComponent, View _root, TextView label) {
    super(_bindingComponent, _root, 2);
    this.label = label;
  }
}
