/*
 * Holds one DialingCodeItemBinder built from the given selection handler and view model, so that
 * list bindings reach it through the public binder field.
 */
package com.fenlerix.android.mobile.phoneRegistration;

import app.drawable.DrawableProvider;
import com.fenlerix.android.mobile.viewmodels.phoneRegistration.PhoneRegistrationViewModel;

public final class DialingCodeBinding {
    // region Fields declaration
    public final DialingCodeItemBinder binder;
    // endregion

    // region Constructor
    public DialingCodeBinding(final DrawableProvider selectionHandler, final PhoneRegistrationViewModel viewModel) {
        this.binder = new DialingCodeItemBinder(selectionHandler, viewModel);
    }
    // endregion
}
