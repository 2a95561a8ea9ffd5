/*
 * Declares the abstract binding for a layout with a shimmer loading placeholder; subclasses
 * implement setters for a GalreRioViewModel and a MapThemeResources theme, and the constructor
 * reserves 2 observable-field slots in ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.fenlerix.android.mobile.viewmodels.galrerio.GalreRioViewModel;
import com.facebook.shimmer.ShimmerFrameLayout;

import alert.MapThemeResources;

public abstract class GalreRioBinding5 extends ViewDataBinding {
    public final ShimmerFrameLayout loadingShimmer;
    protected GalreRioViewModel mViewModel;

    public abstract void setThemeViewModel(MapThemeResources mapThemeResources);

    public abstract void setViewModel(GalreRioViewModel galreRioViewModel);

    protected GalreRioBinding5(Object obj, View view, ShimmerFrameLayout shimmerFrameLayout) {
        super(obj, view, 2);
        this.loadingShimmer = shimmerFrameLayout;
    }
}
