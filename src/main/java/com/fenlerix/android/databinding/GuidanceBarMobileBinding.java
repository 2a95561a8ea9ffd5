/*
 * Declares the abstract base for a guidance bar binding: it holds the root frame, three icons and
 * the included NavEtaMobileBinding and NavInstructionMobileBinding, plus four bindable variables
 * that generated subclasses fill through the abstract setters.
 */
package com.fenlerix.android.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel;
import com.fenlerix.android.view.main.MainPagesController;
import com.fenlerix.navigation.views.bar.GuidanceBarViewModel;

public abstract class GuidanceBarMobileBinding extends ViewDataBinding {

    /**
     * The root frame, left icon and third icon are declared nullable, so callers must check them;
     * the right icon and both included bindings are declared non-null.
     */
    @Nullable
    public final FrameLayout rootLayout;
    @Nullable
    public final ImageView leftIcon;
    @NonNull
    public final ImageView rightIcon;
    @Nullable
    public final ImageView thirdIcon;
    @NonNull
    public final NavEtaMobileBinding etaBinding;
    @NonNull
    public final NavInstructionMobileBinding instructionBinding;

    /**
     * Protected so generated subclasses can read these in their binding pass after the setters
     * store them.
     */
    @Bindable
    protected GuidanceBarViewModel guidanceBarViewModel;
    @Bindable
    protected Drawable barDrawable;
    @Bindable
    protected MainPagesController pagesController;
    @Bindable
    protected MobileThemeViewModel themeViewModel;

    /**
     * Passes the local field count to ViewDataBinding and stores each view as given, without null
     * checks.
     */
    protected GuidanceBarMobileBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout rootLayout, ImageView leftIcon, ImageView rightIcon, ImageView thirdIcon, NavEtaMobileBinding etaBinding, NavInstructionMobileBinding instructionBinding) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.thirdIcon = thirdIcon;
        this.etaBinding = etaBinding;
        this.instructionBinding = instructionBinding;
    }

    public abstract void setPagesController(@Nullable MainPagesController controller);
    public abstract void setGuidanceBarViewModel(@Nullable GuidanceBarViewModel viewModel);
    public abstract void setThemeViewModel(@Nullable MobileThemeViewModel viewModel);
    public abstract void setBarDrawable(@Nullable Drawable barDrawable);
    /**
     * Unlike the other setters, setBarVisible has no matching field declared in this class.
     */
    public abstract void setBarVisible(boolean barVisible);

}
