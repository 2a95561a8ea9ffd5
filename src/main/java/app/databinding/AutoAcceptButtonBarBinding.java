/*
 * Declares the binding contract for a layout that wraps one AutoAcceptButtonBar. The bar reference
 * is fixed at construction. Title, subtitle, colour lists, progress values, visibility, enabled
 * state, command actions and a MapThemeResources view model are held as protected variables, which
 * concrete subclasses fill through the abstract setters.
 */
package app.databinding;

import android.content.res.ColorStateList;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import alert.MapThemeResources;
import asset.copy.Command;
import com.fenlerix.android.view.AutoAcceptButtonBar;

public abstract class AutoAcceptButtonBarBinding extends ViewDataBinding {
    protected Command cancelAction;
    public final AutoAcceptButtonBar buttonBar;
    protected ColorStateList buttonColor;
    protected boolean enabled;
    /**
     * Progress and its maximum are stored as independent ints, and nothing in this class ties one
     * to the other.
     */
    protected int maxProgress;
    protected int progress;
    protected Command primaryAction;
    protected Command secondaryAction;
    protected String subtitle;
    protected ColorStateList textColor;
    protected Command tertiaryAction;
    protected String title;
    protected MapThemeResources viewModel;
    protected boolean visible;

    public abstract void setButtonColor(final ColorStateList p0);

    public abstract void setEnabled(final boolean p0);

    public abstract void setMaxProgress(final int p0);

    public abstract void setPrimaryAction(final Command p0);

    public abstract void setProgress(final int p0);

    public abstract void setSecondaryAction(final Command p0);

    public abstract void setSubtitle(final String p0);

    public abstract void setTertiaryAction(final Command p0);

    public abstract void setTextColor(final ColorStateList p0);

    public abstract void setTitle(final String p0);

    public abstract void setViewModel(final MapThemeResources p0);

    public abstract void setVisible(final boolean p0);

    protected AutoAcceptButtonBarBinding(final Object o, final View view, final AutoAcceptButtonBar buttonBar) {
        // The third ViewDataBinding argument reserves a single observable local field slot for
        // this binding.
        super(o, view, 1);
        this.buttonBar = buttonBar;
    }
}
