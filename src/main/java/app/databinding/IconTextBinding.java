package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import alert.MapThemeResources;
import items.ItemsModel;
import suggestions.SuggestionsModel;

/**
 * The 2 passed to the base class is the number of observable slots a subclass may fill through
 * updateRegistration.
 */
public abstract class IconTextBinding extends ViewDataBinding {
    public final TextView textView;
    public final ImageView imageView;
    protected ItemsModel itemsModel;
    protected SuggestionsModel suggestionsModel;
    protected MapThemeResources theme;

    protected IconTextBinding(Object o, View view, TextView textView, ImageView imageView) {
        super(o, view, 2);
        this.textView = textView;
        this.imageView = imageView;
    }
}
