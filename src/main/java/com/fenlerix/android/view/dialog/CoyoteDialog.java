/*
 * Shows a dialog view model as a full-screen overlay and removes that overlay when the view model
 * reports the dialog closed. show registers this object as a view-model listener, shows the model,
 * and asks the overlay service for an overlay once, keeping the returned controller. createView
 * builds the overlay content, and onClosed dismisses through the kept controller. The isShowing
 * flag pairs each overlay add with at most one dismiss.
 */
package com.fenlerix.android.view.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.fenlerix.android.viewfactory.dialog.DialogViewFactory;
import com.fenlerix.androidCommons.services.dialog.OverlayDisplayController;
import com.fenlerix.androidCommons.services.dialog.OverlayService;
import com.fenlerix.androidCommons.services.dialog.OverlayView;

/**
 * Provides a way to display the dialog as an overlay.
 *
 *
 */
public class CoyoteDialog implements OverlayView, DialogViewModelListener {
    private DefaultDialogViewModel viewModel;
    private boolean isShowing = false;

    private OverlayDisplayController displayController;

    public CoyoteDialog(OverlayService overlayService,
                        DialogViewFactory viewFactory,
                        @NonNull DefaultDialogViewModel viewModel) {
        this.viewFactory = viewFactory;
        this.overlayService = overlayService;
        this.viewModel = viewModel;
    }

    private DialogViewFactory viewFactory;
    private OverlayService overlayService;

    /**
     * Each call registers this listener again; the isShowing guard keeps a repeated show from
     * adding a second overlay.
     */
    public void show() {
        viewModel.addListener(this);
        viewModel.show();
        // add the overlay only once
        if ( !isShowing ) {
            isShowing = true;
            displayController = overlayService.addFullscreenOverlay(this);
        }
    }

    @Override
    public View createView(Context context) {
        FrameLayout container = new FrameLayout(context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The factory receives the container as parent and the view model to bind; the container
        // is what the overlay gets back.
        viewFactory.createDialogView(inflater, container, viewModel);
        return container;
    }

    @Override
    public void onClosed() {
        // dismiss dialog only if shown.
        if ( isShowing ) {
            isShowing = false;
            if ( displayController != null ){
                displayController.dismiss();
            }
        }
    }

    @Override
    public void onShown() {
        // ignore
    }

    @Override
    public String toString() {
        return (String) viewModel.getMessage();
    }
}
