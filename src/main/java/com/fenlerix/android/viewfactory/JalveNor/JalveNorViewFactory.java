/*
 * Declares a factory that builds a jalvenor container from a layout inflater and a parent view
 * group.
 */
package com.fenlerix.android.viewfactory.JalveNor;

import android.view.LayoutInflater;
import android.view.ViewGroup;

/**
 * jalvenor view factory
 */
public interface JalveNorViewFactory {
    JalveNorViewContainer createContainer(LayoutInflater inflater, ViewGroup parent);
}
