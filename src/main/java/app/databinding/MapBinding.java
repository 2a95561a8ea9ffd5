/*
 * Binds a compass layout, holding a map view and an arrow image, to two models: a
 * MapThemeResources view model and a CompassViewModel. Each model has its own registration slot, 0
 * and 1, so changes in either arrive through onFieldChange and set that model's bits.
 * executeBindings gives the arrow the view model's compass gradient drawable. It also passes the
 * compass model's getRotation value to the map view's setZoomLevel.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenlerix.coyote.maps.views.map.CoyoteMapView;
import com.fenlerix.navigation.views.compass.CompassViewModel;

import alert.MapThemeResources;
import app.binding.BindingTags;

public final class MapBinding extends CompassMapBinding {
    /**
     * Bits are 1 view model, 2 compass model, 4 view model field 235, 8 compass field 1053, and 16
     * for a full rebind from invalidateAll.
     */
    private long dirtyFlags = -1L;

    public MapBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 3, null, null));
    }

    // Receives the views found once by mapBindings
    private MapBinding(DataBindingComponent component, View root, Object[] viewChildren) {
        // Passes null for three of the base class's views; array positions 0, 1 and 2 supply the
        // other three, whose tags are then cleared.
        super(component, root, null, null, (RelativeLayout) viewChildren[0], (CoyoteMapView) viewChildren[1], (ImageView) viewChildren[2], null);
        this.compassLayout.setTag(null);
        this.mapView.setTag(null);
        this.arrow.setTag(null);
        root.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int bindingField) {
        // Slot 0 is the view model and slot 1 the compass model, matching the updateRegistration
        // calls in the two setters; other slots return false.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            return onChangeCompassModel((CompassViewModel) object, bindingField);
        }
        return onChangeViewModel((MapThemeResources) object, bindingField);
    }

    @Override
    public final void setCompassModel(CompassViewModel compassModel) {
        updateRegistration(1, compassModel);
        this.compassModel = compassModel;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(127);
        requestRebind();
    }

    @Override
    public final void setViewModel(MapThemeResources viewModel) {
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(956);
        requestRebind();
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags;
        // Takes and clears the flags under the lock, so a setter called during the update
        // schedules another pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        MapThemeResources viewModel = this.viewModel;
        CompassViewModel compassModel = this.compassModel;
        Drawable expertCompassGradient = null;
        int rotation = 0;
        // Mask 21 = 16 | 4 | 1. With a null view model the arrow gets a null drawable.
        if ((dirtyFlags & 21L) != 0 && viewModel != null) {
            expertCompassGradient = viewModel.getExpertCompassGradient();
        }
        // Mask 26 = 16 | 8 | 2. A null compass model leaves the rotation at 0, and 0 is what
        // setZoomLevel receives.
        if ((dirtyFlags & 26L) != 0 && compassModel != null) {
            rotation = compassModel.getRotation();
        }
        if ((dirtyFlags & 26L) != 0 && this.mapView != null) {
            this.mapView.setZoomLevel(rotation);
        }
        if ((21L & dirtyFlags) != 0) {
            this.arrow.setImageDrawable(expertCompassGradient);
        }
    }

    @Override
    public final boolean setVariable(int bindingVariable, Object value) {
        // Id 956 goes to the view model and 127 to the compass model; any other id returns false.
        if (956 == bindingVariable) {
            setViewModel((MapThemeResources) value);
            return true;
        } else if (127 != bindingVariable) {
            return false;
        } else {
            setCompassModel((CompassViewModel) value);
            return true;
        }
    }

    /**
     * Field 0 marks the whole view model (bit 1). Field 235 sets bit 4, which refreshes only the
     * arrow drawable.
     */
    private boolean onChangeViewModel(MapThemeResources viewModel, int bindingField) {
        if (bindingField == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        } else if (bindingField != 235) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }
            return true;
        }
    }

    /**
     * Field 0 marks the whole compass model (bit 2). Field 1053 sets bit 8, which refreshes only
     * the value passed to setZoomLevel.
     */
    private boolean onChangeCompassModel(CompassViewModel compassModel, int bindingField) {
        if (bindingField == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            return true;
        } else if (bindingField != 1053) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 8L;
            }
            return true;
        }
    }
}
