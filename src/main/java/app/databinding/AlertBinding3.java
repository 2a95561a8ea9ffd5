/*
 * Declares the abstract data-binding base for an alert layout. It holds direct references to the
 * alert's views and protected slots for the objects bound into them. The constructor receives
 * every view already resolved and stores each one in a public final field, so callers reach the
 * views without lookups. Concrete subclasses must implement the five abstract setters, which are
 * the declared way to supply the theme, the two view models, the layout helper and the visibility
 * flag.
 */
package app.databinding;

import android.view.View;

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
import alert.MapThemeResources;

public abstract class AlertBinding3 extends ViewDataBinding {
    protected MapThemeResources themeResources;
    protected AlertViewModel alertViewModel;
    protected AlertLayoutHelper layoutHelper;
    protected boolean active;
    protected AlertMuteViewModel muteViewModel;
    public final View backgroundView;
    public final AutoResizeOutlineTextView titleText;
    /**
     * These two are bindings of nested layouts rather than plain views, so their inner views are
     * reached through these objects.
     */
    public final OutlineTextBinding firstOutlineText;
    public final OutlineTextBinding secondOutlineText;
    public final OutlineTextView outlineText;
    public final ColorizableProgressBar progressBar;
    public final AlertTicksView ticksView;
    public final FitBottomImageView alertImage;
    public final ConstraintLayout alertLayout;

    protected AlertBinding3(Object obj, View view, int i, View view2, AutoResizeOutlineTextView autoResizeOutlineTextView, OutlineTextBinding outlineTextBinding, OutlineTextBinding outlineTextBinding2, OutlineTextView outlineTextView, ColorizableProgressBar colorizableProgressBar, AlertTicksView alertTicksView, FitBottomImageView fitBottomImageView, ConstraintLayout constraintLayout) {
        // The int is handed straight to ViewDataBinding, whose constructor takes it as the number
        // of observable local fields the subclass may register.
        super(obj, view, i);
        this.backgroundView = view2;
        this.titleText = autoResizeOutlineTextView;
        this.firstOutlineText = outlineTextBinding;
        this.secondOutlineText = outlineTextBinding2;
        this.outlineText = outlineTextView;
        this.progressBar = colorizableProgressBar;
        this.ticksView = alertTicksView;
        this.alertImage = fitBottomImageView;
        this.alertLayout = constraintLayout;
    }

    public abstract void setLayoutHelper(AlertLayoutHelper layoutHelper);

    public abstract void setThemeResources(MapThemeResources theme);

    public abstract void setAlertViewModel(AlertViewModel alertViewModel);

    public abstract void setMuteViewModel(AlertMuteViewModel muteViewModel);

    public abstract void setVisible(boolean active);
}
