/*
 * Declares the shared shape of a binding for an offline-map list item: six views exposed as public
 * final fields, plus an offline-maps model and a theme model as protected variables. Concrete
 * subclasses locate the views, pass them to this constructor and implement both setters.
 */
package com.fenlerix.android.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel;
import com.fenlerix.android.view.ColorizableProgressBar;
import com.fenlerix.androidCommons.viewModel.offlineMaps.OfflineMapsViewModel;

public abstract class OfflineMapDownloadMemoryAndUpdateItemMobileBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Protected so subclass setters and binding code can read and assign them. Nothing here
     * assigns them, so they start null.
     */
    protected OfflineMapsViewModel mOfflineMapsViewModel;
    protected MobileThemeViewModel mMobileThemeViewModel;
    @NonNull
    public final android.widget.TextView textView;
    @NonNull
    public final android.widget.ImageView imageView;
    @NonNull
    public final com.fenlerix.android.view.ColorizableProgressBar progressBar;
    @NonNull
    public final android.support.constraint.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.TextView subtitleView;
    @NonNull
    public final android.widget.Button actionButton;

    protected OfflineMapDownloadMemoryAndUpdateItemMobileBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @Nullable android.view.View root, TextView textView, ImageView imageView, ColorizableProgressBar progressBar, ConstraintLayout rootLayout, TextView subtitleView, Button actionButton) {
        // The 2 reserves two observer slots, one per view-model variable. The views are stored
        // exactly as passed in, without checks.
        super(bindingComponent, root, 2);
        this.textView = textView;
        this.imageView = imageView;
        this.progressBar = progressBar;
        this.rootLayout = rootLayout;
        this.subtitleView = subtitleView;
        this.actionButton = actionButton;
    }
    /**
     * Abstract, so each concrete binding decides how a new model is stored, registered and
     * rebound.
     */
    public abstract void setOfflineMapsViewModel(@Nullable OfflineMapsViewModel OfflineMapsViewModel);
    public abstract void setMobileThemeViewModel(@Nullable MobileThemeViewModel MobileThemeViewModel);

}
