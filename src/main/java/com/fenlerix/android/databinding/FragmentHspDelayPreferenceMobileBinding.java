/*
 * Declares the views and bindable variables of a preference screen that holds a SeekBar inside a
 * FrameLayout container. It holds no binding logic and leaves the three setters to a subclass.
 */
package com.fenlerix.android.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel;
import com.fenlerix.androidCommons.viewModel.settings.SettingsViewModel;
import com.fenlerix.androidCommons.viewModel.settings.SliderViewModelWithCallback;

public abstract class FragmentHspDelayPreferenceMobileBinding extends ViewDataBinding {

  @NonNull
  public final FrameLayout sectionSnoozeHspDelaySliderContainer;

  @NonNull
  public final SeekBar seekBar;

  /**
   * These are protected so the implementing subclass can read them while binding; they are
   * assigned through its setter implementations.
   */
  @Bindable
  protected SettingsViewModel mSettingsViewModel;

  @Bindable
  protected SliderViewModelWithCallback mSliderViewModel;

  @Bindable
  protected MobileThemeViewModel mThemeViewModel;

  /**
   * Takes views already mapped by the subclass, along with the number of observable registration
   * slots the base class reserves for it.
   */
  protected FragmentHspDelayPreferenceMobileBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout sectionSnoozeHspDelaySliderContainer, SeekBar seekBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sectionSnoozeHspDelaySliderContainer = sectionSnoozeHspDelaySliderContainer;
    this.seekBar = seekBar;
  }

  /**
   * Each setter is implemented by a subclass and, per the annotation, accepts null as a valid
   * value.
   */
  public abstract void setSettingsViewModel(@Nullable SettingsViewModel settingsViewModel);

  public abstract void setSliderViewModel(@Nullable SliderViewModelWithCallback sliderViewModel);

  public abstract void setThemeViewModel(@Nullable MobileThemeViewModel themeViewModel);
}
