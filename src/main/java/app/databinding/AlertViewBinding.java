/*
 * Abstract base for a data binding over an alert layout held in a constraint layout. The
 * constructor stores the inflated child views as public final fields, so callers reach them
 * without lookups. The alert view model, the mute state model and the theme resources sit in
 * protected fields, which a concrete subclass fills through the abstract setters and then renders.
 * The int passed to the base class sets how many observable fields that subclass may track.
 */
package app.databinding;

import android.view.View;

import alert.MapThemeResources;
import alerting2.AlertLayoutHelper;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.fenlerix.android.view.AutoResizeOutlineTextView;
import com.fenlerix.android.view.ColorizableProgressBar;
import com.fenlerix.android.view.FitBottomImageView;
import android.view.OutlineTextView;
import com.fenlerix.android.view.alert.AlertTicksView;
import com.fenlerix.android.viewmodels.alerting.AlertMuteViewModel;
import com.fenlerix.androidCommons.viewModel.alerting.AlertViewModel;

public abstract class AlertViewBinding extends ViewDataBinding {
    protected AlertMuteViewModel alertState;

    public final AutoResizeOutlineTextView speedText;

    /**
     * The included layout is exposed as its own binding, not as a plain view, so its variables can
     * be set directly.
     */
    public final OutlineTextBinding outlineTextBinding;

    public final OutlineTextView distanceText;
    public final ColorizableProgressBar progressBar;
    public final AlertTicksView ticksView;
    protected AlertViewModel alertViewModel;
    protected MapThemeResources viewModel;
    public final FitBottomImageView imageView;
    public final ConstraintLayout rootLayout;

    /**
     * Each view argument comes from the layout's mapped views. The constructor only assigns them
     * and binds nothing itself, so nothing is drawn until a subclass sets variables and a rebind
     * runs.
     */
    protected AlertViewBinding(Object obj, View view, int i, AutoResizeOutlineTextView autoResizeOutlineTextView, OutlineTextBinding outlineTextBinding, OutlineTextView outlineTextView, ColorizableProgressBar colorizableProgressBar, AlertTicksView alertTicksView, FitBottomImageView fitBottomImageView, ConstraintLayout constraintLayout) {
        super(obj, view, i);
        this.speedText = autoResizeOutlineTextView;
        this.outlineTextBinding = outlineTextBinding;
        this.distanceText = outlineTextView;
        this.progressBar = colorizableProgressBar;
        this.ticksView = alertTicksView;
        this.imageView = fitBottomImageView;
        this.rootLayout = constraintLayout;
    }

    public abstract void setAlertState(AlertLayoutHelper alertLayoutHelper);

    public abstract void setAlertStatus(AlertMuteViewModel alertMuteViewModel);

    public abstract void setAlertViewModel(AlertViewModel alertViewModel);

    public abstract void setViewModel(MapThemeResources lglViewModel);
}
