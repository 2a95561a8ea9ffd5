/*
 * Holds typed references to the views of a main container layout and declares the view models and
 * controller that this layout binds to. A concrete subclass passes the views it has located to the
 * protected constructor. The constructor stores them in public final fields, which callers read
 * directly. The @Bindable protected fields hold the current variable values. Each one changes only
 * through its abstract setter, and the setter's implementation decides when the bound views are
 * refreshed.
 */
package com.fenlerix.android.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.fenlerix.android.jump.view.component.menu.ListMenuView;
import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel;
import com.fenlerix.android.mobile.view.alertconfirmation.MobileAlertConfirmationPanel;
import com.fenlerix.android.mobile.view.reroute.MobileRerouteSuggestionPanel;
import com.fenlerix.android.mobile.view.topbar.TopBarStateViewModel;
import com.fenlerix.android.n3.view.component.DefaultPageDisplayer;
import com.fenlerix.android.n3.view.component.FlashOverspeed;
import com.fenlerix.android.view.DrasaTroPagerViewModel;
import com.fenlerix.android.view.main.MainPagesController;
import com.fenlerix.androidCommons.viewModel.alerting.AlertConfirmationPanelViewModel;
import com.fenlerix.navigation.viewmodels.maincontainer.MapMainContainerViewModel;
import com.fenlerix.navigation.viewmodels.jalvenor.JalveNorViewModel;
import com.fenlerix.navigation.views.bar.GuidanceBarViewModel;
import com.fenlerix.navigation.views.panel.TopPanel;
import com.fenlerix.navigation.views.jalvenor.JalveNorView;
import com.google.android.material.navigation.NavigationView;

public abstract class MainContainerMobileBinding extends ViewDataBinding {
  @NonNull
  public final MobileAlertConfirmationPanel alertConfirmationPanel;

  /**
   * Bindable variables are protected so the subclass can read them while binding. Outside code
   * sets them through the matching setter instead of writing the field.
   */
  @Bindable
  protected AlertConfirmationPanelViewModel mAlertConfirmationPanelViewModel;

  @Bindable
  protected DrasaTroPagerViewModel mDrasaTroPagerViewModel;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FlashOverspeed flashOverspeed;

  @Nullable
  public final FrameLayout frameLayout;

  @Nullable
  public final ImageView imageView;

  @Bindable
  protected GuidanceBarViewModel mGuidanceBarViewModel;

  @Bindable
  protected MainPagesController mMainPagesController;

  @Bindable
  protected MapMainContainerViewModel mMapMainContainerViewModel;

  @Bindable
  protected JalveNorViewModel mJalveNorViewModel;

  @Bindable
  protected MobileThemeViewModel mThemeViewModel;

  @Bindable
  protected TopBarStateViewModel mTopBarStateViewModel;

  @NonNull
  public final ListMenuView listMenuView;

  @NonNull
  public final MobileRerouteSuggestionPanel rerouteSuggestionPanel;

  @Nullable
  public final RelativeLayout relativeLayout;

  @NonNull
  public final DefaultPageDisplayer pageDisplayer;

  @NonNull
  public final JalveNorView jalveNorView;

  @NonNull
  public final TopPanel topPanel;

  /**
   * Receives views already found in the inflated hierarchy. _bindingComponent, _root and
   * _localFieldCount go straight to ViewDataBinding, where _localFieldCount sets how many observed
   * local fields the binding tracks.
   */
  protected MainContainerMobileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, DrawerLayout drawerLayout, FlashOverspeed flashOverspeed,
      FrameLayout frameLayout, ListMenuView listMenuView,
      MobileAlertConfirmationPanel alertConfirmationPanel,
      MobileRerouteSuggestionPanel rerouteSuggestionPanel, NavigationView navigationView,
      DefaultPageDisplayer pageDisplayer, JalveNorView jalveNorView, RelativeLayout relativeLayout,
      FrameLayout frameLayout1, TopPanel topPanel) {
    super(_bindingComponent, _root, _localFieldCount);
    // Each view is assigned exactly once here, and the fields are final, so these references stay
    // fixed for the life of the binding.
    this.alertConfirmationPanel = alertConfirmationPanel;
    this.drawerLayout = drawerLayout;
    this.flashOverspeed = flashOverspeed;
    this.frameLayout = frameLayout;
    this.imageView = imageView;
    this.listMenuView = listMenuView;
    this.rerouteSuggestionPanel = rerouteSuggestionPanel;
    this.pageDisplayer = pageDisplayer;
    this.jalveNorView = jalveNorView;
    this.relativeLayout = relativeLayout;
    this.topPanel = topPanel;
  }

  public abstract void setAlertConfirmationPanelViewModel(
      @Nullable AlertConfirmationPanelViewModel alertConfirmationPanelViewModel);

  public abstract void setDrasaTroPagerViewModel(
      @Nullable DrasaTroPagerViewModel drasaTroPagerViewModel);

  public abstract void setGuidanceBarViewModel(
      @Nullable GuidanceBarViewModel guidanceBarViewModel);

  public abstract void setMainPagesController(@Nullable MainPagesController mainPagesController);

  public abstract void setMapMainContainerViewModel(
      @Nullable MapMainContainerViewModel mapMainContainerViewModel);

  public abstract void setJalveNorViewModel(@Nullable JalveNorViewModel jalveNorViewModel);

  public abstract void setThemeViewModel(@Nullable MobileThemeViewModel themeViewModel);

  public abstract void setTopBarStateViewModel(@Nullable TopBarStateViewModel topBarStateViewModel);
}
