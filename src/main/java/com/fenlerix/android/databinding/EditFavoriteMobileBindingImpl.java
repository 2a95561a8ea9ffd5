/*
 * Binds an edit-favorite view model and a mobile theme onto the inflated edit-favorite layout and
 * routes user input back to the view model. Setters and observed property changes only set bits in
 * mDirtyFlags and request a rebind. executeBindings then clears the flags, reads only the getters
 * whose bits are set, and pushes the results into the texts, name field, stroked views, container
 * background and the included button bar binding. Bit 0x10000, set by invalidateAll, forces every
 * read plus the one-time listener setup. Clicks, button bar actions and typed text come back
 * through numbered callbacks and an inverse listener, which act only when a view model is bound.
 */
package com.fenlerix.android.databinding;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.fenlerix.android.R;
import com.fenlerix.android.bindingextensions.DataBindingExtensions;
import com.fenlerix.android.icoyote.view.utils.RoundedRectDrawableUtils;
import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel;
import com.fenlerix.coyote.model.favorites.Favorite;
import com.fenlerix.navigation.viewmodels.favorites.EditFavoriteViewModel;
import com.fenlerix.navigation.views.bindingextensions.FavoritesBindingExtensions;

/**
 * Implementing both callback listener interfaces lets the generated click and action callbacks
 * dispatch their numeric ids back into onCallbackClick and onExecute here.
 */
public class EditFavoriteMobileBindingImpl extends EditFavoriteMobileBinding implements com.fenlerix.android.generated.callback.VoidAction.Listener, com.fenlerix.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes =
                new androidx.databinding.ViewDataBinding.IncludedLayouts(14);
        // Slot 0 is the root layout; the included button bar layout is inflated into slot 10 of
        // the 14-slot array built by mapBindings.
        sIncludes.setIncludes(
                0, new String[]{"skinned_auto_accept_button_bar_mobile"},
                new int[]{10}, new int[]{R.layout.skinned_auto_accept_button_bar_mobile});
        sViewsWithIds =
                new android.util.SparseIntArray();
        // Views that have ids but no binding expressions get fixed slots 11 to 13, so the
        // constructor can cast them by index.
        sViewsWithIds.put(R.id.mapview, 11);
        sViewsWithIds.put(R.id.edit_favorite_container_separator, 12);
        sViewsWithIds.put(R.id.map_top_separator, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout actionButton;
    /**
     * The three stroked views and actionButton stay private because only this class drives them:
     * the strokes follow the theme separator color, and actionButton only receives a click
     * listener.
     */
    @NonNull
    private final eu.rennorex.android.view.StrokedView strokedFirst;
    @NonNull
    private final eu.rennorex.android.view.StrokedView strokedSecond;
    @NonNull
    private final eu.rennorex.android.view.StrokedView strokedThird;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener actionButtonClickListener;
    /**
     * Each listener carries the id that its callback passes back: 1 and 2 reach onCallbackClick,
     * while 3 and 4 reach onExecute.
     */
    @Nullable
    private final android.view.View.OnClickListener nameEditClickListener;
    @Nullable
    private final com.fenlerix.utils.VoidAction ignoreActionCallback;
    @Nullable
    private final com.fenlerix.utils.VoidAction acceptActionCallback;

    /**
     * mapBindings walks the inflated tree into a 14-slot array using the include and id tables
     * above, and the private constructor then casts each slot to its view type.
     */
    public EditFavoriteMobileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private EditFavoriteMobileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // A local field count of 3 reserves observable slots 0 (view model), 1 (theme) and 2
        // (button bar binding), matching the cases in onFieldChange. The two null arguments leave
        // the secondary button bar binding and secondary guideline empty.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.EditText) bindings[2]
            , (com.fenlerix.android.databinding.SkinnedAutoAcceptButtonBarMobileBinding) bindings[10]
            , null
            , (android.view.View) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (com.fenlerix.coyote.maps.views.map.CoyoteMapView) bindings[11]
            , null
            );
        // The tags that mapBindings used to locate these views are cleared once the views are held
        // by this binding.
        this.cancelText.setTag(null);
        this.container.setTag(null);
        this.nameEdit.setTag(null);
        // Registers this binding as the parent of the included button bar binding, so the nested
        // binding is tied into this one.
        setContainedBinding(this.buttonBarBinding);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.strokedFirst = (eu.rennorex.android.view.StrokedView) bindings[3];
        this.strokedFirst.setTag(null);
        this.actionButton = (android.widget.LinearLayout) bindings[4];
        this.actionButton.setTag(null);
        this.strokedSecond = (eu.rennorex.android.view.StrokedView) bindings[7];
        this.strokedSecond.setTag(null);
        this.strokedThird = (eu.rennorex.android.view.StrokedView) bindings[9];
        this.strokedThird.setTag(null);
        this.title.setTag(null);
        this.validateText.setTag(null);
        // Storing the binding under the dataBinding tag lets DataBindingUtil find this instance
        // again from the root view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // listeners
        actionButtonClickListener = new com.fenlerix.android.generated.callback.OnClickListener(this, 2);
        nameEditClickListener = new com.fenlerix.android.generated.callback.OnClickListener(this, 1);
        ignoreActionCallback = new com.fenlerix.android.generated.callback.VoidAction(this, 4);
        acceptActionCallback = new com.fenlerix.android.generated.callback.VoidAction(this, 3);
        // This replaces the all-ones initial value of mDirtyFlags with bit 0x10000 and schedules
        // the first full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Bit 0x10000 is contained in every mask tested by executeBindings. The next pass
        // therefore rereads all values and reruns the listener setup. The included bar is
        // invalidated separately because it keeps its own flags.
        synchronized(this) {
                mDirtyFlags = 0x10000L;
        }
        buttonBarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Work is pending if this binding has any dirty bit or if the included bar still has work
        // of its own.
        synchronized(this) {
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
        // Ids 12, 938 and 409 are the same ids the setters notify with. Any other id returns
        // false, telling the caller this layout has no such variable. A null passed for 409 throws
        // NullPointerException when it is unboxed to boolean.
        boolean variableSet = true;
        if (12 == variableId) {
            setViewModel((EditFavoriteViewModel) variable);
        }
        else if (938 == variableId) {
            setTheme((MobileThemeViewModel) variable);
        }
        else if (409 == variableId) {
            setEditable((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable EditFavoriteViewModel viewModel) {
        // Registering at slot 0 moves observation to the new view model, so its later property
        // changes arrive in onChangeViewModel. Bit 0x1 then makes the next pass reread every value
        // driven by the view model.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public void setEditable(boolean editable) {
        // A plain boolean needs no observer registration; bit 0x8 reruns only the setEditable
        // extension on the name field.
        this.editable = editable;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(409);
        super.requestRebind();
    }
    @Override
    public void setTheme(@Nullable MobileThemeViewModel theme) {
        // Slot 1 observes the theme; bit 0x2 makes the next pass reread every theme-driven color
        // and rebind the bar's view model.
        updateRegistration(1, theme);
        this.theme = theme;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(938);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The lifecycle owner is forwarded so the included button bar observes with the same owner
        // as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        buttonBarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. Returning false for an unknown
        // slot tells the base class that no rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.fenlerix.navigation.viewmodels.favorites.EditFavoriteViewModel) object, fieldId);
            case 1 :
                return onChangeTheme((com.fenlerix.android.mobile.app.theme.MobileThemeViewModel) object, fieldId);
            case 2 :
                return onChangeButtonBarBinding((com.fenlerix.android.databinding.SkinnedAutoAcceptButtonBarMobileBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.fenlerix.navigation.viewmodels.favorites.EditFavoriteViewModel ViewModel, int fieldId) {
        // fieldId 0 marks the same bit as replacing the view model. Each other id marks a single
        // bit: 272 name, 274 favorite type, 269 title visibility, 18 address text, 19 city name,
        // 275 save button state. Unlisted ids return false and trigger nothing.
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
    private boolean onChangeTheme(com.fenlerix.android.mobile.app.theme.MobileThemeViewModel Theme, int fieldId) {
        // fieldId 0 marks the same bit as replacing the theme. Each other id marks one bit: 4
        // container background, 9 text color, 7 hint color, 8 separator color, 230 button bar
        // tint, 6 text color state list.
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
    private boolean onChangeButtonBarBinding(com.fenlerix.android.databinding.SkinnedAutoAcceptButtonBarMobileBinding ButtonBarBinding, int fieldId) {
        // Only fieldId 0 from the included bar sets bit 0x4, which makes hasPendingBindings report
        // pending work.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and zeroed under the lock, so a change arriving during this pass sets
        // fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views receive when the view model or theme is null: null
        // texts, false flags and color 0.
        java.lang.String viewModelName = null;
        EditFavoriteViewModel viewModel = this.viewModel;
        java.lang.String viewModelAddressText = null;
        Drawable containerBackground = null;
        ColorStateList themeTextColorStateList = null;
        MobileThemeViewModel theme = this.theme;
        boolean editable = this.editable;
        int themeEditFavoriteHintTextColor = 0;
        java.lang.String viewModelCityName = null;
        Favorite.FavoriteType viewModelTypeDrawable = null;
        boolean viewModelSaveButtonEnabled = false;
        boolean viewModelTitleVisible = false;
        int themeEditFavoriteSeparatorColor = 0;
        int themeEditFavoriteTextColor = 0;
        int themeButtonBarTextColor = 0;
        int viewModelTitleVisibility = 0;
        int viewModelCancelTextVisibility = 0;
        int viewModelValidateTextVisibility = 0;

        // 0x103f1 is the union of bit 0x1, every view model property bit from 0x10 to 0x200, and
        // 0x10000. Each inner mask adds just one property bit. For example, a city name change
        // (0x100) passes this test and the 0x10101 test only, so only getCityName is called.
        if ((dirtyFlags & 0x103f1L) != 0) {
            // Name and favorite type are read together because setFavoriteNameAndType below needs
            // both; either bit 0x10 or bit 0x20 triggers both reads.
            if ((dirtyFlags & 0x10031L) != 0) {
                if (viewModel != null) {
                    // read viewModel.name
                    viewModelName = viewModel.getName();
                    // read viewModel.favoriteType
                    viewModelTypeDrawable = viewModel.getFavoriteType();
                }
            }
            if ((dirtyFlags & 0x10041L) != 0) {
                if (viewModel != null) {
                    viewModelTitleVisible = viewModel.isTitleVisible();
                }
                if (viewModelTitleVisible) {
                    dirtyFlags |= 0x40000L | 0x100000L | 0x400000L;
                } else {
                    dirtyFlags |= 0x20000L | 0x80000L | 0x200000L;
                }
                // the title replaces the address and city texts when shown
                viewModelTitleVisibility = viewModelTitleVisible ? 0 : 8;
                // View constants: 0 is visible, 8 is gone and 4 is invisible. With the title
                // shown, cancelText drops out of the layout while validateText keeps its space.
                // With a null view model the flag stays false, so the title is gone and both texts
                // show.
                viewModelCancelTextVisibility = viewModelTitleVisible ? 8 : 0;
                viewModelValidateTextVisibility = viewModelTitleVisible ? 4 : 0;
            }
            if ((dirtyFlags & 0x10101L) != 0) {
                if (viewModel != null) {
                    // read viewModel.cityName
                    viewModelCityName = viewModel.getCityName();
                }
            }
            if ((dirtyFlags & 0x10201L) != 0) {
                if (viewModel != null) {
                    // read viewModel.saveButtonEnabled
                    viewModelSaveButtonEnabled = viewModel.isSaveButtonEnabled();
                }
            }
            if ((dirtyFlags & 0x10081L) != 0) {
                if (viewModel != null) {
                    // read viewModel.addressText
                    viewModelAddressText = viewModel.getAddressText();
                }
            }
        }

        // 0x1fc02 joins bit 0x2, the theme property bits 0x400 to 0x8000, and 0x10000. For
        // example, theme field 8 sets 0x2000, which matches only the 0x12002 block, so only the
        // separator color is reread.
        if ((dirtyFlags & 0x1fc02L) != 0) {
            if ((dirtyFlags & 0x12002L) != 0) {
                if (theme != null) {
                    // read theme.separatorColor
                    themeEditFavoriteSeparatorColor = theme.getSeparatorColor();
                }
            }
            if ((dirtyFlags & 0x18002L) != 0) {
                if (theme != null) {
                    themeTextColorStateList = theme.getTextColorStateList();
                }
            }
            if ((dirtyFlags & 0x10802L) != 0) {
                if (theme != null) {
                    themeEditFavoriteTextColor = theme.getColor(R.color.AddFavoriteTextColor);
                }
            }
            // This reads the same color resource as the text color but under bit 0x4000 (theme
            // field 230), so the button bar tint refreshes independently of the texts.
            if ((dirtyFlags & 0x14002L) != 0) {
                if (theme != null) {
                    themeButtonBarTextColor = theme.getColor(R.color.AddFavoriteTextColor);
                }
            }
            if ((dirtyFlags & 0x11002L) != 0) {
                if (theme != null) {
                    // read theme.editFavoriteHintTextColor
                    themeEditFavoriteHintTextColor = theme.getColor(R.color.AddFavoriteTextHintColor);
                }
            }
            // The drawable is rebuilt even with a null theme, using color 0, so the container
            // always gets a fresh rounded background with Corner.BOTTOM.
            if ((dirtyFlags & 0x10402L) != 0) {
                int themeEditFavoriteBackgroundColor = theme != null ? theme.getColor(R.color.AddFavoriteBackgroundColor) : 0;
                containerBackground = RoundedRectDrawableUtils.createRoundRectDrawableForView(container, 12.0F, RoundedRectDrawableUtils.Corner.BOTTOM, themeEditFavoriteBackgroundColor);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x11002L) != 0) {
            // The hint color is also the title's text color, so both follow theme field 7.
            this.title.setTextColor(themeEditFavoriteHintTextColor);
            this.nameEdit.setHintTextColor(themeEditFavoriteHintTextColor);
        }
        if ((dirtyFlags & 0x10041L) != 0) {
            // The visibilities are applied together so the title and the two texts always switch
            // in the same pass.
            this.title.setVisibility(viewModelTitleVisibility);
            this.cancelText.setVisibility(viewModelCancelTextVisibility);
            this.validateText.setVisibility(viewModelValidateTextVisibility);
        }
        if ((dirtyFlags & 0x10081L) != 0) {
            // Going by these setText calls, cancelText shows the address text and validateText
            // shows the city name.
            TextViewBindingAdapter.setText(this.cancelText, viewModelAddressText);
        }
        if ((dirtyFlags & 0x10802L) != 0) {
            this.cancelText.setTextColor(themeEditFavoriteTextColor);
            this.validateText.setTextColor(themeEditFavoriteTextColor);
            this.nameEdit.setTextColor(themeEditFavoriteTextColor);
        }
        if ((dirtyFlags & 0x10101L) != 0) {
            TextViewBindingAdapter.setText(this.validateText, viewModelCityName);
        }
        // Bit 0x10000 is set only by invalidateAll, so the listeners, text watcher and the button
        // bar's actions and fixed strings are wired once per full invalidation, not on every
        // property change.
        if ((dirtyFlags & 0x10000L) != 0) {
            this.nameEdit.setOnClickListener(nameEditClickListener);
            // The watcher calls nameEditandroidTextAttrChanged after each edit, which writes the
            // text into the view model. If the view model then notifies field 272, bit 0x10
            // rebinds the text.
            TextViewBindingAdapter.setTextWatcher(this.nameEdit, null, null, null, nameEditandroidTextAttrChanged);
            this.buttonBarBinding.setAcceptAction(acceptActionCallback);
            this.buttonBarBinding.setTitle(getRoot().getResources().getString(R.string.cancel));
            this.buttonBarBinding.setIgnoreAction(ignoreActionCallback);
            this.buttonBarBinding.setSubtitle(getRoot().getResources().getString(R.string.route_option_validate));
            this.actionButton.setOnClickListener(actionButtonClickListener);
        }
        // The text is set first, then the type extension (bit 0x20) and the combined name-and-type
        // extension (bit 0x10 or 0x20) run on the same field.
        if ((dirtyFlags & 0x10011L) != 0) {
            TextViewBindingAdapter.setText(this.nameEdit, viewModelName);
        }
        if ((dirtyFlags & 0x10008L) != 0) {
            DataBindingExtensions.setEditable(this.nameEdit, editable);
        }
        if ((dirtyFlags & 0x10021L) != 0) {
            FavoritesBindingExtensions.setFavoriteType(this.nameEdit, viewModelTypeDrawable);
        }
        if ((dirtyFlags & 0x10031L) != 0) {
            FavoritesBindingExtensions.setFavoriteNameAndType(this.nameEdit, viewModelName, viewModelTypeDrawable);
        }
        if ((dirtyFlags & 0x14002L) != 0) {
            // valueOf wraps the single color into a state list, so the bar uses that color in
            // every state.
            this.buttonBarBinding.setBackgroundTint(ColorStateList.valueOf(themeButtonBarTextColor));
        }
        if ((dirtyFlags & 0x10201L) != 0) {
            this.buttonBarBinding.setHighlighted(viewModelSaveButtonEnabled);
        }
        if ((dirtyFlags & 0x18002L) != 0) {
            this.buttonBarBinding.setTextTint(themeTextColorStateList);
        }
        if ((dirtyFlags & 0x12002L) != 0) {
            // The separator color feeds the bar's setCountdown and the stroke of all three stroked
            // views in one step.
            this.buttonBarBinding.setCountdown(themeEditFavoriteSeparatorColor);
            this.strokedFirst.setStrokeColor(themeEditFavoriteSeparatorColor);
            this.strokedSecond.setStrokeColor(themeEditFavoriteSeparatorColor);
            this.strokedThird.setStrokeColor(themeEditFavoriteSeparatorColor);
        }
        if ((dirtyFlags & 0x10002L) != 0) {
            // The included bar receives the theme object itself as its view model, rebound
            // whenever the theme is replaced or the binding is fully invalidated.
            this.buttonBarBinding.setViewModel(theme);
        }
        if ((dirtyFlags & 0x10402L) != 0) {
            this.container.setBackground(containerBackground);
        }
        // Runs the included bar's own pending bindings after the values above were pushed into it,
        // so it applies them in this same pass.
        executeBindingsOn(buttonBarBinding);
    }
    // pushes text typed in the name field back to the view model
    private androidx.databinding.InverseBindingListener nameEditandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // The current text is read as a String. With no view model bound, the edit is not
            // written anywhere.
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(nameEdit);
            com.fenlerix.navigation.viewmodels.favorites.EditFavoriteViewModel viewModel = EditFavoriteMobileBindingImpl.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setName(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    @Override
    public final void onExecute(int sourceId  ) {
        // Ids 3 and 4 come from the VoidAction callbacks handed to the button bar. Other ids, or a
        // null view model, do nothing.
        switch(sourceId) {
            case 4: {
                // ignore action of the button bar
                com.fenlerix.navigation.viewmodels.favorites.EditFavoriteViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onIgnoreAction();
                }
                break;
            }
            case 3: {
                // accept action of the button bar
                com.fenlerix.navigation.viewmodels.favorites.EditFavoriteViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onAcceptAction();
                }
                break;
            }
        }
    }
    @Override
    public final void onCallbackClick(int sourceId , android.view.View callbackArg_0) {
        // Ids 1 and 2 match the click listeners set on the name field and the action button.
        // Clicks made while no view model is bound are ignored.
        switch(sourceId) {
            case 2: {
                // action button click
                com.fenlerix.navigation.viewmodels.favorites.EditFavoriteViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onActionButtonClicked();
                }
                break;
            }
            case 1: {
                // name field click
                com.fenlerix.navigation.viewmodels.favorites.EditFavoriteViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onNameClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
