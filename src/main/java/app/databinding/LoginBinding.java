/*
 * Abstract ViewDataBinding for a login-offer layout that exposes its title, subtitle, message,
 * footer, action button, icon and divider views. It declares setters for an
 * OrangeSelectionOfferViewModel and map theme resources, kept in protected fields for implementing
 * subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import alert.MapThemeResources;

import com.fenlerix.android.mobile.viewmodels.login.OrangeSelectionOfferViewModel;

public abstract class LoginBinding extends ViewDataBinding {
  public final TextView actionButton;

  public final View divider;

  public final TextView footer;

  public final ImageView icon;

  public final TextView message;

  public final TextView subtitle;

  public final TextView title;

  protected OrangeSelectionOfferViewModel mLoginViewModel;

  protected MapThemeResources mThemeResources;

  /**
   * The parameter order differs from the field order, so callers pass action button, footer,
   * message, icon, subtitle, title, then divider.
   */
  protected LoginBinding(Object _bindingComponent, View _root, TextView actionButton, TextView footer,
      TextView message, ImageView icon, TextView subtitle, TextView title, View divider) {
    // Passes 2 to ViewDataBinding as the number of local observable field slots.
    super(_bindingComponent, _root, 2);
    this.actionButton = actionButton;
    this.footer = footer;
    this.message = message;
    this.icon = icon;
    this.subtitle = subtitle;
    this.title = title;
    this.divider = divider;
  }

  public abstract void setLoginViewModel(OrangeSelectionOfferViewModel loginViewModel);

  public abstract void setThemeResources(MapThemeResources themeResources);
}
