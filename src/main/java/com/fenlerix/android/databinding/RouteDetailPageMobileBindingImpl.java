/*
 * Binds a route-detail screen to a RouteDetailViewModel and a MobileThemeViewModel, and passes
 * both on to six included child bindings: an info panel, an options panel, three itinerary pins
 * and an auto-accept button bar. Setters and change callbacks only OR bits into one long dirty
 * mask and request a rebind. executeBindings later takes and clears that mask, reads just the
 * values whose bits are set, and writes them into views and children. Some theme drawables depend
 * on model booleans, so that pass first turns those booleans into extra on/off bits and then loads
 * only the matching drawables. Clicks and child actions come back through numbered callback
 * objects into onExecute and onCallbackClick, which forward them to the current
 * RouteDetailViewModel.
 */
package com.fenlerix.android.databinding;

import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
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

import adapters.BlockingMessageMenuAdapter;

import listeners.ForecastTouchListener;

/**
 * Implementing both listener interfaces lets each VoidAction or OnClickListener built in the
 * constructor call back into onExecute or onCallbackClick with the numeric id it was given.
 */
public class RouteDetailPageMobileBindingImpl extends RouteDetailPageMobileBinding implements VoidAction.Listener, OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(21);
    @Nullable
    private static final SparseIntArray viewIdIndexes;
    /**
     * Pending-work mask, read and written only under synchronized(this). Bits 0 to 10 mark a whole
     * observed object or child as changed, bits 11 to 38 mark single model or theme properties,
     * and bit 39 (0x8000000000) means rebind everything. Bits above 39 exist only in the local
     * copy inside executeBindings. The -1 start value is overwritten by invalidateAll at the end
     * of the constructor.
     */
    private long mDirtyFlags = -1L;
    /**
     * Text view taken from slot 6. It receives the model's second address line and the theme's
     * address body colour.
     */
    @NonNull
    private final TextView mboundView10;
    /**
     * Each callback is created once in the constructor with a fixed source id, and that id does
     * not follow the field's numeric suffix (mCallback11 carries 1, mCallback14 carries 5,
     * mCallback21 carries 10). Trace a click through the constructor, not through the field name.
     */
    @Nullable
    private final com.fenlerix.utils.VoidAction mCallback11;
    @Nullable
    private final View.OnClickListener mCallback18;
    @Nullable
    private final com.fenlerix.utils.VoidAction mCallback14;
    @Nullable
    private final View.OnClickListener mCallback21;
    @Nullable
    private final com.fenlerix.utils.VoidAction mCallback17;
    @Nullable
    private final com.fenlerix.utils.VoidAction mCallback12;
    @Nullable
    private final com.fenlerix.utils.VoidAction mCallback15;
    @Nullable
    private final com.fenlerix.utils.VoidAction mCallback16;
    @Nullable
    private final View.OnClickListener mCallback19;
    @Nullable
    private final View.OnClickListener mCallback20;

    static {
        // Root-level includes: the info panel goes into slot 13, the auto-accept button bar into
        // 17 and the options panel into 18.
        includedLayouts.setIncludes(0, new String[]{"route_detail_info_mobile", "skinned_auto_accept_button_bar_mobile", "route_detail_options_mobile"},
            new int[]{13, 17, 18},
            new int[]{R.layout.route_detail_info_mobile, R.layout.skinned_auto_accept_button_bar_mobile,
                R.layout.route_detail_options_mobile});
        // The same pin layout is included three times under slot 1, giving slots 14, 15 and 16
        // each a separate child binding.
        includedLayouts.setIncludes(1, new String[]{"route_detail_pin_mobile",
                "route_detail_pin_mobile",
                "route_detail_pin_mobile"},
            new int[]{14,
                15,
                16},
            new int[]{R.layout.route_detail_pin_mobile,
                R.layout.route_detail_pin_mobile,
                R.layout.route_detail_pin_mobile});
        viewIdIndexes = new SparseIntArray();
        viewIdIndexes.put(R.id.mapview, 19);
        viewIdIndexes.put(R.id.route_detail_map_bounding_box, 20);
    }


    public RouteDetailPageMobileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated root and fills a 21-entry array indexed by slot, guided
        // by includedLayouts and viewIdIndexes. The private constructor then casts each entry to
        // its view or binding type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, includedLayouts, viewIdIndexes));
    }

    private RouteDetailPageMobileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The 11 is the number of observable local slots, matching ids 0 to 10 in onFieldChange.
        // Each bindings index cast here must agree with the slots named in the static block, or
        // the cast fails at inflation.
        super(bindingComponent, root, 11
            , (TextView) bindings[5]
            , (ImageView) bindings[4]
            , (CoyoteMapView) bindings[19]
            , (View) bindings[2]
            , (View) bindings[0]
            , (SkinnedAutoAcceptButtonBarMobileBinding) bindings[17]
            , (ImageView) bindings[7]
            , (RouteDetailInfoMobileBinding) bindings[13]
            , (View) bindings[20]
            , (RouteDetailOptionsMobileBinding) bindings[18]
            , (ConstraintLayout) bindings[1]
            , (View) bindings[3]
            , (RouteDetailPinMobileBinding) bindings[14]
            , (RouteDetailPinMobileBinding) bindings[15]
            , (RouteDetailPinMobileBinding) bindings[16]
            , (ImageView) bindings[11]
            , (ImageView) bindings[9]
            , (ImageView) bindings[10]
            , (View) bindings[12]
            , (ConstraintLayout) bindings[8]
        );
        // Tags left on views by inflation are cleared once each view has been captured. Each
        // include is attached with setContainedBinding so it is tracked as part of this binding.
        this.addressNameText.setTag(null);
        this.backButton.setTag(null);
        this.mboundView10 = (TextView) bindings[6];
        this.mboundView10.setTag(null);
        this.overlayView.setTag(null);
        this.routeDetailPageMobileLayout.setTag(null);
        setContainedBinding(this.startGuidanceButtonBarLayout);
        this.favoriteButton.setTag(null);
        setContainedBinding(this.routeDetailInfo);
        setContainedBinding(this.routeDetailSelectedOption);
        this.routeDetailPinsLayout.setTag(null);
        this.routeDetailHeader.setTag(null);
        setContainedBinding(this.firstItineraryPin);
        setContainedBinding(this.secondItineraryPin);
        setContainedBinding(this.thirdItineraryPin);
        this.pathOptionPreview.setTag(null);
        this.highwayOptionPreview.setTag(null);
        this.tollOptionPreview.setTag(null);
        this.mapTouchOverlay.setTag(null);
        this.optionsButton.setTag(null);
        // Storing this binding under the dataBinding tag of the root lets the library find it
        // again from the root view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // listeners
        mCallback11 = new VoidAction(this, 1);
        mCallback14 = new VoidAction(this, 5);
        mCallback17 = new VoidAction(this, 2);
        mCallback18 = new OnClickListener(this, 9);
        mCallback12 = new VoidAction(this, 6);
        mCallback21 = new OnClickListener(this, 10);
        mCallback15 = new VoidAction(this, 7);
        mCallback19 = new OnClickListener(this, 8);
        mCallback16 = new VoidAction(this, 3);
        mCallback20 = new OnClickListener(this, 4);
        // invalidateAll runs after every callback field is assigned, because the first pass
        // attaches those callbacks under bit 39.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this binding's own mask is non-zero. Otherwise it asks each of
        // the six children in turn. The lock guards only the read of mDirtyFlags, not the child
        // checks.
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (routeDetailInfo.hasPendingBindings()) {
            return true;
        }
        if (firstItineraryPin.hasPendingBindings()) {
            return true;
        }
        if (secondItineraryPin.hasPendingBindings()) {
            return true;
        }
        if (thirdItineraryPin.hasPendingBindings()) {
            return true;
        }
        if (startGuidanceButtonBarLayout.hasPendingBindings()) {
            return true;
        }
        if (routeDetailSelectedOption.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Plain assignment rather than OR: bit 39 is part of every mask tested in
                // executeBindings, so any finer bits already set add nothing. The children are
                // invalidated as well before the rebind request.
                mDirtyFlags = 0x8000000000L;
        }
        routeDetailInfo.invalidateAll();
        firstItineraryPin.invalidateAll();
        secondItineraryPin.invalidateAll();
        thirdItineraryPin.invalidateAll();
        startGuidanceButtonBarLayout.invalidateAll();
        routeDetailSelectedOption.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (779 == variableId) {
            setRouteDetailViewModel((RouteDetailViewModel) variable);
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
    public void setRouteDetailViewModel(@Nullable RouteDetailViewModel RouteDetailViewModel) {
        // updateRegistration(5, ...) moves the observation in local slot 5 to the new model, so
        // its property changes arrive at onFieldChange case 5. Bit 0x20 then forces every
        // model-derived value to be re-read on the next pass.
        updateRegistration(5, RouteDetailViewModel);
        this.mRouteDetailViewModel = RouteDetailViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(779);
        super.requestRebind();
    }

    @Override
    public void setThemeViewModel(@Nullable MobileThemeViewModel ThemeViewModel) {
        // Same pattern for the theme: slot 7 is re-registered and bit 0x80 forces every
        // theme-derived colour and drawable to be recomputed.
        updateRegistration(7, ThemeViewModel);
        this.mThemeViewModel = ThemeViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(938);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The same lifecycle owner is handed to all six children, so they share the owner of this
        // binding.
        super.setLifecycleOwner(lifecycleOwner);
        routeDetailInfo.setLifecycleOwner(lifecycleOwner);
        firstItineraryPin.setLifecycleOwner(lifecycleOwner);
        secondItineraryPin.setLifecycleOwner(lifecycleOwner);
        thirdItineraryPin.setLifecycleOwner(lifecycleOwner);
        startGuidanceButtonBarLayout.setLifecycleOwner(lifecycleOwner);
        routeDetailSelectedOption.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeRouteDetailSelectedOptionViewModelFirstOption((RouteOptionViewModel) object, fieldId);
            case 1 :
                return onChangeStartGuidanceButtonBarLayout((SkinnedAutoAcceptButtonBarMobileBinding) object, fieldId);
            case 2 :
                return onChangeRouteDetailSelectedOptionViewModelSecondOption((RouteOptionViewModel) object, fieldId);
            case 3 :
                return onChangeRouteDetailInfo((RouteDetailInfoMobileBinding) object, fieldId);
            case 4 :
                return onChangeFirstItineraryPin((RouteDetailPinMobileBinding) object, fieldId);
            case 5 :
                return onChangeRouteDetailViewModel((RouteDetailViewModel) object, fieldId);
            case 6 :
                return onChangeSecondItineraryPin((RouteDetailPinMobileBinding) object, fieldId);
            case 7 :
                return onChangeThemeViewModel((MobileThemeViewModel) object, fieldId);
            case 8 :
                return onChangeRouteDetailSelectedOptionViewModelThirdOption((RouteOptionViewModel) object, fieldId);
            case 9 :
                return onChangeThirdItineraryPin((RouteDetailPinMobileBinding) object, fieldId);
            case 10 :
                return onChangeRouteDetailSelectedOption((RouteDetailOptionsMobileBinding) object, fieldId);
        }
        return false;
    }

    /**
     * Field id 0 means the whole option object changed; field 64 is a single property of it. Each
     * gets its own bit (0x1 and 0x800 here), and both bits lie in the first-option mask used in
     * executeBindings.
     */
    private boolean onChangeRouteDetailSelectedOptionViewModelFirstOption(RouteOptionViewModel RouteDetailSelectedOptionViewModelFirstOption, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 64) {
            synchronized (this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * A child binding only reports a whole-object change (field 0), which sets 0x2. Every other
     * field id is ignored.
     */
    private boolean onChangeStartGuidanceButtonBarLayout(SkinnedAutoAcceptButtonBarMobileBinding StartGuidanceButtonBarLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRouteDetailSelectedOptionViewModelSecondOption(RouteOptionViewModel RouteDetailSelectedOptionViewModelSecondOption, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 64) {
            synchronized (this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field id 0 of the info child sets 0x8. No view in this class tests that bit on its own; it
     * only counts toward hasPendingBindings and the next rebind.
     */
    private boolean onChangeRouteDetailInfo(RouteDetailInfoMobileBinding RouteDetailInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFirstItineraryPin(RouteDetailPinMobileBinding FirstItineraryPin, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Each model property id has its own bit from 0x2000 to 0x100000, so only the views tied to
     * that property are touched. For example, property 848 sets 0x4000, which appears only in the
     * selected-itinerary mask 0x8000004020, so just the three pins' selection is rebound.
     */
    private boolean onChangeRouteDetailViewModel(RouteDetailViewModel RouteDetailViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 426) {
            synchronized (this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 848) {
            synchronized (this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 427) {
            synchronized (this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == 428) {
            synchronized (this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        else if (fieldId == 989) {
            synchronized (this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        else if (fieldId == 121) {
            synchronized (this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        else if (fieldId == 265) {
            synchronized (this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        else if (fieldId == 410) {
            synchronized (this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSecondItineraryPin(RouteDetailPinMobileBinding SecondItineraryPin, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Theme properties map to bits 0x200000 through 0x2000000000. Several of them also feed the
     * option and favourite masks. For example, 750 and 751 (0x100000000 and 0x200000000) belong to
     * the first-option mask, so they re-pick the highway preview drawable.
     */
    private boolean onChangeThemeViewModel(MobileThemeViewModel ThemeViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 763) {
            synchronized (this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        else if (fieldId == 741) {
            synchronized (this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        else if (fieldId == 772) {
            synchronized (this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        else if (fieldId == 770) {
            synchronized (this) {
                    mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        else if (fieldId == 953) {
            synchronized (this) {
                    mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        else if (fieldId == 948) {
            synchronized (this) {
                    mDirtyFlags |= 0x4000000L;
            }
            return true;
        }
        else if (fieldId == 740) {
            synchronized (this) {
                    mDirtyFlags |= 0x8000000L;
            }
            return true;
        }
        else if (fieldId == 739) {
            synchronized (this) {
                    mDirtyFlags |= 0x10000000L;
            }
            return true;
        }
        else if (fieldId == 767) {
            synchronized (this) {
                    mDirtyFlags |= 0x20000000L;
            }
            return true;
        }
        else if (fieldId == 738) {
            synchronized (this) {
                    mDirtyFlags |= 0x40000000L;
            }
            return true;
        }
        else if (fieldId == 761) {
            synchronized (this) {
                    mDirtyFlags |= 0x80000000L;
            }
            return true;
        }
        else if (fieldId == 750) {
            synchronized (this) {
                    mDirtyFlags |= 0x100000000L;
            }
            return true;
        }
        else if (fieldId == 751) {
            synchronized (this) {
                    mDirtyFlags |= 0x200000000L;
            }
            return true;
        }
        else if (fieldId == 775) {
            synchronized (this) {
                    mDirtyFlags |= 0x400000000L;
            }
            return true;
        }
        else if (fieldId == 776) {
            synchronized (this) {
                    mDirtyFlags |= 0x800000000L;
            }
            return true;
        }
        else if (fieldId == 744) {
            synchronized (this) {
                    mDirtyFlags |= 0x1000000000L;
            }
            return true;
        }
        else if (fieldId == 745) {
            synchronized (this) {
                    mDirtyFlags |= 0x2000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * The third option uses 0x100 for the whole object and 0x4000000000 for its property 64; both
     * are in the third-option mask 0xcc000001a0.
     */
    private boolean onChangeRouteDetailSelectedOptionViewModelThirdOption(RouteOptionViewModel RouteDetailSelectedOptionViewModelThirdOption, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 64) {
            synchronized (this) {
                    mDirtyFlags |= 0x4000000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeThirdItineraryPin(RouteDetailPinMobileBinding ThirdItineraryPin, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRouteDetailSelectedOption(RouteDetailOptionsMobileBinding RouteDetailSelectedOption, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the mask under the lock means a change arriving during this pass
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Each model is read once into a local so the whole pass uses the same pair, even if a
        // setter runs meanwhile.
        RouteDetailViewModel routeDetailViewModel = mRouteDetailViewModel;
        MobileThemeViewModel themeViewModel = mThemeViewModel;
        boolean firstOptionEnabled;
        boolean secondOptionEnabled;
        BlockingMessageMenuAdapter customTouchAction;
        String firstAddressLine;
        boolean favorite;
        boolean thirdOptionEnabled;
        String secondAddressLine;
        ItineraryViewModel thirdItinerary;
        ItineraryViewModel firstItinerary;
        boolean confirmEnabled;
        boolean hasItineraries;
        ItineraryViewModel secondItinerary;
        int optionsButtonVisibility;
        Itinerary selectedItinerary;
        // 0xff601ff9a5 is the union of every mask tested in the model phase. When none of its bits
        // is set, the else branch gives every model-derived local its default.
        if ((dirtyFlags & 0xff601ff9a5L) != 0L) {
            // Mask 0x83000008a1 covers bit 39, theme properties 750 and 751, option property
            // 0x800, both models (0x80, 0x20) and the option object 0x1. Example: theme property
            // 750 sets 0x100000000, this mask becomes non-zero, and the option is re-read.
            long firstOptionFlags = dirtyFlags & 0x83000008a1L;
            if (firstOptionFlags != 0L) {
                RouteOptionViewModel firstOption;
                if (routeDetailViewModel != null) {
                    firstOption = routeDetailViewModel.getFirstOption();
                } else {
                    firstOption = null;
                }
                // The first option is re-registered in slot 0 each time it is re-read, so property
                // changes of whichever option the model now returns reach the slot 0 handler;
                // passing null drops the old registration.
                updateRegistration(0, firstOption);
                if (firstOption != null) {
                    firstOptionEnabled = firstOption.isEnabled();
                } else {
                    firstOptionEnabled = false;
                }
                // The enabled flag becomes one of two new bits, 0x800000000000 when enabled or
                // 0x400000000000 when not. The drawable phase then loads only the highway drawable
                // that will be shown.
                if (firstOptionFlags != 0L) {
                    if (firstOptionEnabled) {
                        dirtyFlags |= 0x800000000000L;
                    } else {
                        dirtyFlags |= 0x400000000000L;
                    }
                }
            } else {
                firstOptionEnabled = false;
            }
            // Second-option mask 0xb0000010a4 covers bit 39, theme properties 744 and 745, option
            // property 0x1000, both models and option object 0x4. The result becomes path bit
            // 0x200000000000 (enabled) or 0x100000000000 (not).
            long secondOptionFlags = dirtyFlags & 0xb0000010a4L;
            if (secondOptionFlags != 0L) {
                RouteOptionViewModel secondOption;
                if (routeDetailViewModel != null) {
                    secondOption = routeDetailViewModel.getSecondOption();
                } else {
                    secondOption = null;
                }
                updateRegistration(2, secondOption);
                if (secondOption != null) {
                    secondOptionEnabled = secondOption.isEnabled();
                } else {
                    secondOptionEnabled = false;
                }
                if (secondOptionFlags != 0L) {
                    if (secondOptionEnabled) {
                        dirtyFlags |= 0x200000000000L;
                    } else {
                        dirtyFlags |= 0x100000000000L;
                    }
                }
            } else {
                secondOptionEnabled = false;
            }
            // Property 848 (0x4000), the model object or a full rebind re-reads the selected
            // itinerary; a null model yields null.
            if ((dirtyFlags & 0x8000004020L) != 0L && routeDetailViewModel != null) {
                selectedItinerary = routeDetailViewModel.getSelectedItinerary();
            } else {
                selectedItinerary = null;
            }
            if ((dirtyFlags & 0x8000000020L) != 0L && routeDetailViewModel != null) {
                // A new BlockingMessageMenuAdapter wraps the model whenever the model object
                // changes or everything is invalidated. It is passed to the map touch overlay's
                // listener in the write phase.
                customTouchAction = new BlockingMessageMenuAdapter(routeDetailViewModel);
                firstAddressLine = routeDetailViewModel.getFirstAddressLine();
                secondAddressLine = routeDetailViewModel.getSecondAddressLine();
            } else {
                customTouchAction = null;
                firstAddressLine = null;
                secondAddressLine = null;
            }
            if ((dirtyFlags & 0x8000010020L) != 0L && routeDetailViewModel != null) {
                thirdItinerary = routeDetailViewModel.getThirdItinerary();
            } else {
                thirdItinerary = null;
            }
            // Mask 0x80600800a0 covers the model, property 265, and theme properties 767 and 738
            // (0x20000000, 0x40000000), so a theme change also re-picks the favourite drawable.
            // The result becomes bit 0x20000000000 (favourite) or 0x10000000000 (not).
            long favoriteFlags = dirtyFlags & 0x80600800a0L;
            if (favoriteFlags != 0L) {
                if (routeDetailViewModel != null) {
                    favorite = routeDetailViewModel.isFavorite();
                } else {
                    favorite = false;
                }
                if (favoriteFlags != 0L) {
                    if (favorite) {
                        dirtyFlags |= 0x20000000000L;
                    } else {
                        dirtyFlags |= 0x10000000000L;
                    }
                }
            } else {
                favorite = false;
            }
            // Each pin's itinerary has its own property bit: 0x2000 for the first, 0x8000 for the
            // second and 0x10000 for the third.
            if ((dirtyFlags & 0x8000002020L) != 0L && routeDetailViewModel != null) {
                firstItinerary = routeDetailViewModel.getFirstItinerary();
            } else {
                firstItinerary = null;
            }
            long thirdOptionFlags = dirtyFlags & 0xcc000001a0L;
            // Starts at 8 (View.GONE) and becomes 0 (View.VISIBLE) unless a freshly read saving
            // flag is true. When the saving mask is clear the value is 0 but never applied,
            // because bindFadeVisibility is guarded by that same mask.
            optionsButtonVisibility = 8;
            if (thirdOptionFlags != 0L) {
                RouteOptionViewModel thirdOption;
                if (routeDetailViewModel != null) {
                    thirdOption = routeDetailViewModel.getThirdOption();
                } else {
                    thirdOption = null;
                }
                updateRegistration(8, thirdOption);
                if (thirdOption != null) {
                    thirdOptionEnabled = thirdOption.isEnabled();
                } else {
                    thirdOptionEnabled = false;
                }
                if (thirdOptionFlags != 0L) {
                    // 8796093022208 is 0x80000000000 (toll on) and 4398046511104 is 0x40000000000
                    // (toll off), the third option's pair of derived bits.
                    dirtyFlags |= thirdOptionEnabled ? 8796093022208L : 4398046511104L;
                }
            } else {
                thirdOptionEnabled = false;
            }
            // Property 989 (0x20000) drives whether accept is enabled; property 121 (0x40000)
            // below drives hasItineraries, which switches auto-accept.
            if ((dirtyFlags & 0x8000020020L) != 0L && routeDetailViewModel != null) {
                confirmEnabled = routeDetailViewModel.isConfirmEnabled();
            } else {
                confirmEnabled = false;
            }
            long savingFlags = dirtyFlags & 0x8000100020L;
            if (savingFlags != 0L) {
                boolean saving;
                if (routeDetailViewModel != null) {
                    saving = routeDetailViewModel.isSaving();
                } else {
                    saving = false;
                }
                if (savingFlags != 0L) {
                    dirtyFlags |= saving ? 562949953421312L : 281474976710656L;
                }
                // the options button is hidden (GONE) while saving
                if (!saving) {
                    optionsButtonVisibility = 0;
                }
            } else {
                optionsButtonVisibility = 0;
            }
            if ((dirtyFlags & 0x8000040020L) != 0L && routeDetailViewModel != null) {
                hasItineraries = routeDetailViewModel.hasItineraries();
            } else {
                hasItineraries = false;
            }
            if ((dirtyFlags & 0x8000008020L) != 0L && routeDetailViewModel != null) {
                secondItinerary = routeDetailViewModel.getSecondItinerary();
            } else {
                secondItinerary = null;
            }
        } else {
            selectedItinerary = null;
            secondOptionEnabled = false;
            customTouchAction = null;
            optionsButtonVisibility = 0;
            thirdOptionEnabled = false;
            firstAddressLine = null;
            firstOptionEnabled = false;
            secondAddressLine = null;
            thirdItinerary = null;
            firstItinerary = null;
            favorite = false;
            confirmEnabled = false;
            hasItineraries = false;
            secondItinerary = null;
        }
        int addressBodyColor;
        Drawable backDrawable;
        int cancelColor;
        int addressNameColor;
        int navBackgroundColor;
        ColorStateList startTextColor;
        ShapeDrawable optionsButtonBackground;
        Drawable overlayBackground;
        int separatorColor;
        // 0x809fe00080 is the union of the theme masks. With themeViewModel null, each colour
        // falls back to 0 and each drawable or colour list to null. Example: property 953 sets
        // 0x2000000, which only the nav background mask 0x8002000080 contains, so only the header
        // background is redone.
        if ((dirtyFlags & 0x809fe00080L) != 0L) {
            navBackgroundColor = (dirtyFlags & 0x8002000080L) != 0L && themeViewModel != null ? themeViewModel.getNavBackgroundColor() : 0;
            startTextColor = (dirtyFlags & 0x8000800080L) != 0L && themeViewModel != null ? themeViewModel.getRouteDetailStartTextColor() : null;
            separatorColor = (dirtyFlags & 0x8001000080L) != 0L && themeViewModel != null ? themeViewModel.getRouteDetailSeparatorColor() : 0;
            if ((dirtyFlags & 0x8008000080L) != 0L && themeViewModel != null) {
                addressNameColor = themeViewModel.getColor(R.color.RouteDetailAddressNameColor);
            } else {
                addressNameColor = 0;
            }
            addressBodyColor = (dirtyFlags & 0x8010000080L) != 0L && themeViewModel != null ? themeViewModel.getColor(R.color.RouteDetailAddressBodyColor) : 0;
            if ((dirtyFlags & 0x8000200080L) != 0L && themeViewModel != null) {
                overlayBackground = themeViewModel.getColorDrawable(R.color.RouteDetailOverlayColor);
            } else {
                overlayBackground = null;
            }
            if ((dirtyFlags & 0x8000400080L) != 0L && themeViewModel != null) {
                cancelColor = themeViewModel.getRouteDetailCancelColor();
            } else {
                cancelColor = 0;
            }
            backDrawable = (dirtyFlags & 0x8004000080L) != 0L && themeViewModel != null ? themeViewModel.getSearchBackDrawable() : null;
            if ((dirtyFlags & 0x8080000080L) != 0L) {
                int optionsButtonColor;
                if (themeViewModel != null) {
                    optionsButtonColor = themeViewModel.getColor(R.color.RouteDetailOptionOptionsbuttonBackgroundColor);
                } else {
                    optionsButtonColor = 0;
                }
                // The options button background is rebuilt on theme property 761 (0x80000000), on
                // the theme object or on a full rebind. With no theme it is still built, using
                // colour 0. 24.0F is the corner value passed to RoundedRectDrawableUtils.
                optionsButtonBackground = RoundedRectDrawableUtils.createUniformRoundRectShapeDrawableForView(optionsButton, 24.0F, optionsButtonColor);
            } else {
                optionsButtonBackground = null;
            }
        } else {
            overlayBackground = null;
            backDrawable = null;
            startTextColor = null;
            separatorColor = 0;
            addressNameColor = 0;
            addressBodyColor = 0;
            cancelColor = 0;
            optionsButtonBackground = null;
            navBackgroundColor = 0;
        }
        Drawable pathOffDrawable;
        Drawable highwayOffDrawable;
        Drawable favoriteOffDrawable;
        Drawable pathOnDrawable;
        Drawable favoriteOnDrawable;
        Drawable tollOnDrawable;
        Drawable highwayOnDrawable;
        Drawable tollOffDrawable;
        // Runs only if the model phase set a derived bit (0xff0000000000 covers bits 40 to 47).
        // Each drawable is fetched only for its own bit, so at most one of each on/off pair is
        // loaded per pass.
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
            favoriteOffDrawable = (dirtyFlags & 0x10000000000L) != 0L && themeViewModel != null ? themeViewModel.getFavoriteOffDrawable() : null;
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
            favoriteOnDrawable = (dirtyFlags & 0x20000000000L) != 0L && themeViewModel != null ? themeViewModel.getFavoriteOnDrawable() : null;
        } else {
            tollOffDrawable = null;
            tollOnDrawable = null;
            highwayOnDrawable = null;
            favoriteOnDrawable = null;
            pathOnDrawable = null;
            favoriteOffDrawable = null;
            highwayOffDrawable = null;
            pathOffDrawable = null;
        }
        // The masks are recomputed from the updated dirtyFlags. When a mask is clear, its drawable
        // stays null and the matching write below is skipped.
        long favoriteFlags = dirtyFlags & 0x80600800a0L;
        Drawable favoriteDrawable;
        if (favoriteFlags != 0L) {
            favoriteDrawable = !favorite ? favoriteOffDrawable : favoriteOnDrawable;
        } else {
            favoriteDrawable = null;
        }
        long thirdOptionFlags = dirtyFlags & 0xcc000001a0L;
        Drawable tollDrawable;
        if (thirdOptionFlags != 0L) {
            tollDrawable = !thirdOptionEnabled ? tollOffDrawable : tollOnDrawable;
        } else {
            tollDrawable = null;
        }
        long secondOptionFlags = dirtyFlags & 0xb0000010a4L;
        // Picks the on or off drawable from the enabled flag. The one not picked was never loaded,
        // because its derived bit was not set.
        Drawable pathDrawable = secondOptionFlags != 0L ? secondOptionEnabled ? pathOnDrawable : pathOffDrawable : null;
        long firstOptionFlags = dirtyFlags & 0x83000008a1L;
        Drawable highwayDrawable = firstOptionFlags != 0L ? firstOptionEnabled ? highwayOnDrawable : highwayOffDrawable : null;
        // Bit 0x20 or a full rebind pushes both address lines and hands the model to the info and
        // options children. It also installs a new ForecastTouchListener around the adapter built
        // above.
        if ((dirtyFlags & 0x8000000020L) != 0L) {
            TextViewBindingAdapter.setText(addressNameText, firstAddressLine);
            TextViewBindingAdapter.setText(mboundView10, secondAddressLine);
            routeDetailInfo.setRouteDetailViewModel(routeDetailViewModel);
            routeDetailSelectedOption.setRouteDetailViewModel(routeDetailViewModel);
            mapTouchOverlay.setOnTouchListener(new ForecastTouchListener(customTouchAction));
        }
        if ((dirtyFlags & 0x8008000080L) != 0L) {
            addressNameText.setTextColor(addressNameColor);
        }
        // Callbacks, button-bar strings and the 10000 auto-accept delay depend on neither model,
        // so they are applied only on a full rebind (bit 39).
        if ((0x8000000000L & dirtyFlags) != 0L) {
            backButton.setOnClickListener(mCallback19);
            overlayView.setOnClickListener(mCallback20);
            startGuidanceButtonBarLayout.setAutoAcceptDelay(10000);
            startGuidanceButtonBarLayout.setAcceptAction(mCallback14);
            startGuidanceButtonBarLayout.setCancelText(getRoot().getResources().getString(R.string.cancel));
            startGuidanceButtonBarLayout.setCancelAction(mCallback12);
            startGuidanceButtonBarLayout.setTimeoutAction(mCallback15);
            startGuidanceButtonBarLayout.setAcceptText(getRoot().getResources().getString(R.string.route_start_guidance));
            favoriteButton.setOnClickListener(mCallback18);
            firstItineraryPin.setSelectAction(mCallback11);
            secondItineraryPin.setSelectAction(mCallback17);
            thirdItineraryPin.setSelectAction(mCallback16);
            optionsButton.setOnClickListener(mCallback21);
        }
        if ((dirtyFlags & 0x8004000080L) != 0L) {
            backButton.setImageDrawable(backDrawable);
        }
        if ((dirtyFlags & 0x8010000080L) != 0L) {
            mboundView10.setTextColor(addressBodyColor);
        }
        if ((dirtyFlags & 0x8000200080L) != 0L) {
            overlayView.setBackground(overlayBackground);
        }
        if ((dirtyFlags & 0x8000400080L) != 0L) {
            startGuidanceButtonBarLayout.setCancelTint(ColorStateList.valueOf(cancelColor));
        }
        if ((dirtyFlags & 0x8000020020L) != 0L) {
            startGuidanceButtonBarLayout.setAcceptEnabled(confirmEnabled);
        }
        if ((dirtyFlags & 0x8000040020L) != 0L) {
            startGuidanceButtonBarLayout.setAutoAcceptEnabled(hasItineraries);
        }
        if ((dirtyFlags & 0x8000800080L) != 0L) {
            startGuidanceButtonBarLayout.setAcceptTextColor(startTextColor);
        }
        if ((dirtyFlags & 0x8001000080L) != 0L) {
            startGuidanceButtonBarLayout.setCountdownColor(separatorColor);
        }
        // The theme object is forwarded to all six children on 0x80 or a full rebind. Their own
        // bindings run at the end of this method.
        if ((0x8000000080L & dirtyFlags) != 0L) {
            startGuidanceButtonBarLayout.setThemeViewModel(themeViewModel);
            routeDetailInfo.setThemeViewModel(themeViewModel);
            routeDetailSelectedOption.setThemeViewModel(themeViewModel);
            firstItineraryPin.setThemeViewModel(themeViewModel);
            secondItineraryPin.setThemeViewModel(themeViewModel);
            thirdItineraryPin.setThemeViewModel(themeViewModel);
        }
        // favoriteFlags is non-zero exactly when favoriteDrawable was computed above, so a null
        // from a clear mask never reaches the button.
        if (favoriteFlags != 0L) {
            favoriteButton.setImageDrawable(favoriteDrawable);
        }
        if ((dirtyFlags & 0x8002000080L) != 0L) {
            ((RelativeLayout) routeDetailHeader).setBackground(new ColorDrawable(navBackgroundColor));
        }
        if ((dirtyFlags & 0x8000002020L) != 0L) {
            firstItineraryPin.setItineraryViewModel(firstItinerary);
        }
        // All three pins receive the same selected itinerary. Each gets its own itinerary model
        // through the separate masks around this block.
        if ((dirtyFlags & 0x8000004020L) != 0L) {
            firstItineraryPin.setSelectedItinerary(selectedItinerary);
            secondItineraryPin.setSelectedItinerary(selectedItinerary);
            thirdItineraryPin.setSelectedItinerary(selectedItinerary);
        }
        if ((dirtyFlags & 0x8000008020L) != 0L) {
            secondItineraryPin.setItineraryViewModel(secondItinerary);
        }
        if ((dirtyFlags & 0x8000010020L) != 0L) {
            thirdItineraryPin.setItineraryViewModel(thirdItinerary);
        }
        if (secondOptionFlags != 0L) {
            pathOptionPreview.setImageDrawable(pathDrawable);
        }
        if (firstOptionFlags != 0L) {
            highwayOptionPreview.setImageDrawable(highwayDrawable);
        }
        if (thirdOptionFlags != 0L) {
            tollOptionPreview.setImageDrawable(tollDrawable);
        }
        if ((dirtyFlags & 0x8080000080L) != 0L) {
            optionsButton.setBackground(optionsButtonBackground);
        }
        if ((dirtyFlags & 0x8000100020L) != 0L) {
            // Visibility is applied through a 300 ms fade rather than set directly, whenever the
            // saving property, the model or everything changed.
            AnimationBindingExtensions.bindFadeVisibility(optionsButton, optionsButtonVisibility, Duration.ofMilliseconds(300L));
        }
        // Children flush after this binding has handed them new values, so they render this pass's
        // models and theme.
        executeBindingsOn(routeDetailInfo);
        executeBindingsOn(firstItineraryPin);
        executeBindingsOn(secondItineraryPin);
        executeBindingsOn(thirdItineraryPin);
        executeBindingsOn(startGuidanceButtonBarLayout);
        executeBindingsOn(routeDetailSelectedOption);
    }

    @Override
    public final void onExecute(int sourceId) {
        // localize variables for thread safety
        // routeDetailViewModel != null
        boolean modelNonNull = false;
        // The model is read once into a local, so a setter running on another thread cannot swap
        // it between the null check and the call. Every case does nothing while no
        // RouteDetailViewModel is set.
        RouteDetailViewModel routeDetailViewModel = mRouteDetailViewModel;

        switch(sourceId) {
            case 1: {
                modelNonNull = (routeDetailViewModel) != (null);
                if (modelNonNull) {
                    routeDetailViewModel.selectItinerary(0);
                }
                break;
            }
            case 2: {
                modelNonNull = (routeDetailViewModel) != (null);
                if (modelNonNull) {
                    routeDetailViewModel.selectItinerary(1);
                }
                break;
            }
            case 3: {
                modelNonNull = (routeDetailViewModel) != (null);
                if (modelNonNull) {
                    routeDetailViewModel.selectItinerary(2);
                }
                break;
            }
            case 5: {
                modelNonNull = (routeDetailViewModel) != (null);
                if (modelNonNull) {
                    routeDetailViewModel.notifyConfirmed();
                }
                break;
            }
            case 6: {
                modelNonNull = (routeDetailViewModel) != (null);
                if (modelNonNull) {
                    routeDetailViewModel.notifyItinerarySelected();
                }
                break;
            }
            case 7: {
                modelNonNull = (routeDetailViewModel) != (null);
                if (modelNonNull) {
                    routeDetailViewModel.notifyItinerarySelected();
                }
                break;
            }
        }
    }

    @Override
    public final void onCallbackClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // routeDetailViewModel != null
        boolean modelNonNull = false;
        RouteDetailViewModel routeDetailViewModel = mRouteDetailViewModel;

        switch(sourceId) {
            case 4: {
                modelNonNull = (routeDetailViewModel) != (null);
                if (modelNonNull) {
                    routeDetailViewModel.cancelOptions();
                }
                break;
            }
            case 8: {
                modelNonNull = (routeDetailViewModel) != (null);
                if (modelNonNull) {
                    routeDetailViewModel.confirm();
                }
                break;
            }
            case 9: {
                modelNonNull = (routeDetailViewModel) != (null);
                if (modelNonNull) {
                    routeDetailViewModel.onFavoriteStateChanged();
                }
                break;
            }
            case 10: {
                modelNonNull = (routeDetailViewModel) != (null);
                if (modelNonNull) {
                    routeDetailViewModel.beginSaving();
                }
                break;
            }
        }
    }
}
