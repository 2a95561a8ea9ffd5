/*
 * Declares the binding for a layout of five images, a label, two dividers and a root
 * ConstraintLayout. Subclasses implement the setters for a DrasaTroViewModel, a visibility flag
 * and a MapThemeResources theme, and keep those values in the protected fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import alert.MapThemeResources;
import alert.icon.DrasaTroViewModel;

public abstract class AlertImagesBinding extends ViewDataBinding {
    public final ImageView imageFirst;
    public final ImageView imageSecond;
    public final ImageView imageThird;
    public final TextView labelView;
    public final ConstraintLayout rootLayout;
    public final View dividerFirst;
    public final View dividerSecond;
    public final ImageView imageFourth;
    public final ImageView imageFifth;
    /**
     * These values are held for the subclass's binding pass; nothing in this class reads them.
     */
    protected DrasaTroViewModel signData;
    protected boolean visibleFlag;
    protected MapThemeResources speedData;

    protected AlertImagesBinding(Object object, View view, ImageView imageFirst, ImageView imageSecond, ImageView imageThird, TextView labelView, ConstraintLayout rootLayout, View dividerFirst, View dividerSecond, ImageView imageFourth, ImageView imageFifth) {
        // The count 3 reserves three observable slots for the subclass's registrations. The views
        // passed in stay fixed for the binding's life.
        super(object, view, 3);
        this.imageFirst = imageFirst;
        this.imageSecond = imageSecond;
        this.imageThird = imageThird;
        this.labelView = labelView;
        this.rootLayout = rootLayout;
        this.dividerFirst = dividerFirst;
        this.dividerSecond = dividerSecond;
        this.imageFourth = imageFourth;
        this.imageFifth = imageFifth;
    }

    public abstract void setSignData(DrasaTroViewModel drasaTroViewModel);

    public abstract void setVisible(boolean visible);

    public abstract void setSpeedData(MapThemeResources mapThemeResources);

}
