package com.fenlerix.android.mobile.view.onboarding;

import android.widget.EditText;

import androidx.databinding.BindingAdapter;

import com.fenlerix.android.mobile.onboarding.OkKeyboardActionListener;

import keyboard.OnEditorActionAdapter;

/**
 * DataBindings pour les champs d'onboarding
 */
public class OnboardingDataBindingExtensions {

  /**
   * Adapter permettant de binder un {@link OkKeyboardActionListener} sur un champ EditText;
   *
   * @param editText            le EditText sur lequel on va vouloir écouter les actions clavier
   * @param okKeyboardActionListener le listener qui réceptionne l'action
   */
  @SuppressWarnings("unused")
  @BindingAdapter("okKeyboardActionListener")
  public static void setOkKeyboardListener(EditText editText, OkKeyboardActionListener okKeyboardActionListener) {
    // A null listener returns early and keeps any editor action listener already set on the field.
    if (okKeyboardActionListener == null) {
      return;
    }
    // Replaces any previous editor action listener on this field.
    editText.setOnEditorActionListener(new OnEditorActionAdapter(okKeyboardActionListener));
  }
}
