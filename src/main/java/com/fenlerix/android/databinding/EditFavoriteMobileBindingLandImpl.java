/*
 * Binds an edit-favorite screen to an EditFavoriteViewModel, a MobileThemeViewModel and an
 * editable flag, and sends clicks and name edits back to the view model. Setters and observed
 * property changes only set bits in mDirtyFlags and request a rebind. executeBindings later takes
 * a snapshot of those bits and calls only the getters whose bits are set. It then writes only the
 * views those values feed. An included button-bar binding runs in the same cycle: it is
 * invalidated, given the lifecycle owner and executed with this binding, and its cancel and
 * validate actions call back here through onExecute.
 */
package com.fenlerix.android.databinding;

import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.fenlerix.android.R;
import com.fenlerix.android.bindingextensions.DataBindingExtensions;
import com.fenlerix.android.generated.callback.OnClickListener;
import com.fenlerix.android.generated.callback.VoidAction;
import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel;
import com.fenlerix.coyote.maps.views.map.CoyoteMapView;
import com.fenlerix.coyote.model.favorites.Favorite;
import com.fenlerix.navigation.viewmodels.favorites.EditFavoriteViewModel;
import com.fenlerix.navigation.views.bindingextensions.FavoritesBindingExtensions;

import com.fenlerix.android.view.StrokedView;

/**
 * Implements both callback listener interfaces so that each listener created in the constructor
 * can call back into this binding with its own source id, from 1 to 4, which onCallbackClick and
 * onExecute switch on.
 */
public class EditFavoriteMobileBindingLandImpl extends EditFavoriteMobileBinding implements VoidAction.Listener, OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Fourteen binding slots: index 0 is the root, and the included button-bar layout sits in
        // slot 11 under it.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0,
            new String[] {"skinned_auto_accept_button_bar_mobile"},
            new int[] {11},
            new int[] {R.layout.skinned_auto_accept_button_bar_mobile});
        // Views that have an id but no bound expression still get slots, 12 for the guideline and
        // 13 for the map view, so the constructor can pass them to the base class.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vertical_guideline_separator, 12);
        sViewsWithIds.put(R.id.mapview, 13);
    }
    // views
    @NonNull
    private final StrokedView mboundView10;
    @NonNull
    private final LinearLayout mboundView2;
    @NonNull
    private final StrokedView mboundView4;
    @NonNull
    private final LinearLayout mboundView5;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final StrokedView mboundView8;
    // listeners
    @Nullable
    private final com.fenlerix.utils.VoidAction mboundView9;
    @Nullable
    private final View.OnClickListener mboundView3;
    @Nullable
    private final com.fenlerix.utils.VoidAction mboundView7;
    @Nullable
    private final View.OnClickListener mboundView1;
    // Inverse Binding Event Handlers
    private InverseBindingListener nameEditandroidTextAttrChanged = new InverseBindingListener() {
        // Runs when the name field's text changes, because it is installed as the text watcher's
        // attribute-changed listener on the first full bind, and copies the current text into the
        // view model; with no view model the edit stays only in the field.
        @Override
        public void onChange() {
            // Inverse of viewModel.getName()
            //         is viewModel.setName((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(nameEdit);
            // localize variables for thread safety
            EditFavoriteViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setName(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    // dirty flags, one bit per observed variable or property
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks root and collects the 14 slots described by sIncludes and sViewsWithIds
     * into the array that the private constructor reads by index.
     */
    public EditFavoriteMobileBindingLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private EditFavoriteMobileBindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observed objects: slot 0 view model, slot 1 theme, slot 2 button bar,
        // matching the cases in onFieldChange; the base-class view fields passed as null stay null
        // for this binding.
        super(bindingComponent, root, 3
            , null
            , (TextView) bindings[7]
            , (TextView) bindings[9]
            , (EditText) bindings[3]
            , (SkinnedAutoAcceptButtonBarMobileBinding) bindings[11]
            , null
            , (View) bindings[1]
            , null
            , null
            , (CoyoteMapView) bindings[13]
            , (Guideline) bindings[12]
            );
        // mapBindings found these views through their binding tags; clearing the tags frees them
        // for other use.
        this.cancelText.setTag(null);
        this.validateText.setTag(null);
        this.nameEdit.setTag(null);
        // Registers the included button bar as a child binding so it takes part in this binding's
        // lifecycle.
        setContainedBinding(this.buttonBarBinding);
        this.mboundView0.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView10 = (StrokedView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (StrokedView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (StrokedView) bindings[8];
        this.mboundView8.setTag(null);
        setRootTag(root);
        // listeners
        this.mboundView9 = new VoidAction(this, 4);
        this.mboundView3 = new OnClickListener(this, 2);
        this.mboundView7 = new VoidAction(this, 3);
        this.mboundView1 = new OnClickListener(this, 1);
        // Schedules the first full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing them with the full-invalidation bit
                // 0x10000; every mask tested in executeBindings includes this bit, so the next
                // pass rereads every value and redoes the one-time wiring. Before this first call
                // the field starts at -1L, with all bits set.
                mDirtyFlags = 0x10000L;
        }
        // The included bar keeps its own flags, so it has to be invalidated separately.
        buttonBarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Bindings are pending if this binding or the included button bar has any dirty bit
            // set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (buttonBarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for a variable id this layout does not use, so the caller can tell it was
        // not applied; a wrong object type for a known id throws ClassCastException, and a null
        // Boolean for id 409 fails when it is unboxed.
        boolean variableSet = true;
        if (12 == variableId) {
            setViewModel((EditFavoriteViewModel) variable);
        }
        else if (938 == variableId) {
            setTheme((MobileThemeViewModel) variable);
        }
        else if (409 == variableId) {
            setEditable((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable EditFavoriteViewModel ViewModel) {
        // Observes the view model in slot 0, replacing any earlier registration, so its property
        // changes reach onFieldChange; bit 0x1 then forces every view that depends on the view
        // model to be rebound.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public void setEditable(boolean Editable) {
        // A plain boolean can't be observed, so nothing is registered; bit 0x8 alone drives the
        // editable update in executeBindings.
        this.mEditable = Editable;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(409);
        super.requestRebind();
    }
    @Override
    public void setTheme(@Nullable MobileThemeViewModel Theme) {
        // The theme is observed in slot 1; bit 0x2 refreshes every theme color and the theme
        // passed to the button bar.
        updateRegistration(1, Theme);
        this.mTheme = Theme;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(938);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((EditFavoriteViewModel) object, fieldId);
            case 1 :
                return onChangeTheme((MobileThemeViewModel) object, fieldId);
            case 2 :
                return onChangeButtonBar((SkinnedAutoAcceptButtonBarMobileBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Maps each view-model property id to the dirty bit that executeBindings tests: 0x10 name,
     * 0x20 favorite type, 0x40 address-empty state, 0x80 formatted address, 0x100 formatted city,
     * 0x200 save-enabled; id 0 means the whole object changed and sets 0x1. For example, id 19
     * sets 0x100, so the next pass rereads only the formatted city and resets only validateText's
     * text.
     */
    private boolean onChangeViewModel(EditFavoriteViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 272) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 274) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 269) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 18) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 19) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 275) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Theme property ids map to these bits, as tested in executeBindings: 0x400 background, 0x800
     * text color, 0x1000 hint color, 0x2000 separator color, 0x4000 cancel text color, 0x8000
     * validate color list; id 0 sets 0x2, which refreshes them all.
     */
    private boolean onChangeTheme(MobileThemeViewModel Theme, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 4) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 9) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 7) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 8) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 230) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 6) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeButtonBar(SkinnedAutoAcceptButtonBarMobileBinding ButtonBar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included bar gets the same owner so any lifecycle-aware observation inside it
        // follows this screen.
        buttonBarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the flags and clears them under the lock, so bits set by setters or callbacks
        // while this pass runs land in the cleared field and schedule another pass instead of
        // being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads each variable once so the whole pass works on one consistent set even if a setter
        // runs at the same time.
        EditFavoriteViewModel viewModel = mViewModel;
        MobileThemeViewModel theme = mTheme;
        boolean editable = mEditable;
        java.lang.String viewModelName;
        java.lang.String viewModelFormattedAddress;
        Favorite.FavoriteType favoriteType;
        int viewModelIsAddressEmptyViewGONEViewVISIBLE;
        int viewModelIsAddressEmptyViewINVISIBLEViewVISIBLE;
        int viewModelIsAddressEmptyViewVISIBLEViewGONE;
        java.lang.String viewModelFormattedCity;
        boolean viewModelIsSaveEnabled;

        // 0x103f1 covers the view-model variable, its six property bits and full invalidation;
        // when none is set, every view-model value keeps its default and none of the views they
        // feed is touched.
        if ((dirtyFlags & 0x103f1L) != 0) {
            // Name and favorite type are read together because setFavoriteName needs both; with no
            // view model both are null, which clears the name field.
            if ((dirtyFlags & 0x10031L) != 0 && viewModel != null) {
                // read viewModel.name and viewModel.favoriteType
                viewModelName = viewModel.getName();
                favoriteType = viewModel.getFavoriteType();
            } else {
                viewModelName = null;
                favoriteType = null;
            }
            // Only the 0x40 property, the view-model variable or full invalidation recompute the
            // three visibilities derived from isAddressEmpty.
            long addressEmptyFlags = dirtyFlags & 0x10041L;
            if (addressEmptyFlags != 0) {
                boolean viewModelIsAddressEmpty;
                if (viewModel != null) {
                    // read viewModel.isAddressEmpty
                    viewModelIsAddressEmpty = viewModel.isAddressEmpty();
                } else {
                    // A missing view model counts as a non-empty address, so the address views
                    // stay visible and mboundView6 is hidden.
                    viewModelIsAddressEmpty = false;
                }
                if (addressEmptyFlags != 0) {
                    if (viewModelIsAddressEmpty) {
                        dirtyFlags |= 0x40000L | 0x100000L | 0x400000L;
                    } else {
                        dirtyFlags |= 0x20000L | 0x80000L | 0x200000L;
                    }
                }
                // Example: an empty address gives cancelText GONE, validateText INVISIBLE (keeping
                // its space) and mboundView6 VISIBLE; a non-empty one gives VISIBLE, VISIBLE and
                // GONE.
                viewModelIsAddressEmptyViewGONEViewVISIBLE = viewModelIsAddressEmpty ? View.GONE : View.VISIBLE;
                viewModelIsAddressEmptyViewVISIBLEViewGONE = viewModelIsAddressEmpty ? View.VISIBLE : View.GONE;
                viewModelIsAddressEmptyViewINVISIBLEViewVISIBLE = viewModelIsAddressEmpty ? View.INVISIBLE : View.VISIBLE;
            } else {
                viewModelIsAddressEmptyViewGONEViewVISIBLE = 0;
                viewModelIsAddressEmptyViewINVISIBLEViewVISIBLE = 0;
                viewModelIsAddressEmptyViewVISIBLEViewGONE = 0;
            }
            if ((dirtyFlags & 0x10101L) != 0 && viewModel != null) {
                // read viewModel.formattedCity
                viewModelFormattedCity = viewModel.getFormattedCity();
            } else {
                viewModelFormattedCity = null;
            }
            if ((dirtyFlags & 0x10201L) != 0 && viewModel != null) {
                // read viewModel.saveEnabled
                viewModelIsSaveEnabled = viewModel.isSaveEnabled();
            } else {
                // With no view model the button bar's validate action is disabled.
                viewModelIsSaveEnabled = false;
            }
            if ((dirtyFlags & 0x10081L) != 0 && viewModel != null) {
                // read viewModel.formattedAddress
                viewModelFormattedAddress = viewModel.getFormattedAddress();
            } else {
                viewModelFormattedAddress = null;
            }
        } else {
            viewModelFormattedAddress = null;
            viewModelName = null;
            viewModelIsAddressEmptyViewINVISIBLEViewVISIBLE = 0;
            viewModelIsAddressEmptyViewVISIBLEViewGONE = 0;
            viewModelIsAddressEmptyViewGONEViewVISIBLE = 0;
            favoriteType = null;
            viewModelFormattedCity = null;
            viewModelIsSaveEnabled = false;
        }
        int themeCancelTextColor;
        int themeAddFavoriteTextHintColorAndroidColorColorPrimary;
        int themeAddFavoriteBackgroundColorAndroidColorColorPrimary;
        ColorStateList themeAddFavoriteValidateColorList;
        int themeTextColorAndroidColorColorPrimary;
        int themeAddFavoriteSeparatorColorAndroidColorColorPrimary;
        // 0x1fc02 covers the theme variable, its six property bits and full invalidation; each
        // color below is read only when its own bit, 0x2 or 0x10000 is set, and is 0, a
        // transparent color, when the theme is null.
        if ((dirtyFlags & 0x1fc02L) != 0) {
            if ((dirtyFlags & 0x12002L) != 0 && theme != null) {
                // read theme.addFavoriteSeparatorColor
                themeAddFavoriteSeparatorColorAndroidColorColorPrimary = theme.getAddFavoriteSeparatorColor();
            } else {
                themeAddFavoriteSeparatorColorAndroidColorColorPrimary = 0;
            }
            if ((dirtyFlags & 0x18002L) != 0 && theme != null) {
                // read theme.addFavoriteValidateColorList
                themeAddFavoriteValidateColorList = theme.getAddFavoriteValidateColorList();
            } else {
                themeAddFavoriteValidateColorList = null;
            }
            if ((dirtyFlags & 0x10802L) != 0 && theme != null) {
                // One color from the theme is shared by cancelText, validateText and the name
                // field.
                themeTextColorAndroidColorColorPrimary = theme.getColor(R.color.AddFavoriteTextColor);
            } else {
                themeTextColorAndroidColorColorPrimary = 0;
            }
            // The button bar's cancel color comes from the same color resource as the text color
            // above, but bit 0x4000 refreshes it on its own.
            themeCancelTextColor = (dirtyFlags & 0x14002L) != 0 && theme != null ? theme.getColor(R.color.AddFavoriteTextColor) : 0;
            if ((dirtyFlags & 0x11002L) != 0 && theme != null) {
                themeAddFavoriteTextHintColorAndroidColorColorPrimary = theme.getColor(R.color.AddFavoriteTextHintColor);
            } else {
                themeAddFavoriteTextHintColorAndroidColorColorPrimary = 0;
            }
            if ((dirtyFlags & 0x10402L) != 0 && theme != null) {
                themeAddFavoriteBackgroundColorAndroidColorColorPrimary = theme.getColor(R.color.AddFavoriteBackgroundColor);
            } else {
                themeAddFavoriteBackgroundColorAndroidColorColorPrimary = 0;
            }
        } else {
            themeAddFavoriteTextHintColorAndroidColorColorPrimary = 0;
            themeCancelTextColor = 0;
            themeTextColorAndroidColorColorPrimary = 0;
            themeAddFavoriteSeparatorColorAndroidColorColorPrimary = 0;
            themeAddFavoriteValidateColorList = null;
            themeAddFavoriteBackgroundColorAndroidColorColorPrimary = 0;
        }
        // Editable is pushed only after setEditable ran (0x8) or on full invalidation.
        long editableFlags = dirtyFlags & 0x10008L;

        if ((dirtyFlags & 0x10081L) != 0) {
            // cancelText shows the formatted address, and validateText below shows the formatted
            // city.
            TextViewBindingAdapter.setText(this.cancelText, viewModelFormattedAddress);
        }
        if ((dirtyFlags & 0x10802L) != 0) {
            this.cancelText.setTextColor(themeTextColorAndroidColorColorPrimary);
            this.validateText.setTextColor(themeTextColorAndroidColorColorPrimary);
            this.nameEdit.setTextColor(themeTextColorAndroidColorColorPrimary);
        }
        if ((dirtyFlags & 0x10041L) != 0) {
            this.cancelText.setVisibility(viewModelIsAddressEmptyViewGONEViewVISIBLE);
            this.validateText.setVisibility(viewModelIsAddressEmptyViewINVISIBLEViewVISIBLE);
            this.mboundView6.setVisibility(viewModelIsAddressEmptyViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x10101L) != 0) {
            TextViewBindingAdapter.setText(this.validateText, viewModelFormattedCity);
        }
        if ((dirtyFlags & 0x10011L) != 0) {
            // setText returns early when the text is unchanged, so a value that the inverse
            // listener just wrote back does not reset the field or its cursor.
            TextViewBindingAdapter.setText(this.nameEdit, viewModelName);
        }
        if ((dirtyFlags & 0x11002L) != 0) {
            this.nameEdit.setHintTextColor(themeAddFavoriteTextHintColorAndroidColorColorPrimary);
            this.mboundView6.setTextColor(themeAddFavoriteTextHintColorAndroidColorColorPrimary);
        }
        if (editableFlags != 0) {
            DataBindingExtensions.setEditable(this.nameEdit, editable);
        }
        if ((dirtyFlags & 0x10021L) != 0) {
            FavoritesBindingExtensions.setFavoriteType(this.nameEdit, favoriteType);
        }
        if ((dirtyFlags & 0x10031L) != 0) {
            // setFavoriteName runs when either the name or the type changes, since it takes both.
            FavoritesBindingExtensions.setFavoriteName(this.nameEdit, viewModelName, favoriteType);
        }
        // One-time wiring on full invalidation only: the text watcher that feeds the inverse
        // listener, the button-bar actions and their labels from string resources, and the two row
        // click listeners (mboundView2 deletes, mboundView5 selects an address).
        if ((dirtyFlags & 0x10000L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.nameEdit, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, nameEditandroidTextAttrChanged);
            this.buttonBarBinding.setCancelAction(mboundView7);
            this.buttonBarBinding.setCancelLabel(getRoot().getResources().getString(R.string.cancel));
            this.buttonBarBinding.setValidateAction(mboundView9);
            this.buttonBarBinding.setValidateLabel(getRoot().getResources().getString(R.string.route_option_validate));
            this.mboundView2.setOnClickListener(mboundView1);
            this.mboundView5.setOnClickListener(mboundView3);
        }
        if ((dirtyFlags & 0x14002L) != 0) {
            // The single cancel color is wrapped in a ColorStateList, so it applies in every view
            // state.
            this.buttonBarBinding.setCancelTextColors(ColorStateList.valueOf(themeCancelTextColor));
        }
        if ((dirtyFlags & 0x10201L) != 0) {
            this.buttonBarBinding.setValidateEnabled(viewModelIsSaveEnabled);
        }
        if ((dirtyFlags & 0x18002L) != 0) {
            this.buttonBarBinding.setValidateTextColors(themeAddFavoriteValidateColorList);
        }
        // One separator color is shared by the button bar and the three stroked views.
        if ((dirtyFlags & 0x12002L) != 0) {
            this.buttonBarBinding.setSeparatorColor(themeAddFavoriteSeparatorColorAndroidColorColorPrimary);
            this.mboundView10.setStrokeColor(themeAddFavoriteSeparatorColorAndroidColorColorPrimary);
            this.mboundView4.setStrokeColor(themeAddFavoriteSeparatorColorAndroidColorColorPrimary);
            this.mboundView8.setStrokeColor(themeAddFavoriteSeparatorColorAndroidColorColorPrimary);
        }
        if ((dirtyFlags & 0x10002L) != 0) {
            // The bar gets the whole theme object only on 0x2 or full invalidation; a change to a
            // theme property alone does not resend it.
            this.buttonBarBinding.setTheme(theme);
        }
        if ((dirtyFlags & 0x10402L) != 0) {
            ((LinearLayout) this.mboundView0).setBackground(new ColorDrawable(themeAddFavoriteBackgroundColorAndroidColorColorPrimary));
        }
        // Runs the included bar's bindings now, after all the setters above, so the screen and the
        // bar update in the same pass.
        executeBindingsOn(buttonBarBinding);
    }
    // callbacks
    @Override
    public final void onCallbackClick(int sourceId , View callbackArg_0) {
        // Called by the two OnClickListener instances: id 2 selects an address and id 1 deletes
        // the favorite, and neither does anything while no view model is set.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                EditFavoriteViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.selectAddress();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                EditFavoriteViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.delete();
                }
                break;
            }
        }
    }
    @Override
    public final void onExecute(int sourceId ) {
        // Called by the button-bar actions: id 4 (validate) saves and id 3 (cancel) cancels, and
        // neither does anything without a view model.
        switch(sourceId) {
            case 4: {
                // localize variables for thread safety
                EditFavoriteViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.save();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                EditFavoriteViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.cancel();
                }
                break;
            }
        }
    }
}
