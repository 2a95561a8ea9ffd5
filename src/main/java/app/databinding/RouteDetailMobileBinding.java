/*
 * Binds a route-detail screen to an ItineraryViewModel and a MapThemeResources theme: address
 * text, road-option icons, a favourite toggle and three route buttons, and it pushes values into
 * five included child bindings. Setters and property callbacks only set bits in mDirtyFlags and
 * request a rebind. executeBindings then takes and clears those bits under the lock, reads just
 * the values whose bits are set, and writes them to views. Each bit stands for one whole-object
 * replacement or one reported property, and 0x800000 selects everything. Taps and executes come
 * back as integer positions fixed in the constructor, so onItemClick and onExecute must keep the
 * same numbering.
 */
package app.databinding;

import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.fenlerix.android.R;
import com.fenlerix.coyote.maps.views.map.CoyoteMapView;

import alert.MapThemeResources;
import app.bindingadapters.TextViewBinding;
import app.listeners.PositionClickListener;
import app.listeners.PositionExecutable;
import app.navigation.state.NavigationState2;
import app.route.itinerary.ItineraryViewModel;
import app.routeoptions.RouteAvoidOptions;
import app.ui.listeners.ExecutingTouchListener;
import asset.copy.Command;
import app.binding.BindingTags;
import itinerary.messages.ItineraryInfo;

/**
 * Implements both callback interfaces so that every listener built in the constructor reports its
 * position back to this one object, where a switch maps it to a view-model call.
 */
public final class RouteDetailMobileBinding extends MapViewBinding implements PositionExecutable.ExecuteCallback, PositionClickListener.ClickCallback {
    /**
     * Static, so shared by every instance; records which child layouts are included and which
     * binding slot each one fills.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views located by resource id rather than by binding tag, placed in slots 16 to 18 of the
     * 19-slot array.
     */
    private static final SparseIntArray sViewsWithIds;
    private final PositionClickListener mAcceptListener;
    private final PositionExecutable mCancelListener;
    private final TextView mDescriptionView;
    /**
     * Pending-update bits, read and written under the lock on this. -1 marks everything pending
     * until the constructor's invalidateAll narrows it to 0x800000. executeBindings also uses two
     * higher bits, 0x1000000 and 0x2000000, but only in its local copy.
     */
    private long mDirtyFlags = -1;
    private final PositionExecutable mNextListener;
    private final PositionClickListener mMapListener;
    private final PositionExecutable mOptionsListener;
    private final PositionExecutable mPinOneListener;
    private final PositionClickListener mPinTwoListener;
    private final PositionExecutable mPinThreeListener;
    private final PositionExecutable mPinFourListener;
    private final PositionClickListener mFavoriteListener;
    private final PositionClickListener mToggleListener;

    static {
        // Sized 19 to match the slot count passed to mapBindings.
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(19);
        sIncludes = includedLayouts;
        // The root (index 0) includes two layouts into slots 11 and 15, and the view at index 1
        // includes the same pin layout three times, into slots 12, 13 and 14.
        includedLayouts.setIncludes(0, new String[]{"route_detail_info_mobile", "skinned_auto_accept_button_bar_mobile"}, new int[]{11, 15}, new int[]{R.layout.route_detail_info_mobile, R.layout.skinned_auto_accept_button_bar_mobile});
        sIncludes.setIncludes(1, new String[]{"route_detail_pin_mobile", "route_detail_pin_mobile", "route_detail_pin_mobile"}, new int[]{12, 13, 14}, new int[]{R.layout.route_detail_pin_mobile, R.layout.route_detail_pin_mobile, R.layout.route_detail_pin_mobile});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.mapview, 16);
        sViewsWithIds.put(R.id.route_detail_map_bounding_box, 17);
        sViewsWithIds.put(R.id.view_options, 18);
    }

    public RouteDetailMobileBinding(DataBindingComponent dataBindingComponent, View view) {
        // mapBindings walks the inflated hierarchy once and returns the views and child bindings
        // by slot; the private constructor casts them and hands them to the superclass.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 19, sIncludes, sViewsWithIds));
    }

    private RouteDetailMobileBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view,
                (TextView) objArr[4],
                (ImageView) objArr[3],
                (CoyoteMapView) objArr[16],
                (View) objArr[0],
                (AutoAcceptButtonBarBinding) objArr[15],
                (ImageView) objArr[6],
                (LoadingPagerBinding) objArr[11],
                (View) objArr[17],
                (ConstraintLayout) objArr[1],
                (View) objArr[2],
                (GuidanceBaseBinding) objArr[12],
                (GuidanceBaseBinding) objArr[13],
                (GuidanceBaseBinding) objArr[14],
                (ImageView) objArr[7],
                (ImageView) objArr[9],
                (ImageView) objArr[8],
                (View) objArr[10]);
        // Clears the binding tags that were used to find these views during mapping; included
        // children are attached with setContainedBinding instead.
        this.speedText.setTag(null);
        this.speedImage.setTag(null);
        // The description text in slot 5 is not passed to the superclass, so this class keeps it
        // in a field of its own.
        TextView textView2 = (TextView) objArr[5];
        this.mDescriptionView = textView2;
        textView2.setTag(null);
        this.overlayView.setTag(null);
        setContainedBinding(this.controlsBinding);
        this.compassImage.setTag(null);
        setContainedBinding(this.zoomBinding);
        this.rootLayout.setTag(null);
        this.bottomView.setTag(null);
        setContainedBinding(this.buttonOne);
        setContainedBinding(this.buttonTwo);
        setContainedBinding(this.buttonThree);
        this.iconOne.setTag(null);
        this.iconTwo.setTag(null);
        this.iconThree.setTag(null);
        this.footerView.setTag(null);
        // Stores this binding on the root view under the BindingTags.dataBinding key.
        view.setTag(BindingTags.dataBinding, this);
        // Each listener carries the position its callback switches on. Executes use 1 to 6 and go
        // to onExecute; clicks use 7 to 11 and go to onItemClick.
        this.mPinOneListener = new PositionExecutable(this, 3);
        this.mPinTwoListener = new PositionClickListener(this, 11);
        this.mAcceptListener = new PositionClickListener(this, 7);
        this.mCancelListener = new PositionExecutable(this, 4);
        this.mFavoriteListener = new PositionClickListener(this, 8);
        this.mNextListener = new PositionExecutable(this, 1);
        this.mMapListener = new PositionClickListener(this, 9);
        this.mPinThreeListener = new PositionExecutable(this, 5);
        this.mPinFourListener = new PositionExecutable(this, 2);
        this.mToggleListener = new PositionClickListener(this, 10);
        this.mOptionsListener = new PositionExecutable(this, 6);
        // Sets 0x800000, the bit checked by the listener-wiring block in executeBindings, so the
        // listeners created just above get installed on the first pass.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.zoomBinding.hasPendingBindings()) {
            return true;
        }
        if (this.buttonOne.hasPendingBindings()) {
            return true;
        }
        if (this.buttonTwo.hasPendingBindings()) {
            return true;
        }
        if (this.buttonThree.hasPendingBindings()) {
            return true;
        }
        if (this.controlsBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. 0x800000 is part of every mask tested in executeBindings,
            // so this one bit selects all blocks. For example, 0x800000 & 0x800088 is non-zero, so
            // firstItem is read again.
            this.mDirtyFlags = 8388608;
        }
        this.zoomBinding.invalidateAll();
        this.buttonOne.invalidateAll();
        this.buttonTwo.invalidateAll();
        this.buttonThree.invalidateAll();
        this.controlsBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int i, Object obj, int i2) {
        switch (i) {
            case 0:
                return onChangeContainerButtonBar((AutoAcceptButtonBarBinding) obj, i2);
            case 1:
                return onChangeHideNavPanel((LoadingPagerBinding) obj, i2);
            case 2:
                return onChangeLeft((GuidanceBaseBinding) obj, i2);
            case 3:
                return onChangeMapViewModel((ItineraryViewModel) obj, i2);
            case 4:
                return onChangeRightMiddle((GuidanceBaseBinding) obj, i2);
            case 5:
                return onChangeViewModel((MapThemeResources) obj, i2);
            case 6:
                return onChangeLeftMiddle((GuidanceBaseBinding) obj, i2);
            default:
                return false;
        }
    }

    private boolean onChangeHideNavPanel(LoadingPagerBinding loadingPagerBinding, int i) {
        // Id 0 is the data-binding id for a change to all properties, and it is the only id this
        // child reacts to, setting bit 0x2.
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeContainerButtonBar(AutoAcceptButtonBarBinding autoAcceptButtonBarBinding, int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    /**
     * The three GuidanceBaseBinding slots each get their own bit (0x40, 0x4 and 0x10), and no mask
     * in executeBindings tests any of them. Returning true still triggers a pass, and that pass
     * always ends by running executeBindingsOn on the children.
     */
    private boolean onChangeLeftMiddle(GuidanceBaseBinding guidanceBaseBinding, int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 64;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLeft(GuidanceBaseBinding guidanceBaseBinding, int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeRightMiddle(GuidanceBaseBinding guidanceBaseBinding, int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 16;
            }
            return true;
        }
        return false;
    }

    /**
     * Maps each property id the itinerary model reports to the bit its matching block in
     * executeBindings reads: 425 to 0x80 (first item), 853 to 0x100 (selected itinerary), 426 to
     * 0x200 (second item), 427 to 0x400 (third item), 1009 to 0x800 (start enabled), 117 to 0x1000
     * (has itineraries) and 261 to 0x2000 (favourite). Id 0 sets 0x8, which every model-derived
     * mask contains.
     */
    private boolean onChangeMapViewModel(ItineraryViewModel itineraryViewModel, int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        } else if (i == 425) {
            synchronized (this) {
                this.mDirtyFlags |= 128;
            }
            return true;
        } else if (i == 853) {
            synchronized (this) {
                this.mDirtyFlags |= 256;
            }
            return true;
        } else if (i == 426) {
            synchronized (this) {
                this.mDirtyFlags |= 512;
            }
            return true;
        } else if (i == 427) {
            synchronized (this) {
                this.mDirtyFlags |= 1024;
            }
            return true;
        } else if (i == 1009) {
            synchronized (this) {
                this.mDirtyFlags |= 2048;
            }
            return true;
        } else if (i == 117) {
            synchronized (this) {
                this.mDirtyFlags |= 4096;
            }
            return true;
        } else if (i != 261) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 8192;
            }
            return true;
        }
    }

    /**
     * Same scheme for the theme. 747 sets 0x4000 (cancel colour), 778 sets 0x8000 (route-start
     * colours), 776 sets 0x10000 (the separator colour value), 971 sets 0x20000 (nav panel
     * colour), 966 sets 0x40000 (speed-image drawable), 746 sets 0x80000 (address name colour) and
     * 745 sets 0x100000 (address body colour). 773 and 744 set 0x200000 and 0x400000, and both
     * re-pick the favourite drawable.
     */
    private boolean onChangeViewModel(MapThemeResources mapThemeResources, int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 32;
            }
            return true;
        } else if (i == 747) {
            synchronized (this) {
                this.mDirtyFlags |= 16384;
            }
            return true;
        } else if (i == 778) {
            synchronized (this) {
                this.mDirtyFlags |= 32768;
            }
            return true;
        } else if (i == 776) {
            synchronized (this) {
                this.mDirtyFlags |= 65536;
            }
            return true;
        } else if (i == 971) {
            synchronized (this) {
                this.mDirtyFlags |= 131072;
            }
            return true;
        } else if (i == 966) {
            synchronized (this) {
                this.mDirtyFlags |= 262144;
            }
            return true;
        } else if (i == 746) {
            synchronized (this) {
                this.mDirtyFlags |= 524288;
            }
            return true;
        } else if (i == 745) {
            synchronized (this) {
                this.mDirtyFlags |= 1048576;
            }
            return true;
        } else if (i == 773) {
            synchronized (this) {
                this.mDirtyFlags |= 2097152;
            }
            return true;
        } else if (i != 744) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 4194304;
            }
            return true;
        }
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.zoomBinding.setLifecycleOwner(lifecycleOwner);
        this.buttonOne.setLifecycleOwner(lifecycleOwner);
        this.buttonTwo.setLifecycleOwner(lifecycleOwner);
        this.buttonThree.setLifecycleOwner(lifecycleOwner);
        this.controlsBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        if (785 == i) {
            setMapViewModel((ItineraryViewModel) obj);
        } else if (956 != i) {
            return false;
        } else {
            setViewModel((MapThemeResources) obj);
        }
        return true;
    }

    @Override
    public final void setMapViewModel(ItineraryViewModel itineraryViewModel) {
        // updateRegistration moves the slot-3 observer from the old model to the new one, so the
        // new model's property changes reach onChangeMapViewModel. Bit 0x8 then marks every
        // model-derived block.
        updateRegistration(3, itineraryViewModel);
        this.mapViewModel = itineraryViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(785);
        requestRebind();
    }

    @Override
    public final void setViewModel(MapThemeResources mapThemeResources) {
        // Observed in slot 5. Bit 0x20 is in every theme mask, for example 0x880020 for the
        // address name colour. It is also in the favourite mask, because the favourite drawables
        // come from the theme.
        updateRegistration(5, mapThemeResources);
        this.viewModel = mapThemeResources;
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        notifyPropertyChanged(956);
        requestRebind();
    }

    @Override
    public final void onItemClick(int i) {
        // z starts true and records whether the model is non-null. Case 7 inverts the test, but
        // every case calls the model only when it is non-null.
        boolean z = true;
        boolean z2 = false;
        switch (i) {
            case 7:
                ItineraryViewModel itineraryViewModel = this.mapViewModel;
                if (itineraryViewModel != null) {
                    z = false;
                }
                if (!z) {
                    itineraryViewModel.onRequestDone();
                    return;
                }
                return;
            case 8:
                ItineraryViewModel itineraryViewModel2 = this.mapViewModel;
                if (itineraryViewModel2 == null) {
                    z = false;
                }
                if (z) {
                    itineraryViewModel2.refresh();
                    return;
                }
                return;
            case 9:
                ItineraryViewModel itineraryViewModel3 = this.mapViewModel;
                if (itineraryViewModel3 == null) {
                    z = false;
                }
                if (z) {
                    // Cases 9 to 11 read the current road options and pass the negation of one
                    // allowed flag to a setter. If the options are null, the tap changes nothing.
                    RouteAvoidOptions accessRoadOptions = itineraryViewModel3.getRoadOptions();
                    if (accessRoadOptions != null) {
                        z2 = true;
                    }
                    if (z2) {
                        itineraryViewModel3.setHighwaysAvoided(!accessRoadOptions.isHighwayAllowed());
                        return;
                    }
                    return;
                }
                return;
            case 10:
                ItineraryViewModel itineraryViewModel4 = this.mapViewModel;
                if (itineraryViewModel4 == null) {
                    z = false;
                }
                if (z) {
                    RouteAvoidOptions accessRoadOptions2 = itineraryViewModel4.getRoadOptions();
                    if (accessRoadOptions2 != null) {
                        z2 = true;
                    }
                    if (z2) {
                        itineraryViewModel4.setFerriesAvoided(!accessRoadOptions2.isTollRoadAllowed());
                        return;
                    }
                    return;
                }
                return;
            case 11:
                ItineraryViewModel itineraryViewModel5 = this.mapViewModel;
                if (itineraryViewModel5 == null) {
                    z = false;
                }
                if (z) {
                    RouteAvoidOptions accessRoadOptions3 = itineraryViewModel5.getRoadOptions();
                    if (accessRoadOptions3 != null) {
                        z2 = true;
                    }
                    if (z2) {
                        itineraryViewModel5.setTollsAvoided(!accessRoadOptions3.isDirtRoadAllowed());
                        return;
                    }
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public final void onExecute(int i) {
        boolean z = true;
        boolean z2 = false;
        switch (i) {
            case 1:
                ItineraryViewModel itineraryViewModel = this.mapViewModel;
                if (itineraryViewModel != null) {
                    z = false;
                }
                if (!z) {
                    itineraryViewModel.changeSelectedIndex(0);
                    return;
                }
                return;
            case 2:
                ItineraryViewModel itineraryViewModel2 = this.mapViewModel;
                if (itineraryViewModel2 == null) {
                    z = false;
                }
                if (z) {
                    itineraryViewModel2.changeSelectedIndex(1);
                    return;
                }
                return;
            case 3:
                ItineraryViewModel itineraryViewModel3 = this.mapViewModel;
                if (itineraryViewModel3 != null) {
                    z2 = true;
                }
                if (z2) {
                    itineraryViewModel3.changeSelectedIndex(2);
                    return;
                }
                return;
            case 4:
                ItineraryViewModel itineraryViewModel4 = this.mapViewModel;
                if (itineraryViewModel4 != null) {
                    z2 = true;
                }
                if (z2) {
                    itineraryViewModel4.refreshListeners();
                    return;
                }
                return;
            case 5:
                ItineraryViewModel itineraryViewModel5 = this.mapViewModel;
                if (itineraryViewModel5 == null) {
                    z = false;
                }
                if (z) {
                    itineraryViewModel5.startItinerary();
                    return;
                }
                return;
            case 6:
                ItineraryViewModel itineraryViewModel6 = this.mapViewModel;
                if (itineraryViewModel6 == null) {
                    z = false;
                }
                if (z) {
                    itineraryViewModel6.startItinerary();
                    return;
                }
                return;
            default:
                return;
        }
    }

    /**
     * Applies one rebind pass. It first derives locals from the model and the theme, then writes
     * only the views whose masks match the bits taken for this pass, then runs the children.
     */
    @Override
    protected final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Because the bits are taken and cleared inside the lock, a change arriving during
            // this pass sets fresh bits and leads to another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Both variables are copied once, so the whole pass works from the same pair of objects.
        ItineraryViewModel itineraryViewModel = this.mapViewModel;
        MapThemeResources mapThemeResources = this.viewModel;
        int cancelColor = 0;
        Command actionDispatcher;
        String street;
        boolean dirtRoadAllowed;
        boolean favorite;
        String city;
        boolean highwayAllowed;
        boolean tollRoadAllowed;
        ItineraryInfo thirdItem;
        ItineraryInfo firstItem;
        boolean hasItineraries;
        boolean autoAcceptEnabled;
        ItineraryInfo secondItem;
        NavigationState2 navigationState;
        // 0xe03fa8 is the union of every bit that feeds a model-derived local. It covers the model
        // bits 0x8 and 0x80 through 0x2000, the theme bits 0x20, 0x200000 and 0x400000 that
        // re-pick the favourite, and 0x800000.
        if ((0xe03fa8L & dirtyFlags) != 0L) {
            // Road options, street, city and the touch command have no property bit of their own.
            // They are refreshed only when the model is replaced (0x8) or everything is
            // invalidated (0x800000).
            if ((dirtyFlags & 0x800008L) != 0L) {
                RouteAvoidOptions accessRoadOptions;
                if (itineraryViewModel != null) {
                    accessRoadOptions = itineraryViewModel.getRoadOptions();
                    // The lambda captures the model used in this pass. Each time this block runs,
                    // footerView gets a new ExecutingTouchListener wrapping it.
                    actionDispatcher = () -> ItineraryViewModel.Companion.showLoading(itineraryViewModel);
                    street = itineraryViewModel.getStreet();
                    city = itineraryViewModel.getCity();
                } else {
                    accessRoadOptions = null;
                    actionDispatcher = null;
                    street = null;
                    city = null;
                }
                // A model without road options leaves all three flags false, so all three icons
                // show unselected.
                if (accessRoadOptions != null) {
                    highwayAllowed = accessRoadOptions.isHighwayAllowed();
                    tollRoadAllowed = accessRoadOptions.isTollRoadAllowed();
                    dirtRoadAllowed = accessRoadOptions.isDirtRoadAllowed();
                } else {
                    dirtRoadAllowed = false;
                    highwayAllowed = false;
                    tollRoadAllowed = false;
                }
            } else {
                dirtRoadAllowed = false;
                highwayAllowed = false;
                tollRoadAllowed = false;
                actionDispatcher = null;
                street = null;
                city = null;
            }
            // Each accessor below runs only when its own property bit, 0x8 or 0x800000 is set;
            // otherwise the local stays null or false. The view writes further down use identical
            // masks, so a local reaches a view only in a pass that read it or found the model
            // null.
            if ((dirtyFlags & 0x800108L) != 0L && itineraryViewModel != null) {
                navigationState = itineraryViewModel.getSelectedItinerary();
            } else {
                navigationState = null;
            }
            if ((dirtyFlags & 0x800408L) != 0L && itineraryViewModel != null) {
                thirdItem = itineraryViewModel.getThirdItem();
            } else {
                thirdItem = null;
            }
            // The favourite mask joins the model's favourite bit 0x2000 with theme bits 0x20,
            // 0x200000 and 0x400000, because the drawable shown for the favourite state comes from
            // the theme.
            long favoriteFlags = dirtyFlags & 0xe02028L;
            if (favoriteFlags != 0L) {
                if (itineraryViewModel != null) {
                    favorite = itineraryViewModel.isFavorite();
                } else {
                    favorite = false;
                }
                if (favoriteFlags != 0L) {
                    // Adds one of two bits that exist only in this local copy, so the selector
                    // block below fetches just the drawable that will be shown. For example,
                    // favourite true adds 0x2000000, so only getFavoritesFullSelector is called.
                    if (favorite) {
                        dirtyFlags |= 0x2000000L;
                    } else {
                        dirtyFlags |= 0x1000000L;
                    }
                }
            } else {
                favorite = false;
            }
            if ((dirtyFlags & 0x800088L) != 0L && itineraryViewModel != null) {
                firstItem = itineraryViewModel.getFirstItem();
            } else {
                firstItem = null;
            }
            if ((dirtyFlags & 0x801008L) != 0L && itineraryViewModel != null) {
                hasItineraries = itineraryViewModel.hasItineraries();
            } else {
                hasItineraries = false;
            }
            if ((dirtyFlags & 0x800808L) != 0L && itineraryViewModel != null) {
                autoAcceptEnabled = itineraryViewModel.isStartEnabled();
            } else {
                autoAcceptEnabled = false;
            }
            if ((dirtyFlags & 0x800208L) != 0L && itineraryViewModel != null) {
                secondItem = itineraryViewModel.getSecondItem();
            } else {
                secondItem = null;
            }
        } else {
            dirtRoadAllowed = false;
            highwayAllowed = false;
            favorite = false;
            tollRoadAllowed = false;
            hasItineraries = false;
            autoAcceptEnabled = false;
            city = null;
            actionDispatcher = null;
            street = null;
            navigationState = null;
            thirdItem = null;
            firstItem = null;
            secondItem = null;
        }
        int separatorColor;
        int addressNameColor;
        int addressBodyColor;
        Drawable speedImageDrawable;
        int navPanelColor;
        ColorStateList routeStartColors;
        // 0x9fc020 joins the theme bit 0x20, the seven per-value theme bits 0x4000 through
        // 0x100000, and 0x800000. Each getter below runs only when its own bit, 0x20 or 0x800000
        // is present and the theme is non-null.
        if ((dirtyFlags & 0x9fc020L) != 0L) {
            navPanelColor = (dirtyFlags & 0x820020L) != 0L && mapThemeResources != null ? mapThemeResources.getNavPanelColor() : 0;
            routeStartColors = (dirtyFlags & 0x808020L) != 0L && mapThemeResources != null ? mapThemeResources.getRouteStartColors() : null;
            separatorColor = (dirtyFlags & 0x810020L) != 0L && mapThemeResources != null
                    ? mapThemeResources.getColor(R.color.RouteDetailSeparatorColor) : 0;
            addressNameColor = (dirtyFlags & 0x880020L) != 0L && mapThemeResources != null
                    ? mapThemeResources.getColor(R.color.RouteDetailAddressNameColor) : 0;
            addressBodyColor = (dirtyFlags & 0x900020L) != 0L && mapThemeResources != null
                    ? mapThemeResources.getColor(R.color.RouteDetailAddressBodyColor) : 0;
            // cancelColor keeps its initial 0 when this getter is skipped.
            if ((dirtyFlags & 0x804020L) != 0L && mapThemeResources != null) {
                cancelColor = mapThemeResources.getColor(R.color.RouteDetailCancelColor);
            }
            speedImageDrawable = (dirtyFlags & 0x840020L) != 0L && mapThemeResources != null ? mapThemeResources.getSearchBackSelector() : null;
        } else {
            addressBodyColor = 0;
            separatorColor = 0;
            addressNameColor = 0;
            navPanelColor = 0;
            speedImageDrawable = null;
            routeStartColors = null;
        }
        Drawable favoritesEmptyDrawable;
        Drawable favoritesFullDrawable;
        // Reached only when a favourite-related bit set one of the two per-pass bits; the drawable
        // not chosen stays null.
        if ((dirtyFlags & 0x3000000L) != 0L) {
            favoritesEmptyDrawable = (dirtyFlags & 0x1000000L) != 0L && mapThemeResources != null ? mapThemeResources.getFavoritesEmptySelector() : null;
            favoritesFullDrawable = (dirtyFlags & 0x2000000L) != 0L && mapThemeResources != null ? mapThemeResources.getFavoritesFullSelector() : null;
        } else {
            favoritesEmptyDrawable = null;
            favoritesFullDrawable = null;
        }
        // Same mask as before, now at method scope. The per-pass bits lie outside it, so its value
        // is unchanged.
        long favoriteFlags = dirtyFlags & 0xe02028L;
        // When the favourite mask is clear, this is null but never used, because the compassImage
        // write is guarded by the same value.
        Drawable favoriteDrawable = favoriteFlags != 0L ? favorite ? favoritesFullDrawable : favoritesEmptyDrawable : null;
        if ((dirtyFlags & 0x800008L) != 0L) {
            // Runs on model replacement or full invalidation. Each icon's selected state mirrors
            // one allowed flag: iconOne highway, iconTwo dirt road, iconThree toll road.
            TextViewBinding.setTextIfChanged(this.speedText, street);
            TextViewBinding.setTextIfChanged(this.mDescriptionView, city);
            this.zoomBinding.setSecondarySection(itineraryViewModel);
            this.iconOne.setSelected(highwayAllowed);
            this.iconTwo.setSelected(dirtRoadAllowed);
            this.iconThree.setSelected(tollRoadAllowed);
            this.footerView.setOnTouchListener(new ExecutingTouchListener(actionDispatcher));
        }
        if ((dirtyFlags & 0x880020L) != 0L) {
            this.speedText.setTextColor(addressNameColor);
        }
        // Runs only when 0x800000 is set, that is after invalidateAll, which the constructor
        // calls. It wires every listener into its view or child binding and sets the fixed
        // progress 10000 and two string resources on controlsBinding.
        if ((0x800000L & dirtyFlags) != 0L) {
            this.speedImage.setOnClickListener(this.mAcceptListener);
            this.controlsBinding.setProgress(10000);
            this.controlsBinding.setPrimaryAction(this.mCancelListener);
            this.controlsBinding.setTitle(getRoot().getResources().getString(R.string.cancel));
            this.controlsBinding.setTertiaryAction(this.mPinThreeListener);
            this.controlsBinding.setSecondaryAction(this.mOptionsListener);
            this.controlsBinding.setSubtitle(getRoot().getResources().getString(R.string.route_start_guidance));
            this.compassImage.setOnClickListener(this.mFavoriteListener);
            // buttonOne selects index 0, buttonTwo index 1 and buttonThree index 2.
            this.buttonOne.setMapModel(this.mNextListener);
            this.buttonTwo.setMapModel(this.mPinFourListener);
            this.buttonThree.setMapModel(this.mPinOneListener);
            // iconOne, iconTwo and iconThree use click positions 9, 11 and 10. Those handlers read
            // the highway, dirt-road and toll-road flags, the same flags that drive each icon's
            // selected state.
            this.iconOne.setOnClickListener(this.mMapListener);
            this.iconTwo.setOnClickListener(this.mPinTwoListener);
            this.iconThree.setOnClickListener(this.mToggleListener);
        }
        if ((dirtyFlags & 0x840020L) != 0L) {
            this.speedImage.setImageDrawable(speedImageDrawable);
        }
        if ((dirtyFlags & 0x900020L) != 0L) {
            this.mDescriptionView.setTextColor(addressBodyColor);
        }
        if ((dirtyFlags & 0x804020L) != 0L) {
            // ColorStateList.valueOf wraps the single cancel colour into a list that uses that
            // colour for every state.
            this.controlsBinding.setButtonColor(ColorStateList.valueOf(cancelColor));
        }
        if ((dirtyFlags & 0x801008L) != 0L) {
            this.controlsBinding.setVisible(hasItineraries);
        }
        if ((dirtyFlags & 0x800808L) != 0L) {
            this.controlsBinding.setEnabled(autoAcceptEnabled);
        }
        if ((dirtyFlags & 0x808020L) != 0L) {
            this.controlsBinding.setTextColor(routeStartColors);
        }
        if ((dirtyFlags & 0x810020L) != 0L) {
            this.controlsBinding.setMaxProgress(separatorColor);
        }
        // The theme object itself reaches the five children only on theme replacement or full
        // invalidation; the finer theme bits do not push it again.
        if ((0x800020L & dirtyFlags) != 0L) {
            this.controlsBinding.setViewModel(mapThemeResources);
            this.zoomBinding.setViewModel(mapThemeResources);
            this.buttonOne.setEtaData(mapThemeResources);
            this.buttonTwo.setEtaData(mapThemeResources);
            this.buttonThree.setEtaData(mapThemeResources);
        }
        if (favoriteFlags != 0L) {
            this.compassImage.setImageDrawable(favoriteDrawable);
        }
        if ((dirtyFlags & 0x820020L) != 0L) {
            // A new ColorDrawable is created whenever the nav panel colour bit, 0x20 or 0x800000
            // is set.
            this.bottomView.setBackground(new ColorDrawable(navPanelColor));
        }
        if ((dirtyFlags & 0x800088L) != 0L) {
            this.buttonOne.setRouteModel(firstItem);
        }
        // The selected itinerary goes to all three route buttons; each button also gets its own
        // item from the blocks just above and below.
        if ((dirtyFlags & 0x800108L) != 0L) {
            this.buttonOne.setSpeedModel(navigationState);
            this.buttonTwo.setSpeedModel(navigationState);
            this.buttonThree.setSpeedModel(navigationState);
        }
        if ((dirtyFlags & 0x800208L) != 0L) {
            this.buttonTwo.setRouteModel(secondItem);
        }
        if ((dirtyFlags & 0x800408L) != 0L) {
            this.buttonThree.setRouteModel(thirdItem);
        }
        // Children run last, so they bind in this same pass with the variables just set on them.
        ViewDataBinding.executeBindingsOn(this.zoomBinding);
        ViewDataBinding.executeBindingsOn(this.buttonOne);
        ViewDataBinding.executeBindingsOn(this.buttonTwo);
        ViewDataBinding.executeBindingsOn(this.buttonThree);
        ViewDataBinding.executeBindingsOn(this.controlsBinding);
    }
}
