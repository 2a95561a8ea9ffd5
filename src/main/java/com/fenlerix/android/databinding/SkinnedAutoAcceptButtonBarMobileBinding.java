/*
 * An abstract binding for a skinned auto-accept button bar: it holds one AutoAcceptButtonBar view
 * and thirteen bindable inputs that subclasses push into that view. The inputs are two strings,
 * four actions, two flags, an icon resource, a countdown, two tints and a theme view model. Twelve
 * abstract setters are declared. mCloseAction has none here.
 */
package com.fenlerix.android.databinding;

import android.content.res.ColorStateList;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel;
import com.fenlerix.android.view.AutoAcceptButtonBar;
import com.fenlerix.utils.VoidAction;

public abstract class SkinnedAutoAcceptButtonBarMobileBinding extends ViewDataBinding {

  /**
   * Marked non-null and set once in the constructor from the subclass's mapped view.
   */
  @NonNull
  public final AutoAcceptButtonBar buttonBar;

  @Bindable
  protected String mSubtitle;
  @Bindable
  protected VoidAction mDeclineAction;
  /**
   * Primitive inputs start as false or 0 until their setters run.
   */
  @Bindable
  protected boolean mEnabled;
  @Bindable
  protected MobileThemeViewModel mViewModel;
  @Bindable
  protected VoidAction mAcceptAction;
  @Bindable
  protected String mTitle;
  @Bindable
  protected boolean mHighlighted;
  /**
   * Held as an int resource value, 0 until set.
   */
  @Bindable
  protected int mIconRes;
  @Bindable
  protected VoidAction mIgnoreAction;
  @Bindable
  protected VoidAction mCloseAction;
  @Bindable
  protected int mCountdown;
  /**
   * Tint lists may be null, since their setters accept null.
   */
  @Bindable
  protected ColorStateList mBackgroundTint;
  @Bindable
  protected ColorStateList mTextTint;

  /**
   * Stores the bar view as given; the local field count goes to the base class.
   */
  protected SkinnedAutoAcceptButtonBarMobileBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AutoAcceptButtonBar buttonBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonBar = buttonBar;
  }

  public abstract void setSubtitle(@Nullable String subtitle);

  public abstract void setDeclineAction(@Nullable VoidAction declineAction);

  public abstract void setEnabled(boolean enabled);

  public abstract void setViewModel(@Nullable MobileThemeViewModel viewModel);

  public abstract void setAcceptAction(@Nullable VoidAction acceptAction);

  public abstract void setTitle(@Nullable String title);

  public abstract void setHighlighted(boolean highlighted);

  public abstract void setIconRes(int iconRes);

  public abstract void setIgnoreAction(@Nullable VoidAction ignoreAction);

  public abstract void setCountdown(int countdown);

  public abstract void setBackgroundTint(@Nullable ColorStateList backgroundTint);

  public abstract void setTextTint(@Nullable ColorStateList textTint);
}
