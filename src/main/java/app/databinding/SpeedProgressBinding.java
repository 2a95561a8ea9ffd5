/*
 * Declares an abstract binding for a layout with an icon, a colorizable progress bar, a constraint
 * root and two text views, all exposed as final fields. It also holds a download view model and
 * theme resources as nullable fields, set through the two abstract setters.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import alert.MapThemeResources;
import app.downloads.OfflineMapsDownloadViewModel;

import com.fenlerix.android.view.ColorizableProgressBar;

/**
 * Base binding for a layout with an icon, a progress bar, a root layout and two text views.
 */
public abstract class SpeedProgressBinding extends ViewDataBinding {

    @Nullable
    protected OfflineMapsDownloadViewModel dataModel;
    @Nullable
    protected MapThemeResources itemModel;

    protected SpeedProgressBinding(Object _bindingComponent, View _root, ImageView icon,
                                   ColorizableProgressBar progressBar,
                                   ConstraintLayout rootLayout, TextView titleText, TextView subtitleText) {
        // Passing 2 reserves two local observable slots, one for each model field.
        super(_bindingComponent, _root, 2);
        this.icon = icon;
        this.progressBar = progressBar;
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
    public final ImageView icon;
    public final ColorizableProgressBar progressBar;
    public final ConstraintLayout rootLayout;
    public final TextView titleText;
    public final TextView subtitleText;

    /**
     * Neither setter has a body here; a concrete subclass decides how each model is stored and
     * observed.
     */
    public abstract void setDataModel(@Nullable OfflineMapsDownloadViewModel dataModel);

    public abstract void setItemModel(@Nullable MapThemeResources itemModel);

}
