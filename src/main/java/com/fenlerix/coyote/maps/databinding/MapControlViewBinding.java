/*
 * Binding class for a map control layout with five image buttons. It holds the theme and control
 * view models that the layout's expressions read.
 */
package com.fenlerix.coyote.maps.databinding;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fenlerix.coyote.maps.app.theme.MapThemeViewModel;
import com.fenlerix.coyote.maps.viewmodel.control.MapControlViewModel;

public abstract class MapControlViewBinding extends ViewDataBinding {

  @NonNull
  public final ImageButton zoomInButton;

  @NonNull
  public final ImageButton zoomOutButton;

  @NonNull
  public final ImageButton lockButton;

  @NonNull
  public final ImageButton recenterButton;

  @NonNull
  public final ImageButton muteButton;

  @Bindable
  protected MapThemeViewModel mThemeViewModel;

  @Bindable
  protected MapControlViewModel mControlViewModel;

  /**
   * The buttons are fixed at construction and never reassigned; the first three arguments go
   * straight to ViewDataBinding.
   */
  protected MapControlViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton zoomInButton, ImageButton zoomOutButton, ImageButton lockButton,
      ImageButton recenterButton, ImageButton muteButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.zoomInButton = zoomInButton;
    this.zoomOutButton = zoomOutButton;
    this.lockButton = lockButton;
    this.recenterButton = recenterButton;
    this.muteButton = muteButton;
  }

  /**
   * Both setters are abstract, so a concrete subclass stores the model and refreshes the bound
   * buttons.
   */
  public abstract void setThemeViewModel(@Nullable MapThemeViewModel themeViewModel);

  public abstract void setControlViewModel(@Nullable MapControlViewModel controlViewModel);
}
