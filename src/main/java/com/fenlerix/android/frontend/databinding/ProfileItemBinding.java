/*
 * Base for a single-text item binding; it holds the bindable text that its implementation writes
 * into the view.
 */
package com.fenlerix.android.frontend.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ProfileItemBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected String mText;

    protected ProfileItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);

    }
}
