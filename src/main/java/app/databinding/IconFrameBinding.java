package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import alertview.AlertViewModel2;

/**
 * Subclasses implement setAlertViewModel and hand over the three views.
 */
public abstract class IconFrameBinding extends ViewDataBinding {

    @NonNull
    public final ImageView iconView;
    @NonNull
    public final ImageView badgeView;
    @NonNull
    public final FrameLayout frame;
    protected AlertViewModel2 alertViewModel;

    protected IconFrameBinding(Object bindingComponent, View root, ImageView image, ImageView image2, FrameLayout frame) {
        // One observable slot, id 0.
        super(bindingComponent, root, 1);

        this.iconView = image;
        this.badgeView = image2;
        this.frame = frame;

        return;
    }

    public abstract void setAlertViewModel(@Nullable AlertViewModel2 alertViewModel);
}
