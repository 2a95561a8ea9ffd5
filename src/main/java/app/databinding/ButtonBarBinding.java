/*
 * Abstract data-binding base for a bar layout that exposes a button, a constraint layout, an icon
 * and two text views, and holds two nullable bindable models. Concrete subclasses receive the
 * models through the two abstract setters.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import alert.MapThemeResources;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import app.labels.BackgroundGpsViewModel;

public abstract class ButtonBarBinding extends ViewDataBinding {

    @NonNull
    public final Button button;
    @NonNull
    public final ConstraintLayout layout;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView subtitle;

    /**
     * Both models start as null and may be set back to null, so any subclass reading them must
     * handle null.
     */
    @Nullable
    @Bindable
    protected MapThemeResources viewModel;

    @Nullable
    @Bindable
    protected BackgroundGpsViewModel itemModel;

    protected ButtonBarBinding(final Object _bindingComponent, final View _root, final Button button, final ConstraintLayout layout, final ImageView icon, final TextView title, final TextView subtitle) {
        // The 2 reserves two local observable slots for the subclass's updateRegistration calls
        // and its onFieldChange switch.
        super(_bindingComponent, _root, 2);
        this.button = button;
        this.layout = layout;
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
    }

    public abstract void setItemModel(@Nullable BackgroundGpsViewModel itemModel);

    public abstract void setViewModel(@Nullable MapThemeResources viewModel);
}
