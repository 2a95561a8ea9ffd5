/*
 * Declares the bindable state of a top bar: a title, an optional back action, an optional extra
 * action and a dimmed flag. A concrete subclass turns that state into view updates. Only
 * backAction and title get abstract setters here.
 */
package com.fenlerix.android.frontend.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fenlerix.utils.VoidAction;

public abstract class SimpleStringTopBarBinding extends ViewDataBinding {

    @Bindable
    protected VoidAction action;

    @Bindable
    protected boolean dimmed;

    @Bindable
    protected String title;

    @Bindable
    protected VoidAction backAction;

    protected SimpleStringTopBarBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setBackAction(@Nullable VoidAction ViewModelBackAction);

    public abstract void setTitle(@Nullable String ViewModelTitle);
}
