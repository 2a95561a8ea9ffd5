package com.fenlerix.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel;
import com.fenlerix.navigation.viewmodels.instructions.GuidanceInstructionListEntryViewModel;
import com.fenlerix.navigation.views.jalvenor.JalveNorInstructionIconProvider;

/**
 * Binding for one jalvenor instruction row. It exposes the distance text and icon views, and holds
 * the theme, the instruction entry and the icon provider.
 */
public abstract class JalvenorInstructionItemMobileBinding extends ViewDataBinding {
  @NonNull
  public final TextView valueText;

  @NonNull
  public final ImageView iconImage;

  @Bindable
  protected MobileThemeViewModel themeViewModel;

  @Bindable
  protected GuidanceInstructionListEntryViewModel instructionViewModel;

  @Bindable
  protected JalveNorInstructionIconProvider iconProvider;

  /**
   * Views are passed by position: the distance text first, then the icon.
   */
  protected JalvenorInstructionItemMobileBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView valueText, ImageView iconImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.valueText = valueText;
    this.iconImage = iconImage;
  }
}
