/*
 * Holds the variables and view references used by IconBinding: the root layout, the main image and
 * the label. IconBinding implements the four setters, each of which stores a field, marks it dirty
 * and requests a rebind. The background field has no abstract setter and is written directly.
 */
package app.binding2;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class IconBindingBase extends ViewDataBinding {
    protected Drawable background;
    protected Drawable icon;
    public final ImageView iconView;
    public final AppCompatTextView labelView;
    protected String label;
    public final ConstraintLayout root;
    protected int textColor;
    /**
     * Boxed so it can be null. IconBinding reads it through safeUnbox, so null hides the
     * indicator.
     */
    protected Boolean visible;

    protected IconBindingBase(Object component, View view, ImageView iconView,
                              AppCompatTextView labelView, ConstraintLayout root) {
        super(component, view, 0);
        this.iconView = iconView;
        this.labelView = labelView;
        this.root = root;
    }

    public abstract void setIcon(Drawable arg1);

    public abstract void setVisible(Boolean arg1);

    public abstract void setLabel(String label);

    public abstract void setTextColor(int arg1);
}
