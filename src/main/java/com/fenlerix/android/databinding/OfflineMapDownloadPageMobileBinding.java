/*
 * Declares the abstract binding for an offline-map download page, with two bindable view-model
 * fields and an optional menu status bar view; concrete subclasses implement the setters.
 */
package com.fenlerix.android.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel;
import com.fenlerix.android.mobile.view.menu.MenuStatusBarView;
import com.fenlerix.androidCommons.viewModel.offlineMaps.OfflineMapsViewModel;

public abstract class OfflineMapDownloadPageMobileBinding  extends ViewDataBinding {
 // Variables
@Bindable protected OfflineMapsViewModel offlineMapsViewModel; @Bindable protected MobileThemeViewModel themeViewModel; 
 // Views
@Nullable public final MenuStatusBarView menuStatusBar;
 // Constructor
 protected OfflineMapDownloadPageMobileBinding(Object dataBindingComponent, View view, int localFieldCount, MenuStatusBarView menuStatusBar) {
super(dataBindingComponent, view, localFieldCount);
// menuStatusBar is annotated @Nullable, so callers must check it before use.
this.menuStatusBar = menuStatusBar;
 }
 // Setea las variables.
 public abstract void setOfflineMapsViewModel(@Nullable OfflineMapsViewModel offlineMapsViewModel); public abstract void setThemeViewModel(@Nullable MobileThemeViewModel coreViewModel); 

}
