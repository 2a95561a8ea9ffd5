/*
 * Declares the abstract binding for an offline-maps memory item. It holds the layout's icon,
 * progress bar, container, status text and name text views, along with an OfflineMapsViewModel and
 * a MobileThemeViewModel as bindable variables whose setters a concrete subclass must implement.
 */
package com.fenlerix.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel;
import com.fenlerix.android.view.ColorizableProgressBar;
import com.fenlerix.androidCommons.viewModel.offlineMaps.OfflineMapsViewModel;

public abstract class OfflineMapDownloadMemoryItemMobileBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final ColorizableProgressBar progressBar;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView nameText;

  @Bindable
  protected OfflineMapsViewModel offlineMapsViewModel;

  @Bindable
  protected MobileThemeViewModel themeViewModel;

  /**
   * _localFieldCount goes unchanged to ViewDataBinding. The views arrive already resolved from the
   * caller and are stored in the final fields.
   */
  protected OfflineMapDownloadMemoryItemMobileBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView icon, ColorizableProgressBar progressBar,
      ConstraintLayout container, TextView statusText, TextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.progressBar = progressBar;
    this.container = container;
    this.statusText = statusText;
    this.nameText = nameText;
  }

  public abstract void setOfflineMapsViewModel(@Nullable OfflineMapsViewModel offlineMapsViewModel);

  public abstract void setThemeViewModel(@Nullable MobileThemeViewModel themeViewModel);
}
