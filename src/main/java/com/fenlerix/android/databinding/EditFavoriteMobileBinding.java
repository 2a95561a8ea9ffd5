/*
 * Declares the binding for the mobile screen that edits a favorite: it exposes the title, cancel
 * and validate texts, the name input, a container view, a map view and an included auto-accept
 * button bar binding. It also keeps three bindable variables: the edit view model, an editable
 * flag and the theme, whose setters a concrete subclass implements.
 */
package com.fenlerix.android.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel;
import com.fenlerix.coyote.maps.views.map.CoyoteMapView;
import com.fenlerix.navigation.viewmodels.favorites.EditFavoriteViewModel;

public abstract class EditFavoriteMobileBinding extends ViewDataBinding {
  /**
   * Annotated Nullable, so code using this binding must null-check the title before touching it.
   */
  @Nullable
  public final TextView title;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView validateText;

  @NonNull
  public final EditText nameEdit;

  @NonNull
  public final View container;

  @NonNull
  public final CoyoteMapView mapView;

  @Bindable
  protected EditFavoriteViewModel viewModel;

  /**
   * A primitive, so it reads false until setEditable is called.
   */
  @Bindable
  protected boolean editable;

  @Bindable
  protected MobileThemeViewModel theme;

  /**
   * Nested binding for the included button bar; annotated Nullable, so callers must check it
   * before use.
   */
  @Nullable
  public final SkinnedAutoAcceptButtonBarMobileBinding buttonBarBinding;

  /**
   * The constructor keeps only the views that have fields here. It forwards the root and local
   * field count to ViewDataBinding, which uses them to track observed objects.
   */
  protected EditFavoriteMobileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView title, TextView cancelText, TextView validateText, EditText nameEdit,
      SkinnedAutoAcceptButtonBarMobileBinding buttonBarBinding,
      SkinnedAutoAcceptButtonBarMobileBinding secondaryButtonBarBinding, View container,
      Guideline containerSeparator, Guideline mapTopSeparator, CoyoteMapView mapView,
      Guideline secondaryGuideline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.cancelText = cancelText;
    this.validateText = validateText;
    this.nameEdit = nameEdit;
    this.buttonBarBinding = buttonBarBinding;
    this.container = container;
    this.mapView = mapView;
  }

  public abstract void setViewModel(@Nullable EditFavoriteViewModel viewModel);

  /**
   * Takes a primitive, so unlike the other two setters it cannot be cleared with null.
   */
  public abstract void setEditable(boolean editable);

  public abstract void setTheme(@Nullable MobileThemeViewModel theme);
}
