/*
 * Supplies the item binder for a list of DialingCode entries: every entry is bound as the
 * dialingCode variable of the dialing_code_item layout, and the theme and phone-number view models
 * are attached as extra variables so each row can read them. One binder is built in the
 * constructor and exposed through a public final field.
 */
package com.fenlerix.android.mobile.phoneRegistration;

import com.lordevia.helper.DialingCode;
import com.fenlerix.android.mobile.BR;
import com.fenlerix.android.mobile.viewmodels.phoneRegistration.AskPhoneNumberViewModel;
import com.fenlerix.androidCommons.activity.utils.ThemeViewModel;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.OnItemBind;

/**
 * Provider le ViewModel et vers la List View pour gérer la numérotation
 */
public class DialingCodeListViewProvider {

    private static class ProductItemBinder implements OnItemBind<DialingCode> {
        private final ThemeViewModel themeViewModel;
        private final AskPhoneNumberViewModel askPhoneNumberViewModel;

        private ProductItemBinder(final ThemeViewModel themeViewModel, final AskPhoneNumberViewModel askPhoneNumberViewModel) {
            this.themeViewModel = themeViewModel;
            this.askPhoneNumberViewModel = askPhoneNumberViewModel;
        }

        @Override
        public void onItemBind(ItemBinding itemBinding, int position, DialingCode item) {
            // Position is not consulted, so every row uses the same layout and the same two shared
            // view models.
            itemBinding.set(BR.dialingCode, com.fenlerix.android.R.layout.dialing_code_item)
                    .bindExtra(BR.themeViewModel, themeViewModel)
                    .bindExtra(BR.askPhoneNumberViewModel, askPhoneNumberViewModel);
        }
    }

    public final OnItemBind<DialingCode> itemBinding;

    public DialingCodeListViewProvider(final ThemeViewModel themeViewModel, final AskPhoneNumberViewModel askPhoneNumberViewModel) {
        itemBinding = new ProductItemBinder(themeViewModel, askPhoneNumberViewModel);
    }
}
