/*
 * Base type for the volume menu binding. It holds the five views found in the layout and the two
 * @Bindable view models, which a subclass assigns and binds.
 */
package com.fenlerix.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel;
import com.fenlerix.audio.volume.VolumeViewModel;

public abstract class MenuVolumeMobileBinding extends ViewDataBinding {
    @NonNull
    public final ImageView decreaseButton;
    @NonNull
    public final ImageView increaseButton;
    @NonNull
    public final ImageView muteButton;
    @NonNull
    public final LinearLayout backgroundContainer;
    @NonNull
    public final ImageView closeButton;
    /**
     * Assigned by the subclass setters, which also register these models for change events.
     */
    @Bindable
    protected MobileThemeViewModel themeViewModel;
    @Bindable
    protected VolumeViewModel volumeViewModel;

    /**
     * localFieldCount goes to ViewDataBinding as the number of observable slots, and the views are
     * stored once in final fields.
     */
    protected MenuVolumeMobileBinding(Object bindingComponent, View root, int localFieldCount, ImageView decreaseButton, ImageView increaseButton, ImageView muteButton, LinearLayout backgroundContainer, ImageView closeButton) {
        super(bindingComponent, root, localFieldCount);
        this.decreaseButton = decreaseButton;
        this.increaseButton = increaseButton;
        this.muteButton = muteButton;
        this.backgroundContainer = backgroundContainer;
        this.closeButton = closeButton;
    }

}
