/*
 * Binds a landscape route-detail page to a RouteDetailViewModel and a MobileThemeViewModel, and
 * pushes route data, option states and theme colors and drawables into its views and six included
 * layouts. It also turns clicks and button-bar actions back into view-model calls. Observed
 * objects report changes through onFieldChange, which sets bits in the shared mDirtyFlags word;
 * the two setters and invalidateAll also set bits and request a rebind. executeBindings takes and
 * clears those bits under the lock, recomputes only the values whose masks match, applies them to
 * views, and then runs the included bindings. Click and action wrappers are built once in the
 * constructor with numeric ids, and onCallbackClick and onExecute route each id to the current
 * route view model.
 */
package com.fenlerix.android.databinding;

import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.fenlerix.android.R;
import com.fenlerix.android.generated.callback.OnClickListener;
import com.fenlerix.android.generated.callback.VoidAction;
import com.fenlerix.android.icoyote.view.utils.RoundedRectDrawableUtils;
import com.fenlerix.android.jump.bindingextensions.AnimationBindingExtensions;
import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel;
import com.fenlerix.androidCommons.navigation.ItineraryViewModel;
import com.fenlerix.coyote.maps.views.map.CoyoteMapView;
import com.fenlerix.coyote.services.itinerary.Itinerary;
import com.fenlerix.navigation.models.route.RouteDetailViewModel;
import com.fenlerix.navigation.models.route.RouteOptionViewModel;
import com.fenlerix.utils.commons.Duration;

import routedetail.BlockingMessageMenuAdapter;

import touch.ForecastTouchListener;

/**
 * Implements both listener interfaces so that the OnClickListener and VoidAction wrappers built in
 * the constructor can call back into this object with the numeric id each one carries.
 */
public class RouteDetailPageMobileBindingLandImpl extends RouteDetailPageMobileBinding implements com.fenlerix.android.generated.callback.OnClickListener.Listener, com.fenlerix.android.generated.callback.VoidAction.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // The 21 here is the length of the bindings array that mapBindings fills and the private
        // constructor unpacks. Tagged slot 0 includes the button bar at index 17 and the options
        // layout at 18.
        sIncludes = new ViewDataBinding.IncludedLayouts(21);
        sIncludes.setIncludes(0, new String[]{"skinned_auto_accept_button_bar_mobile", "route_detail_options_mobile"}, new int[]{17, 18}, new int[]{com.fenlerix.android.R.layout.skinned_auto_accept_button_bar_mobile, com.fenlerix.android.R.layout.route_detail_options_mobile});
        // Slot 1 (the RelativeLayout at bindings[1]) includes the info layout, which lands at
        // index 13.
        sIncludes.setIncludes(1, new String[]{"route_detail_info_mobile"}, new int[]{13}, new int[]{com.fenlerix.android.R.layout.route_detail_info_mobile});
        // Slot 2 includes the same pin layout three times, at indices 14, 15 and 16, which become
        // firstPinBinding, secondPinBinding and thirdPinBinding.
        sIncludes.setIncludes(2, new String[]{"route_detail_pin_mobile", "route_detail_pin_mobile", "route_detail_pin_mobile"}, new int[]{14, 15, 16}, new int[]{com.fenlerix.android.R.layout.route_detail_pin_mobile, com.fenlerix.android.R.layout.route_detail_pin_mobile, com.fenlerix.android.R.layout.route_detail_pin_mobile});
        sViewsWithIds = new android.util.SparseIntArray();
        // These views are found by resource id rather than by binding tag. The map view lands at
        // index 19 and the bounding-box view at index 20.
        sViewsWithIds.put(com.fenlerix.android.R.id.mapview, 19);
        sViewsWithIds.put(com.fenlerix.android.R.id.route_detail_map_bounding_box, 20);
    }
    /**
     * Binding of the included info layout. Each of invalidateAll, hasPendingBindings,
     * setLifecycleOwner and executeBindings handles it together with the other five included
     * bindings.
     */
    @Nullable
    private final com.fenlerix.android.databinding.RouteDetailInfoMobileBinding mboundView13;
    /**
     * Shows the address as one spanned string: a bold prefix taken from the second address line,
     * followed by the first line in its own color and size.
     */
    @NonNull
    private final android.widget.TextView mboundView6;
    /**
     * The ten callback fields hold click wrappers 4, 8, 9 and 10 and action wrappers 1, 2, 3, 5, 6
     * and 7. The id given to each wrapper in the constructor is what onCallbackClick and onExecute
     * switch on, so an id changed here must also change there.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final com.fenlerix.utils.VoidAction mCallback5;
    @Nullable
    private final com.fenlerix.utils.VoidAction mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    @Nullable
    private final com.fenlerix.utils.VoidAction mCallback6;
    @Nullable
    private final com.fenlerix.utils.VoidAction mCallback2;
    @Nullable
    private final com.fenlerix.utils.VoidAction mCallback7;
    @Nullable
    private final com.fenlerix.utils.VoidAction mCallback3;
    /**
     * Holds one bit per observed object or property. Bits 0x1 to 0x400 mark whole-object changes
     * of the 11 slots, 0x800 to 0x4000000000 mark single properties, and 0x8000000000 means a full
     * rebind. Bits from 0x10000000000 up are set only inside executeBindings, to record on/off
     * choices. The field starts at -1, but the constructor's invalidateAll replaces that value.
     */
    private long mDirtyFlags = -1L;

    public RouteDetailPageMobileBindingLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and collects the 21 views and included bindings, by tag
        // and by id, into the array that the private constructor unpacks.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    private RouteDetailPageMobileBindingLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Passes 11 as the number of observable slots, which matches cases 0 to 10 in
        // onFieldChange. Each bindings index must agree with the tables in the static block, for
        // example 17 for the button bar and 19 for the map view.
        super(bindingComponent, root, 11, null, (ImageView) bindings[5], (CoyoteMapView) bindings[19], (View) bindings[3], (View) bindings[0],
                (SkinnedAutoAcceptButtonBarMobileBinding) bindings[17], (ImageView) bindings[7], null, (View) bindings[20],
                (RouteDetailOptionsMobileBinding) bindings[18], (ConstraintLayout) bindings[2], (View) bindings[4],
                (RouteDetailPinMobileBinding) bindings[14], (RouteDetailPinMobileBinding) bindings[15],
                (RouteDetailPinMobileBinding) bindings[16], (ImageView) bindings[11], (ImageView) bindings[9], (ImageView) bindings[10],
                (View) bindings[12], (ConstraintLayout) bindings[8]);
        // Clearing the tags removes the markers used during mapping. The root then stores this
        // binding under the dataBinding tag, so the binding can be found from the view.
        this.imageView.setTag(null);
        ((android.widget.RelativeLayout) bindings[1]).setTag(null);
        this.mboundView13 = (com.fenlerix.android.databinding.RouteDetailInfoMobileBinding) bindings[13];
        // Registers the info layout as a child binding of this one, as the later lines do for the
        // button bar, the options layout and the three pins.
        setContainedBinding(this.mboundView13);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.buttonView.setTag(null);
        this.containerView.setTag(null);
        setContainedBinding(this.autoAcceptButtonBar);
        this.startImage.setTag(null);
        setContainedBinding(this.optionsBinding);
        this.contentLayout.setTag(null);
        this.backgroundLayout.setTag(null);
        setContainedBinding(this.firstPinBinding);
        setContainedBinding(this.secondPinBinding);
        setContainedBinding(this.thirdPinBinding);
        this.firstIcon.setTag(null);
        this.secondIcon.setTag(null);
        this.thirdIcon.setTag(null);
        this.touchView.setTag(null);
        this.optionsButtonLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Each wrapper keeps a reference to this binding and its id. The wrappers are attached to
        // views only in the full-rebind branch of executeBindings, not here.
        this.mCallback8 = new com.fenlerix.android.generated.callback.OnClickListener(this, 8);
        this.mCallback4 = new com.fenlerix.android.generated.callback.OnClickListener(this, 4);
        this.mCallback9 = new com.fenlerix.android.generated.callback.OnClickListener(this, 9);
        this.mCallback5 = new com.fenlerix.android.generated.callback.VoidAction(this, 5);
        this.mCallback1 = new com.fenlerix.android.generated.callback.VoidAction(this, 1);
        this.mCallback10 = new com.fenlerix.android.generated.callback.OnClickListener(this, 10);
        this.mCallback6 = new com.fenlerix.android.generated.callback.VoidAction(this, 6);
        this.mCallback2 = new com.fenlerix.android.generated.callback.VoidAction(this, 2);
        this.mCallback7 = new com.fenlerix.android.generated.callback.VoidAction(this, 7);
        this.mCallback3 = new com.fenlerix.android.generated.callback.VoidAction(this, 3);
        // Schedules the first full bind. Until that bind runs, no listener or value is set on the
        // views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. Bit 0x8000000000 is in every mask that executeBindings
            // tests, so this single bit makes the next pass recompute and apply every value and
            // reinstall every listener.
            mDirtyFlags = 0x8000000000L;
        }
        // The included bindings are invalidated separately because their state is not tracked by
        // this object's flags.
        this.mboundView13.invalidateAll();
        this.firstPinBinding.invalidateAll();
        this.secondPinBinding.invalidateAll();
        this.thirdPinBinding.invalidateAll();
        this.autoAcceptButtonBar.invalidateAll();
        this.optionsBinding.invalidateAll();
        // Schedules executeBindings instead of running it here, so repeated invalidations before
        // the next frame collapse into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reads the flags under the same lock that the setters and onFieldChange use. Any
            // nonzero bit, or pending work in any of the six included bindings, means a rebind is
            // due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView13.hasPendingBindings()) {
            return true;
        }
        if (firstPinBinding.hasPendingBindings()) {
            return true;
        }
        if (secondPinBinding.hasPendingBindings()) {
            return true;
        }
        if (thirdPinBinding.hasPendingBindings()) {
            return true;
        }
        if (autoAcceptButtonBar.hasPendingBindings()) {
            return true;
        }
        if (optionsBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration slot: 0 is the first option, 2 the second, 5 the route
        // view model, 7 the theme view model and 8 the third option, as passed to
        // updateRegistration in this class. fieldId 0 stands for a change of the whole object and
        // sets the slot's own bit. Any other handled id sets the bit of one property. Unknown ids
        // return false, so no rebind is scheduled.
        switch (localFieldId) {
            case 0 :
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                else if (fieldId == 64) {
                        synchronized(this) {
                            mDirtyFlags |= 0x800L;
                        }
                    return true;
                }
                return false;
            case 1 :
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
            case 2 :
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x4L;
                    }
                    return true;
                }
                else if (fieldId == 64) {
                        synchronized(this) {
                            mDirtyFlags |= 0x1000L;
                        }
                    return true;
                }
                return false;
            case 3 :
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x8L;
                    }
                    return true;
                }
                return false;
            case 4 :
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x10L;
                    }
                    return true;
                }
                return false;
            // Route view model properties, one bit each: 426 re-reads the first itinerary, 848 the
            // selected itinerary, 427 and 428 the second and third itineraries, 989
            // confirm-enabled, 121 has-itineraries, 265 favorite, and 410 saving.
            case 5 :
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x20L;
                    }
                    return true;
                }
                else if (fieldId == 426) {
                        synchronized(this) {
                            mDirtyFlags |= 0x2000L;
                        }
                    return true;
                }
                else if (fieldId == 848) {
                        synchronized(this) {
                            mDirtyFlags |= 0x4000L;
                        }
                    return true;
                }
                else if (fieldId == 427) {
                        synchronized(this) {
                            mDirtyFlags |= 0x8000L;
                        }
                    return true;
                }
                else if (fieldId == 428) {
                        synchronized(this) {
                            mDirtyFlags |= 0x10000L;
                        }
                    return true;
                }
                else if (fieldId == 989) {
                        synchronized(this) {
                            mDirtyFlags |= 0x20000L;
                        }
                    return true;
                }
                else if (fieldId == 121) {
                        synchronized(this) {
                            mDirtyFlags |= 0x40000L;
                        }
                    return true;
                }
                else if (fieldId == 265) {
                        synchronized(this) {
                            mDirtyFlags |= 0x80000L;
                        }
                    return true;
                }
                else if (fieldId == 410) {
                        synchronized(this) {
                            mDirtyFlags |= 0x100000L;
                        }
                    return true;
                }
                return false;
            case 6 :
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x40L;
                    }
                    return true;
                }
                return false;
            // Theme properties, one bit each. For example, 763 sets 0x200000 for the overlay on
            // buttonView and 953 sets 0x2000000 for the panel background. Both 767 and 738 refresh
            // the favorite drawables; 750/751, 775/776 and 744/745 refresh the highway, toll and
            // path drawables respectively.
            case 7 :
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x80L;
                    }
                    return true;
                }
                else if (fieldId == 763) {
                        synchronized(this) {
                            mDirtyFlags |= 0x200000L;
                        }
                    return true;
                }
                else if (fieldId == 741) {
                        synchronized(this) {
                            mDirtyFlags |= 0x400000L;
                        }
                    return true;
                }
                else if (fieldId == 772) {
                        synchronized(this) {
                            mDirtyFlags |= 0x800000L;
                        }
                    return true;
                }
                else if (fieldId == 770) {
                        synchronized(this) {
                            mDirtyFlags |= 0x1000000L;
                        }
                    return true;
                }
                else if (fieldId == 953) {
                        synchronized(this) {
                            mDirtyFlags |= 0x2000000L;
                        }
                    return true;
                }
                else if (fieldId == 948) {
                        synchronized(this) {
                            mDirtyFlags |= 0x4000000L;
                        }
                    return true;
                }
                else if (fieldId == 740) {
                        synchronized(this) {
                            mDirtyFlags |= 0x8000000L;
                        }
                    return true;
                }
                else if (fieldId == 739) {
                        synchronized(this) {
                            mDirtyFlags |= 0x10000000L;
                        }
                    return true;
                }
                else if (fieldId == 767) {
                        synchronized(this) {
                            mDirtyFlags |= 0x20000000L;
                        }
                    return true;
                }
                else if (fieldId == 738) {
                        synchronized(this) {
                            mDirtyFlags |= 0x40000000L;
                        }
                    return true;
                }
                else if (fieldId == 761) {
                        synchronized(this) {
                            mDirtyFlags |= 0x80000000L;
                        }
                    return true;
                }
                else if (fieldId == 750) {
                        synchronized(this) {
                            mDirtyFlags |= 0x100000000L;
                        }
                    return true;
                }
                else if (fieldId == 751) {
                        synchronized(this) {
                            mDirtyFlags |= 0x200000000L;
                        }
                    return true;
                }
                else if (fieldId == 775) {
                        synchronized(this) {
                            mDirtyFlags |= 0x400000000L;
                        }
                    return true;
                }
                else if (fieldId == 776) {
                        synchronized(this) {
                            mDirtyFlags |= 0x800000000L;
                        }
                    return true;
                }
                else if (fieldId == 744) {
                        synchronized(this) {
                            mDirtyFlags |= 0x1000000000L;
                        }
                    return true;
                }
                else if (fieldId == 745) {
                        synchronized(this) {
                            mDirtyFlags |= 0x2000000000L;
                        }
                    return true;
                }
                return false;
            case 8 :
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x100L;
                    }
                    return true;
                }
                else if (fieldId == 64) {
                        synchronized(this) {
                            mDirtyFlags |= 0x4000000000L;
                        }
                    return true;
                }
                return false;
            case 9 :
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x200L;
                    }
                    return true;
                }
                return false;
            case 10 :
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x400L;
                    }
                    return true;
                }
                return false;
        }
        // A slot outside 0 to 10 is ignored and schedules nothing.
        return false;
    }
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner)
    {
        // Forwarded to each included binding so that observation in all of them follows the same
        // lifecycle owner.
        super.setLifecycleOwner(lifecycleOwner);
        this.mboundView13.setLifecycleOwner(lifecycleOwner);
        this.firstPinBinding.setLifecycleOwner(lifecycleOwner);
        this.secondPinBinding.setLifecycleOwner(lifecycleOwner);
        this.thirdPinBinding.setLifecycleOwner(lifecycleOwner);
        this.autoAcceptButtonBar.setLifecycleOwner(lifecycleOwner);
        this.optionsBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 779 and 938 are the variable ids of the two view models, the same ids the setters
        // pass to notifyPropertyChanged. Any other id returns false, telling the caller the
        // variable does not belong to this layout.
        if (779 == variableId) {
            setRouteDetailViewModel((com.fenlerix.navigation.models.route.RouteDetailViewModel) variable);
        }
        else if (938 == variableId) {
            setThemeViewModel((MobileThemeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRouteDetailViewModel(@Nullable com.fenlerix.navigation.models.route.RouteDetailViewModel routeDetailViewModel) {
        // Moves the observation in slot 5 to the new model, so its later property changes arrive
        // in case 5 of onFieldChange. Bit 0x20 is in every route-dependent mask, so every value
        // read from the model is recomputed.
        updateRegistration(5, routeDetailViewModel);
        this.mRouteDetailViewModel = routeDetailViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        // Tells observers of this binding that the route variable itself was replaced.
        notifyPropertyChanged(779);
        requestRebind();
    }
    @Override
    public void setThemeViewModel(@Nullable MobileThemeViewModel mobileThemeViewModel) {
        // Slot 7 observes the theme. Bit 0x80 is in each theme-dependent mask and also in the
        // option and favorite masks, because those drawables come from the theme.
        updateRegistration(7, mobileThemeViewModel);
        this.mMobileThemeViewModel = mobileThemeViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(938);
        // Tells observers of this binding that the theme variable was replaced.
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Takes and clears the flags under the lock. A change that arrives while views are
            // being updated sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Reads both fields once, so every step of this pass uses the same pair of models even if
        // a setter runs in the meantime.
        RouteDetailViewModel routeDetailViewModel = mRouteDetailViewModel;
        MobileThemeViewModel themeViewModel = mMobileThemeViewModel;
        boolean firstOptionEnabled = false;
        boolean secondOptionEnabled;
        BlockingMessageMenuAdapter touchAdapter;
        boolean favorite;
        boolean thirdOptionEnabled;
        String addressName;
        String addressBody;
        boolean confirmEnabled;
        boolean hasItineraries;
        ItineraryViewModel secondItinerary;
        int optionsButtonVisibility;
        ItineraryViewModel firstItinerary;
        ItineraryViewModel thirdItinerary;
        Itinerary selectedItinerary;
        // The route-data section. When no route-related bit is set it is skipped entirely, and the
        // defaults in the else branch are used.
        if ((dirtyFlags & 0xff701ff9a5L) != 0L) {
            // The mask covers the first option's own bits (0x1, 0x800), the route model (0x20),
            // the theme (0x80), the theme's highway properties (0x100000000, 0x200000000) and the
            // full rebind. Theme bits are included because the icon must be chosen again whenever
            // its drawables change.
            long firstOptionDirty = dirtyFlags & 0x83000008a1L;
            if (firstOptionDirty != 0L) {
                RouteOptionViewModel firstOption;
                if (routeDetailViewModel != null) {
                    firstOption = routeDetailViewModel.getFirstOption();
                } else {
                    firstOption = null;
                }
                // Observes the current first option in slot 0, or clears the slot when the option
                // is null, so later option changes reach case 0 of onFieldChange.
                updateRegistration(0, firstOption);
                if (firstOption != null) {
                    firstOptionEnabled = firstOption.isEnabled();
                }
                if (firstOptionDirty != 0L) {
                    // Records the choice as a derived bit: enabled sets 0x800000000000 and
                    // disabled sets 0x400000000000. Only the matching highway drawable is fetched
                    // below; for example, an enabled option loads just the on drawable.
                    if (firstOptionEnabled) {
                        dirtyFlags |= 0x800000000000L;
                    } else {
                        dirtyFlags |= 0x400000000000L;
                    }
                }
            }
            long secondOptionDirty = dirtyFlags & 0xb0000010a4L;
            if (secondOptionDirty != 0L) {
                RouteOptionViewModel secondOption;
                if (routeDetailViewModel != null) {
                    secondOption = routeDetailViewModel.getSecondOption();
                } else {
                    secondOption = null;
                }
                // Observes the second option in slot 2. Its enabled state sets 0x200000000000 or
                // 0x100000000000, which selects the path on or off drawable.
                updateRegistration(2, secondOption);
                if (secondOption != null) {
                    secondOptionEnabled = secondOption.isEnabled();
                } else {
                    secondOptionEnabled = false;
                }
                if (secondOptionDirty != 0L) {
                    if (secondOptionEnabled) {
                        dirtyFlags |= 0x200000000000L;
                    } else {
                        dirtyFlags |= 0x100000000000L;
                    }
                }
            } else {
                secondOptionEnabled = false;
            }
            // Each itinerary value is read when the route model, its own property bit or the
            // full-rebind bit is set. A null model gives null.
            if ((dirtyFlags & 0x8000004020L) != 0L && routeDetailViewModel != null) {
                selectedItinerary = routeDetailViewModel.getSelectedItinerary();
            } else {
                selectedItinerary = null;
            }
            // Builds a new adapter around the model each time the route model changes. The adapter
            // is wrapped in a new touch listener on touchView further down.
            touchAdapter = (dirtyFlags & 0x8000000020L) != 0L && routeDetailViewModel != null ? new BlockingMessageMenuAdapter(routeDetailViewModel) : null;
            if ((dirtyFlags & 0x8000010020L) != 0L && routeDetailViewModel != null) {
                thirdItinerary = routeDetailViewModel.getThirdItinerary();
            } else {
                thirdItinerary = null;
            }
            // The mask covers the favorite property (0x80000), both favorite theme properties
            // (0x20000000, 0x40000000), both models and the full rebind. A true value sets
            // 0x20000000000 and a false value sets 0x10000000000, so only one favorites drawable
            // is fetched.
            long favoriteDirty = dirtyFlags & 0x80600800a0L;
            if (favoriteDirty != 0L) {
                if (routeDetailViewModel != null) {
                    favorite = routeDetailViewModel.isFavorite();
                } else {
                    favorite = false;
                }
                if (favoriteDirty != 0L) {
                    if (favorite) {
                        dirtyFlags |= 0x20000000000L;
                    } else {
                        dirtyFlags |= 0x10000000000L;
                    }
                }
            } else {
                favorite = false;
            }
            if ((dirtyFlags & 0x8000002020L) != 0L && routeDetailViewModel != null) {
                firstItinerary = routeDetailViewModel.getFirstItinerary();
            } else {
                firstItinerary = null;
            }
            // The second address line becomes the bold prefix and the first line the body. Both
            // share the mask with theme bit 0x10000000, so the text is rebuilt whenever the body
            // color changes.
            if ((dirtyFlags & 0x80100000a0L) != 0L && routeDetailViewModel != null) {
                addressName = routeDetailViewModel.getSecondAddressLine();
                addressBody = routeDetailViewModel.getFirstAddressLine();
            } else {
                addressName = null;
                addressBody = null;
            }
            // For the third option, the mask includes its own bits (0x100, 0x4000000000), the toll
            // theme properties and both models.
            long thirdOptionDirty = dirtyFlags & 0xcc000001a0L;
            // View.GONE unless the saving check below clears it
            optionsButtonVisibility = 8;
            if (thirdOptionDirty != 0L) {
                RouteOptionViewModel thirdOption;
                if (routeDetailViewModel != null) {
                    thirdOption = routeDetailViewModel.getThirdOption();
                } else {
                    thirdOption = null;
                }
                // Observes the third option in slot 8. Enabled sets 0x80000000000 and disabled
                // sets 0x40000000000, which selects the toll on or off drawable.
                updateRegistration(8, thirdOption);
                if (thirdOption != null) {
                    thirdOptionEnabled = thirdOption.isEnabled();
                } else {
                    thirdOptionEnabled = false;
                }
                if (thirdOptionDirty != 0L) {
                    dirtyFlags |= thirdOptionEnabled ? 0x80000000000L : 0x40000000000L;
                }
            } else {
                thirdOptionEnabled = false;
            }
            // Stays false when the model is null, so the button bar below is disabled.
            confirmEnabled = (dirtyFlags & 0x8000020020L) != 0L && routeDetailViewModel != null ? routeDetailViewModel.isConfirmEnabled() : false;
            // Saving decides the options button visibility. When not saving the value becomes 0
            // (View.VISIBLE); while saving it stays 8. For example, isSaving true passes 8 to
            // bindFadeVisibility. Bits 0x2000000000000 and 0x1000000000000 record which branch was
            // taken.
            long savingDirty = dirtyFlags & 0x8000100020L;
            if (savingDirty != 0L) {
                boolean saving;
                if (routeDetailViewModel != null) {
                    saving = routeDetailViewModel.isSaving();
                } else {
                    saving = false;
                }
                if (savingDirty != 0L) {
                    dirtyFlags |= saving ? 0x2000000000000L : 0x1000000000000L;
                }
                if (!saving) {
                    optionsButtonVisibility = 0;
                }
            } else {
                // This value is not applied in this case, because the fade step at the end uses
                // the same saving mask.
                optionsButtonVisibility = 0;
            }
            // When the model is null this is false, and the button bar is not highlighted.
            hasItineraries = (dirtyFlags & 0x8000040020L) != 0L && routeDetailViewModel != null ? routeDetailViewModel.hasItineraries() : false;
            if ((dirtyFlags & 0x8000008020L) != 0L && routeDetailViewModel != null) {
                secondItinerary = routeDetailViewModel.getSecondItinerary();
            } else {
                secondItinerary = null;
            }
        } else {
            // Defaults for a pass with no route-related bit. Each of these values is applied only
            // under a mask that matched nothing in this pass.
            selectedItinerary = null;
            secondOptionEnabled = false;
            touchAdapter = null;
            optionsButtonVisibility = 0;
            thirdOptionEnabled = false;
            thirdItinerary = null;
            firstOptionEnabled = false;
            firstItinerary = null;
            favorite = false;
            addressName = null;
            addressBody = null;
            confirmEnabled = false;
            hasItineraries = false;
            secondItinerary = null;
        }
        int cancelColor;
        Drawable overlayDrawable;
        int addressBodyColor;
        ShapeDrawable optionsButtonBackground;
        int addressNameColor;
        ColorStateList startTextColorList;
        Drawable searchBackDrawable;
        int navPanelBackgroundColor;
        int separatorColor;
        // The theme section. It is skipped when no theme-related bit is set. With a null theme,
        // colors fall back to 0 and drawables to null.
        if ((dirtyFlags & 0x809fe000a0L) != 0L) {
            navPanelBackgroundColor = (dirtyFlags & 0x8002000080L) != 0L && themeViewModel != null ? themeViewModel.getNavPanelBackgroundColor() : 0;
            startTextColorList = (dirtyFlags & 0x8000800080L) != 0L && themeViewModel != null ? themeViewModel.getRouteDetailStartTextColorList() : null;
            separatorColor = (dirtyFlags & 0x8001000080L) != 0L && themeViewModel != null ? themeViewModel.getRouteDetailSeparatorColor() : 0;
            if ((dirtyFlags & 0x8008000080L) != 0L && themeViewModel != null) {
                addressNameColor = themeViewModel.getColor(R.color.RouteDetailAddressNameColor);
            } else {
                addressNameColor = 0;
            }
            // Uses the same mask as the address lines, so the body color and the spanned text are
            // always rebuilt together.
            if ((dirtyFlags & 0x80100000a0L) != 0L && themeViewModel != null) {
                addressBodyColor = themeViewModel.getColor(R.color.RouteDetailAddressBodyColor);
            } else {
                addressBodyColor = 0;
            }
            if ((dirtyFlags & 0x8000200080L) != 0L && themeViewModel != null) {
                overlayDrawable = themeViewModel.getColorDrawable(R.color.RouteDetailOverlayColor);
            } else {
                overlayDrawable = null;
            }
            cancelColor = (dirtyFlags & 0x8000400080L) != 0L && themeViewModel != null ? themeViewModel.getRouteDetailCancelColor() : 0;
            searchBackDrawable = (dirtyFlags & 0x8004000080L) != 0L && themeViewModel != null ? themeViewModel.getSearchBackDrawable() : null;
            // A new shape is built whenever theme bit 0x80000000 or the theme itself changes. With
            // no theme, the shape uses color 0.
            if ((dirtyFlags & 0x8080000080L) != 0L) {
                int optionsButtonColor;
                if (themeViewModel != null) {
                    optionsButtonColor = themeViewModel.getColor(R.color.RouteDetailOptionOptionsbuttonBackgroundColor);
                } else {
                    optionsButtonColor = 0;
                }
                // The shape is made for optionsButtonLayout with the value 24.0F and the themed
                // color, and is applied at the background step below.
                optionsButtonBackground = RoundedRectDrawableUtils.createUniformRoundRectShapeDrawableForView(this.optionsButtonLayout, 24.0F, optionsButtonColor);
            } else {
                optionsButtonBackground = null;
            }
        } else {
            addressBodyColor = 0;
            cancelColor = 0;
            overlayDrawable = null;
            addressNameColor = 0;
            startTextColorList = null;
            searchBackDrawable = null;
            navPanelBackgroundColor = 0;
            optionsButtonBackground = null;
            separatorColor = 0;
        }
        Drawable favoritesEmptyDrawable;
        Drawable highwayOffDrawable;
        Drawable pathOffDrawable;
        Drawable tollOnDrawable;
        Drawable favoritesFullDrawable;
        Drawable tollOffDrawable;
        Drawable highwayOnDrawable;
        Drawable pathOnDrawable;
        // Fetches only the drawables whose derived bits were set above. Each pass therefore loads
        // at most one of each on/off pair, plus one favorites drawable.
        if ((dirtyFlags & 0xff0000000000L) != 0L) {
            if ((dirtyFlags & 0x800000000000L) != 0L && themeViewModel != null) {
                highwayOnDrawable = themeViewModel.getDrawable(R.drawable.route_detail_option_preview_highway_on);
            } else {
                highwayOnDrawable = null;
            }
            if ((dirtyFlags & 0x100000000000L) != 0L && themeViewModel != null) {
                pathOffDrawable = themeViewModel.getDrawable(R.drawable.route_detail_option_preview_path_off);
            } else {
                pathOffDrawable = null;
            }
            if ((dirtyFlags & 0x400000000000L) != 0L && themeViewModel != null) {
                highwayOffDrawable = themeViewModel.getDrawable(R.drawable.route_detail_option_preview_highway_off);
            } else {
                highwayOffDrawable = null;
            }
            if ((dirtyFlags & 0x200000000000L) != 0L && themeViewModel != null) {
                pathOnDrawable = themeViewModel.getDrawable(R.drawable.route_detail_option_preview_path_on);
            } else {
                pathOnDrawable = null;
            }
            favoritesEmptyDrawable = (dirtyFlags & 0x10000000000L) != 0L && themeViewModel != null ? themeViewModel.getFavoritesEmptyDrawable() : null;
            if ((dirtyFlags & 0x40000000000L) != 0L && themeViewModel != null) {
                tollOffDrawable = themeViewModel.getDrawable(R.drawable.route_detail_option_preview_toll_off);
            } else {
                tollOffDrawable = null;
            }
            if ((dirtyFlags & 0x80000000000L) != 0L && themeViewModel != null) {
                tollOnDrawable = themeViewModel.getDrawable(R.drawable.route_detail_option_preview_toll_on);
            } else {
                tollOnDrawable = null;
            }
            favoritesFullDrawable = (dirtyFlags & 0x20000000000L) != 0L && themeViewModel != null ? themeViewModel.getFavoritesFullDrawable() : null;
        } else {
            tollOffDrawable = null;
            tollOnDrawable = null;
            highwayOnDrawable = null;
            favoritesFullDrawable = null;
            pathOnDrawable = null;
            favoritesEmptyDrawable = null;
            highwayOffDrawable = null;
            pathOffDrawable = null;
        }
        // Recomputes the same masks as above to pick the drawable. For example, favorite true
        // selects the full drawable, which is null when there is no theme.
        long favoriteFlags = dirtyFlags & 0x80600800a0L;
        Drawable startImageDrawable = null;
        if (favoriteFlags != 0L) {
            startImageDrawable = favorite ? favoritesFullDrawable : favoritesEmptyDrawable;
        }
        long thirdOptionFlags = dirtyFlags & 0xcc000001a0L;
        Drawable thirdIconDrawable = null;
        if (thirdOptionFlags != 0L) {
            thirdIconDrawable = thirdOptionEnabled ? tollOnDrawable : tollOffDrawable;
        }
        // The second option picks the path drawable for firstIcon, and the first option picks the
        // highway drawable for secondIcon.
        long secondOptionFlags = dirtyFlags & 0xb0000010a4L;
        Drawable firstIconDrawable = null;
        if (secondOptionFlags != 0L) {
            firstIconDrawable = secondOptionEnabled ? pathOnDrawable : pathOffDrawable;
        }
        long firstOptionFlags = dirtyFlags & 0x83000008a1L;
        Drawable secondIconDrawable = null;
        if (firstOptionFlags != 0L) {
            secondIconDrawable = firstOptionEnabled ? highwayOnDrawable : highwayOffDrawable;
        }

        // Runs only on a full rebind and installs every listener and action once. The id wiring
        // is: imageView 8 calls confirm, buttonView 4 calls cancelOptions, startImage 9 calls
        // onFavoriteStateChanged and optionsButtonLayout 10 calls beginSaving. Pins 1 to 3 select
        // itineraries 0 to 2, and the button bar uses 5 for accept, 6 for decline and 7 for
        // ignore.
        if ((dirtyFlags & 0x8000000000L) != 0L) {
                    this.imageView.setOnClickListener(mCallback8);
                    this.buttonView.setOnClickListener(mCallback4);
                    this.autoAcceptButtonBar.setIconRes(10000);
                    this.autoAcceptButtonBar.setAcceptAction(mCallback5);
                    // The title and subtitle are read from the root's resources, so they follow
                    // the strings of the current configuration.
                    this.autoAcceptButtonBar.setTitle(getRoot().getResources().getString(R.string.cancel));
                    this.autoAcceptButtonBar.setDeclineAction(mCallback6);
                    this.autoAcceptButtonBar.setIgnoreAction(mCallback7);
                    this.autoAcceptButtonBar.setSubtitle(getRoot().getResources().getString(R.string.route_start_guidance));
                    this.startImage.setOnClickListener(mCallback9);
                    this.firstPinBinding.setAcceptAction(mCallback1);
                    this.secondPinBinding.setAcceptAction(mCallback2);
                    this.thirdPinBinding.setAcceptAction(mCallback3);
                    this.optionsButtonLayout.setOnClickListener(mCallback10);
        }
        // Applies the theme's search-back drawable to imageView when theme bit 0x4000000 or the
        // theme changes.
        if ((dirtyFlags & 0x8004000080L) != 0L) {
                    this.imageView.setImageDrawable(searchBackDrawable);
        }
        // A new touch listener is attached each time the route model changes. With a null model,
        // the adapter passed to it is null.
        if ((dirtyFlags & 0x8000000020L) != 0L) {
                    this.mboundView13.setRouteDetailViewModel(routeDetailViewModel);
                    this.optionsBinding.setRouteDetailViewModel(routeDetailViewModel);
                    this.touchView.setOnTouchListener(new ForecastTouchListener(touchAdapter));
        }
        if ((dirtyFlags & 0x8000000080L) != 0L) {
                    // The theme model is passed to all six included bindings, so each one colors
                    // itself from the same theme.
                    this.mboundView13.setThemeViewModel(themeViewModel);
                    this.autoAcceptButtonBar.setViewModel(themeViewModel);
                    this.optionsBinding.setThemeViewModel(themeViewModel);
                    this.firstPinBinding.setThemeViewModel(themeViewModel);
                    this.secondPinBinding.setThemeViewModel(themeViewModel);
                    this.thirdPinBinding.setThemeViewModel(themeViewModel);
        }
        if ((dirtyFlags & 0x8008000080L) != 0L) {
                    // Sets the name color on the whole TextView. The ForegroundColorSpan below
                    // overrides it only in the body range, so the bold prefix keeps this color.
                    this.mboundView6.setTextColor(addressNameColor);
        }
        if ((dirtyFlags & 0x80100000a0L) != 0L) {
                    // bold name, then the body in its own color and size
                    TextView addressView = this.mboundView6;
                    // Worked example: name "Home" and body "1 Main St" give "Home 1 Main St". The
                    // bold style (1) covers 0 to 5, the prefix including its space. The body color
                    // and the rounded s18 pixel size cover 5 to 14. A null name gives an empty
                    // prefix and an empty bold range.
                    float dimension = addressView.getResources().getDimension(R.dimen.s18);
                    String prefix = addressName != null ? addressName + " " : "";
                    SpannableString text = new SpannableString(prefix + (addressBody != null ? addressBody : ""));
                    text.setSpan(new StyleSpan(1), 0, prefix.length(), 0);
                    text.setSpan(new ForegroundColorSpan(addressBodyColor), prefix.length(), text.length(), 0);
                    text.setSpan(new AbsoluteSizeSpan(Math.round(dimension)), prefix.length(), text.length(), 0);
                    addressView.setText(text);
        }
        if ((dirtyFlags & 0x8000200080L) != 0L) {
                    this.buttonView.setBackground(overlayDrawable);
        }
        if ((dirtyFlags & 0x8000400080L) != 0L) {
                    // Wraps the single color in a tint list so the button bar uses it in every
                    // state.
                    this.autoAcceptButtonBar.setBackgroundTint(ColorStateList.valueOf(cancelColor));
        }
        if ((dirtyFlags & 0x8000020020L) != 0L) {
                    // Enables the button bar from isConfirmEnabled. It is refreshed on bit 0x20000
                    // or a new route model.
                    this.autoAcceptButtonBar.setEnabled(confirmEnabled);
        }
        if ((dirtyFlags & 0x8000040020L) != 0L) {
                    this.autoAcceptButtonBar.setHighlighted(hasItineraries);
        }
        if ((dirtyFlags & 0x8000800080L) != 0L) {
                    this.autoAcceptButtonBar.setTextTint(startTextColorList);
        }
        if ((dirtyFlags & 0x8001000080L) != 0L) {
                    this.autoAcceptButtonBar.setCountdown(separatorColor);
        }
        // favoriteFlags covers both the favorite property and the favorites drawables, so the
        // start image updates when either one changes.
        if (favoriteFlags != 0L) {
                    this.startImage.setImageDrawable(startImageDrawable);
        }
        // The panel color is wrapped in a new ColorDrawable on each change. Color 0, used when
        // there is no theme, is fully transparent.
        if ((dirtyFlags & 0x8002000080L) != 0L) {
                    ((LinearLayout) this.backgroundLayout).setBackground(new ColorDrawable(navPanelBackgroundColor));
        }
        if ((dirtyFlags & 0x8000002020L) != 0L) {
                    // Each pin gets its own itinerary under its own bit: the first under 0x2000,
                    // the second under 0x8000 and the third under 0x10000.
                    this.firstPinBinding.setItineraryViewModel(firstItinerary);
        }
        if ((dirtyFlags & 0x8000004020L) != 0L) {
                    // All three pins receive the same selected itinerary, read under bit 0x4000
                    // together with the route and full-rebind bits.
                    this.firstPinBinding.setSelectedItinerary(selectedItinerary);
                    this.secondPinBinding.setSelectedItinerary(selectedItinerary);
                    this.thirdPinBinding.setSelectedItinerary(selectedItinerary);
        }
        if ((dirtyFlags & 0x8000008020L) != 0L) {
                    this.secondPinBinding.setItineraryViewModel(secondItinerary);
        }
        if ((dirtyFlags & 0x8000010020L) != 0L) {
                    this.thirdPinBinding.setItineraryViewModel(thirdItinerary);
        }
        if (secondOptionFlags != 0L) {
                    // Note the crossed wiring: firstIcon shows the second option's state, while
                    // secondIcon shows the first option's state.
                    this.firstIcon.setImageDrawable(firstIconDrawable);
        }
        if (firstOptionFlags != 0L) {
                    this.secondIcon.setImageDrawable(secondIconDrawable);
        }
        if (thirdOptionFlags != 0L) {
                    this.thirdIcon.setImageDrawable(thirdIconDrawable);
        }
        if ((dirtyFlags & 0x8080000080L) != 0L) {
                    // Replaces the options button background with the newly built shape, or with
                    // null when the mask matched but the theme supplied nothing.
                    this.optionsButtonLayout.setBackground(optionsButtonBackground);
        }
        if ((dirtyFlags & 0x8000100020L) != 0L) {
                    // Applies the visibility computed above with a 300 ms Duration. This runs only
                    // when saving, the route model or the full-rebind bit changed.
                    com.fenlerix.android.jump.bindingextensions.AnimationBindingExtensions.bindFadeVisibility(this.optionsButtonLayout, optionsButtonVisibility, com.fenlerix.utils.commons.Duration.ofMillis(300L));
        }
        // The included bindings run after this binding's own values are set, so they see the
        // variables passed to them in this pass.
        ViewDataBinding.executeBindingsOn(this.mboundView13);
        ViewDataBinding.executeBindingsOn(this.firstPinBinding);
        ViewDataBinding.executeBindingsOn(this.secondPinBinding);
        ViewDataBinding.executeBindingsOn(this.thirdPinBinding);
        ViewDataBinding.executeBindingsOn(this.autoAcceptButtonBar);
        ViewDataBinding.executeBindingsOn(this.optionsBinding);
    }
    // callback impls
    @Override
    public final void onCallbackClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        boolean routeDetailViewModelJavaLangObjectNull = false;
        // Reads the model once. Every click is ignored while the model is null. Ids 8, 4, 9 and 10
        // match the wrappers set on imageView, buttonView, startImage and optionsButtonLayout.
        com.fenlerix.navigation.models.route.RouteDetailViewModel routeDetailViewModel = mRouteDetailViewModel;

        switch(sourceId) {
            case 8: {
                // routeDetailViewModel != null
                routeDetailViewModelJavaLangObjectNull = (routeDetailViewModel) != (null);
                if (routeDetailViewModelJavaLangObjectNull) {

                    // A click on imageView, id 8, confirms on the route model.
                    routeDetailViewModel.confirm();
                }
                break;
            }
            case 4: {
                // routeDetailViewModel != null
                routeDetailViewModelJavaLangObjectNull = (routeDetailViewModel) != (null);
                if (routeDetailViewModelJavaLangObjectNull) {

                    routeDetailViewModel.cancelOptions();
                }
                break;
            }
            case 9: {
                // routeDetailViewModel != null
                routeDetailViewModelJavaLangObjectNull = (routeDetailViewModel) != (null);
                if (routeDetailViewModelJavaLangObjectNull) {

                    routeDetailViewModel.onFavoriteStateChanged();
                }
                break;
            }
            case 10: {
                // routeDetailViewModel != null
                routeDetailViewModelJavaLangObjectNull = (routeDetailViewModel) != (null);
                if (routeDetailViewModelJavaLangObjectNull) {

                    // A click on optionsButtonLayout, id 10, starts saving, which in turn drives
                    // the visibility step of executeBindings through bit 0x100000.
                    routeDetailViewModel.beginSaving();
                }
                break;
            }
        }

    }
    @Override
    public final void onExecute(int sourceId) {
        // localize variables for thread safety
        boolean routeDetailViewModelJavaLangObjectNull = false;
        // Action ids 1 to 3 come from the three pin bindings and select itinerary 0, 1 or 2. Id 5
        // is the button bar's accept; 6 and 7 are its decline and ignore, which both call
        // notifyItinerarySelected. Any other id does nothing.
        com.fenlerix.navigation.models.route.RouteDetailViewModel routeDetailViewModel = mRouteDetailViewModel;

        switch(sourceId) {
            case 1: {
                // routeDetailViewModel != null
                routeDetailViewModelJavaLangObjectNull = (routeDetailViewModel) != (null);
                if (routeDetailViewModelJavaLangObjectNull) {

                    // Index 0 belongs to the first pin, matching the itinerary that
                    // firstPinBinding shows.
                    routeDetailViewModel.selectItinerary(0);
                }
                break;
            }
            case 2: {
                // routeDetailViewModel != null
                routeDetailViewModelJavaLangObjectNull = (routeDetailViewModel) != (null);
                if (routeDetailViewModelJavaLangObjectNull) {

                    routeDetailViewModel.selectItinerary(1);
                }
                break;
            }
            case 3: {
                // routeDetailViewModel != null
                routeDetailViewModelJavaLangObjectNull = (routeDetailViewModel) != (null);
                if (routeDetailViewModelJavaLangObjectNull) {

                    routeDetailViewModel.selectItinerary(2);
                }
                break;
            }
            case 5: {
                // routeDetailViewModel != null
                routeDetailViewModelJavaLangObjectNull = (routeDetailViewModel) != (null);
                if (routeDetailViewModelJavaLangObjectNull) {

                    // The button bar's accept action, wired with id 5 in the full-rebind branch.
                    routeDetailViewModel.notifyConfirmed();
                }
                break;
            }
            case 6: {
                // routeDetailViewModel != null
                routeDetailViewModelJavaLangObjectNull = (routeDetailViewModel) != (null);
                if (routeDetailViewModelJavaLangObjectNull) {

                    routeDetailViewModel.notifyItinerarySelected();
                }
                break;
            }
            case 7: {
                // routeDetailViewModel != null
                routeDetailViewModelJavaLangObjectNull = (routeDetailViewModel) != (null);
                if (routeDetailViewModelJavaLangObjectNull) {

                    routeDetailViewModel.notifyItinerarySelected();
                }
                break;
            }
        }
    }
}
