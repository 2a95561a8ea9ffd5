/*
 * Builds one item binding that inflates the call item layout for each SosItemViewModel and hands
 * the given theme view model to every item as an extra.
 */
package com.fenlerix.android.mobile.viewfactory.sos;

import com.fenlerix.android.R;
import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel;
import com.fenlerix.android.mobile.viewmodels.sos.SosItemViewModel;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class MobileSosItemViewProvider {
    public ItemBinding<SosItemViewModel> itemBinding;
    public MobileSosItemViewProvider(MobileThemeViewModel mobileThemeViewModel){
        itemBinding = ItemBinding.of(907, R.layout.call_item);
        itemBinding.bindExtra(938,mobileThemeViewModel);
    }

}
