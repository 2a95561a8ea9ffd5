/*
 * Abstract binding for a layout with left, right and alert icons, title and subtitle texts and a
 * divider, exposed as final view fields. It also holds five bindable inputs: a theme model, an
 * information model, display settings and two arc progress settings, each with its own abstract
 * setter. The constructor stores every view it receives except the two Guideline arguments, which
 * it keeps in no field.
 */
package com.fenlerix.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fenlerix.android.jump.view.component.scout.ScoutArcProgressSettings;
import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel;
import com.fenlerix.androidCommons.view.component.scout.ScoutDisplayInfoSettings;
import com.fenlerix.androidCommons.viewModel.scout.ScoutInformationViewModel;

public abstract class MainExpertScoutInfoMobileBinding extends ViewDataBinding {
  @Bindable
  protected MobileThemeViewModel mThemeViewModel;

  @Bindable
  protected ScoutInformationViewModel mInformationViewModel;

  @Bindable
  protected ScoutDisplayInfoSettings mDisplayInfoSettings;

  @Bindable
  protected ScoutArcProgressSettings mSpeedArcSettings;

  /**
   * Same type as mSpeedArcSettings; the two differ only by setter, so the compiler cannot catch
   * them being swapped.
   */
  @Bindable
  protected ScoutArcProgressSettings mAlertArcSettings;

  @NonNull
  public final View mRoot;

  @NonNull
  public final ImageView mLeftIcon;

  /**
   * Marked nullable, unlike the left and right icons, so callers must null-check it, the subtitle
   * and the alert icon before use.
   */
  @Nullable
  public final AppCompatTextView mTitleText;

  @Nullable
  public final TextView mSubtitleText;

  @NonNull
  public final ImageView mRightIcon;

  @Nullable
  public final ImageView mAlertIcon;

  @NonNull
  public final View mDividerView;

  protected MainExpertScoutInfoMobileBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View mRoot, Guideline globalMarginEnd, ImageView leftIcon,
      AppCompatTextView titleText, Guideline titleTextTopMargin, TextView subtitleText,
      ImageView rightIcon, ImageView alertIcon, View dividerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mRoot = mRoot;
    this.mLeftIcon = leftIcon;
    this.mTitleText = titleText;
    this.mSubtitleText = subtitleText;
    this.mRightIcon = rightIcon;
    this.mAlertIcon = alertIcon;
    this.mDividerView = dividerView;
  }

  /**
   * Each setter is implemented by a concrete binding; until it is called, the matching field keeps
   * Java's default null.
   */
  public abstract void setSpeedArcSettings(@Nullable ScoutArcProgressSettings speedArcSettings);

  public abstract void setDisplayInfoSettings(
      @Nullable ScoutDisplayInfoSettings displayInfoSettings);

  public abstract void setAlertArcSettings(@Nullable ScoutArcProgressSettings alertArcSettings);

  public abstract void setInformationViewModel(
      @Nullable ScoutInformationViewModel informationViewModel);

  public abstract void setThemeViewModel(@Nullable MobileThemeViewModel themeViewModel);
}
