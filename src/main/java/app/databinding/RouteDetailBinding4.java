/*
 * Binds a route detail screen to an itinerary view model and a theme resource object. The screen
 * has a map view, a spanned title line, three pin rows, an info panel and a controls bar. Setters
 * and observed property changes OR bits into mDirtyFlags and request a rebind. executeBindings
 * then takes and clears those bits under the lock, re-reads only the getters whose masks overlap
 * them, and pushes the values into views and included bindings before running those bindings.
 * Click and execute callbacks carry numeric source ids that route back into the map model's
 * actions.
 */
package app.databinding;

import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import alert.MapThemeResources;

import app.listeners.PositionClickListener;
import app.listeners.PositionExecutable;

import app.navigation.state.NavigationState2;
import app.route.itinerary.ItineraryViewModel;
import app.ui.listeners.ExecutingTouchListener;
import asset.copy.Command;

import com.fenlerix.android.R;
import com.fenlerix.coyote.maps.views.map.CoyoteMapView;

import itinerary.messages.ItineraryInfo;
import app.binding.BindingTags;

public final class RouteDetailBinding4 extends MapViewBinding implements PositionExecutable.ExecuteCallback, PositionClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts bindingIncludes;

    @Nullable
    private static final SparseIntArray bindingViewIds;

    static {
        // The array size of 15 matches the slot count given to mapBindings. Entry 0 (the root) has
        // two includes, placed in slots 7 and 11. Entry 1 has three pin includes, placed in slots
        // 8, 9 and 10.
        bindingIncludes = new ViewDataBinding.IncludedLayouts(15);
        bindingIncludes.setIncludes(0, new String[] {"route_detail_info_mobile", "skinned_auto_accept_button_bar_mobile"}, new int[] {7, 11}, new int[] {com.fenlerix.android.R.layout.route_detail_info_mobile, com.fenlerix.android.R.layout.skinned_auto_accept_button_bar_mobile});
        bindingIncludes.setIncludes(1, new String[] {"route_detail_pin_mobile", "route_detail_pin_mobile", "route_detail_pin_mobile"}, new int[] {8, 9, 10}, new int[] {com.fenlerix.android.R.layout.route_detail_pin_mobile, com.fenlerix.android.R.layout.route_detail_pin_mobile, com.fenlerix.android.R.layout.route_detail_pin_mobile});
        // These views are found by id rather than by binding tag, and they land in slots 12, 13
        // and 14.
        bindingViewIds = new SparseIntArray();
        bindingViewIds.put(com.fenlerix.android.R.id.relativeLayout, 12);
        bindingViewIds.put(com.fenlerix.android.R.id.mapview, 13);
        bindingViewIds.put(com.fenlerix.android.R.id.route_detail_map_bounding_box, 14);
    }

    /**
     * The info panel include from slot 7 is kept here because it is not passed to the superclass
     * constructor.
     */
    private final LoadingPagerBinding routeDetailInfo;

    /**
     * Comes from slot 4 and shows the spanned destination name and address built in
     * executeBindings.
     */
    private final TextView titleText;

    /**
     * These are created once in the constructor. The number given to each is the source id that
     * the cases in onExecute or onItemClick switch on.
     */
    private final PositionExecutable listener6;
    private final PositionExecutable listener2;
    private final PositionExecutable listener7;
    private final PositionExecutable listener3;
    private final PositionClickListener callback4;
    private final PositionExecutable listener8;
    private final PositionClickListener callback5;
    private final PositionExecutable listener1;
    /**
     * Bits 0 to 6 follow the local observer slots, bits 7 to 23 follow single properties, and bit
     * 24 requests a full rebind. After construction, every read and write happens inside
     * synchronized (this).
     */
    private long mDirtyFlags;

    public RouteDetailBinding4(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and fills 15 slots from the layout's binding
        // tags, the include table and the id table; the private constructor then casts each slot
        // by position.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, bindingIncludes, bindingViewIds));
    }

    private RouteDetailBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot indexes come from the layout's tags, so reordering views or includes in the layout
        // means changing these casts. The nulls fill superclass parameters that this layout does
        // not supply.
        super(bindingComponent, root, null, (ImageView) bindings[3], (CoyoteMapView) bindings[13], (View) bindings[0], (AutoAcceptButtonBarBinding) bindings[11], (ImageView) bindings[5], null, (View) bindings[14], (ConstraintLayout) bindings[1], (View) bindings[2], (GuidanceBaseBinding) bindings[8], (GuidanceBaseBinding) bindings[9], (GuidanceBaseBinding) bindings[10], null, null, null, (View) bindings[6]);
        // The -1 marks every bit only until invalidateAll, at the end of this constructor,
        // replaces it with the full-rebind bit.
        this.mDirtyFlags = -1L;
        // Clearing the tags removes the binding markers the layout carried, once mapBindings has
        // used them.
        this.overlayView.setTag(null);
        this.routeDetailInfo = (LoadingPagerBinding) bindings[7];
        // Registering the include as contained routes its rebind requests through this binding.
        setContainedBinding(this.routeDetailInfo);
        this.titleText = (TextView) bindings[4];
        this.titleText.setTag(null);
        this.rootLayout.setTag(null);
        setContainedBinding(this.controlsBinding);
        this.compassImage.setTag(null);
        this.speedImage.setTag(null);
        this.bottomView.setTag(null);
        setContainedBinding(this.buttonOne);
        setContainedBinding(this.buttonTwo);
        setContainedBinding(this.buttonThree);
        this.footerView.setTag(null);
        // Stores this binding on the root view under that tag key so it can be fetched back from
        // the view.
        root.setTag(BindingTags.dataBinding, this);
        this.listener6 = new PositionExecutable(this, 6);
        this.listener2 = new PositionExecutable(this, 2);
        this.listener7 = new PositionExecutable(this, 7);
        this.listener3 = new PositionExecutable(this, 3);
        this.callback4 = new PositionClickListener(this, 4);
        this.listener8 = new PositionExecutable(this, 8);
        this.callback5 = new PositionClickListener(this, 5);
        this.listener1 = new PositionExecutable(this, 1);
        // Sets the full-rebind bit so the first pass applies every value and wires every callback.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in any include also counts, because executeBindings runs each include's
        // bindings at its end.
        if (routeDetailInfo.hasPendingBindings()) {
            return true;
        }
        if (buttonOne.hasPendingBindings()) {
            return true;
        }
        if (buttonTwo.hasPendingBindings()) {
            return true;
        }
        if (buttonThree.hasPendingBindings()) {
            return true;
        }
        if (controlsBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
                // Bit 24 is in every mask that executeBindings tests except bits 25 and 26, which
                // that pass sets itself from bit 24, so this forces a full pass. It overwrites
                // earlier bits instead of ORing them, which the full pass covers.
                mDirtyFlags = 0x1000000L;
        }
        routeDetailInfo.invalidateAll();
        buttonOne.invalidateAll();
        buttonTwo.invalidateAll();
        buttonThree.invalidateAll();
        controlsBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration; the setters below register the
        // map model in slot 3 and the theme in slot 5. A true result tells the base class the
        // change needs a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeBuildersBottomView((AutoAcceptButtonBarBinding) object, fieldId);
            case 1 :
                return onChangeBuildersCompassPin((LoadingPagerBinding) object, fieldId);
            case 2 :
                return onChangeBuildersButtonTwo((GuidanceBaseBinding) object, fieldId);
            case 3 :
                return onChangeBuildersMapViewModel((ItineraryViewModel) object, fieldId);
            case 4 :
                return onChangeBuildersTitleIconPin((GuidanceBaseBinding) object, fieldId);
            case 5 :
                return onChangeBuildersViewModel((MapThemeResources) object, fieldId);
            case 6 :
                return onChangeBuildersButtonOne((GuidanceBaseBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBuildersBottomView(AutoAcceptButtonBarBinding BuildersBottomView, int fieldId) {
        // Field id 0 is the whole-object change; it sets this slot's bit 0x1, and any other id is
        // ignored and returns false.
        if (fieldId == 0) {
                synchronized (this) {
                        this.mDirtyFlags |= 0x1L;
                }
            return true;
        }
        return false;
    }
    private boolean onChangeBuildersCompassPin(LoadingPagerBinding BuildersCompassPin, int fieldId) {
        if (fieldId == 0) {
                synchronized (this) {
                        this.mDirtyFlags |= 0x2L;
                }
            return true;
        }
        return false;
    }
    private boolean onChangeBuildersButtonTwo(GuidanceBaseBinding BuildersButtonTwo, int fieldId) {
        if (fieldId == 0) {
                synchronized (this) {
                        this.mDirtyFlags |= 0x4L;
                }
            return true;
        }
        return false;
    }
    /**
     * Each listened property sets its own bit so only its views are refreshed. For example, field
     * 853 sets 0x100, which among the inner masks only the selected itinerary mask contains.
     */
    private boolean onChangeBuildersMapViewModel(ItineraryViewModel BuildersMapViewModel, int fieldId) {
        // Field id 0 sets 0x8, which every map-model mask holds, so all of the model's getters are
        // re-read.
        if (fieldId == 0) {
                synchronized (this) {
                        this.mDirtyFlags |= 0x8L;
                }
            return true;
        }
        // Sets 0x80, which only the first-pin mask 0x1000088 holds, so only getFirstItem is
        // re-read and given to buttonOne.
        if (fieldId == 425) {
                synchronized (this) {
                        this.mDirtyFlags |= 0x80L;
                }
            return true;
        }
        if (fieldId == 853) {
                synchronized (this) {
                        this.mDirtyFlags |= 0x100L;
                }
            return true;
        }
        // Sets 0x200, which the second-pin mask 0x1000208 holds, so only buttonTwo's item is
        // refreshed.
        if (fieldId == 426) {
                synchronized (this) {
                        this.mDirtyFlags |= 0x200L;
                }
            return true;
        }
        // Sets 0x400, which the third-pin mask 0x1000408 holds, so only buttonThree's item is
        // refreshed.
        if (fieldId == 427) {
                synchronized (this) {
                        this.mDirtyFlags |= 0x400L;
                }
            return true;
        }
        // Sets 0x800, which lies in the toggle mask 0x1180828, so isFavorite and the matching
        // toggle drawable are re-read.
        if (fieldId == 261) {
                synchronized (this) {
                        this.mDirtyFlags |= 0x800L;
                }
            return true;
        }
        // Sets 0x1000, which the mask 0x1001008 holds, so only isStartEnabled is re-read for the
        // controls bar's enabled state.
        if (fieldId == 1009) {
                synchronized (this) {
                        this.mDirtyFlags |= 0x1000L;
                }
            return true;
        }
        // Sets 0x2000, which the mask 0x1002008 holds, so only hasItineraries is re-read for the
        // controls bar's visibility.
        if (fieldId == 117) {
                synchronized (this) {
                        this.mDirtyFlags |= 0x2000L;
                }
            return true;
        }
        return false;
    }
    private boolean onChangeBuildersTitleIconPin(GuidanceBaseBinding BuildersTitleIconPin, int fieldId) {
        if (fieldId == 0) {
                synchronized (this) {
                        this.mDirtyFlags |= 0x10L;
                }
            return true;
        }
        return false;
    }
    private boolean onChangeBuildersViewModel(MapThemeResources BuildersViewModel, int fieldId) {
        // Field id 0 sets 0x20, which every theme mask holds, so all colors and drawables are
        // re-read.
        if (fieldId == 0) {
                synchronized (this) {
                        this.mDirtyFlags |= 0x20L;
                }
            return true;
        }
        // Sets 0x4000, which the mask 0x1004020 holds, so only rootLayout's background color is
        // rebuilt.
        if (fieldId == 758) {
                synchronized (this) {
                        this.mDirtyFlags |= 0x4000L;
                }
            return true;
        }
        // Sets 0x8000, which the mask 0x1008020 holds, so only bottomView's background from
        // getNavPanelColor is rebuilt.
        if (fieldId == 971) {
                synchronized (this) {
                        this.mDirtyFlags |= 0x8000L;
                }
            return true;
        }
        // Sets 0x10000, which the mask 0x1010020 holds, so only speedImage's drawable from
        // getSearchBackSelector is refreshed.
        if (fieldId == 966) {
                synchronized (this) {
                        this.mDirtyFlags |= 0x10000L;
                }
            return true;
        }
        // Sets 0x20000, so only titleText's overall text color is refreshed.
        if (fieldId == 746) {
                synchronized (this) {
                        this.mDirtyFlags |= 0x20000L;
                }
            return true;
        }
        // Sets 0x40000, which lies in 0x1040028, so the body color is re-read and the whole title
        // span string is rebuilt.
        if (fieldId == 745) {
                synchronized (this) {
                        this.mDirtyFlags |= 0x40000L;
                }
            return true;
        }
        // Sets 0x80000, which lies in the toggle mask rather than a color mask, so isFavorite and
        // one toggle selector are re-read.
        if (fieldId == 773) {
                synchronized (this) {
                        this.mDirtyFlags |= 0x80000L;
                }
            return true;
        }
        // Sets 0x100000, which is also part of the toggle mask and has the same effect as 0x80000.
        if (fieldId == 744) {
                synchronized (this) {
                        this.mDirtyFlags |= 0x100000L;
                }
            return true;
        }
        // Sets 0x200000, so only the cancel color given to the controls bar as a color state list
        // is refreshed.
        if (fieldId == 747) {
                synchronized (this) {
                        this.mDirtyFlags |= 0x200000L;
                }
            return true;
        }
        // Sets 0x400000, so only getRouteStartColors for the bar's text color is refreshed.
        if (fieldId == 778) {
                synchronized (this) {
                        this.mDirtyFlags |= 0x400000L;
                }
            return true;
        }
        // Sets 0x800000, so only the separator color is re-read and passed to the bar.
        if (fieldId == 776) {
                synchronized (this) {
                        this.mDirtyFlags |= 0x800000L;
                }
            return true;
        }
        return false;
    }
    private boolean onChangeBuildersButtonOne(GuidanceBaseBinding BuildersButtonOne, int fieldId) {
        if (fieldId == 0) {
                synchronized (this) {
                        this.mDirtyFlags |= 0x40L;
                }
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passes the owner to every include so that each one uses the same lifecycle owner as this
        // binding.
        super.setLifecycleOwner(lifecycleOwner);
        this.routeDetailInfo.setLifecycleOwner(lifecycleOwner);
        this.buttonOne.setLifecycleOwner(lifecycleOwner);
        this.buttonTwo.setLifecycleOwner(lifecycleOwner);
        this.buttonThree.setLifecycleOwner(lifecycleOwner);
        this.controlsBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids other than the two handled here return false, which tells the caller this layout has
        // no such variable.
        boolean variableSet = true;
        if (785 == variableId) {
            setMapViewModel((ItineraryViewModel) variable);
        }
        else if (956 == variableId) {
            setViewModel((MapThemeResources) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setMapViewModel(@Nullable ItineraryViewModel MapViewModel) {
        // Moves the observer in slot 3 onto the new model (a null model drops it), so the model's
        // property changes reach case 3 of onFieldChange.
        updateRegistration(3, MapViewModel);
        this.mapViewModel = MapViewModel;
        synchronized (this) {
                // 0x8 is in every mask that reads the map model, so every value from the new model
                // is re-read on the next pass.
                this.mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(785);
        // Schedules executeBindings instead of running it here, so several setter calls in a row
        // share one pass.
        requestRebind();
    }
    @Override
    public final void setViewModel(@Nullable MapThemeResources ViewModel) {
        // Moves the observer in slot 5 onto the new theme object so its property changes reach
        // case 5 of onFieldChange.
        updateRegistration(5, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
                // 0x20 is in every theme mask and in the toggle mask, so all colors, drawables and
                // the toggle are re-read.
                this.mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(956);
        requestRebind();
    }

    @Override
    public final void onItemClick(int sourceId) {
        switch(sourceId) {
            // Source 4 is callback4, set on speedImage during a full rebind; with no map model the
            // click does nothing.
            case 4: {
                // mapViewModel != null
                boolean BuildersViewModelJavaLangObjectNull = false;
                // mapViewModel
                ItineraryViewModel BuildersViewModel = mapViewModel;

                BuildersViewModelJavaLangObjectNull = (BuildersViewModel) != (null);
                if (BuildersViewModelJavaLangObjectNull) {
                    BuildersViewModel.onRequestDone();
                }
                break;
            }
            // Source 5 is callback5, set on compassImage, which also shows the favorite toggle
            // drawable; it calls refresh on the map model.
            case 5: {
                // mapViewModel != null
                boolean BuildersViewModelJavaLangObjectNull = false;
                // mapViewModel
                ItineraryViewModel BuildersViewModel = mapViewModel;

                BuildersViewModelJavaLangObjectNull = (BuildersViewModel) != (null);
                if (BuildersViewModelJavaLangObjectNull) {
                    BuildersViewModel.refresh();
                }
                break;
            }
        }
    }
    @Override
    public final void onExecute(int sourceId) {
        // Source ids 1 to 3 are the three pin buttons and pass pin index 0 to 2. Id 6 is the
        // bar's cancel, which leaves the screen. Ids 7 and 8 are its start and auto-accept, and
        // both start the itinerary.
        switch(sourceId) {
            // buttonOne receives listener1 through setMapModel, and buttonTwo and buttonThree
            // receive listener2 and listener3 the same way.
            case 1: {
                // mapViewModel != null
                boolean BuildersViewModelJavaLangObjectNull = false;
                // mapViewModel
                ItineraryViewModel BuildersViewModel = mapViewModel;

                BuildersViewModelJavaLangObjectNull = (BuildersViewModel) != (null);
                if (BuildersViewModelJavaLangObjectNull) {
                    BuildersViewModel.changeSelectedIndex(0);
                }
                break;
            }
            case 2: {
                // mapViewModel != null
                boolean BuildersViewModelJavaLangObjectNull = false;
                // mapViewModel
                ItineraryViewModel BuildersViewModel = mapViewModel;

                BuildersViewModelJavaLangObjectNull = (BuildersViewModel) != (null);
                if (BuildersViewModelJavaLangObjectNull) {
                    BuildersViewModel.changeSelectedIndex(1);
                }
                break;
            }
            case 3: {
                // mapViewModel != null
                boolean BuildersViewModelJavaLangObjectNull = false;
                // mapViewModel
                ItineraryViewModel BuildersViewModel = mapViewModel;

                BuildersViewModelJavaLangObjectNull = (BuildersViewModel) != (null);
                if (BuildersViewModelJavaLangObjectNull) {
                    BuildersViewModel.changeSelectedIndex(2);
                }
                break;
            }
            // listener6 is the controls bar's primary action, and this case calls refreshListeners
            // on the map model.
            case 6: {
                // mapViewModel != null
                boolean BuildersViewModelJavaLangObjectNull = false;
                // mapViewModel
                ItineraryViewModel BuildersViewModel = mapViewModel;

                BuildersViewModelJavaLangObjectNull = (BuildersViewModel) != (null);
                if (BuildersViewModelJavaLangObjectNull) {
                    BuildersViewModel.refreshListeners();
                }
                break;
            }
            // listener7 and listener8 are the bar's secondary and tertiary actions, and both reach
            // startItinerary; a null model makes either a no-op.
            case 7: {
                // mapViewModel != null
                boolean BuildersViewModelJavaLangObjectNull = false;
                // mapViewModel
                ItineraryViewModel BuildersViewModel = mapViewModel;

                BuildersViewModelJavaLangObjectNull = (BuildersViewModel) != (null);
                if (BuildersViewModelJavaLangObjectNull) {
                    BuildersViewModel.startItinerary();
                }
                break;
            }
            case 8: {
                // mapViewModel != null
                boolean BuildersViewModelJavaLangObjectNull = false;
                // mapViewModel
                ItineraryViewModel BuildersViewModel = mapViewModel;

                BuildersViewModelJavaLangObjectNull = (BuildersViewModel) != (null);
                if (BuildersViewModelJavaLangObjectNull) {
                    BuildersViewModel.startItinerary();
                }
                break;
            }
        }
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags;
        // Taking and zeroing the bits in one locked step means a change that arrives mid-pass sets
        // fresh bits and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Copying the fields to locals makes every read in this pass see the same two objects; the
        // footer lambda captures this local too.
        ItineraryViewModel mapViewModel = this.mapViewModel;
        MapThemeResources viewModel = this.viewModel;
        // Bit 26 (0x4000000) selects the full toggle selector; bit 25 (0x2000000) selects the
        // empty one.
        long toggleOnFlag = 67108864L;
        Command touchAction;
        boolean toggleOn;
        String destinationName;
        String destinationAddress;
        ItineraryInfo secondPin;
        ItineraryInfo thirdPin;
        ItineraryInfo firstPin;
        boolean hasItineraries;
        boolean autoAcceptEnabled;
        NavigationState2 selectedItinerary;
        // Union of every mask tested in this block. Each mask holds bit 24, bit 3 (new map view
        // model) and the bit of the one property it reads; for example, 0x1000108 = bit 24 | 0x100
        // | 0x8 for the selected itinerary. Values not read stay null, false or 0 and are not applied
        // below.
        if ((0x11c3fa8L & dirtyFlags) != 0L) {
            if ((dirtyFlags & 0x1000108L) != 0L && mapViewModel != null) {
                selectedItinerary = mapViewModel.getSelectedItinerary();
            } else {
                selectedItinerary = null;
            }
            // The lambda is built only when the model or a full rebind is dirty, which is the same
            // mask that installs it on footerView below.
            touchAction = (dirtyFlags & 0x1000008L) != 0L && mapViewModel != null ? () -> ItineraryViewModel.Companion.showLoading(mapViewModel) : null;
            if ((0x1000408L & dirtyFlags) != 0L && mapViewModel != null) {
                thirdPin = mapViewModel.getThirdItem();
            } else {
                thirdPin = null;
            }
            // The toggle mask holds the map model, the theme, field 261 and the two theme fields
            // 773 and 744, so any of them re-reads isFavorite.
            long toggleFlags = dirtyFlags & 0x1180828L;
            // For example, isFavorite returning true adds 0x4000000, so only the full selector is
            // fetched below, while false adds 0x2000000 for the empty selector. These bits exist
            // only in the local copy.
            if (toggleFlags != 0L) {
                if (mapViewModel != null) {
                    toggleOn = mapViewModel.isFavorite();
                } else {
                    toggleOn = false;
                }
                if (toggleFlags != 0L) {
                    // mark which of the two toggle drawables has to be read below
                    dirtyFlags |= !toggleOn ? 33554432L : toggleOnFlag;
                }
            } else {
                toggleOn = false;
            }
            if ((dirtyFlags & 0x1000088L) != 0L && mapViewModel != null) {
                firstPin = mapViewModel.getFirstItem();
            } else {
                firstPin = null;
            }
            // Street and city share the mask 0x1040028 with the body color because the title spans
            // combine all three.
            if ((dirtyFlags & 0x1040028L) != 0L && mapViewModel != null) {
                destinationName = mapViewModel.getStreet();
                destinationAddress = mapViewModel.getCity();
            } else {
                destinationName = null;
                destinationAddress = null;
            }
            if ((dirtyFlags & 0x1001008L) != 0L && mapViewModel != null) {
                autoAcceptEnabled = mapViewModel.isStartEnabled();
            } else {
                autoAcceptEnabled = false;
            }
            if ((dirtyFlags & 0x1002008L) != 0L && mapViewModel != null) {
                hasItineraries = mapViewModel.hasItineraries();
            } else {
                hasItineraries = false;
            }
            if ((dirtyFlags & 0x1000208L) != 0L && mapViewModel != null) {
                secondPin = mapViewModel.getSecondItem();
            } else {
                secondPin = null;
            }
        } else {
            selectedItinerary = null;
            thirdPin = null;
            touchAction = null;
            firstPin = null;
            toggleOn = false;
            destinationName = null;
            destinationAddress = null;
            autoAcceptEnabled = false;
            hasItineraries = false;
            secondPin = null;
        }
        int cancelColor;
        int addressBodyColor;
        int separatorColor;
        int pinsBackgroundColor;
        Drawable backDrawable;
        int backgroundColor;
        ColorStateList acceptTint;
        int addressNameColor;
        if ((dirtyFlags & 0x1e7c028L) != 0L) {
            // Each theme value is re-read on a full rebind, a new theme (0x20) or its own property
            // bit. The zeros and nulls of the else paths are never applied, since each setter call
            // below tests the same mask.
            if ((dirtyFlags & 0x1008020L) != 0L && viewModel != null) {
                pinsBackgroundColor = viewModel.getNavPanelColor();
            } else {
                pinsBackgroundColor = 0;
            }
            if ((dirtyFlags & 0x1400020L) != 0L && viewModel != null) {
                acceptTint = viewModel.getRouteStartColors();
            } else {
                acceptTint = null;
            }
            if ((dirtyFlags & 0x1800020L) != 0L && viewModel != null) {
                separatorColor = viewModel.getColor(R.color.RouteDetailSeparatorColor);
            } else {
                separatorColor = 0;
            }
            if ((dirtyFlags & 0x1020020L) != 0L && viewModel != null) {
                addressNameColor = viewModel.getColor(R.color.RouteDetailAddressNameColor);
            } else {
                addressNameColor = 0;
            }
            if ((dirtyFlags & 0x1004020L) != 0L && viewModel != null) {
                backgroundColor = viewModel.getRouteDetailInfoBackgroundColor();
            } else {
                backgroundColor = 0;
            }
            if ((dirtyFlags & 0x1040028L) != 0L && viewModel != null) {
                addressBodyColor = viewModel.getColor(R.color.RouteDetailAddressBodyColor);
            } else {
                addressBodyColor = 0;
            }
            if ((dirtyFlags & 0x1200020L) != 0L && viewModel != null) {
                cancelColor = viewModel.getColor(R.color.RouteDetailCancelColor);
            } else {
                cancelColor = 0;
            }
            if ((dirtyFlags & 0x1010020L) != 0L && viewModel != null) {
                backDrawable = viewModel.getSearchBackSelector();
            } else {
                backDrawable = null;
            }
        } else {
            addressBodyColor = 0;
            cancelColor = 0;
            addressNameColor = 0;
            backgroundColor = 0;
            separatorColor = 0;
            pinsBackgroundColor = 0;
            acceptTint = null;
            backDrawable = null;
        }
        Drawable toggleOnDrawable;
        Drawable toggleDrawable;
        if ((dirtyFlags & 0x6000000L) != 0L) {
            // The branch above sets just one of bits 25 and 26, so at most one selector is
            // fetched.
            toggleDrawable = (dirtyFlags & 0x2000000L) != 0L && viewModel != null ? viewModel.getFavoritesEmptySelector() : null;
            if ((dirtyFlags & 0x4000000L) != 0L && viewModel != null) {
                toggleOnDrawable = viewModel.getFavoritesFullSelector();
            } else {
                toggleOnDrawable = null;
            }
        } else {
            toggleDrawable = null;
            toggleOnDrawable = null;
        }
        // This is the same mask as above, because the OR'd bits 25 and 26 lie outside it. When it
        // matches and the toggle is on, the full selector replaces the null left by the ternary;
        // otherwise the empty selector stays.
        long toggleFlags = dirtyFlags & 0x1180828L;
        if (toggleFlags != 0L) {
            if (toggleOn) {
                toggleDrawable = toggleOnDrawable;
            }
        } else {
            toggleDrawable = null;
        }
        // Only a full rebind wires the click and execute callbacks and the bar's fixed texts,
        // since those are final fields and resource strings.
        if ((dirtyFlags & 0x1000000L) != 0L) {
            speedImage.setOnClickListener(callback4);
            controlsBinding.setProgress(10000);
            controlsBinding.setPrimaryAction(listener6);
            controlsBinding.setTitle(getRoot().getResources().getString(R.string.cancel));
            controlsBinding.setSecondaryAction(listener7);
            controlsBinding.setTertiaryAction(listener8);
            controlsBinding.setSubtitle(getRoot().getResources().getString(R.string.route_start_guidance));
            compassImage.setOnClickListener(callback5);
            buttonOne.setMapModel(listener1);
            buttonTwo.setMapModel(listener2);
            buttonThree.setMapModel(listener3);
        }
        if ((dirtyFlags & 0x1010020L) != 0L) {
            speedImage.setImageDrawable(backDrawable);
        }
        // A new map model gives the info panel its section and replaces the footer's touch
        // listener with one holding this pass's lambda, or null when there is no model.
        if ((0x1000008L & dirtyFlags) != 0L) {
            routeDetailInfo.setPrimarySection(mapViewModel);
            footerView.setOnTouchListener(new ExecutingTouchListener(touchAction));
        }
        // A new theme goes to the info panel, the controls bar and all three pin rows in one step.
        if ((0x1000020L & dirtyFlags) != 0L) {
            routeDetailInfo.setViewModel(viewModel);
            controlsBinding.setViewModel(viewModel);
            buttonOne.setEtaData(viewModel);
            buttonTwo.setEtaData(viewModel);
            buttonThree.setEtaData(viewModel);
        }
        if ((dirtyFlags & 0x1020020L) != 0L) {
            titleText.setTextColor(addressNameColor);
        }
        if ((dirtyFlags & 0x1040028L) != 0L) {
            TextView view = titleText;
            float dimension = view.getResources().getDimension(R.dimen.s18);
            // bold name, followed by the address in its own color and size
            String namePart = destinationName + " ";
            // For example, the name Main St and the address Springfield give a namePart of length
            // 8, so bold covers 0 to 8 and the color and size spans cover 8 to 19. A null name or
            // address is concatenated as the text null.
            SpannableString string = new SpannableString(namePart + destinationAddress);
            // Style 1 is Typeface.BOLD, and flags 0 apply each span only to its given range.
            string.setSpan(new StyleSpan(1), 0, namePart.length(), 0);
            string.setSpan(new ForegroundColorSpan(addressBodyColor), namePart.length(), string.length(), 0);
            // The single-argument AbsoluteSizeSpan takes pixels, and getDimension already returns
            // pixels, rounded here to an int.
            string.setSpan(new AbsoluteSizeSpan(Math.round(dimension)), namePart.length(), string.length(), 0);
            view.setText(string);
        }
        if ((dirtyFlags & 0x1004020L) != 0L) {
            // A new ColorDrawable is built each time the background bit is set.
            rootLayout.setBackground(new ColorDrawable(backgroundColor));
        }
        if ((dirtyFlags & 0x1200020L) != 0L) {
            controlsBinding.setButtonColor(ColorStateList.valueOf(cancelColor));
        }
        if ((dirtyFlags & 0x1001008L) != 0L) {
            controlsBinding.setEnabled(autoAcceptEnabled);
        }
        if ((dirtyFlags & 0x1002008L) != 0L) {
            controlsBinding.setVisible(hasItineraries);
        }
        if ((dirtyFlags & 0x1400020L) != 0L) {
            controlsBinding.setTextColor(acceptTint);
        }
        if ((dirtyFlags & 0x1800020L) != 0L) {
            controlsBinding.setMaxProgress(separatorColor);
        }
        if (toggleFlags != 0L) {
            // Receives the full or empty selector chosen from isFavorite and the bits 25 and 26
            // computed above.
            compassImage.setImageDrawable(toggleDrawable);
        }
        if ((dirtyFlags & 0x1008020L) != 0L) {
            bottomView.setBackground(new ColorDrawable(pinsBackgroundColor));
        }
        if ((dirtyFlags & 0x1000088L) != 0L) {
            buttonOne.setRouteModel(firstPin);
        }
        // All three pin rows receive the same selected itinerary whenever it or the model changes.
        if ((dirtyFlags & 0x1000108L) != 0L) {
            buttonOne.setSpeedModel(selectedItinerary);
            buttonTwo.setSpeedModel(selectedItinerary);
            buttonThree.setSpeedModel(selectedItinerary);
        }
        if ((dirtyFlags & 0x1000208L) != 0L) {
            buttonTwo.setRouteModel(secondPin);
        }
        if ((dirtyFlags & 0x1000408L) != 0L) {
            buttonThree.setRouteModel(thirdPin);
        }
        // The includes run their own pending bindings last, after this pass has handed them new
        // values, so they show this pass's data when it returns.
        ViewDataBinding.executeBindingsOn(routeDetailInfo);
        ViewDataBinding.executeBindingsOn(buttonOne);
        ViewDataBinding.executeBindingsOn(buttonTwo);
        ViewDataBinding.executeBindingsOn(buttonThree);
        ViewDataBinding.executeBindingsOn(controlsBinding);
    }
}
