/*
 * Tells the list adapter how to bind each dialing code row. Every item gets the same selectable
 * row layout whatever its position, and the shared selection handler and view model are bound to
 * it as extras.
 */
package com.fenlerix.android.mobile.phoneRegistration;

import com.lordevia.helper.DialingCode;
import com.fenlerix.android.R;

import app.drawable.DrawableProvider;
import com.fenlerix.android.mobile.viewmodels.phoneRegistration.PhoneRegistrationViewModel;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.OnItemBind;

public final class DialingCodeItemBinder implements OnItemBind {
    // region Fields declaration
    public final DrawableProvider selectionHandler;
    public final PhoneRegistrationViewModel viewModel;
    // endregion

    // region Constructor

    public DialingCodeItemBinder(final DrawableProvider selectionHandler, final PhoneRegistrationViewModel viewModel) {
        this.selectionHandler = selectionHandler;
        this.viewModel = viewModel;
    }
    // endregion

    // region OnItemBind implementation
    @Override
    public final void onItemBind(final ItemBinding itemBinding, final int position, final Object t) {
        // Items must be DialingCode instances, or this cast throws ClassCastException.
        final DialingCode dialingCode = (DialingCode) t;
        // The first number is the binding variable that receives the item itself; the two extras
        // fill the other two variables with the same objects for every row.
        itemBinding.set(850, R.layout.ask_phone_selectable_dialing_code_item_mobile)
                .bindExtra(956, selectionHandler)
                .bindExtra(69, viewModel);
    }
    // endregion
}
