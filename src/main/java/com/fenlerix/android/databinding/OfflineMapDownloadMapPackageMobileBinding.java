/*
 * Declares the shared shape of the offline map package row binding: the progress bar, name, size
 * and status views, plus the theme and map package variables. Concrete subclasses fill these
 * through the setters and redraw the views from them.
 */
package com.fenlerix.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel;
import com.fenlerix.android.view.ColorizableProgressBar;
import com.fenlerix.androidCommons.viewModel.offlineMaps.MapPackageViewModel;

public abstract class OfflineMapDownloadMapPackageMobileBinding extends ViewDataBinding {
  @NonNull
  public final ColorizableProgressBar progressBar;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView sizeText;

  @NonNull
  public final TextView statusText;

  /**
   * Assigned by the subclass setters, which are also in charge of observing it.
   */
  @Bindable
  protected MobileThemeViewModel mTheme;

  @Bindable
  protected MapPackageViewModel mMapPackage;

  protected OfflineMapDownloadMapPackageMobileBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Guideline guideline, ColorizableProgressBar progressBar,
      TextView nameText, TextView sizeText, TextView statusText) {
    // _localFieldCount sets how many observable variables the base class can track.
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.nameText = nameText;
    this.sizeText = sizeText;
    this.statusText = statusText;
  }

  /**
   * Implementations are expected to accept null and schedule a rebind.
   */
  public abstract void setTheme(@Nullable MobileThemeViewModel theme);

  public abstract void setMapPackage(@Nullable MapPackageViewModel mapPackage);
}
