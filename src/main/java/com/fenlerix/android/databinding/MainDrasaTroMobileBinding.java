package com.fenlerix.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel;
import com.fenlerix.android.view.DrasaTroPagerViewModel;
import com.fenlerix.androidCommons.viewModel.declaration.DrasaTroViewModel;
import com.rd.PageIndicatorView;

public abstract class MainDrasaTroMobileBinding extends ViewDataBinding {
    @NonNull
    public final PageIndicatorView pageIndicator;
    @NonNull
    public final ViewPager viewPager;
    @Bindable
    protected DrasaTroViewModel mDeclarationViewModel;
    @Bindable
    protected MobileThemeViewModel mThemeViewModel;
    @Bindable
    protected DrasaTroPagerViewModel mPagerViewModel;
    /**
     * The subclass hands in the two views after casting them from its mapped binding array.
     */
    protected MainDrasaTroMobileBinding(Object _bindingComponent, View _root, int _localFieldCount
        , PageIndicatorView pageIndicator, ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pageIndicator = pageIndicator;
        this.viewPager = viewPager;
    }
    public abstract void setPagerViewModel(@Nullable DrasaTroPagerViewModel PagerViewModel);
    public abstract void setDeclarationViewModel(@Nullable DrasaTroViewModel DeclarationViewModel);
    public abstract void setThemeViewModel(@Nullable MobileThemeViewModel ThemeViewModel);

}
