/*
 * Binds a map control layout, made of two linear layouts and five image buttons, to a
 * MapControlViewModel and a ThemeViewModel. The map control model supplies visibility, zoom and
 * perspective state and receives the button clicks. The theme model supplies the button drawables.
 * Setters and property-change callbacks only set bits in a shared dirty mask and request a rebind.
 * executeBindings later takes and clears that mask, calls only the getters whose bits are set, and
 * writes the results into the views, while clicks reach the current map control model through
 * numbered listeners.
 */
package com.fenlerix.android.frontend.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.fenlerix.android.jump.activity.utils.ThemeViewModel;
import com.fenlerix.android.view.map.MapControlViewDataBindingExtensions;
import com.fenlerix.android.view.map.MapControlViewModel;
import com.fenlerix.androidCommons.viewModel.nav.MapZoomLevel;

/**
 * Implements the generated click callback, so all five button listeners call back into this one
 * object and are told apart only by the source id each was created with.
 */
public class MapControlViewBinding extends ViewDataBinding implements OnClickListener.Listener {

    /**
     * Both tables are null, so mapBindings looks for no included layouts and no id-only views,
     * only the seven tagged views cast in the constructor.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout controlsLayout;
    @NonNull
    private final ImageButton resetButton;
    @NonNull
    private final ImageButton perspectiveButton;
    @NonNull
    private final LinearLayout buttonsLayout;
    @NonNull
    private final ImageButton overviewButton;
    @NonNull
    private final ImageButton zoomInButton;
    @NonNull
    private final ImageButton compassButton;
    // variables
    @Nullable
    private ThemeViewModel themeViewModel;
    /**
     * Read by both executeBindings and the click handler; while it is null, every view gets the
     * default values and clicks do nothing.
     */
    @Nullable
    private MapControlViewModel mapControlViewModel;
    // listeners
    @Nullable
    private final View.OnClickListener resetClickListener;
    /**
     * These listeners are created once in the constructor and never replaced, so executeBindings
     * attaches them only on a full rebind.
     */
    @Nullable
    private final View.OnClickListener perspectiveClickListener;
    @Nullable
    private final View.OnClickListener compassClickListener;
    @Nullable
    private final View.OnClickListener overviewClickListener;
    @Nullable
    private final View.OnClickListener zoomInClickListener;
    // bits of the properties that still have to be bound
    private long mDirtyFlags = -1;

    public MapControlViewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 reserves two observable slots, local ids 0 and 1, which the two setters register
        // their view models under.
        super(bindingComponent, root, 2);
        // mapBindings returns the seven views by index, and indices 0 to 6 are cast below; a
        // layout whose tagged views differ in type would fail here with a ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.controlsLayout = (LinearLayout) bindings[0];
        this.controlsLayout.setTag(null);
        this.resetButton = (ImageButton) bindings[1];
        this.resetButton.setTag(null);
        this.perspectiveButton = (ImageButton) bindings[2];
        this.perspectiveButton.setTag(null);
        this.buttonsLayout = (LinearLayout) bindings[3];
        this.buttonsLayout.setTag(null);
        this.overviewButton = (ImageButton) bindings[4];
        this.overviewButton.setTag(null);
        this.zoomInButton = (ImageButton) bindings[5];
        this.zoomInButton.setTag(null);
        this.compassButton = (ImageButton) bindings[6];
        this.compassButton.setTag(null);
        // Links the root view to this binding object so the binding can be found again from the
        // view.
        setRootTag(root);
        // listeners
        resetClickListener = new OnClickListener(this, 1);
        perspectiveClickListener = new OnClickListener(this, 2);
        compassClickListener = new OnClickListener(this, 5);
        overviewClickListener = new OnClickListener(this, 3);
        zoomInClickListener = new OnClickListener(this, 4);
        // Called last, after every view and listener is set, so the first executeBindings writes
        // every view and attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x20000 is part of every mask tested in executeBindings, so it alone forces
                // every getter call and every view write; plain assignment is enough because it
                // covers any bits already pending.
                mDirtyFlags = 0x20000L;
        }
        // Only schedules executeBindings; the views change when that pass runs, not here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any pending bit counts, the full-rebind bit included; the field returns to zero only
            // when executeBindings takes its snapshot.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 383 and 810 are the same ids the setters pass to notifyPropertyChanged. Any other id
        // returns false and changes nothing, and an object of the wrong type for a known id throws
        // a ClassCastException from the cast.
        if (383 == variableId) {
            setMapControlViewModel((MapControlViewModel) variable);
        }
        else if (810 == variableId) {
            setThemeViewModel((ThemeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public final void setMapControlViewModel(@Nullable MapControlViewModel MapControlViewModel) {
        // Registers the new model as observable slot 0, which is why onFieldChange routes local
        // field id 0 to updateMapControlFlags.
        updateRegistration(0, MapControlViewModel);
        this.mapControlViewModel = MapControlViewModel;
        synchronized(this) {
            // Bit 0x1 is in every mask that reads a map control getter. With a null model the next
            // pass hides the controls, makes the reset button INVISIBLE, sets the buttons layout,
            // perspective, zoom-in and compass buttons to GONE, and leaves the overview button
            // VISIBLE.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(383);
        super.requestRebind();
    }
    public final void setThemeViewModel(@Nullable ThemeViewModel ThemeViewModel) {
        // Theme lives in slot 1. Bit 0x2 is in every theme drawable mask and also in the compass
        // and perspective masks, because those drawables depend on both models.
        updateRegistration(1, ThemeViewModel);
        this.themeViewModel = ThemeViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(810);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration, 0 for the map control model and 1
        // for the theme. Returning true reports a relevant change so the base class schedules a
        // rebind, while unknown slots or ids return false.
        switch (localFieldId) {
            case 0 :
                return updateMapControlFlags(fieldId);
            case 1 :
                return updateThemeFlags(fieldId);
        }
        return false;
    }
    /**
     * Field id 0 sets the same bit 0x1 as replacing the model. Traced through the masks below, the
     * other bits lead to: 384 controls visibility, 422 bottom margin, 382 reset visibility, 127
     * perspective drawable choice, 418 perspective button visibility, 420 buttons layout
     * visibility, 860 overview and zoom button visibility, and 421 compass drawable choice.
     */
    private boolean updateMapControlFlags(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 384) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 422) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 382) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 127) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 418) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 420) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 860) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 421) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field id 0 sets bit 0x2, as replacing the theme does. Traced through the masks: 130 reset
     * drawable, 831 and 812 perspective drawable, 867 overview drawable, 871 zoom-in drawable, and
     * 865 and 866 compass drawable.
     */
    private boolean updateThemeFlags(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 130) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 831) {
            synchronized(this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 812) {
            synchronized(this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 867) {
            synchronized(this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 871) {
            synchronized(this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 866) {
            synchronized(this) {
                mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == 865) {
            synchronized(this) {
                mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and cleared under the lock, so a change during this pass sets fresh
        // bits for a later pass instead of being lost. The branch bits added further down go only
        // into the local copy, never into the field.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults hold when the model is null or its bit is clear; each is written to a view only
        // when the matching mask is set, so an unset default never overwrites a view that is not
        // dirty.
        boolean mapControlViewModelControlsVisible = false;
        boolean mapControlViewModelBottomMarginEnabled = false;
        boolean mapControlViewModelZoomedMax = false;
        boolean mapControlViewModelPerspectiveActive = false;
        int resetButtonVisibility = 0;
        int perspectiveButtonVisibility = 0;
        int buttonsLayoutVisibility = 0;
        int overviewButtonVisibility = 0;
        int zoomButtonsVisibility = 0;
        Drawable themeViewModelResetButtonDrawable = null;
        Drawable themeViewModelOverviewButtonDrawable = null;
        Drawable themeViewModelZoomInButtonDrawable = null;
        Drawable themeViewModelPerspectiveActiveDrawable = null;
        Drawable themeViewModelPerspectiveInactiveDrawable = null;
        Drawable themeViewModelCompassDrawable = null;
        Drawable themeViewModelCompassZoomedMaxDrawable = null;
        Drawable compassButtonDrawable = null;
        Drawable perspectiveButtonDrawable = null;
        // Both models are read into locals once, so the whole pass works on one pair even if a
        // setter runs meanwhile.
        MapControlViewModel mapControlViewModel = this.mapControlViewModel;
        ThemeViewModel themeViewModel = this.themeViewModel;

        // 0x39bff is the union of every bit that can lead to a map control getter; it leaves out
        // 0x400, 0x2000 and 0x4000, which only change theme drawables.
        if ((dirtyFlags & 0x39bffL) != 0) {
            if ((dirtyFlags & 0x20005L) != 0) {
                if (mapControlViewModel != null) {
                    mapControlViewModelControlsVisible = mapControlViewModel.isControlsVisible();
                }
            }
            if ((dirtyFlags & 0x20011L) != 0) {
                boolean mapControlViewModelResetButtonVisible = false;
                if (mapControlViewModel != null) {
                    mapControlViewModelResetButtonVisible = mapControlViewModel.isResetButtonVisible();
                }
                if((dirtyFlags & 0x20011L) != 0) {
                    if(mapControlViewModelResetButtonVisible) {
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                    }
                }
                // INVISIBLE keeps the reset button's space in the layout, unlike the GONE used for
                // the other hidden views.
                resetButtonVisibility = mapControlViewModelResetButtonVisible ? View.VISIBLE : View.INVISIBLE;
            }
            if ((dirtyFlags & 0x20081L) != 0) {
                boolean mapControlViewModelButtonsVisible = false;
                if (mapControlViewModel != null) {
                    mapControlViewModelButtonsVisible = mapControlViewModel.areButtonsVisible();
                }
                if((dirtyFlags & 0x20081L) != 0) {
                    if(mapControlViewModelButtonsVisible) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }
                buttonsLayoutVisibility = mapControlViewModelButtonsVisible ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x20101L) != 0) {
                boolean mapControlViewModelOverviewDisplayed = false;
                if (mapControlViewModel != null) {
                    mapControlViewModelOverviewDisplayed = mapControlViewModel.isOverviewDisplayed();
                }
                if((dirtyFlags & 0x20101L) != 0) {
                    if(mapControlViewModelOverviewDisplayed) {
                            dirtyFlags |= 0x80000L;
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                            dirtyFlags |= 0x400000L;
                    }
                }
                // The overview button and the zoom buttons are exclusive: while the overview is
                // displayed the overview button is GONE and the zoom-in and compass buttons are
                // VISIBLE, and the reverse otherwise, including with a null model.
                overviewButtonVisibility = mapControlViewModelOverviewDisplayed ? View.GONE : View.VISIBLE;
                zoomButtonsVisibility = mapControlViewModelOverviewDisplayed ? View.VISIBLE : View.GONE;
            }
            // The mask also holds the theme bits 0x2, 0x8000 and 0x10000, so a theme change alone
            // reevaluates the zoom level to choose the compass drawable.
            if ((dirtyFlags & 0x38203L) != 0) {
                // a missing view model counts as not zoomed to the maximum
                mapControlViewModelZoomedMax = (mapControlViewModel != null ? mapControlViewModel.getZoomLevel() : null) == MapZoomLevel.ZOOMED_MAX;
                if((dirtyFlags & 0x38203L) != 0) {
                    // Only one of these branch bits is set, and it decides which of the two
                    // compass drawables is fetched from the theme below.
                    if(mapControlViewModelZoomedMax) {
                            dirtyFlags |= 0x8000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000L;
                    }
                }
            }
            // Perspective works like the compass: model bit 0x20 and theme bits 0x2, 0x800 and
            // 0x1000 reevaluate it, and 0x20000000 or 0x10000000 marks active or inactive.
            if ((dirtyFlags & 0x21823L) != 0) {
                if (mapControlViewModel != null) {
                    mapControlViewModelPerspectiveActive = mapControlViewModel.isPerspectiveActive();
                }
                if((dirtyFlags & 0x21823L) != 0) {
                    if(mapControlViewModelPerspectiveActive) {
                            dirtyFlags |= 0x20000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000L;
                    }
                }
            }
            if ((dirtyFlags & 0x20041L) != 0) {
                boolean mapControlViewModelPerspectiveButtonVisible = false;
                if (mapControlViewModel != null) {
                    mapControlViewModelPerspectiveButtonVisible = mapControlViewModel.isPerspectiveButtonVisible();
                }
                if((dirtyFlags & 0x20041L) != 0) {
                    if(mapControlViewModelPerspectiveButtonVisible) {
                            dirtyFlags |= 0x80000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000L;
                    }
                }
                perspectiveButtonVisibility = mapControlViewModelPerspectiveButtonVisible ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x20009L) != 0) {
                if (mapControlViewModel != null) {
                    mapControlViewModelBottomMarginEnabled = mapControlViewModel.isBottomMarginEnabled();
                }
            }
        }
        // These three drawables depend only on the theme. A null theme leaves them null, so
        // setImageDrawable below clears the button image.
        if ((dirtyFlags & 0x26402L) != 0) {
                if ((dirtyFlags & 0x24002L) != 0 && themeViewModel != null) {
                    themeViewModelZoomInButtonDrawable = themeViewModel.getZoomInButtonDrawable();
                }
                if ((dirtyFlags & 0x20402L) != 0 && themeViewModel != null) {
                    themeViewModelResetButtonDrawable = themeViewModel.getResetButtonDrawable();
                }
                if ((dirtyFlags & 0x22002L) != 0 && themeViewModel != null) {
                    themeViewModelOverviewButtonDrawable = themeViewModel.getOverviewButtonDrawable();
                }
        }
        // 0x3c000000 is exactly the four branch bits set above for the compass and perspective
        // choices, so these fetches run only in a pass that made one of those choices.
        if ((dirtyFlags & 0x3c000000L) != 0) {
                if ((dirtyFlags & 0x20000000L) != 0 && themeViewModel != null) {
                    themeViewModelPerspectiveActiveDrawable = themeViewModel.getPerspectiveActiveDrawable();
                }
                if ((dirtyFlags & 0x8000000L) != 0 && themeViewModel != null) {
                    themeViewModelCompassZoomedMaxDrawable = themeViewModel.getCompassZoomedMaxDrawable();
                }
                if ((dirtyFlags & 0x4000000L) != 0 && themeViewModel != null) {
                    themeViewModelCompassDrawable = themeViewModel.getCompassDrawable();
                }
                if ((dirtyFlags & 0x10000000L) != 0 && themeViewModel != null) {
                    themeViewModelPerspectiveInactiveDrawable = themeViewModel.getPerspectiveInactiveDrawable();
                }
        }
        if ((dirtyFlags & 0x38203L) != 0) {
                    // For example, when field 421 fires, bit 0x200 matches 0x38203; a ZOOMED_MAX
                    // level adds 0x8000000, so only getCompassZoomedMaxDrawable is called and
                    // picked here, and the drawable that is not chosen stays null and unused.
                    compassButtonDrawable = ((mapControlViewModelZoomedMax) ? (themeViewModelCompassZoomedMaxDrawable) : (themeViewModelCompassDrawable));
        }
        if ((dirtyFlags & 0x21823L) != 0) {
                    // Only the drawable for the current active state was fetched above; the other
                    // stays null and is not chosen here.
                    perspectiveButtonDrawable = ((mapControlViewModelPerspectiveActive) ? (themeViewModelPerspectiveActiveDrawable) : (themeViewModelPerspectiveInactiveDrawable));
        }

        if ((dirtyFlags & 0x20005L) != 0) {
            // Both calls go to the same layout but under different masks, so a bottom margin
            // change does not rerun the animated visibility change.
            MapControlViewDataBindingExtensions.setAnimatedVisibility(this.controlsLayout, mapControlViewModelControlsVisible);
        }
        if ((dirtyFlags & 0x20009L) != 0) {
            MapControlViewDataBindingExtensions.setBottomMargin(this.controlsLayout, mapControlViewModelBottomMarginEnabled);
        }
        if ((dirtyFlags & 0x20000L) != 0) {
            // Only the full-rebind bit attaches the listeners, which happens once after
            // construction or after an explicit invalidateAll.
            this.resetButton.setOnClickListener(resetClickListener);
            this.perspectiveButton.setOnClickListener(perspectiveClickListener);
            this.overviewButton.setOnClickListener(overviewClickListener);
            this.zoomInButton.setOnClickListener(zoomInClickListener);
            this.compassButton.setOnClickListener(compassClickListener);
        }
        if ((dirtyFlags & 0x20402L) != 0) {
            // Under 0x20402 this runs when the theme is replaced, on a full rebind, or when theme
            // field 130 fires.
            ImageViewBindingAdapter.setImageDrawable(this.resetButton, themeViewModelResetButtonDrawable);
        }
        if ((dirtyFlags & 0x20011L) != 0) {
            this.resetButton.setVisibility(resetButtonVisibility);
        }
        if ((dirtyFlags & 0x21823L) != 0) {
            // Set again whenever the active state or either perspective drawable source changes,
            // using the drawable chosen above.
            ImageViewBindingAdapter.setImageDrawable(this.perspectiveButton, perspectiveButtonDrawable);
        }
        if ((dirtyFlags & 0x20041L) != 0) {
            this.perspectiveButton.setVisibility(perspectiveButtonVisibility);
        }
        if ((dirtyFlags & 0x20081L) != 0) {
            this.buttonsLayout.setVisibility(buttonsLayoutVisibility);
        }
        if ((dirtyFlags & 0x22002L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.overviewButton, themeViewModelOverviewButtonDrawable);
        }
        if ((dirtyFlags & 0x20101L) != 0) {
            // One mask drives all three views because their visibility comes from the same
            // overview-displayed value.
            this.overviewButton.setVisibility(overviewButtonVisibility);
            this.zoomInButton.setVisibility(zoomButtonsVisibility);
            this.compassButton.setVisibility(zoomButtonsVisibility);
        }
        if ((dirtyFlags & 0x24002L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.zoomInButton, themeViewModelZoomInButtonDrawable);
        }
        if ((dirtyFlags & 0x38203L) != 0) {
            // Uses the drawable chosen from the zoom level, so zooming to or away from the maximum
            // switches the compass image.
            ImageViewBindingAdapter.setImageDrawable(this.compassButton, compassButtonDrawable);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Dispatch depends only on the source id given when each listener was created; an id
        // outside 1 to 5 does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                boolean mapControlViewModelJavaLangObjectNull = false;
                // A click before any model is set, or after it is set to null, is ignored rather
                // than failing.
                MapControlViewModel mapControlViewModel = this.mapControlViewModel;

                mapControlViewModelJavaLangObjectNull = (mapControlViewModel) != (null);
                if (mapControlViewModelJavaLangObjectNull) {
                    mapControlViewModel.resetControls();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                boolean mapControlViewModelJavaLangObjectNull = false;
                MapControlViewModel mapControlViewModel = this.mapControlViewModel;

                mapControlViewModelJavaLangObjectNull = (mapControlViewModel) != (null);
                if (mapControlViewModelJavaLangObjectNull) {
                    // Only forwards the click to the model; the button image changes only if the
                    // model then reports field 127 or is replaced.
                    mapControlViewModel.togglePerspective();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                boolean mapControlViewModelJavaLangObjectNull = false;
                MapControlViewModel mapControlViewModel = this.mapControlViewModel;

                mapControlViewModelJavaLangObjectNull = (mapControlViewModel) != (null);
                if (mapControlViewModelJavaLangObjectNull) {
                    // The overview and zoom buttons switch visibility only after the model reports
                    // field 860, not as a direct result of this click.
                    mapControlViewModel.showOverview();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                boolean mapControlViewModelJavaLangObjectNull = false;
                MapControlViewModel mapControlViewModel = this.mapControlViewModel;

                mapControlViewModelJavaLangObjectNull = (mapControlViewModel) != (null);
                if (mapControlViewModelJavaLangObjectNull) {
                    // Any change to the compass drawable from zooming comes later, through field
                    // 421 and the zoom level mask, not from this click.
                    mapControlViewModel.onZoomInClicked();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                boolean mapControlViewModelJavaLangObjectNull = false;
                MapControlViewModel mapControlViewModel = this.mapControlViewModel;

                mapControlViewModelJavaLangObjectNull = (mapControlViewModel) != (null);
                if (mapControlViewModelJavaLangObjectNull) {
                    // Forwards to the model like the other cases; the compass button's own image
                    // and visibility are left to the bound model state.
                    mapControlViewModel.onCompassClicked();
                }
                break;
            }
        }
    }
}
