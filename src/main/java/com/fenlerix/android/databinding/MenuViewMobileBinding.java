/*
 * Declares the binding for a menu list layout: three bindable variables (item view provider, list
 * menu model, theme), abstract setters for those and for a volume model, and the layout's
 * RecyclerView. MenuViewMobileBindingImpl implements the setters and decides what each change
 * redraws.
 */
package com.fenlerix.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel;
import com.fenlerix.android.mobile.view.menu.MenuItemViewProvider;
import com.fenlerix.androidCommons.viewModel.menu.ListMenuViewModel;
import com.fenlerix.audio.volume.VolumeViewModel;

public abstract class MenuViewMobileBinding extends ViewDataBinding {

    @Bindable
    protected MenuItemViewProvider itemViewProvider;
    @Bindable
    protected ListMenuViewModel listMenuViewModel;
    @Bindable
    protected MobileThemeViewModel themeViewModel;

    /**
     * The volume model has a setter but no bindable field here.
     */
    public abstract void setVolumeViewModel(@Nullable VolumeViewModel volumeViewModel);
    public abstract void setItemViewProvider(@Nullable MenuItemViewProvider itemViewProvider);
    public abstract void setListMenuViewModel(@Nullable ListMenuViewModel listMenuViewModel);
    public abstract void setThemeViewModel(@Nullable MobileThemeViewModel themeViewModel);

    protected MenuViewMobileBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    /**
     * Set once in the constructor; MenuViewMobileBindingImpl attaches its divider and item adapter
     * to it.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
}
