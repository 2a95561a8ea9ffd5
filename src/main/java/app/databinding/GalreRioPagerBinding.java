/*
 * Declares an abstract binding for a pager layout. It exposes the view pager, a divider, a tab
 * layout and five text views as final fields. Three nullable model fields are filled through the
 * abstract setters.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import alert.MapThemeResources;
import app.galrerio.onboarding.GalreRioPagerBindings;

import com.fenlerix.android.mobile.view.viewpager.HeightWrappingViewPager;
import com.fenlerix.android.mobile.viewmodels.galrerio.old.OldGalreRioViewModel;
import com.google.android.material.tabs.TabLayout;

/**
 * Base binding for the try-and-buy pager layout with a view pager, a tab layout and its texts.
 */
public abstract class GalreRioPagerBinding extends ViewDataBinding {

    @Nullable
    protected GalreRioPagerBindings pageModel;
    @Nullable
    protected MapThemeResources itemModel;
    @Nullable
    protected OldGalreRioViewModel viewModel;

    protected GalreRioPagerBinding(Object _bindingComponent, View _root,
                                    HeightWrappingViewPager pager, View divider, TabLayout tabLayout,
                                    TextView titleText, AppCompatTextView firstTabText,
                                    AppCompatTextView secondTabText, TextView footerText, TextView footerHintText) {
        // Passing 2 to the base constructor reserves two local observable slots in which models
        // can be registered.
        super(_bindingComponent, _root, 2);
        this.pager = pager;
        this.divider = divider;
        this.tabLayout = tabLayout;
        this.titleText = titleText;
        this.firstTabText = firstTabText;
        this.secondTabText = secondTabText;
        this.footerText = footerText;
        this.footerHintText = footerHintText;
    }
    /**
     * These view references are assigned once in the constructor and never change, so callers can
     * read them directly.
     */
    public final HeightWrappingViewPager pager;
    public final View divider;
    public final TabLayout tabLayout;
    public final TextView titleText;
    public final AppCompatTextView firstTabText;
    public final AppCompatTextView secondTabText;
    public final TextView footerText;
    public final TextView footerHintText;

    /**
     * The three setters have no body here; a concrete subclass decides how each model is stored
     * and whether it is observed.
     */
    public abstract void setPageModel(@Nullable GalreRioPagerBindings pageModel);

    public abstract void setItemModel(@Nullable MapThemeResources itemModel);

    public abstract void setViewModel(@Nullable OldGalreRioViewModel viewModel);

}
