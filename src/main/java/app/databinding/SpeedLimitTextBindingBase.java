/*
 * Abstract binding base for a single speed-limit TextView with text, theme and colour objects,
 * whose setters subclasses implement. It reserves four observable local field slots and exposes
 * the text view it is given.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import alert.MapThemeResources;
import alert.icon.DrasaTroItemViewModel;
import alert.icon.DrasaTroViewModel;

public abstract class SpeedLimitTextBindingBase extends ViewDataBinding {

  protected DrasaTroViewModel textContent;

  protected MapThemeResources panelState;

  protected DrasaTroItemViewModel colorTheme;

  public final TextView speedLimitText;

  protected SpeedLimitTextBindingBase(Object bindingComponent, View root, TextView speedLimitText) {
    super(bindingComponent, root, 4);
    this.speedLimitText = speedLimitText;
  }

  public abstract void setTextContent(DrasaTroViewModel textContent);
  public abstract void setPanelState(MapThemeResources panelState);
  public abstract void setColorTheme(DrasaTroItemViewModel colorTheme);
}
