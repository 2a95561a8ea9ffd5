/*
 * Declares the views and bindable state shared by the jalvenor screen bindings. Subclasses
 * implement the three setters and read the protected fields when they bind the list, background
 * and button bar.
 */
package com.fenlerix.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel;
import com.fenlerix.android.mobile.view.jalveNor.JalveNorInstructionViewProvider;
import com.fenlerix.navigation.viewmodels.jalvenor.JalveNorViewModel;

/**
 * Binding for the jalvenor screen: the list of instructions plus the included button bar binding.
 * Each layout variant supplies its own setter implementations.
 */
public abstract class JalvenorViewMobileBinding extends ViewDataBinding {
  /**
   * The instruction list, filled through an adapter that the subclasses set.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Child binding for the included button bar; the subclasses pass it the view model and the
   * theme.
   */
  @NonNull
  public final JalvenorButtonBarBinding buttonBar;

  /**
   * The bindable fields hold the last values given to the setters; subclasses read them in
   * executeBindings.
   */
  @Bindable
  protected JalveNorViewModel jalveNorViewModel;

  @Bindable
  protected JalveNorInstructionViewProvider instructionViewProvider;

  @Bindable
  protected MobileThemeViewModel themeViewModel;

  /**
   * _localFieldCount is the number of observable slots a subclass may register through
   * updateRegistration.
   */
  protected JalvenorViewMobileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, JalvenorButtonBarBinding buttonBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.buttonBar = buttonBar;
  }

  public abstract void setJalveNorViewModel(@Nullable JalveNorViewModel jalveNorViewModel);

  public abstract void setThemeViewModel(@Nullable MobileThemeViewModel themeViewModel);

  public abstract void setInstructionViewProvider(
      @Nullable JalveNorInstructionViewProvider instructionViewProvider);
}
