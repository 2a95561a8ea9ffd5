/*
 * Base binding pairing a page indicator with a view pager. It holds a view config, a page model
 * and a price model for a subclass to bind through the three abstract setters.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import alert.MapThemeResources;
import alert.icon.DrasaTroViewModel;
import com.fenlerix.android.view.ObservableInt;
import com.rd.PageIndicatorView;

public abstract class PageIndicatorBinding extends ViewDataBinding {
    protected ObservableInt viewConfig;
    protected DrasaTroViewModel pageModel;
    protected MapThemeResources priceModel;
    public final PageIndicatorView pageIndicator;
    public final ViewPager viewPager;

    protected PageIndicatorBinding(Object bindingComponent, View root, PageIndicatorView pageIndicator,
                             ViewPager viewPager) {
        // Reserves three observer slots for the subclass's updateRegistration calls.
        super(bindingComponent, root, 3);
        this.pageIndicator = pageIndicator;
        this.viewPager = viewPager;
    }
    public abstract void setViewConfig(@Nullable ObservableInt viewConfig);
    public abstract void setPageModel(@Nullable DrasaTroViewModel pageModel);
    public abstract void setPriceModel(@Nullable MapThemeResources priceModel);
}
