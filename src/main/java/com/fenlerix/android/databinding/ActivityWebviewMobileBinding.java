/*
 * Declares the typed view handles and bindable inputs for a web-view screen: a frame container,
 * the web view, and four inputs (a theme view model, a page title, and left and right actions).
 * Callers supply the inputs through the abstract setters, and a subclass pushes them into the
 * views; the protected fields hold the current values.
 */
package com.fenlerix.android.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel;
import com.fenlerix.utils.VoidAction;

public abstract class ActivityWebviewMobileBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final WebView webviewWebview;

  protected ActivityWebviewMobileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, WebView webviewWebview, RelativeLayout webviewLoading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.webviewWebview = webviewWebview;
  }

  /**
   * Each bindable field holds the value last passed to its setter, and the implementing class
   * reads it during its rebind pass.
   */
  @Bindable
  protected MobileThemeViewModel mThemeViewModel;

  @Bindable
  protected String mPageTitle;

  @Bindable
  protected VoidAction mRightAction;

  @Bindable
  protected VoidAction mLeftAction;

  public abstract void setThemeViewModel(@Nullable MobileThemeViewModel themeViewModel);

  public abstract void setPageTitle(@Nullable String pageTitle);

  public abstract void setRightAction(@Nullable VoidAction rightAction);

  public abstract void setLeftAction(@Nullable VoidAction leftAction);
}
