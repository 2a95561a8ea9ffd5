/*
 * Abstract data-binding base for a panel with a label, a container and a ColorizableProgressBar on
 * each of two sides. It is bound to an AutoAcceptViewModel plus background, tint, progress-color
 * and hidden variables. It only holds the view references and the protected values, while
 * SplitPanelBindingImpl assigns the views from its mapped array and applies the values. The 1
 * passed to ViewDataBinding reserves the single observable slot, which the implementation uses for
 * the view model.
 */
package app.binding2;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.fenlerix.android.view.AutoAcceptViewModel;
import com.fenlerix.android.view.ColorizableProgressBar;

public abstract class SplitPanelBinding extends ViewDataBinding {
    public final FrameLayout primaryContainer;
    public final TextView primaryLabel;
    public final ColorizableProgressBar primaryProgress;
    public final FrameLayout secondaryContainer;
    public final TextView secondaryLabel;
    public final ColorizableProgressBar secondaryProgress;
    protected Drawable leftBackground;
    protected ColorStateList leftTint;
    /**
     * A Boolean rather than a boolean, so it may be null; the implementation unboxes null as
     * false, which leaves the primary container visible.
     */
    protected Boolean mHidden;
    protected int progressColor;
    protected Drawable rightBackground;
    protected ColorStateList rightTint;
    protected AutoAcceptViewModel viewModel;

    public abstract void setLeftBackground(Drawable drawable);

    public abstract void setLeftTint(ColorStateList colorStateList);

    public abstract void setProgressColor(int color);

    public abstract void setRightBackground(Drawable drawable);

    public abstract void setRightTint(ColorStateList colorStateList);

    public abstract void setViewModel(AutoAcceptViewModel autoAcceptViewModel);

    protected SplitPanelBinding(Object obj, View view, TextView textView, FrameLayout frameLayout, ColorizableProgressBar colorizableProgressBar, TextView textView2, FrameLayout frameLayout2, ColorizableProgressBar colorizableProgressBar2) {
        super(obj, view, 1);
        this.primaryLabel = textView;
        this.primaryContainer = frameLayout;
        this.primaryProgress = colorizableProgressBar;
        this.secondaryLabel = textView2;
        this.secondaryContainer = frameLayout2;
        this.secondaryProgress = colorizableProgressBar2;
    }

    public abstract void setHidden(Boolean bool);
}
