/*
 * Shows a DialogViewModel as an overlay window and closes it again. show() registers this object
 * as a lifecycle listener, opens the model, and on the first call asks the DialogProvider for a
 * window, passing itself as the ViewProvider. The provider then calls createView(), which inflates
 * the dialog layout through DialogBinder into a new FrameLayout. When the view model reports that
 * the dialog closed, onClosed() dismisses that window once and allows a later show() to open a new
 * one.
 */
package app.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import app.dialog2.DialogBinder;

import com.fenlerix.androidCommons.services.dialog.OverlayActivityLifeCycleListener;

import dialog.DialogProvider;
import dialog.OverlayHandle;
import dialog.ViewProvider;

public final class DialogOverlay implements ViewProvider, DialogLifecycleListener {
    private OverlayHandle overlayHandle;
    /**
     * True from the window request until onClosed(); it keeps repeated show() calls from opening a
     * second window.
     */
    private boolean shown = false;
    private DialogBinder binder;
    private DialogProvider provider;
    private DialogViewModel viewModel;

    public DialogOverlay(DialogProvider dialogProvider, DialogBinder dialogBinder, DialogViewModel dialogViewModel) {
        this.binder = dialogBinder;
        this.provider = dialogProvider;
        this.viewModel = dialogViewModel;
    }

    @Override
    public final void onClosed() {
        if (this.shown) {
            this.shown = false;
            if (this.overlayHandle != null) {
                ((OverlayActivityLifeCycleListener) this.overlayHandle).dismiss();
            }
        }
    }

    public final void show() {
        // The listener is registered before the model opens, so the onOpened() sent during
        // viewModel.show() already reaches this overlay.
        this.viewModel.addListener(this);
        this.viewModel.show();
        if (!this.shown) {
            this.shown = true;
            this.overlayHandle = this.provider.createDialog(this);
        }
    }

    @Override
    public final String toString() {
        return (String) this.viewModel.getText();
    }

    @Override
    public final void onOpened() {
    }

    @Override
    public final View createView(Context context) {
        FrameLayout frameLayout = new FrameLayout(context);
        // Looks up the inflater through the layout inflater service name; the binder fills the
        // FrameLayout with views bound to the view model.
        this.binder.createView((LayoutInflater) context.getSystemService("layout_inflater"), frameLayout, this.viewModel);
        return frameLayout;
    }
}
