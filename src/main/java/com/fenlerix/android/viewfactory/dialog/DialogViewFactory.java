/*
 * Declares how a dialog's view group is built by inflating into a container and filling it from a
 * default dialog view model.
 */
package com.fenlerix.android.viewfactory.dialog;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.fenlerix.android.view.dialog.DefaultDialogViewModel;

public interface DialogViewFactory {

    ViewGroup createDialogView(LayoutInflater inflater, ViewGroup container, DefaultDialogViewModel viewModel);

}
