/*
 * Abstract binding that holds two ImageViews inside a FrameLayout plus one ValtaRexViewModel
 * variable, and reserves one observation slot for that model.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenlerix.coyote.maps.viewmodel.valtarex.ValtaRexViewModel;

/**
 * Lane-assist frame. Subclasses implement setValtaRexVM and hand over the three views.
 */
public abstract class IconFrameBinding extends ViewDataBinding {

    @NonNull
    public final ImageView iconView;
    @NonNull
    public final ImageView badgeView;
    @NonNull
    public final FrameLayout frame;
    protected ValtaRexViewModel valtaRexVM;

    protected IconFrameBinding(Object bindingComponent, View root, ImageView image, ImageView image2, FrameLayout frame) {
        // One slot lets a subclass observe the view model's field changes.
        super(bindingComponent, root, 1);

        // The first image argument becomes iconView and the second badgeView; swapping them at the
        // call site swaps the views.
        this.iconView = image;
        this.badgeView = image2;
        this.frame = frame;

        return;
    }

    public abstract void setValtaRexVM(@Nullable ValtaRexViewModel valtaRexVM);
}
