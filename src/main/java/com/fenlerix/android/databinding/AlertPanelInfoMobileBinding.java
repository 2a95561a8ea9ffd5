/*
 * Abstract base for the info section binding. It holds the section's two labels and its icon view,
 * and declares setters for six bindable variables, which the implementation class turns into view
 * updates. The extra-info alert panel binding embeds two instances of it.
 */
package com.fenlerix.android.databinding;

import android.graphics.drawable.Drawable;
import android.view.AutoResizeOutlineTextView;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel;

/**
 * Declares the views and variables that the implementation class binds.
 */
public abstract class AlertPanelInfoMobileBinding extends ViewDataBinding {

  @NonNull
  public final AutoResizeOutlineTextView primaryLabel;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final AutoResizeOutlineTextView secondaryLabel;

  @Bindable
  protected String primaryText;

  @Bindable
  protected Drawable iconDrawable;

  @Bindable
  protected String secondaryText;

  /**
   * tertiaryText has no label of its own; the implementation combines it with secondaryText on the
   * secondary label.
   */
  @Bindable
  protected String tertiaryText;

  @Bindable
  protected MobileThemeViewModel themeViewModel;

  @Bindable
  protected boolean enabled;

  /**
   * The views arrive already cast by the implementation from its mapped bindings array; this base
   * only stores them.
   */
  protected AlertPanelInfoMobileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AutoResizeOutlineTextView primaryLabel,
      ImageView iconView,
      AutoResizeOutlineTextView secondaryLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryLabel = primaryLabel;
    this.iconView = iconView;
    this.secondaryLabel = secondaryLabel;
  }

  public abstract void setPrimaryText(@Nullable String primaryText);

  public abstract void setIconDrawable(@Nullable Drawable iconDrawable);

  public abstract void setEnabled(boolean enabled);

  public abstract void setThemeViewModel(@Nullable MobileThemeViewModel themeViewModel);

  public abstract void setSecondaryText(@Nullable String secondaryText);

  public abstract void setTertiaryText(@Nullable String tertiaryText);
}
