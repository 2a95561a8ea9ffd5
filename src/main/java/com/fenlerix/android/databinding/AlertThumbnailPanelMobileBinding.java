/*
 * Declares the abstract binding for a panel of three alert thumbnails inside a LinearLayout. It
 * holds the three child thumbnail bindings and the layout as final fields, and leaves the three
 * variable setters to a subclass.
 */
package com.fenlerix.android.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fenlerix.android.icoyote.view.alert.AlertDisplayHelper;
import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel;
import com.fenlerix.androidCommons.viewModel.alerting.AlertContainerViewModel;

public abstract class AlertThumbnailPanelMobileBinding extends ViewDataBinding {
  /**
   * Child binding for the first thumbnail. Like the other three view fields, it is assigned once
   * in the constructor.
   */
  @NonNull
  public final AlertThumbnailMobileBinding firstThumbnail;

  @NonNull
  public final AlertThumbnailMobileBinding secondThumbnail;

  @NonNull
  public final AlertThumbnailMobileBinding thirdThumbnail;

  /**
   * Layout that holds the three thumbnails' views, stored as given to the constructor.
   */
  @NonNull
  public final LinearLayout panelLayout;

  /**
   * Bindable variables declared here for subclasses; this class only stores them for subclasses to
   * use.
   */
  @Bindable
  protected MobileThemeViewModel mThemeViewModel;

  @Bindable
  protected AlertDisplayHelper mDisplayHelper;

  @Bindable
  protected AlertContainerViewModel mContainerViewModel;

  protected AlertThumbnailPanelMobileBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AlertThumbnailMobileBinding firstThumbnail,
      AlertThumbnailMobileBinding secondThumbnail, AlertThumbnailMobileBinding thirdThumbnail,
      LinearLayout panelLayout) {
    // The local field count passes straight to ViewDataBinding. The child bindings and layout are
    // stored unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.firstThumbnail = firstThumbnail;
    this.secondThumbnail = secondThumbnail;
    this.thirdThumbnail = thirdThumbnail;
    this.panelLayout = panelLayout;
  }

  /**
   * The setters are abstract, so each concrete panel binding decides how a new theme, display
   * helper or container model reaches its views.
   */
  public abstract void setThemeViewModel(@Nullable MobileThemeViewModel themeViewModel);

  public abstract void setDisplayHelper(@Nullable AlertDisplayHelper displayHelper);

  public abstract void setContainerViewModel(@Nullable AlertContainerViewModel containerViewModel);
}
