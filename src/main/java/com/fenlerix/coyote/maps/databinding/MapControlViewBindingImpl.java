/*
 * Binds a map control overlay, made of five image buttons inside a ConstraintLayout, to two
 * observable view models. A theme model supplies drawables, and a control model supplies
 * visibility flags, the zoom level and click handling. Setters and observed property changes only
 * set bits in a shared dirty mask under the object lock, then request a rebind. executeBindings
 * later snapshots and clears that mask, calls only the getters whose bits are set, and pushes
 * drawables, visibilities, layout params and listeners onto the views. Clicks come back through
 * numbered callbacks into onViewClick, which forwards each one to the current control model.
 */
package com.fenlerix.coyote.maps.databinding;

import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

import com.fenlerix.androidCommons.viewModel.nav.MapZoomLevel;
import com.fenlerix.coyote.maps.app.theme.MapThemeViewModel;
import com.fenlerix.coyote.maps.generated.callback.OnClickListener;
import com.fenlerix.coyote.maps.viewmodel.control.MapControlViewDataBindingExtensions;
import com.fenlerix.coyote.maps.viewmodel.control.MapControlViewModel;

/**
 * Implements OnClickListener.Listener so that each numbered OnClickListener made in the
 * constructor calls back into onViewClick with its own number.
 */
public class MapControlViewBindingImpl extends MapControlViewBinding implements OnClickListener.Listener {

    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback2;
    /**
     * Each callback's number is the sourceId it passes to onViewClick. For example, mCallback5 is
     * attached to recenterButton and ends in onZoomOutClicked, so the button, the number and the
     * handler must be changed together.
     */
    @Nullable
    private final View.OnClickListener mCallback5;
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback4;
    @Nullable
    private final View.OnClickListener mCallback3;

    public MapControlViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a six-slot array from the inflated root: slot 0 is the
        // ConstraintLayout and slots 1 to 5 are the image buttons.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, null));
    }
    private MapControlViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 given to the superclass matches the two registration slots, 0 for the theme model
        // and 1 for the control model, used by updateRegistration below.
        super(bindingComponent, root, 2
            , (ImageButton) bindings[2]
            , (ImageButton) bindings[1]
            , (ImageButton) bindings[3]
            , (ImageButton) bindings[5]
            , (ImageButton) bindings[4]
            );
        this.zoomInButton.setTag(null);
        this.zoomOutButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.lockButton.setTag(null);
        this.recenterButton.setTag(null);
        this.muteButton.setTag(null);
        // Storing this binding under the data binding tag on the root view lets the binding be
        // found again from that view.
        root.setTag(R.id.dataBinding, this);
        // listeners
        mCallback2 = new OnClickListener(this, 2);
        mCallback5 = new OnClickListener(this, 5);
        mCallback1 = new OnClickListener(this, 1);
        mCallback4 = new OnClickListener(this, 4);
        mCallback3 = new OnClickListener(this, 3);
        // invalidateAll runs last, after every callback exists, so the first executeBindings can
        // attach non-null listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing is deliberate: 0x40000 is part of every mask tested
                // in executeBindings, so this single bit forces every view update plus the
                // one-time listener wiring.
                mDirtyFlags = 0x40000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether from a setter, a field change or invalidateAll, counts as
            // pending until executeBindings clears the mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false and change nothing. A known id with an object of the wrong type
        // fails in the cast with ClassCastException.
        if (938 == variableId) {
            setThemeViewModel((MapThemeViewModel) variable);
        }
        else if (476 == variableId) {
            setControlViewModel((MapControlViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setControlViewModel(@Nullable MapControlViewModel ControlViewModel) {
        // Registering under slot 1 is what routes later property changes of this model into
        // onFieldChange with localFieldId 1.
        updateRegistration(1, ControlViewModel);
        this.mControlViewModel = ControlViewModel;
        synchronized(this) {
            // 0x2 is included in every control-derived mask, so swapping the model recomputes all
            // control-driven state, not just one property.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(476);
        super.requestRebind();
    }
    @Override
    public void setThemeViewModel(@Nullable MapThemeViewModel ThemeViewModel) {
        // Slot 0 and bit 0x1 play the same roles for the theme model. 0x1 is part of every
        // theme-derived mask.
        updateRegistration(0, ThemeViewModel);
        this.mThemeViewModel = ThemeViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(938);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true reports that the change dirtied this binding. Any localFieldId other than
        // 0 or 1 is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeThemeViewModel((MapThemeViewModel) object, fieldId);
            case 1 :
                return onChangeControlViewModel((MapControlViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeThemeViewModel(MapThemeViewModel ThemeViewModel, int fieldId) {
        // Field 0 marks the whole object as changed, like the setter. 124 sets 0x4 for
        // zoomOutButton's image. 976 and 940 set 0x8 and 0x10 for zoomInButton's image. 1028 sets
        // 0x20 for lockButton's image. 1031 and 1030 set 0x40 and 0x80 for muteButton's image.
        // 1027 and 1026 set 0x100 and 0x200 for recenterButton's image.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 124) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 976) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 940) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 1028) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 1031) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 1030) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 1027) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 1026) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
    // Properties not listed return false, so they cause no rebind.
    return false;
    }
    private boolean onChangeControlViewModel(MapControlViewModel ControlViewModel, int fieldId) {
        // 477 sets 0x400 for the camera fade, 525 sets 0x800 for the sound margin, and 475 sets
        // 0x1000 for tilt visibility. 120 sets 0x2000 for the perspective image, and 511 sets
        // 0x4000 for rotation visibility. 520 and 521 set 0x10000 and 0x8000 for centered mode and
        // the zoom controls. 522 sets 0x20000 for the zoom level.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 477) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 525) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 475) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 120) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 511) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 521) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == 520) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        else if (fieldId == 522) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
    return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and zeroed in one locked step. A change that arrives while the views
        // are being updated then sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Drawable themeViewModelTiltControlDrawable = null;
        Drawable themeViewModelNightD = null;
        boolean viewModelZoomedMin = false;
        boolean viewModelZoomedMax = false;
        boolean viewModelShowCamera = false;
        boolean viewModelShowPerspectiveControl = false;
        int viewModelTiltControlVisibility = 0;
        boolean viewModelShowCenteredMode = false;
        int viewModelRotationControlVisibility = 0;
        boolean viewModelShowSound = false;
        Drawable themeViewModelPerspectiveOnDrawable = null;
        Drawable themeViewModelZoomOutDrawable = null;
        Drawable themeViewModelMaxZoomDrawable = null;
        Drawable themeViewModelZoomInDrawable = null;
        Drawable themeViewModelMinZoomDrawable = null;
        Drawable themeViewModelPerspectiveOffDrawable = null;
        boolean viewModelShowZoomControls = false;
        boolean viewModelHideZoomControls = false;
        int zoomControlsVisibility = 0;
        int lockButtonVisibility = 0;
        MapThemeViewModel themeViewModel = mThemeViewModel;
        MapControlViewModel controlViewModel = mControlViewModel;

        // Both theme drawables here are read directly, with no branch. With a null theme model
        // they stay null, and the buttons get a null image.
        if ((dirtyFlags & 0x40025L) != 0) {
            if ((dirtyFlags & 0x40005L) != 0 && themeViewModel != null) {
                themeViewModelTiltControlDrawable = themeViewModel.getTiltControlDrawable();
            }
            if ((dirtyFlags & 0x40021L) != 0 && themeViewModel != null) {
                // read themeViewModel.nightD
                themeViewModelNightD = themeViewModel.getNightDrawable();
            }
        }

        if ((dirtyFlags & 0x7ffdbL) != 0) {
            // The zoom level is fetched once and compared twice. A null control model gives a null
            // level, which counts as neither ZOOMED_MIN nor ZOOMED_MAX.
            if ((dirtyFlags & 0x603c3L) != 0) {
                MapZoomLevel viewModelMapZoomLevel = null;
                if (controlViewModel != null) {
                    // read controlViewModel.mapZoomLevel
                    viewModelMapZoomLevel = controlViewModel.getMapZoomLevel();
                }
                if ((dirtyFlags & 0x600c3L) != 0) {
                    // read controlViewModel.mapZoomLevel == ZOOMED_MIN
                    viewModelZoomedMin = viewModelMapZoomLevel == MapZoomLevel.ZOOMED_MIN;
                    if ((dirtyFlags & 0x600c3L) != 0) {
                        if (viewModelZoomedMin) {
                                // Bits above 0x40000 exist only in this local copy. They record
                                // which branch was taken so that only the drawable that will be
                                // shown is fetched from the theme further down.
                                dirtyFlags |= 0x4000000L;
                        }
                        else {
                                dirtyFlags |= 0x2000000L;
                        }
                    }
                }
                if ((dirtyFlags & 0x60303L) != 0) {
                    // read controlViewModel.mapZoomLevel == ZOOMED_MAX
                    viewModelZoomedMax = viewModelMapZoomLevel == MapZoomLevel.ZOOMED_MAX;
                    if ((dirtyFlags & 0x60303L) != 0) {
                        if (viewModelZoomedMax) {
                                dirtyFlags |= 0x100000L;
                        }
                        else {
                                dirtyFlags |= 0x80000L;
                        }
                    }
                }
            }
            // Without a control model, showCamera stays false, so the whole root layout is bound
            // as hidden.
            if ((dirtyFlags & 0x40402L) != 0 && controlViewModel != null) {
                // read controlViewModel.showCamera
                viewModelShowCamera = controlViewModel.isShowCamera();
            }
            if ((dirtyFlags & 0x4201bL) != 0) {
                if (controlViewModel != null) {
                    // read controlViewModel.showPerspectiveControl
                    viewModelShowPerspectiveControl = controlViewModel.isShowPerspectiveControl();
                }
                if ((dirtyFlags & 0x4201bL) != 0) {
                    if (viewModelShowPerspectiveControl) {
                            // 0x10000000 selects the perspective-on drawable and 0x8000000 the
                            // perspective-off drawable further down.
                            dirtyFlags |= 0x10000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000L;
                    }
                }
            }
            if ((dirtyFlags & 0x41002L) != 0) {
                boolean viewModelShowTiltControl = false;
                if (controlViewModel != null) {
                    // read controlViewModel.showTiltControl
                    viewModelShowTiltControl = controlViewModel.isShowTiltControl();
                }
                if ((dirtyFlags & 0x41002L) != 0) {
                    if (viewModelShowTiltControl) {
                            dirtyFlags |= 0x400000000L;
                    }
                    else {
                            dirtyFlags |= 0x200000000L;
                    }
                }
                // 4 is View.INVISIBLE. A hidden tilt control therefore keeps its space in the
                // constraint layout, while the default 0 is View.VISIBLE.
                if (!viewModelShowTiltControl) {
                    viewModelTiltControlVisibility = 4;
                }
            }
            if ((dirtyFlags & 0x58002L) != 0) {
                if (controlViewModel != null) {
                    // read controlViewModel.showCenteredMode
                    viewModelShowCenteredMode = controlViewModel.isShowCenteredMode();
                }
                if ((dirtyFlags & 0x58002L) != 0) {
                    // In centered mode, 0x100000000 and 0x1000000000 enable the later read of
                    // isShowZoomControls and its negation. Outside centered mode that getter is
                    // never called.
                    if (viewModelShowCenteredMode) {
                            dirtyFlags |= 0x100000000L;
                            dirtyFlags |= 0x1000000000L;
                    }
                    else {
                            dirtyFlags |= 0x80000000L;
                            dirtyFlags |= 0x800000000L;
                    }
                }
            }
            if ((dirtyFlags & 0x44002L) != 0) {
                boolean viewModelShouldShowRotationControl = false;
                if (controlViewModel != null) {
                    // read controlViewModel.shouldShowRotationControl
                    viewModelShouldShowRotationControl = controlViewModel.shouldShowRotationControl();
                }
                if ((dirtyFlags & 0x44002L) != 0) {
                    if (viewModelShouldShowRotationControl) {
                            dirtyFlags |= 0x40000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000000L;
                    }
                }
                // 8 is View.GONE, so unlike the tilt control, a hidden rotation control gives up
                // its space.
                if (!viewModelShouldShowRotationControl) {
                    viewModelRotationControlVisibility = 8;
                }
            }
            if ((dirtyFlags & 0x40802L) != 0 && controlViewModel != null) {
                // read controlViewModel.showSound
                viewModelShowSound = controlViewModel.isShowSound();
            }
        }

        // Only the drawables marked by the branch bits set above are fetched. For example, at
        // ZOOMED_MAX only getMaxZoomDrawable is called, and getZoomInDrawable is not.
        if ((dirtyFlags & 0x1e180000L) != 0) {
            if ((dirtyFlags & 0x10000000L) != 0 && themeViewModel != null) {
                themeViewModelPerspectiveOnDrawable = themeViewModel.getPerspectiveOnDrawable();
            }
            if ((dirtyFlags & 0x2000000L) != 0 && themeViewModel != null) {
                themeViewModelZoomOutDrawable = themeViewModel.getZoomOutDrawable();
            }
            if ((dirtyFlags & 0x100000L) != 0 && themeViewModel != null) {
                themeViewModelMaxZoomDrawable = themeViewModel.getMaxZoomDrawable();
            }
            if ((dirtyFlags & 0x80000L) != 0 && themeViewModel != null) {
                themeViewModelZoomInDrawable = themeViewModel.getZoomInDrawable();
            }
            if ((dirtyFlags & 0x4000000L) != 0 && themeViewModel != null) {
                themeViewModelMinZoomDrawable = themeViewModel.getMinZoomDrawable();
            }
            if ((dirtyFlags & 0x8000000L) != 0 && themeViewModel != null) {
                themeViewModelPerspectiveOffDrawable = themeViewModel.getPerspectiveOffDrawable();
            }
        }

        // If the control model is null while centered mode is set, showZoomControls stays false
        // and hideZoomControls becomes true.
        if ((dirtyFlags & 0x1100000000L) != 0) {
            if (controlViewModel != null) {
                viewModelShowZoomControls = controlViewModel.isShowZoomControls();
            }
            if ((dirtyFlags & 0x1000000000L) != 0) {
                viewModelHideZoomControls = !viewModelShowZoomControls;
            }
        }

        // Worked case: a change to 0x20000 with the level at ZOOMED_MAX sets 0x100000, which
        // fetches the max-zoom drawable, so recenterButton shows it. At any other level, including
        // null, it shows the zoom-in drawable.
        Drawable recenterButtonDrawable = (dirtyFlags & 0x60303L) != 0
                ? (viewModelZoomedMax ? themeViewModelMaxZoomDrawable : themeViewModelZoomInDrawable) : null;
        // This mirrors the case above for the minimum: at ZOOMED_MIN muteButton shows the min-zoom
        // drawable, and otherwise the zoom-out drawable.
        Drawable muteButtonDrawable = (dirtyFlags & 0x600c3L) != 0
                ? (viewModelZoomedMin ? themeViewModelMinZoomDrawable : themeViewModelZoomOutDrawable) : null;
        // zoomInButton's image follows isShowPerspectiveControl, choosing between the theme's
        // perspective-on and perspective-off drawables.
        Drawable zoomInButtonDrawable = (dirtyFlags & 0x4201bL) != 0
                ? (viewModelShowPerspectiveControl ? themeViewModelPerspectiveOnDrawable : themeViewModelPerspectiveOffDrawable) : null;

        // The resulting table: not centered gives both zoom buttons and lockButton GONE. Centered
        // with showZoomControls true gives recenterButton and muteButton VISIBLE and lockButton
        // GONE. Centered with it false gives the reverse.
        if ((dirtyFlags & 0x58002L) != 0) {
            // zoom controls and lock button only show in centered mode
            if (!viewModelShowCenteredMode) {
                viewModelShowZoomControls = false;
                viewModelHideZoomControls = false;
            }
            if ((dirtyFlags & 0x58002L) != 0) {
                if (viewModelShowZoomControls) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
            }
            if ((dirtyFlags & 0x58002L) != 0) {
                if (viewModelHideZoomControls) {
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x800000L;
                }
            }
            // 0 and 8 are View.VISIBLE and View.GONE.
            zoomControlsVisibility = viewModelShowZoomControls ? 0 : 8;
            lockButtonVisibility = viewModelHideZoomControls ? 0 : 8;
        }

        if ((dirtyFlags & 0x4201bL) != 0) {
            this.zoomInButton.setImageDrawable(zoomInButtonDrawable);
        }
        if ((dirtyFlags & 0x44002L) != 0) {
            this.zoomInButton.setVisibility(viewModelRotationControlVisibility);
        }
        // Only invalidateAll sets 0x40000, and the callbacks are final, so listeners are attached
        // on the first pass and after any full invalidation. Three buttons go through the
        // bip-sound helper, while zoomOutButton and lockButton get plain listeners.
        if ((dirtyFlags & 0x40000L) != 0) {
            MapControlViewDataBindingExtensions.bindClickWithBipSound(this.zoomInButton, mCallback2);
            this.zoomOutButton.setOnClickListener(mCallback1);
            this.lockButton.setOnClickListener(mCallback3);
            MapControlViewDataBindingExtensions.bindClickWithBipSound(this.recenterButton, mCallback5);
            MapControlViewDataBindingExtensions.bindClickWithBipSound(this.muteButton, mCallback4);
        }
        if ((dirtyFlags & 0x40005L) != 0) {
            this.zoomOutButton.setImageDrawable(themeViewModelTiltControlDrawable);
        }
        if ((dirtyFlags & 0x41002L) != 0) {
            this.zoomOutButton.setVisibility(viewModelTiltControlVisibility);
        }
        if ((dirtyFlags & 0x40402L) != 0) {
            // The camera flag drives the whole overlay through the extension helper, not a single
            // button.
            MapControlViewDataBindingExtensions.bindFadeVisibility(this.rootLayout, viewModelShowCamera);
        }
        if ((dirtyFlags & 0x40802L) != 0) {
            // bottom margin of 57.8dp while the sound control is shown
            View view = this.rootLayout;
            // A fresh MATCH_PARENT by MATCH_PARENT params object replaces whatever layout params
            // the root had, so any size or margin set elsewhere is overwritten on each sound
            // change.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            if (viewModelShowSound) {
                // The dp value is scaled by display density and truncated by the int cast. At
                // density 2.0, 57.8 becomes 115.6, which gives 115 px.
                params.setMargins(0, 0, 0,
                        (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 57.8F, view.getResources().getDisplayMetrics()));
            } else {
                params.setMargins(0, 0, 0, 0);
            }
            view.setLayoutParams(params);
        }
        if ((dirtyFlags & 0x40021L) != 0) {
            this.lockButton.setImageDrawable(themeViewModelNightD);
        }
        // The two zoom buttons share one visibility and lockButton takes the opposite, except
        // outside centered mode, where all three are GONE.
        if ((dirtyFlags & 0x58002L) != 0) {
            this.lockButton.setVisibility(lockButtonVisibility);
            this.recenterButton.setVisibility(zoomControlsVisibility);
            this.muteButton.setVisibility(zoomControlsVisibility);
        }
        if ((dirtyFlags & 0x60303L) != 0) {
            this.recenterButton.setImageDrawable(recenterButtonDrawable);
        }
        if ((dirtyFlags & 0x600c3L) != 0) {
            this.muteButton.setImageDrawable(muteButtonDrawable);
        }
    }

    @Override
    public final void onViewClick(int sourceId, View callbackArg) {
        // Each case reads mControlViewModel at click time, so a model swapped in after binding
        // receives clicks without rebinding. Ids other than 1 to 5 are ignored.
        switch (sourceId) {
            case 1: {
                MapControlViewModel controlViewModel = mControlViewModel;
                // With no control model set, the click is silently dropped.
                if (controlViewModel != null) {
                    // sourceId 1 comes from mCallback1, which is attached to zoomOutButton.
                    controlViewModel.onLockClicked();
                }
                break;
            }
            case 2: {
                MapControlViewModel controlViewModel = mControlViewModel;
                if (controlViewModel != null) {
                    // sourceId 2 comes from mCallback2 on zoomInButton.
                    controlViewModel.onZoomInClicked();
                }
                break;
            }
            case 3: {
                MapControlViewModel controlViewModel = mControlViewModel;
                if (controlViewModel != null) {
                    // sourceId 3 comes from mCallback3 on lockButton.
                    controlViewModel.onRecenterClicked();
                }
                break;
            }
            case 4: {
                MapControlViewModel controlViewModel = mControlViewModel;
                if (controlViewModel != null) {
                    // sourceId 4 comes from mCallback4 on muteButton.
                    controlViewModel.onSmartZoomClicked();
                }
                break;
            }
            case 5: {
                MapControlViewModel controlViewModel = mControlViewModel;
                if (controlViewModel != null) {
                    // sourceId 5 comes from mCallback5 on recenterButton.
                    controlViewModel.onZoomOutClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
