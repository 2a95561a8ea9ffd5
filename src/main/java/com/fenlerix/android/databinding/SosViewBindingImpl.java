/*
 * Binds the SOS screen. A theme view model, an SOS view model with its observable item list, and
 * an item view provider drive a list, coordinate and address texts, a loading view, separators, an
 * action button and an included top bar binding. Setters and observed property changes set bits in
 * mDirtyFlags. executeBindings takes the mask, reads only the values whose bits are set, derives
 * visibility and address text, pushes them to the views, then runs the top bar binding. Observable
 * slots are 0 for the SOS model, 1 for its item list (re-registered whenever the items are
 * re-read) and 2 for the theme model.
 */
package com.fenlerix.android.databinding;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.fenlerix.android.R;
import com.fenlerix.android.generated.callback.OnClickListener;
import com.fenlerix.android.icoyote.view.loading.LoadingView;
import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel;
import com.fenlerix.android.mobile.bindingextensions.MobileSosBindingExtensions;
import com.fenlerix.android.mobile.viewfactory.sos.MobileSosItemViewProvider;
import com.fenlerix.android.mobile.viewmodels.sos.SosItemViewModel;
import com.fenlerix.android.mobile.viewmodels.sos.SosViewModel;
import com.fenlerix.utils.VoidAction;

import me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class SosViewBindingImpl extends SosViewBinding  implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout has 18 binding slots. The top bar layout is included at the root (index 0)
        // and its binding lands in slot 13.
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(0, new String[] {"simple_string_top_bar_mobile"},
            new int[] {13}, new int[] {R.layout.simple_string_top_bar_mobile});
        // Views that carry only an id, with no binding expressions, are found by id and put into
        // slots 14 to 17.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.global_content, 14);
        sViewsWithIds.put(R.id.position_content, 15);
        sViewsWithIds.put(R.id.calls_content, 16);
        sViewsWithIds.put(R.id.emergency_call, 17);
    }
    /**
     * Cached top bar actions. They are created once and pointed at the current view model on each
     * qualifying rebind.
     */
    private VoidActionImpl voidActionImpl;
    private VoidActionImpl1 voidActionImpl1;
    // views
    @Nullable
    private final SimpleStringTopBarMobileBinding topBar;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final View fourthSeparator;
    @NonNull
    private final Button actionButton;
    @NonNull
    private final View thirdSeparator;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback12;

    public SosViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills the 18-slot array that the private constructor
        // casts into the view fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private SosViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable slots used with updateRegistration: 0, 1 and 2.
        super(bindingComponent, root, 3
            , (ListView) bindings[12]
            , (LinearLayout) bindings[16]
            , (LinearLayout) bindings[17]
            , (TextView) bindings[10]
            , (LinearLayout) bindings[14]
            , (View) bindings[1]
            , (View) bindings[3]
            , (LinearLayout) bindings[15]
            , (TextView) bindings[4]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (LoadingView) bindings[5]
            , (TextView) bindings[2]
            );
        this.itemsList.setTag(null);
        this.callsTitle.setTag(null);
        this.firstSeparator.setTag(null);
        this.secondSeparator.setTag(null);
        this.topBar = (SimpleStringTopBarMobileBinding) bindings[13];
        // Links the included top bar binding to this one, so its rebind requests go through this
        // binding.
        setContainedBinding(this.topBar);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.fourthSeparator = (View) bindings[11];
        this.fourthSeparator.setTag(null);
        this.actionButton = (Button) bindings[8];
        this.actionButton.setTag(null);
        this.thirdSeparator = (View) bindings[9];
        this.thirdSeparator.setTag(null);
        this.address.setTag(null);
        this.latitude.setTag(null);
        this.longitude.setTag(null);
        this.loading.setTag(null);
        this.positionTitle.setTag(null);
        // Stores this binding on the root view so it can be found from the view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // listeners
        mCallback12 = new OnClickListener(this, 1);
        // Sets the full-rebind bit, so the first pass sets the title, the click listener and all
        // other values.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                if (mDirtyFlags != 0) {
                    return true;
                }
            }
            // Pending work in the included top bar also counts, so flushing this binding also
            // flushes the top bar.
            if (topBar.hasPendingBindings()) {
                return true;
            }
            return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x20000 is the full-rebind bit and appears in every mask in executeBindings;
            // replacing the mask is enough.
            mDirtyFlags = 0x20000L;
        }
        // Also invalidates the top bar, so its own values are reapplied along with this binding's.
        topBar.invalidateAll();
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object other, int fieldId) {
        // Slot 0 is the SOS view model, slot 1 its item list and slot 2 the theme view model. A
        // true return schedules a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((SosViewModel) other, fieldId);
            case 1 :
                return onChangeViewModelItems((ObservableArrayList<SosItemViewModel>) other, fieldId);
            case 2 :
                return onChangeThemeViewModel((MobileThemeViewModel) other, fieldId);
        }
        return false;
    }
    /**
     * Property ids map to the bits executeBindings tests: 715 sets 0x10 and 14 sets 0x40 (address,
     * mask 0x20071); 841 sets 0x20 (loading, 0x20021, and address); 441 sets 0x80 (latitude); 468
     * sets 0x100 (longitude); 670 sets 0x200 (button enabled); 119 sets 0x2 (items). Any other id
     * returns false.
     */
    private boolean onChangeViewModel(SosViewModel ViewModel, int fieldId) {
        // field id 0 stands for all properties of the observable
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
     * Any change to the list arrives as field id 0. It sets 0x2, the same bit as property 119, so
     * the list adapter is set again.
     */
    private boolean onChangeViewModelItems(ObservableArrayList<SosItemViewModel> ViewModelItems, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Theme property ids map to bits: 902 sets 0x400 (background), 910 sets 0x800 (separators),
     * 912 sets 0x1000 (title colors), 911 sets 0x2000 (text colors), 755 sets 0x4000 (loading
     * color), 573 sets 0x8000 (button text color), 572 sets 0x10000 (button drawable). Here
     * 0x10000 is a theme bit, not the full-rebind bit.
     */
    private boolean onChangeThemeViewModel(MobileThemeViewModel ThemeViewModel, int fieldId) {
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
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Forwards the lifecycle owner to the included top bar, so both bindings use the same
        // owner.
        super.setLifecycleOwner(lifecycleOwner);
        this.topBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches by numeric variable id. Unknown ids return false and change nothing.
        boolean variableSet = true;
        if (917 == variableId) {
            setViewModel((SosViewModel) variable);
        }
        else if (1005 == variableId) {
            setItemViewProvider((MobileSosItemViewProvider) variable);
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
    public void setViewModel(@Nullable SosViewModel ViewModel) {
        // Moves the slot-0 observer to the new model. The item list observer in slot 1 is moved
        // later, in executeBindings.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(917);
        super.requestRebind();
    }
    @Override
    public void setThemeViewModel(@Nullable MobileThemeViewModel ThemeViewModel) {
        updateRegistration(2, ThemeViewModel);
        this.mThemeViewModel = ThemeViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(938);
        super.requestRebind();
    }
    @Override
    public void setItemViewProvider(@Nullable MobileSosItemViewProvider ItemViewProvider) {
        // The provider is not observable, so only this setter marks bit 0x8 for it.
        this.mItemViewProvider = ItemViewProvider;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1005);
        super.requestRebind();
    }

    @Override
    public final void onCallbackClick(int sourceId, View callbackArg_0) {
        // Reads the model at click time, not at bind time. If no model is set, the click does
        // nothing.
        SosViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.confirmLocation();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot of the mask and clears it under the lock. Changes made while views are
        // updated set new bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SosViewModel viewModel = mViewModel;
        MobileSosItemViewProvider itemViewProvider = mItemViewProvider;
        MobileThemeViewModel themeViewModel = mThemeViewModel;
        double viewModelLatitude = 0.0;
        boolean addressTextShown = false;
        String viewModelAddressText = null;
        VoidActionImpl firstAction;
        VoidActionImpl1 secondAction;
        boolean viewModelIsLoading;
        boolean viewModelIsAddressAvailable;
        double viewModelLongitude;
        int loadingVisibility;
        int addressVisibility;
        ObservableArrayList<SosItemViewModel> viewModelItems;
        boolean viewModelHasPosition;
        // 0x203fb is the union of all masks that need the SOS view model, so none of its getters
        // are called otherwise.
        if ((dirtyFlags & 0x203fbL) != 0) {
            if ((dirtyFlags & 0x20001L) != 0 && viewModel != null) {
                VoidActionImpl firstActionImpl = voidActionImpl;
                if (firstActionImpl == null) {
                    firstActionImpl = new VoidActionImpl();
                    voidActionImpl = firstActionImpl;
                }
                // setValue returns the same cached instance, so the top bar keeps one action
                // object whose target changes to the current model.
                firstAction = firstActionImpl.setValue(viewModel);
                VoidActionImpl1 secondActionImpl = voidActionImpl1;
                if (secondActionImpl == null) {
                    secondActionImpl = new VoidActionImpl1();
                    voidActionImpl1 = secondActionImpl;
                }
                secondAction = secondActionImpl.setValue(viewModel);
            } else {
                firstAction = null;
                secondAction = null;
            }
            // Items are re-read when the model, the item list or the provider changes.
            if ((dirtyFlags & 0x2000bL) != 0) {
                if (viewModel != null) {
                    viewModelItems = viewModel.getItems();
                } else {
                    viewModelItems = null;
                }
                // Moves the slot-1 observer to the current list, or drops it on null, so later
                // list mutations set bit 0x2.
                updateRegistration(1, viewModelItems);
            } else {
                viewModelItems = null;
            }
            viewModelHasPosition = (dirtyFlags & 0x20201L) != 0 && viewModel != null ? viewModel.hasPosition() : false;
            viewModelLongitude = (dirtyFlags & 0x20101L) != 0 && viewModel != null ? viewModel.getLongitude() : 0.0;
            if ((dirtyFlags & 0x20081L) != 0 && viewModel != null) {
                viewModelLatitude = viewModel.getLatitude();
            }
            // The extra bits set below record which loading branch was taken; bits 0x400000,
            // 0x800000, 0x1000000 and 0x2000000 are used the same way for the address.
            long loadingDirtyFlags = dirtyFlags & 0x20021L;
            addressVisibility = View.GONE;
            if (loadingDirtyFlags != 0) {
                if (viewModel != null) {
                    viewModelIsLoading = viewModel.isLoading();
                } else {
                    viewModelIsLoading = false;
                }
                if (loadingDirtyFlags != 0) {
                    if (viewModelIsLoading) {
                        dirtyFlags = dirtyFlags | 0x80000L | 0x200000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x40000L | 0x100000L;
                    }
                }
                // the loading indicator replaces the address while loading
                loadingVisibility = viewModelIsLoading ? View.VISIBLE : View.GONE;
                if (!viewModelIsLoading) {
                    addressVisibility = View.VISIBLE;
                }
            } else {
                loadingVisibility = 0;
                addressVisibility = 0;
                viewModelIsLoading = false;
            }
            long addressDirtyFlags = dirtyFlags & 0x20071L;
            if (addressDirtyFlags != 0) {
                if (viewModel != null) {
                    viewModelIsAddressAvailable = viewModel.isAddressAvailable();
                } else {
                    viewModelIsAddressAvailable = false;
                }
                if (addressDirtyFlags != 0) {
                    if (viewModelIsAddressAvailable) {
                        dirtyFlags |= 0x800000L;
                    } else {
                        dirtyFlags |= 0x400000L;
                    }
                }
            } else {
                viewModelIsAddressAvailable = false;
            }
        } else {
            firstAction = null;
            secondAction = null;
            viewModelItems = null;
            viewModelLatitude = 0.0;
            viewModelLongitude = 0.0;
            viewModelHasPosition = false;
            loadingVisibility = 0;
            viewModelIsLoading = false;
            viewModelIsAddressAvailable = false;
            addressVisibility = 0;
        }
        ItemBinding itemViewProviderItemBinding = (dirtyFlags & 0x2000bL) != 0 && itemViewProvider != null ? itemViewProvider.itemBinding : null;
        int themeViewModelSeparatorColor;
        int themeViewModelShareButtonTitleColor;
        int themeViewModelSosTitleColor;
        int themeViewModelSosTextColor;
        Drawable themeViewModelMenuSosShareButtonDrawable;
        int themeViewModelSosBackgroundColor;
        int themeViewModelRouteDetailLoadingColor;
        // 0x3fc04 is the union of all theme masks. Each color falls back to 0 without a theme
        // model, and a ColorDrawable of 0 is fully transparent.
        if ((dirtyFlags & 0x3fc04L) != 0) {
            themeViewModelSosTextColor = (dirtyFlags & 0x22004L) != 0 && themeViewModel != null ? themeViewModel.getColor(R.color.SosTextColor) : 0;
            themeViewModelSosTitleColor = (dirtyFlags & 0x21004L) != 0 && themeViewModel != null ? themeViewModel.getColor(R.color.SosTitleColor) : 0;
            if ((dirtyFlags & 0x28004L) != 0 && themeViewModel != null) {
                themeViewModelShareButtonTitleColor = themeViewModel.getColor(R.color.MenuSosPositionShareButtonTitleColor);
            } else {
                themeViewModelShareButtonTitleColor = 0;
            }
            if ((dirtyFlags & 0x20404L) != 0 && themeViewModel != null) {
                themeViewModelSosBackgroundColor = themeViewModel.getColor(R.color.SosBackgroundColor);
            } else {
                themeViewModelSosBackgroundColor = 0;
            }
            themeViewModelMenuSosShareButtonDrawable = (dirtyFlags & 0x30004L) != 0 && themeViewModel != null ? themeViewModel.getMenuSosShareButtonDrawable() : null;
            if ((dirtyFlags & 0x20804L) != 0 && themeViewModel != null) {
                themeViewModelSeparatorColor = themeViewModel.getColor(R.color.SosSeparatorColor);
            } else {
                themeViewModelSeparatorColor = 0;
            }
            if ((dirtyFlags & 0x24004L) != 0 && themeViewModel != null) {
                themeViewModelRouteDetailLoadingColor = themeViewModel.getRouteDetailLoadingColor();
            } else {
                themeViewModelRouteDetailLoadingColor = 0;
            }
        } else {
            themeViewModelMenuSosShareButtonDrawable = null;
            themeViewModelSeparatorColor = 0;
            themeViewModelSosBackgroundColor = 0;
            themeViewModelShareButtonTitleColor = 0;
            themeViewModelRouteDetailLoadingColor = 0;
            themeViewModelSosTextColor = 0;
            themeViewModelSosTitleColor = 0;
        }
        if ((dirtyFlags & 0x400000L) != 0) {
            if (viewModel != null) {
                viewModelIsLoading = viewModel.isLoading();
            }
            if ((dirtyFlags & 0x20021L) != 0) {
                if (viewModelIsLoading) {
                    dirtyFlags = dirtyFlags | 0x80000L | 0x200000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x40000L | 0x100000L;
                }
            }
        }
        long addressTextDirtyFlags = dirtyFlags & 0x20071L;
        if (addressTextDirtyFlags != 0) {
            if (viewModelIsAddressAvailable) {
                addressTextShown = true;
            } else {
                addressTextShown = viewModelIsLoading;
            }
            if (addressTextDirtyFlags != 0) {
                if (addressTextShown) {
                    dirtyFlags |= 0x2000000L;
                } else {
                    dirtyFlags |= 0x1000000L;
                }
            }
        }
        // The address text is fetched only in the shown case (bit 0x2000000), and is null without
        // a model.
        String addressText = (dirtyFlags & 0x2000000L) != 0 && viewModel != null ? viewModel.getAddressText() : null;
        long addressDirtyFlags = dirtyFlags & 0x20071L;
        if (addressDirtyFlags != 0) {
            // without an address and outside loading, show the error message instead
            if (!addressTextShown) {
                viewModelAddressText = address.getResources().getString(R.string.calculating_route_error);
                addressText = viewModelAddressText;
            }
        } else {
            addressText = viewModelAddressText;
        }

        // Sets the adapter again whenever the model, the item list or the provider changes. The
        // list view always receives the current items and item binding together.
        if ((dirtyFlags & 0x2000bL) != 0) {
            BindingCollectionAdapters.setAdapter(this.itemsList, itemViewProviderItemBinding, null, viewModelItems, null, 0, null, null);
        }
        if ((dirtyFlags & 0x21004L) != 0) {
            this.callsTitle.setTextColor(themeViewModelSosTitleColor);
            this.positionTitle.setTextColor(themeViewModelSosTitleColor);
        }
        if ((dirtyFlags & 0x20804L) != 0) {
            // Each separator gets its own ColorDrawable instance of the same color.
            this.firstSeparator.setBackground(new ColorDrawable(themeViewModelSeparatorColor));
            this.secondSeparator.setBackground(new ColorDrawable(themeViewModelSeparatorColor));
            this.fourthSeparator.setBackground(new ColorDrawable(themeViewModelSeparatorColor));
            this.thirdSeparator.setBackground(new ColorDrawable(themeViewModelSeparatorColor));
        }
        if ((dirtyFlags & 0x20001L) != 0) {
            this.topBar.setLeftAction(firstAction);
            this.topBar.setRightAction(secondAction);
        }
        if ((dirtyFlags & 0x20004L) != 0) {
            this.topBar.setViewModel(themeViewModel);
        }
        // Bit 0x20000 is set only by invalidateAll, so the title and the click listener are set
        // only on a full rebind.
        if ((dirtyFlags & 0x20000L) != 0) {
            this.topBar.setTitle(getRoot().getResources().getString(R.string.sos));
            this.actionButton.setOnClickListener(mCallback12);
        }
        if ((dirtyFlags & 0x20404L) != 0) {
            this.rootLayout.setBackground(new ColorDrawable(themeViewModelSosBackgroundColor));
        }
        if ((dirtyFlags & 0x28004L) != 0) {
            this.actionButton.setTextColor(themeViewModelShareButtonTitleColor);
        }
        if ((dirtyFlags & 0x30004L) != 0) {
            this.actionButton.setBackground(themeViewModelMenuSosShareButtonDrawable);
        }
        if ((dirtyFlags & 0x20201L) != 0) {
            // The button is enabled only when the model reports a position; it is disabled when no
            // model is set.
            this.actionButton.setEnabled(viewModelHasPosition);
        }
        if (addressDirtyFlags != 0) {
            TextViewBindingAdapter.setText(this.address, addressText);
        }
        if ((dirtyFlags & 0x22004L) != 0) {
            this.address.setTextColor(themeViewModelSosTextColor);
            this.latitude.setTextColor(themeViewModelSosTextColor);
            this.longitude.setTextColor(themeViewModelSosTextColor);
        }
        if ((dirtyFlags & 0x20021L) != 0) {
            // Both visibilities are applied together from the same isLoading value, so only one of
            // the two views is visible.
            this.address.setVisibility(addressVisibility);
            this.loading.setVisibility(loadingVisibility);
        }
        if ((dirtyFlags & 0x20081L) != 0) {
            MobileSosBindingExtensions.setLatitude(this.latitude, viewModelLatitude);
        }
        if ((dirtyFlags & 0x20101L) != 0) {
            MobileSosBindingExtensions.setLongitude(this.longitude, viewModelLongitude);
        }
        if ((dirtyFlags & 0x24004L) != 0) {
            this.loading.setLoadingColor(themeViewModelRouteDetailLoadingColor);
        }
        // Runs the top bar's pending bindings last, so the actions, title and theme model set
        // above take effect in this same pass.
        ViewDataBinding.executeBindingsOn(this.topBar);
    }
    // callback impls
    public static class VoidActionImpl implements VoidAction {
        private SosViewModel value;
        public VoidActionImpl setValue(SosViewModel value) {
            this.value = value;
            return this;
        }
        @Override
        public void execute() {
            // The top bar's left action calls goBack on the model.
            value.goBack();
        }
    }
    public static class VoidActionImpl1 implements VoidAction {
        private SosViewModel value;
        public VoidActionImpl1 setValue(SosViewModel value) {
            this.value = value;
            return this;
        }
        @Override
        public void execute() {
            // The top bar's right action calls onCancelClicked on the model.
            value.onCancelClicked();
        }
    }

    // One bit per variable or observed property waiting to be rebound
    private long mDirtyFlags = 0xffffffffffffffffL;
}
