/*
 * Declares what every ValtaRexMobileBinding subclass exposes: two image views and a frame
 * container, fixed at construction, plus a view model field whose storage and rebinding each
 * subclass supplies through setViewModel.
 */
package com.fenlerix.android.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fenlerix.coyote.maps.viewmodel.valtarex.ValtaRexViewModel;

public abstract class ValtaRexMobileBinding extends ViewDataBinding {
    @NonNull
    public final ImageView leftImage;
    @NonNull
    public final ImageView rightImage;
    @NonNull
    public final FrameLayout container;
    @Bindable
    protected ValtaRexViewModel mViewModel;

    /**
     * Subclasses pass in the views after mapping their layout. _localFieldCount is the number of
     * observable fields the subclass tracks.
     */
    protected ValtaRexMobileBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView leftImage
        , ImageView rightImage
        , FrameLayout container
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftImage = leftImage;
        this.rightImage = rightImage;
        this.container = container;
    }
    public abstract void setViewModel(@Nullable ValtaRexViewModel ViewModel);
}
