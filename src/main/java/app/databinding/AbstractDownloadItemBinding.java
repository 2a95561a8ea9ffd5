/*
 * Base data binding for a download item layout: it exposes one TextView and two FrameLayouts as
 * public final fields and keeps a SearchPresenter and a MapThemeResources as protected model
 * references.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.models.SearchPresenter;
import alert.MapThemeResources;

public abstract class AbstractDownloadItemBinding extends ViewDataBinding {
    protected SearchPresenter progressModel;
    protected MapThemeResources viewModel;
    public final TextView titleView;
    public final FrameLayout nameView;
    public final FrameLayout detailView;

    protected AbstractDownloadItemBinding(Object _bindingComponent, View _root, TextView titleView,FrameLayout nameView,FrameLayout detailView) {
        // 3 is the count of local observable fields that ViewDataBinding reserves for this
        // binding.
        super(_bindingComponent, _root, 3);
        this.titleView = titleView;
        this.nameView = nameView;
        this.detailView = detailView;
    }
}
