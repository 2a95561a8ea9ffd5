/*
 * Builds the row views for the three preference kinds (check box, menu and value), each from an
 * inflater, the parent group and that kind's state object.
 */
package com.fenlerix.android.preference;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public interface PreferenceViewFactory {
    View createCheckBoxView(LayoutInflater inflater, ViewGroup parent, CheckBoxPreference.CheckBoxState state);

    View createMenuView(LayoutInflater inflater, ViewGroup parent, MenuPreference.MenuState state);

    View createValueView(LayoutInflater inflater, ViewGroup parent, ValuePreference.BindingState state);
}
