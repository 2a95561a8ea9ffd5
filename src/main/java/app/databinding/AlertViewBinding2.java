/*
 * Holds the views of a single alert panel and the abstract setters for its data. The base
 * ViewDataBinding keeps the observers. A concrete subclass implements the five setters, stores the
 * values in the protected fields, and binds them to the title, distance text, tick labels,
 * progress bar, ticks view, bottom image and background. The two tick labels are nested bindings
 * rather than plain views, so they carry their own bound data.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import alert.MapThemeResources;
import alerting2.AlertLayoutHelper;
import com.fenlerix.android.view.AutoResizeOutlineTextView;
import com.fenlerix.android.view.ColorizableProgressBar;
import com.fenlerix.android.view.FitBottomImageView;
import android.view.OutlineTextView;
import com.fenlerix.android.view.alert.AlertTicksView;
import com.fenlerix.android.viewmodels.alerting.AlertMuteViewModel;
import com.fenlerix.androidCommons.viewModel.alerting.AlertViewModel;

public abstract class AlertViewBinding2 extends ViewDataBinding {
    public final View backgroundView;
    public final AutoResizeOutlineTextView titleText;
    public final OutlineTextBinding leftTick;
    public final OutlineTextBinding rightTick;
    public final OutlineTextView distanceText;
    public final ColorizableProgressBar progressBar;
    public final AlertTicksView ticksView;
    public final FitBottomImageView bottomImage;
    public final ConstraintLayout container;

    protected MapThemeResources alertModel;
    /**
     * Set through setDisplayed. As a primitive it cannot be an observable object, so only a new
     * setter call changes it.
     */
    protected boolean isDisplayed;
    protected AlertViewModel alertViewModel;
    protected AlertMuteViewModel alertPresenter;

    protected AlertViewBinding2(Object obj, View view, int i, View view2, AutoResizeOutlineTextView autoResizeOutlineTextView, OutlineTextBinding outlineTextBinding, OutlineTextBinding outlineTextBinding2, OutlineTextView outlineTextView, ColorizableProgressBar colorizableProgressBar, AlertTicksView alertTicksView, FitBottomImageView fitBottomImageView, ConstraintLayout constraintLayout) {
        // Unlike AlertItemsBinding, which always passes eight, this class takes its local field
        // count from the subclass, which fixes how many observed-object slots it uses.
        super(obj, view, i);
        this.backgroundView = view2;
        this.titleText = autoResizeOutlineTextView;
        this.leftTick = outlineTextBinding;
        this.rightTick = outlineTextBinding2;
        this.distanceText = outlineTextView;
        this.progressBar = colorizableProgressBar;
        this.ticksView = alertTicksView;
        this.bottomImage = fitBottomImageView;
        this.container = constraintLayout;
    }

    public abstract void setAlertInfo(AlertLayoutHelper alertLayoutHelper);

    public abstract void setAlertModel(MapThemeResources mapThemeResources);

    public abstract void setAlertPresenter(AlertMuteViewModel alertMuteViewModel);

    public abstract void setAlertViewModel(AlertViewModel alertViewModel2);

    public abstract void setDisplayed(boolean z);
}
