package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import alert.MapThemeResources;
import alert.icon.DrasaTroItemViewModel;
import alert.icon.DrasaTroViewModel;

/**
 * Base for the speed-limit text binding. Subclasses keep their variables in the protected fields,
 * expose the text view directly, and observe up to 4 local fields.
 */
public abstract class SpeedLimitTextBindingBase extends ViewDataBinding {

  protected DrasaTroItemViewModel textContent;

  protected MapThemeResources declarationStyleViewModel;

  protected DrasaTroViewModel drasaTroViewModel;

  public final TextView speedLimitText;

  protected SpeedLimitTextBindingBase(Object bindingComponent, View root, TextView speedLimitText) {
    super(bindingComponent, root, 4);
    this.speedLimitText = speedLimitText;
  }

  public abstract void setTextContent(DrasaTroItemViewModel textContent);
  public abstract void setDeclarationStyleViewModel(MapThemeResources declarationStyleViewModel);
  public abstract void setDrasaTroViewModel(DrasaTroViewModel drasaTroViewModel);
}
