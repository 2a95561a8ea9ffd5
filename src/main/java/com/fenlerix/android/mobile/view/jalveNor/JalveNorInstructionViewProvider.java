/*
 * Builds the item binding for roadmap instruction lists. It wraps the icon generator in an
 * instruction icon provider and hands that provider, together with the theme view model, to the
 * product item binder taken from the dialing code list provider.
 */
package com.fenlerix.android.mobile.view.jalveNor;

import com.fenlerix.android.mobile.phoneRegistration.DialingCodeListViewProvider.ProductItemBinder;
import com.fenlerix.androidCommons.activity.utils.ThemeViewModel;
import com.fenlerix.navigation.utils.GuidanceIconGenerator;
import com.fenlerix.navigation.viewmodels.instructions.GuidanceInstructionListEntryViewModel;
import com.fenlerix.navigation.views.jalvenor.JalveNorInstructionIconProvider;

import me.tatarka.bindingcollectionadapter2.OnItemBind;

/**
 * Provider de la vue des instructions de la feuille de route.
 */
public class JalveNorInstructionViewProvider {
  /**
   * Set once in the constructor and exposed so a list adapter can bind each instruction entry.
   */
  public final OnItemBind<GuidanceInstructionListEntryViewModel> itemBinding;

  public JalveNorInstructionViewProvider(ThemeViewModel themeViewModel, GuidanceIconGenerator iconGenerator) {
    JalveNorInstructionIconProvider iconProvider = new JalveNorInstructionIconProvider(iconGenerator);
    itemBinding = new ProductItemBinder(themeViewModel, iconProvider);
  }
}
