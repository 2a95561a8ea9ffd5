/*
 * Declares the binding contract for a profile layout. It keeps the included top-bar binding and
 * seven views, four texts and three spinners, as public fields. It also declares three bindable
 * variables, an action, a profile view model and a view provider, which a subclass stores and
 * applies through the abstract setters.
 */
package com.fenlerix.android.frontend.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fenlerix.android.viewmodels.profile.ProfileViewModel;
import com.fenlerix.android.viewmodels.profile.ProfileViewProvider;
import com.fenlerix.utils.VoidAction;

public abstract class ProfileInformationBinding extends ViewDataBinding {
  @NonNull
  public final SimpleStringTopBarBinding topBar;

  @NonNull
  public final TextView ageHeaderText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView emailText;

  @NonNull
  public final AppCompatSpinner genderSpinner;

  @NonNull
  public final AppCompatSpinner countrySpinner;

  @NonNull
  public final AppCompatSpinner languageSpinner;

  @NonNull
  public final TextView saveText;

  @Bindable
  protected VoidAction voidAction;

  @Bindable
  protected ProfileViewModel profileViewModel;

  @Bindable
  protected ProfileViewProvider profileViewProvider;

  /**
   * The constructor takes fourteen views in a fixed order and stores eight. The guidelines, the
   * scroll view, ageText, belowEmailText and belowGenderText are received but not kept as fields.
   */
  protected ProfileInformationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleStringTopBarBinding topBar, TextView ageHeaderText,
      Guideline ageHeaderTextLeftBorderGuideline, Guideline ageHeaderTextRightBorderGuideline,
      TextView nameText, TextView ageText, TextView emailText, TextView belowEmailText,
      NestedScrollView scrollView, AppCompatSpinner genderSpinner, AppCompatSpinner countrySpinner,
      AppCompatSpinner languageSpinner, TextView saveText, TextView belowGenderText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topBar = topBar;
    this.ageHeaderText = ageHeaderText;
    this.nameText = nameText;
    this.emailText = emailText;
    this.genderSpinner = genderSpinner;
    this.countrySpinner = countrySpinner;
    this.languageSpinner = languageSpinner;
    this.saveText = saveText;
  }

  /**
   * Each setter accepts null, and storing and applying the value is left to the subclass.
   */
  public abstract void setVoidAction(@Nullable VoidAction voidAction);

  public abstract void setProfileViewModel(@Nullable ProfileViewModel profileViewModel);

  public abstract void setProfileViewProvider(@Nullable ProfileViewProvider profileViewProvider);
}
