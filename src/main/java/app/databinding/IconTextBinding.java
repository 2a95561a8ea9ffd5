/*
 * Abstract base binding for a layout with one TextView and one ImageView, exposed as public
 * fields, plus three protected model references that a subclass binds.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import alert.MapThemeResources;
import app.viewmodel.ItemViewModel;
import roadbookdrawable.JalvenorDrawableProvider;

public abstract class IconTextBinding extends ViewDataBinding {
    public final TextView titleView;
    public final ImageView iconView;
    protected ItemViewModel itemsModel;
    protected JalvenorDrawableProvider suggestionsModel;
    protected MapThemeResources theme;

    protected IconTextBinding(Object o, View view, TextView textView, ImageView imageView) {
        // Passes 2 as the number of observable slots the binding may register.
        super(o, view, 2);
        this.titleView = textView;
        this.iconView = imageView;
    }
}
