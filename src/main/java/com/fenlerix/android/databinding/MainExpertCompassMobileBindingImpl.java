/*
 * Binds the portrait compass layout, made of a root layout, a map view and a compass image, to a
 * theme model and a compass model. Setters and model property callbacks only set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * lock and pushes into the views only the values whose bits were set. The theme model is
 * registered as local field 0 and the compass model as local field 1, and onFieldChange routes on
 * those ids.
 */
package com.fenlerix.android.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel;
import com.fenlerix.coyote.maps.views.map.CoyoteMapView;
import com.fenlerix.navigation.views.compass.MapCompassViewModel;

public class MainExpertCompassMobileBindingImpl extends MainExpertCompassMobileBinding  {

    // Dirty bits: 0x1 theme, 0x2 compass, 0x4 theme drawable, 0x8 compass zoom, 0x10 invalidate all
    private long mDirtyFlags = -1;

    public MainExpertCompassMobileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings scans the layout for 3 tagged views, with no id map passed. Indices 0, 1 and
        // 2 become rootLayout, mapView and compassImage in the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private MainExpertCompassMobileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , null
            , null
            , (RelativeLayout) bindings[0]
            , (CoyoteMapView) bindings[1]
            , (ImageView) bindings[2]
            , null
            );
        // Clearing the tags that mapBindings relied on and then tagging root with this binding
        // lets the binding be found from its root view. invalidateAll then schedules the first
        // full bind.
        this.rootLayout.setTag(null);
        this.mapView.setTag(null);
        this.compassImage.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning 0x10 instead of OR-ing it drops any finer bits, which costs nothing
            // because every block in executeBindings tests 0x10 through its 0x15 or 0x1a mask.
            this.mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeThemeViewModel((MobileThemeViewModel) variable, fieldId);
            case 1 :
                return onChangeCompassViewModel((MapCompassViewModel) variable, fieldId);
        }
        return false;
    }
    private boolean onChangeThemeViewModel(MobileThemeViewModel ThemeViewModel, int fieldId) {
        // Field id 0 sets 0x1 and field id 239 sets 0x4. Both bits are in mask 0x15, so either one
        // refreshes the compass image drawable. Returning true tells the base class that a rebind
        // is needed.
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 239) {
            synchronized(this) {
                this.mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCompassViewModel(MapCompassViewModel CompassViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 1029) {
            synchronized(this) {
                this.mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (938 == variableId) {
            setThemeViewModel((MobileThemeViewModel) variable);
        }
        else if (131 == variableId) {
            setCompassViewModel((MapCompassViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setThemeViewModel(@Nullable MobileThemeViewModel ThemeViewModel) {
        // Registering first moves the property listener to the new model in slot 0, so its later
        // changes arrive through onFieldChange. Only after that are the dirty bit, the change
        // notification and the rebind request issued.
        updateRegistration(0, ThemeViewModel);
        this.mThemeViewModel = ThemeViewModel;
        synchronized(this) {
            this.mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(938);
        requestRebind();
    }

    @Override
    public void setCompassViewModel(@Nullable MapCompassViewModel CompassViewModel) {
        updateRegistration(1, CompassViewModel);
        this.mCompassViewModel = CompassViewModel;
        synchronized(this) {
            this.mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(131);
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed inside the lock, so changes that arrive during the view
        // updates set fresh bits for the next pass instead of being lost. Example: flags 0x4 give
        // 0x4 & 0x15 = 0x4, so only the drawable is reread and applied. The same flags give 0x4 &
        // 0x1a = 0, so the map view is left alone. With a null model, the drawable stays null and
        // the icon value stays 0.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MobileThemeViewModel themeViewModel = mThemeViewModel;
        MapCompassViewModel compassViewModel = mCompassViewModel;
        int compassViewModelCompassIcon = 0;
        Drawable themeViewModelExpertSpeedPageBackGround = null;

        if ((dirtyFlags & 0x15L) != 0) {
            if (themeViewModel != null) {
                themeViewModelExpertSpeedPageBackGround = themeViewModel.getExpertCompassGradientDrawable();
            }
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            if (compassViewModel != null) {
                compassViewModelCompassIcon = compassViewModel.getCompassIcon();
            }
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            if (mapView != null) {
                mapView.setZoomLevel(compassViewModelCompassIcon);
            }
        }
        if ((dirtyFlags & 0x15L) != 0) {

            this.compassImage.setImageDrawable(themeViewModelExpertSpeedPageBackGround);
        }
    }
}
