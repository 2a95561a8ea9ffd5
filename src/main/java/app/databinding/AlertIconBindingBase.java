/*
 * Abstract binding base that holds alert display state, overlay and icon drawables and theme
 * resources, with abstract setters for subclasses. Its ViewDataBinding constructor reserves two
 * observable local field slots.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import alert.MapThemeResources;
import app.favorites.FavoriteViewState;

public abstract class AlertIconBindingBase extends ViewDataBinding {

  protected FavoriteViewState alertDisplay;

  protected Drawable overlayDrawable;

  protected MapThemeResources panelState;

  protected Drawable iconDrawable;

  protected AlertIconBindingBase(Object bindingComponent, View root) {
    super(bindingComponent, root, 2);
  }

  public abstract void setOverlayDrawable(Drawable overlayDrawable);
  public abstract void setAlertDisplay(FavoriteViewState alertDisplay);
  public abstract void setIconDrawable(Drawable iconDrawable);
  public abstract void setPanelState(MapThemeResources panelState);
}
