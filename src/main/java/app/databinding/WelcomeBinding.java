/*
 * Abstract data-binding base for a welcome screen. It exposes the logo, title, subtitle, two bars,
 * a separator, a panel, a primary text and an action button as public final views, and declares
 * setViewModel for a WelcomeViewModel, which a concrete subclass implements.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.fenlerix.android.mobile.welcome.presentation.WelcomeViewModel;

public abstract class WelcomeBinding extends ViewDataBinding {

  public final ImageView logo;

  public final TextView title;

  /**
   * topBar, bottomBar, separator and panel are typed as plain View, so callers get only View
   * methods on them without a cast.
   */
  public final View topBar;

  public final View bottomBar;

  public final View separator;

  public final TextView subtitle;

  public final View panel;

  public final AppCompatTextView primaryText;

  public final AppCompatButton actionButton;

  protected WelcomeViewModel viewModel;

  protected WelcomeBinding(Object _bindingComponent, View _root, ImageView logo, TextView title,
      View topBar, View bottomBar, View separator, TextView subtitle, View panel,
      AppCompatTextView primaryText, AppCompatButton actionButton) {
    // ViewDataBinding is told to track one observed local field.
    super(_bindingComponent, _root, 1);
    this.logo = logo;
    this.title = title;
    this.topBar = topBar;
    this.bottomBar = bottomBar;
    this.separator = separator;
    this.subtitle = subtitle;
    this.panel = panel;
    this.primaryText = primaryText;
    this.actionButton = actionButton;
  }

  public abstract void setViewModel(WelcomeViewModel viewModel);
}
