/*
 * Declares the view handles and six bindable variables for a layout that combines a scout info
 * view, two speed panels, a frame layout and two nested bindings. A concrete subclass passes views
 * in the constructor's parameter order and implements each abstract setter to store its model and
 * schedule a rebind. Three handles are nullable, so layout variants may leave them out and callers
 * must check them.
 */
package com.fenlerix.android.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fenlerix.android.icoyote.view.alert.AlertGlobalPanelViewModel;
import com.fenlerix.android.jump.view.component.scout.ExpertScoutInfo;
import com.fenlerix.android.jump.view.component.speedpanel.ExpertSpeedPanel;
import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel;
import com.fenlerix.android.mobile.view.topbar.TopBarStateViewModel;
import com.fenlerix.android.view.main.MainPagesController;
import com.fenlerix.coyote.maps.viewmodel.valtarex.ValtaRexViewModel;
import com.fenlerix.navigation.viewmodels.expert.NavigationGalbeRoViewModel;
import com.fenlerix.navigation.views.nav.speedpanel.NavSpeedPanel;

public abstract class MainGalbeRoMobileBinding extends ViewDataBinding {
  /**
   * Typed only as ViewDataBinding, so a caller must cast it to the concrete binding of the
   * included layout before reaching its views.
   */
  @NonNull
  public final ViewDataBinding includedBinding;

  @Nullable
  public final ConstraintLayout contentLayout;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ExpertScoutInfo scoutInfo;

  @NonNull
  public final ExpertSpeedPanel speedPanel;

  /**
   * A typed nested binding, unlike includedBinding, so its views are reachable without a cast.
   */
  @NonNull
  public final ValtaRexMobileBinding valtaRexBinding;

  /**
   * Nullable like contentLayout, so check both separators for null before touching them.
   */
  @Nullable
  public final View topSeparator;

  @Nullable
  public final View bottomSeparator;

  @NonNull
  public final NavSpeedPanel navSpeedPanel;

  @Bindable
  protected MobileThemeViewModel mThemeViewModel;

  @Bindable
  protected AlertGlobalPanelViewModel mAlertGlobalPanelViewModel;

  @Bindable
  protected TopBarStateViewModel mTopBarStateViewModel;

  @Bindable
  protected NavigationGalbeRoViewModel mNavigationGalbeRoViewModel;

  @Bindable
  protected MainPagesController mMainPageController;

  @Bindable
  protected ValtaRexViewModel mValtaRexViewModel;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass registers through
   * updateRegistration, and it must cover every slot index the subclass uses.
   */
  protected MainGalbeRoMobileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewDataBinding includedBinding, ConstraintLayout contentLayout,
      FrameLayout frameLayout, ExpertScoutInfo scoutInfo, ExpertSpeedPanel speedPanel,
      Guideline speedPanelGuideline, ValtaRexMobileBinding valtaRexBinding,
      View topSeparator, View bottomSeparator, NavSpeedPanel navSpeedPanel,
      Guideline bottomSeparatorGuideline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includedBinding = includedBinding;
    this.contentLayout = contentLayout;
    this.frameLayout = frameLayout;
    this.scoutInfo = scoutInfo;
    this.speedPanel = speedPanel;
    this.valtaRexBinding = valtaRexBinding;
    this.topSeparator = topSeparator;
    this.bottomSeparator = bottomSeparator;
    this.navSpeedPanel = navSpeedPanel;
  }

  /**
   * Each setter is abstract, so the subclass decides which view updates each model drives.
   */
  public abstract void setThemeViewModel(@Nullable MobileThemeViewModel themeViewModel);

  public abstract void setAlertGlobalPanelViewModel(
      @Nullable AlertGlobalPanelViewModel alertGlobalPanelViewModel);

  public abstract void setTopBarStateViewModel(@Nullable TopBarStateViewModel topBarStateViewModel);

  public abstract void setNavigationGalbeRoViewModel(
      @Nullable NavigationGalbeRoViewModel navigationGalbeRoViewModel);

  public abstract void setMainPageController(@Nullable MainPagesController mainPageController);

  public abstract void setValtaRexViewModel(@Nullable ValtaRexViewModel valtaRexViewModel);
}
