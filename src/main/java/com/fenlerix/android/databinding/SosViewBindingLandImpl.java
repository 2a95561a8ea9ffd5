/*
 * Binds the views of the SOS layout to three objects: an SOS view model, an item provider for the
 * list, and a theme view model. Setters and change callbacks only record which values went stale,
 * as bits in mDirtyFlags, and then ask for a rebind. executeBindings later takes and clears those
 * bits under the lock, reads only the values whose bits are set, and pushes them into the views.
 * The view model and theme are observed through local field ids 0 and 2, and the view model's
 * items list through id 1, while the item provider is picked up only through its setter. Back,
 * close and position-button clicks return to the view model through callback objects.
 */
package com.fenlerix.android.databinding;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.fenlerix.android.R;
import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel;
import com.fenlerix.android.mobile.bindingextensions.MobileSosBindingExtensions;
import com.fenlerix.android.mobile.viewfactory.sos.MobileSosItemViewProvider;
import com.fenlerix.android.mobile.viewmodels.sos.SosItemViewModel;
import com.fenlerix.android.mobile.viewmodels.sos.SosViewModel;
import com.fenlerix.utils.VoidAction;

import me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

/**
 * Implements the click Listener so that the single OnClickListener built in the constructor routes
 * clicks on the position button (mboundView9) to onCallbackClick.
 */
public class SosViewBindingLandImpl extends SosViewBinding implements com.fenlerix.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views located by id rather than by tag, mapped to slots 14–17 of the 18-entry bindings
        // array; slots 0–13 hold the tagged views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.global_content, 14);
        sViewsWithIds.put(R.id.position_content, 15);
        sViewsWithIds.put(R.id.calls_content, 16);
        sViewsWithIds.put(R.id.emergency_call, 17);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.fenlerix.android.mobile.view.menu.MenuStatusBarView mboundView1;
    @NonNull
    private final android.view.View mboundView10;
    @NonNull
    private final android.view.View mboundView12;
    @NonNull
    private final android.widget.Button mboundView9;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Reused across rebinds: executeBindings creates each action object once and afterwards only
     * re-points it at the current view model.
     */
    private VoidActionImpl mViewModelOnBackClickedAction;
    private VoidActionImpl1 mViewModelOnCloseClickedAction;
    // one bit per bound value to refresh; 0x20000 refreshes everything
    private long mDirtyFlags = -1L;

    public SosViewBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Finds the 18 views of the inflated layout, by tag or through sViewsWithIds, and hands
        // the array to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, null, sViewsWithIds));
    }
    private SosViewBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observation slots used with updateRegistration: 0 for the view
        // model, 1 for its items list and 2 for the theme.
        super(bindingComponent, root, 3
            , (android.widget.ListView) bindings[13]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[14]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[4]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (com.fenlerix.android.icoyote.view.loading.LoadingView) bindings[6]
            , (android.widget.TextView) bindings[3]
            );
        // Tags used to locate the views are cleared once each view is held in a field.
        this.contentItems.setTag(null);
        this.callsTitle.setTag(null);
        this.headerSeparator.setTag(null);
        this.positionTitleSeparator.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.fenlerix.android.mobile.view.menu.MenuStatusBarView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.view.View) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView12 = (android.view.View) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView9 = (android.widget.Button) bindings[9];
        this.mboundView9.setTag(null);
        this.positionAddress.setTag(null);
        this.positionLatitude.setTag(null);
        this.positionLongitude.setTag(null);
        this.sosLoadingView.setTag(null);
        this.sosPositionTitle.setTag(null);
        // Stores this binding on the root under the dataBinding key so it can be looked up from
        // the root view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // listeners
        mCallback1 = new com.fenlerix.android.generated.callback.OnClickListener(this, 1);
        // Marks everything dirty so the first executeBindings pass sets every view, even before
        // any variable is supplied.
        invalidateAll();
    }

    /**
     * True while a setter, change callback or invalidateAll has left a bit that executeBindings
     * has not yet consumed.
     */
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
                // Assigned rather than ORed: every mask that executeBindings tests against
                // incoming changes includes 0x20000, so this one bit covers the individual bits it
                // overwrites.
                mDirtyFlags = 0x20000L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (917 == variableId) {
            setViewModel((com.fenlerix.android.mobile.viewmodels.sos.SosViewModel) variable);
        }
        else if (1005 == variableId) {
            setItemProvider((com.fenlerix.android.mobile.viewfactory.sos.MobileSosItemViewProvider) variable);
        }
        else if (938 == variableId) {
            setTheme((com.fenlerix.android.mobile.app.theme.MobileThemeViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.fenlerix.android.mobile.viewmodels.sos.SosViewModel viewModel) {
        // Points observation slot 0 at the new view model before storing it, so its property
        // changes arrive in onFieldChange as local field 0.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 0x1 is part of every view-model mask, so a new view model refreshes the actions,
            // list, position, loading and address views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(917);
        super.requestRebind();
    }
    @Override
    public void setTheme(@Nullable com.fenlerix.android.mobile.app.theme.MobileThemeViewModel theme) {
        // Slot 2 observes the theme. Bit 0x4 is in every theme mask, so a new theme reapplies all
        // colors, drawables and the status bar's theme.
        updateRegistration(2, theme);
        this.theme = theme;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(938);
        super.requestRebind();
    }
    @Override
    public void setItemProvider(@Nullable com.fenlerix.android.mobile.viewfactory.sos.MobileSosItemViewProvider itemProvider) {
        // The item provider is not registered for observation, so only this setter makes a change
        // to it visible. Bit 0x8 reruns just the list adapter block.
        this.itemProvider = itemProvider;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1005);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.fenlerix.android.mobile.viewmodels.sos.SosViewModel) object, fieldId);
            case 1 :
                return onChangeViewModelItems((androidx.databinding.ObservableArrayList<SosItemViewModel>) object, fieldId);
            case 2 :
                return onChangeTheme((com.fenlerix.android.mobile.app.theme.MobileThemeViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 sets the same 0x1 as a new view model. Each other known id sets only the bit its
     * consumer reads: 715 and 14 feed the address block (mask 0x20071), 841 the loading state
     * (0x20021 and 0x20071), 441 latitude, 468 longitude, 670 the button's enabled state, and 119
     * the list (0x2).
     */
    private boolean onChangeViewModel(com.fenlerix.android.mobile.viewmodels.sos.SosViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 715) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 841) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 14) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 441) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 468) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 670) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 119) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Only field id 0 is handled for the list; it sets 0x2, which only the adapter block (mask
     * 0x2000b) reads.
     */
    private boolean onChangeViewModelItems(androidx.databinding.ObservableArrayList<SosItemViewModel> ViewModelItems, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Each known theme field sets the bit of one group of views: 902 background (0x400), 910
     * separators (0x800), 912 titles (0x1000), 911 body text (0x2000), 755 loading color (0x4000),
     * 573 button text (0x8000) and 572 button drawable (0x10000). Id 0 sets 0x4 and redoes all of
     * them.
     */
    private boolean onChangeTheme(com.fenlerix.android.mobile.app.theme.MobileThemeViewModel Theme, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 902) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 910) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 912) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 911) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 755) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 573) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == 572) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the pending bits under the lock. A change that arrives while the views
        // are being updated sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Variables are read once into locals so that a setter called during this pass cannot
        // change them halfway through.
        SosViewModel viewModel = this.viewModel;
        MobileSosItemViewProvider itemProvider = this.itemProvider;
        MobileThemeViewModel theme = this.theme;
        double viewModelLatitude = 0.0;
        String positionAddressText = null;
        boolean showAddressText = false;
        VoidActionImpl viewModelOnBackClicked;
        VoidActionImpl1 viewModelOnCloseClicked;
        boolean viewModelIsAddressAvailable;
        double viewModelLongitude;
        boolean viewModelIsLoading;
        ObservableArrayList<SosItemViewModel> viewModelItems;
        boolean viewModelHasPosition;
        int sosLoadingViewVisibility;

        // 0x203fb covers every bit that needs the view model or item provider, which is every low
        // bit except the theme's 0x4. If none is set, the else branch gives each derived value its
        // default.
        if ((dirtyFlags & 0x203fbL) != 0) {
            // The back and close actions are rebuilt only on a new view model or a full refresh.
            // With no view model both stay null and the status bar receives null handlers.
            if ((dirtyFlags & 0x20001L) != 0 && viewModel != null) {
                VoidActionImpl onBackClickedAction = mViewModelOnBackClickedAction;
                if (onBackClickedAction == null) {
                    onBackClickedAction = new VoidActionImpl();
                    mViewModelOnBackClickedAction = onBackClickedAction;
                }
                // setValue returns the same object, so the cached action and the value passed on
                // are one instance.
                viewModelOnBackClicked = onBackClickedAction.setValue(viewModel);
                VoidActionImpl1 onCloseClickedAction = mViewModelOnCloseClickedAction;
                if (onCloseClickedAction == null) {
                    onCloseClickedAction = new VoidActionImpl1();
                    mViewModelOnCloseClickedAction = onCloseClickedAction;
                }
                viewModelOnCloseClicked = onCloseClickedAction.setValue(viewModel);
            } else {
                viewModelOnBackClicked = null;
                viewModelOnCloseClicked = null;
            }
            if ((dirtyFlags & 0x2000bL) != 0) {
                if (viewModel != null) {
                    viewModelItems = viewModel.getItems();
                } else {
                    viewModelItems = null;
                }
                // Re-registering slot 1 on each read keeps the observed list the same as the one
                // given to the adapter, so swapping the list in the view model moves the listener
                // with it.
                updateRegistration(1, viewModelItems);
            } else {
                viewModelItems = null;
            }
            // Each position value is read only when its own bit or the view-model bit is set. For
            // example, a change that set only 0x80 reads the latitude, while longitude and
            // hasPosition keep defaults that are never applied because their masks fail.
            viewModelHasPosition = (dirtyFlags & 0x20201L) != 0 && viewModel != null ? viewModel.hasPosition() : false;
            viewModelLongitude = (dirtyFlags & 0x20101L) != 0 && viewModel != null ? viewModel.getLongitude() : 0.0;
            if ((dirtyFlags & 0x20081L) != 0 && viewModel != null) {
                viewModelLatitude = viewModel.getLatitude();
            }
            long loadingFlags = dirtyFlags & 0x20021L;
            if (loadingFlags != 0) {
                if (viewModel != null) {
                    viewModelIsLoading = viewModel.isLoading();
                } else {
                    viewModelIsLoading = false;
                }
                if (loadingFlags != 0) {
                    if (viewModelIsLoading) {
                        dirtyFlags |= 0x80000L;
                    } else {
                        dirtyFlags |= 0x40000L;
                    }
                }
                // View.GONE rather than INVISIBLE, so the loading view gives up its space when not
                // loading; with no view model, loading counts as false.
                sosLoadingViewVisibility = viewModelIsLoading ? View.VISIBLE : View.GONE;
            } else {
                // This 0 (VISIBLE) is never applied, because the visibility is pushed only under
                // the same 0x20021 mask that fills it.
                sosLoadingViewVisibility = 0;
                viewModelIsLoading = false;
            }
            // Address availability is read whenever the address text may need recomputing
            // (0x20071). 0x200000 or 0x100000 records the result, and the unavailable case
            // triggers the extra loading read below.
            long addressAvailableFlags = dirtyFlags & 0x20071L;
            if (addressAvailableFlags != 0) {
                if (viewModel != null) {
                    viewModelIsAddressAvailable = viewModel.isAddressAvailable();
                } else {
                    viewModelIsAddressAvailable = false;
                }
                if (addressAvailableFlags != 0) {
                    if (viewModelIsAddressAvailable) {
                        dirtyFlags |= 0x200000L;
                    } else {
                        dirtyFlags |= 0x100000L;
                    }
                }
            } else {
                viewModelIsAddressAvailable = false;
            }
        } else {
            viewModelLatitude = 0.0;
            viewModelLongitude = 0.0;
            viewModelOnBackClicked = null;
            viewModelOnCloseClicked = null;
            viewModelItems = null;
            sosLoadingViewVisibility = 0;
            viewModelHasPosition = false;
            viewModelIsLoading = false;
            viewModelIsAddressAvailable = false;
        }
        // The provider's itemBinding is taken only when the list block will run; a null provider
        // gives a null item binding.
        ItemBinding itemProviderItemBinding = (dirtyFlags & 0x2000bL) != 0 && itemProvider != null ? itemProvider.itemBinding : null;
        int themeMenuSosSeparatorColor;
        int themeRouteDetailLoadingColor;
        int themeMenuSosPositionShareButtonTextColor;
        int themeMenuSosTitleColor;
        int themeMenuSosTextColor;
        Drawable themeMenuSosPositionShareButtonDrawable;
        int themeMenuSosBackgroundColor;
        // 0x3fc04 joins the theme bit, the full-refresh bit and every per-property theme bit. Each
        // color falls back to 0, and the drawable to null, when its mask is clear or the theme is
        // null.
        if ((dirtyFlags & 0x3fc04L) != 0) {
            themeMenuSosTextColor = (dirtyFlags & 0x22004L) != 0 && theme != null ? theme.getColor(R.color.SosTextColor) : 0;
            themeMenuSosTitleColor = (dirtyFlags & 0x21004L) != 0 && theme != null ? theme.getColor(R.color.SosTitleColor) : 0;
            themeMenuSosPositionShareButtonTextColor = (dirtyFlags & 0x28004L) != 0 && theme != null ? theme.getColor(R.color.MenuSosPositionShareButtonTitleColor) : 0;
            if ((dirtyFlags & 0x20404L) != 0 && theme != null) {
                themeMenuSosBackgroundColor = theme.getColor(R.color.SosBackgroundColor);
            } else {
                themeMenuSosBackgroundColor = 0;
            }
            themeMenuSosPositionShareButtonDrawable = (dirtyFlags & 0x30004L) != 0 && theme != null ? theme.getMenuSosPositionShareButtonDrawable() : null;
            if ((dirtyFlags & 0x20804L) != 0 && theme != null) {
                themeMenuSosSeparatorColor = theme.getColor(R.color.SosSeparatorColor);
            } else {
                themeMenuSosSeparatorColor = 0;
            }
            if ((dirtyFlags & 0x24004L) != 0 && theme != null) {
                themeRouteDetailLoadingColor = theme.getRouteDetailLoadingColor();
            } else {
                themeRouteDetailLoadingColor = 0;
            }
        } else {
            themeMenuSosPositionShareButtonDrawable = null;
            themeMenuSosSeparatorColor = 0;
            themeMenuSosBackgroundColor = 0;
            themeMenuSosTextColor = 0;
            themeMenuSosTitleColor = 0;
            themeMenuSosPositionShareButtonTextColor = 0;
            themeRouteDetailLoadingColor = 0;
        }
        // Runs when no address is available. If the loading bits were clear above,
        // viewModelIsLoading still holds its false default, so it is read here to decide between
        // the address text and the fallback message.
        if ((dirtyFlags & 0x100000L) != 0) {
            if (viewModel != null) {
                viewModelIsLoading = viewModel.isLoading();
            }
            if ((dirtyFlags & 0x20021L) != 0) {
                dirtyFlags |= viewModelIsLoading ? 0x80000L : 0x40000L;
            }
        }
        // The address text is shown when an address is available or while loading. For example,
        // available=false and loading=true sets showAddressText and 0x800000, while both false
        // sets 0x400000 and selects the calculating_route_error string below.
        long showAddressFlags = dirtyFlags & 0x20071L;
        if (showAddressFlags != 0) {
            if (viewModelIsAddressAvailable) {
                showAddressText = true;
            } else {
                showAddressText = viewModelIsLoading;
            }
            if (showAddressFlags != 0) {
                if (showAddressText) {
                    dirtyFlags |= 0x800000L;
                } else {
                    dirtyFlags |= 0x400000L;
                }
            }
        }
        // getAddressText is called only when the text will actually be shown.
        String viewModelAddressText = (dirtyFlags & 0x800000L) != 0 && viewModel != null ? viewModel.getAddressText() : null;
        long addressTextFlags = dirtyFlags & 0x20071L;
        if (addressTextFlags != 0) {
            if (showAddressText) {
                positionAddressText = viewModelAddressText;
            } else {
                // The fallback text is loaded through positionAddress's resources when no address
                // is available and nothing is loading.
                positionAddressText = this.positionAddress.getResources().getString(R.string.calculating_route_error);
            }
        }

        if ((dirtyFlags & 0x2000bL) != 0) {
            // Rebinds the list whenever the view model, its items or the item provider change.
            BindingCollectionAdapters.setAdapter(this.contentItems, itemProviderItemBinding, null, viewModelItems, null, 0, null, null);
        }
        if ((dirtyFlags & 0x21004L) != 0) {
            this.callsTitle.setTextColor(themeMenuSosTitleColor);
            this.sosPositionTitle.setTextColor(themeMenuSosTitleColor);
        }
        if ((dirtyFlags & 0x20804L) != 0) {
            // A separate ColorDrawable per view keeps the four separators from sharing one
            // drawable instance.
            this.headerSeparator.setBackground(new ColorDrawable(themeMenuSosSeparatorColor));
            this.positionTitleSeparator.setBackground(new ColorDrawable(themeMenuSosSeparatorColor));
            this.mboundView10.setBackground(new ColorDrawable(themeMenuSosSeparatorColor));
            this.mboundView12.setBackground(new ColorDrawable(themeMenuSosSeparatorColor));
        }
        if ((dirtyFlags & 0x20404L) != 0) {
            this.mboundView0.setBackground(new ColorDrawable(themeMenuSosBackgroundColor));
        }
        if ((dirtyFlags & 0x20001L) != 0) {
            // Null actions are passed when there is no view model, following the branch above.
            this.mboundView1.setOnBackClicked(viewModelOnBackClicked);
            this.mboundView1.setOnCloseClicked(viewModelOnCloseClicked);
        }
        if ((dirtyFlags & 0x20004L) != 0) {
            this.mboundView1.setTheme(theme);
        }
        // The title string and click listener depend on no variable, so they are set only on a
        // full refresh, which the constructor always requests.
        if ((dirtyFlags & 0x20000L) != 0) {
            this.mboundView1.setTitle(this.mboundView1.getResources().getString(R.string.sos));
            this.mboundView9.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x28004L) != 0) {
            this.mboundView9.setTextColor(themeMenuSosPositionShareButtonTextColor);
        }
        if ((dirtyFlags & 0x30004L) != 0) {
            this.mboundView9.setBackground(themeMenuSosPositionShareButtonDrawable);
        }
        if ((dirtyFlags & 0x20201L) != 0) {
            // The position button is enabled only while the view model reports a position; with no
            // view model it is disabled.
            this.mboundView9.setEnabled(viewModelHasPosition);
        }
        if (addressTextFlags != 0) {
            TextViewBindingAdapter.setText(this.positionAddress, positionAddressText);
        }
        if ((dirtyFlags & 0x22004L) != 0) {
            this.positionAddress.setTextColor(themeMenuSosTextColor);
            this.positionLatitude.setTextColor(themeMenuSosTextColor);
            this.positionLongitude.setTextColor(themeMenuSosTextColor);
        }
        if ((dirtyFlags & 0x20081L) != 0) {
            // Latitude goes through MobileSosBindingExtensions.setLatitude, and longitude through
            // setLongitude below; with no view model both receive 0.0.
            MobileSosBindingExtensions.setLatitude(this.positionLatitude, viewModelLatitude);
        }
        if ((dirtyFlags & 0x20101L) != 0) {
            MobileSosBindingExtensions.setLongitude(this.positionLongitude, viewModelLongitude);
        }
        if ((dirtyFlags & 0x20021L) != 0) {
            this.sosLoadingView.setVisibility(sosLoadingViewVisibility);
        }
        if ((dirtyFlags & 0x24004L) != 0) {
            this.sosLoadingView.setLoadingColor(themeRouteDetailLoadingColor);
        }
    }
    // callback impls
    @Override
    public final void onCallbackClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.fenlerix.android.mobile.viewmodels.sos.SosViewModel viewModel = this.viewModel;

        // Reads the view model at click time, so the button acts on whichever view model is
        // current; with none bound the click does nothing. sourceId is not checked, since
        // mCallback1 is the only callback.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.sendPosition();
        }
    }

    /**
     * Close action: holds the view model given to setValue and forwards execute to onCloseClicked.
     * It needs a non-null value, and executeBindings only binds it to a non-null view model.
     */
    public static class VoidActionImpl1 implements VoidAction {
        private SosViewModel value;

        public VoidActionImpl1 setValue(SosViewModel value) {
            this.value = value;
            return this;
        }

        @Override
        public void execute() {
            this.value.onCloseClicked();
        }
    }

    /**
     * Back action: same pattern as VoidActionImpl1, forwarding execute to onBackClicked on the
     * view model set by executeBindings.
     */
    public static class VoidActionImpl implements VoidAction {
        private SosViewModel value;

        public VoidActionImpl setValue(SosViewModel value) {
            this.value = value;
            return this;
        }

        @Override
        public void execute() {
            this.value.onBackClicked();
        }
    }
}
