/*
 * Declares the abstract data-binding base for a driving screen layout. The constructor hands the
 * binding component, root view and local field count to ViewDataBinding, then keeps final
 * references to the screen's child views and nested bindings. The protected fields hold the bound
 * variables, and the abstract setters are implemented by a concrete subclass. Callers read the
 * public view fields and push state through the setters. The fields' names and declared types are
 * independent of each other, so use the declared type when working out what a setter accepts.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import alert.MapThemeResources;
import alerting2.AlertViewState;
import app.expertmode.ExpertModeViewModel;
import app.pages.PageNavigator;
import com.fenlerix.android.jump.view.component.scout.ExpertScoutInfo;
import com.fenlerix.android.jump.view.component.speedpanel.ExpertSpeedPanel;
import com.fenlerix.navigation.views.nav.speedpanel.NavSpeedPanel;

public abstract class DrivingScreenBinding extends ViewDataBinding {
  @NonNull
  public final View primaryButtonView;

  @NonNull
  public final IconFrameBinding scoutBinding;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final NavSpeedPanel navSpeedPanel;

  /**
   * A nested binding typed only as ViewDataBinding, so a caller must cast it to reach its views or
   * variables.
   */
  @NonNull
  public final ViewDataBinding includedBinding;

  @NonNull
  public final View secondaryButtonView;

  /**
   * The protected variable fields are given no value in this class, so each stays null until a
   * subclass setter stores into it.
   */
  protected settings.binding.AdvancedSettingsViewModel speedLimitInfo;

  protected PageNavigator speedPanelState;

  @NonNull
  public final ExpertSpeedPanel expertSpeedPanel;

  protected ExpertModeViewModel alertInfo;

  protected alertviewmodel.AlertViewModel2 screenState;

  @NonNull
  public final ExpertScoutInfo scoutInfo;

  protected com.fenlerix.android.app.speedLimitdeclaration.viewmodels.SpeedLimitDeclarationViewModel2 speedLimitViewModel;

  @NonNull
  public final FrameLayout scoutFrame;

  protected AlertViewState navigationInfo;

  protected MapThemeResources offerState;

  /**
   * The views arrive in a different order from their field declarations. When adding a view, keep
   * the parameter list and a subclass's super call in the same order, because each argument is
   * matched by position.
   */
  protected DrivingScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewDataBinding includedBinding, ConstraintLayout contentLayout, FrameLayout scoutFrame,
      ExpertScoutInfo scoutInfo, ExpertSpeedPanel expertSpeedPanel, IconFrameBinding scoutBinding,
      View primaryButtonView, View secondaryButtonView, NavSpeedPanel navSpeedPanel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includedBinding = includedBinding;
    this.contentLayout = contentLayout;
    this.scoutFrame = scoutFrame;
    this.scoutInfo = scoutInfo;
    this.expertSpeedPanel = expertSpeedPanel;
    this.scoutBinding = scoutBinding;
    this.primaryButtonView = primaryButtonView;
    this.secondaryButtonView = secondaryButtonView;
    this.navSpeedPanel = navSpeedPanel;
  }

  /**
   * Every setter accepts null, so a subclass must handle a cleared variable as well as a new one.
   */
  public abstract void setSpeedLimitInfo(
      @Nullable settings.binding.AdvancedSettingsViewModel speedLimitInfo);

  public abstract void setSpeedPanelState(@Nullable PageNavigator speedPanelState);

  public abstract void setAlertInfo(@Nullable ExpertModeViewModel alertInfo);

  public abstract void setScreenState(@Nullable alertviewmodel.AlertViewModel2 screenState);

  public abstract void setSpeedLimitViewModel(
      @Nullable com.fenlerix.android.app.speedLimitdeclaration.viewmodels.SpeedLimitDeclarationViewModel2 speedLimitViewModel);

  public abstract void setOfferState(@Nullable MapThemeResources offerState);

  public abstract void setNavigationInfo(@Nullable AlertViewState navigationInfo);
}
