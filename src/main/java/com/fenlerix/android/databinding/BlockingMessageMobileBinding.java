/*
 * Declares the binding for a blocking message layout. It exposes an icon ImageView and a message
 * TextView, and holds a ServerMessageViewModel and a MobileThemeViewModel that an implementing
 * subclass binds through the two abstract setters.
 */
package com.fenlerix.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel;
import com.fenlerix.androidCommons.viewModel.message.ServerMessageViewModel;

public abstract class BlockingMessageMobileBinding extends ViewDataBinding {
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextView messageText;
    @Bindable
    protected ServerMessageViewModel serverMessageViewModel;
    @Bindable
    protected MobileThemeViewModel themeViewModel;
    /**
     * Stores the two views passed in by the subclass, after handing the local field count to
     * ViewDataBinding.
     */
    protected BlockingMessageMobileBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView iconImage, TextView messageText
    ) {
        super(_bindingComponent, _root, _localFieldCount
        );
        this.iconImage = iconImage;
        this.messageText = messageText;
    }
    /**
     * Subclasses assign the message view model here; the bindable field holding it is
     * serverMessageViewModel.
     */
    public abstract void setServerMessage(@Nullable ServerMessageViewModel serverMessage);
    public abstract void setThemeViewModel(@Nullable MobileThemeViewModel themeViewModel);
}
