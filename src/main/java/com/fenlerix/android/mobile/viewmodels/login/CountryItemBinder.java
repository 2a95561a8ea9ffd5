/*
 * Holds one OnItemBind for country lists, built from the drawable provider and login view model,
 * for a binding collection adapter to read.
 */
package com.fenlerix.android.mobile.viewmodels.login;

import app.drawable.DrawableProvider;

import app.lifecycle4.LoginViewModel2;

import me.tatarka.bindingcollectionadapter2.OnItemBind;

public final class CountryItemBinder {
    public final OnItemBind<String> itemBinding;

    public CountryItemBinder(DrawableProvider drawableProvider, LoginViewModel2 loginViewModel2) {
        this.itemBinding = new CountryItemBindHandler(drawableProvider, loginViewModel2);
    }
}
