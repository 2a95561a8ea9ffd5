/*
 * Builds a view container from an inflater and its parent group.
 */
package com.fenlerix.navigation.views.viewfactory;

import android.view.LayoutInflater;
import android.view.ViewGroup;

public interface JalveNorViewFactory {
    JalveNorViewContainer createJalveNorViewContainer(LayoutInflater inflater, ViewGroup parent);
}
