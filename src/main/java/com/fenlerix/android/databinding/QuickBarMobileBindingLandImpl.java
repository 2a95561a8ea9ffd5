/*
 * Binds a swipeable quick bar row and two included favorite-shortcut layouts to a theme view
 * model, a quick bar view model and a page controller. Setters and observed property changes set
 * bits in a shared dirty mask, always under the instance lock. executeBindings takes and clears
 * that mask, fetches only the theme values and shortcut view models whose bits are set, pushes
 * them into the views and the two included bindings, and then runs those bindings. Clicks and
 * swipes come back through numbered callback objects into onCallbackClick and onExecute. These
 * forward to the quick bar view model or the page controller only when it is set.
 */
package com.fenlerix.android.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.fenlerix.android.R;
import com.fenlerix.android.bindingextensions.DataBindingExtensions;
import com.fenlerix.android.generated.callback.OnClickListener;
import com.fenlerix.android.generated.callback.VoidAction;
import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel;
import com.fenlerix.android.mobile.view.topbar.TopBarStateViewModel;
import com.fenlerix.android.view.main.MainPagesController;
import com.fenlerix.androidCommons.viewModel.nav.FavoriteShortcutViewModel;
import com.fenlerix.navigation.viewmodels.quickbar.QuickBarViewModel;

import eu.rennorex.android.view.swipe.NSSwipeLinearLayout;

/**
 * One instance is the target of all five callback objects, and the source id given to each
 * callback picks the branch in onCallbackClick or onExecute.
 */
public class QuickBarMobileBindingLandImpl extends QuickBarMobileBinding implements OnClickListener.Listener, VoidAction.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        // Twelve binding slots are used. The root view, at slot 0, includes the shortcut layout
        // twice, and those two bindings land in slots 10 and 11.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, new String[] {"favorite_shortcut_mobile", "favorite_shortcut_mobile"},
            new int[] {10, 11},
            new int[] {R.layout.favorite_shortcut_mobile, R.layout.favorite_shortcut_mobile});
    }
    // views
    @NonNull
    private final NSSwipeLinearLayout swipeLayout2;
    /**
     * The first included shortcut binding receives the first shortcut view model. invalidateAll,
     * hasPendingBindings and executeBindings use it without a null check, so the layout has to
     * provide the include.
     */
    @Nullable
    private final FavoriteShortcutMobileBinding firstFavoriteShortcut;
    /**
     * The second included shortcut binding is used like the first, but it is fed the second
     * shortcut view model and the work drawables.
     */
    @Nullable
    private final FavoriteShortcutMobileBinding secondFavoriteShortcut;
    @NonNull
    private final ImageView iconImage;
    @NonNull
    private final AppCompatTextView labelText;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback35;
    @Nullable
    private final View.OnClickListener mCallback33;
    @Nullable
    private final com.fenlerix.utils.VoidAction mCallback30;
    @Nullable
    private final View.OnClickListener mCallback34;
    @Nullable
    private final com.fenlerix.utils.VoidAction mCallback31;
    /**
     * Holds the pending-change bits. 0x1 means the theme was replaced, 0x4 the quick bar view
     * model was replaced, and 0x20 the controller was replaced. 0x20000 forces every branch to
     * run. The other bits stand for single observed properties. The initial -1 is overwritten by
     * invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;

    public QuickBarMobileBindingLandImpl(
            @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills a 12-slot array indexed as described for
        // sIncludes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, null));
    }
    private QuickBarMobileBindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 5 is the number of observable slots, which match cases 0 to 4 of
        // onFieldChange. Positions passed null leave those base-class view fields null in this
        // layout.
        super(bindingComponent, root, 5
            , null
            , (ImageView) bindings[9]
            , (ImageView) bindings[7]
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            , (LinearLayout) bindings[3]
            , null
            , (ImageView) bindings[6]
            , null
            , null
            , (ImageView) bindings[8]
            );
        this.favoriteButton.setTag(null);
        this.thirdSeparator.setTag(null);
        // Slot 0 is the root itself, which takes the swipe actions.
        this.swipeLayout2 = (NSSwipeLinearLayout) bindings[0];
        this.swipeLayout2.setTag(null);
        this.firstFavoriteShortcut = (FavoriteShortcutMobileBinding) bindings[10];
        // Registering the include as a contained binding ties it to this binding's rebinding.
        setContainedBinding(this.firstFavoriteShortcut);
        this.secondFavoriteShortcut = (FavoriteShortcutMobileBinding) bindings[11];
        setContainedBinding(this.secondFavoriteShortcut);
        this.iconImage = (ImageView) bindings[4];
        this.iconImage.setTag(null);
        this.labelText = (AppCompatTextView) bindings[5];
        this.labelText.setTag(null);
        this.routesButton.setTag(null);
        this.firstSeparator.setTag(null);
        this.searchField.setTag(null);
        this.secondSeparator.setTag(null);
        this.fourthSeparator.setTag(null);
        // Tags the root so this binding can be found from the view later.
        setRootTag(root);
        // listeners
        this.mCallback35 = new OnClickListener(this, 5);
        // The callbacks are created only once, before invalidateAll. They are attached to the
        // views only on the full-rebind pass, and they read the current view models when they
        // fire, not when they are attached.
        this.mCallback33 = new OnClickListener(this, 3);
        this.mCallback30 = new VoidAction(this, 1);
        this.mCallback34 = new OnClickListener(this, 4);
        this.mCallback31 = new VoidAction(this, 2);
        // Forces the first executeBindings to run every branch, so every view gets its initial
        // values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, because 0x20000 is included in every mask that
                // executeBindings tests. One bit is therefore enough to make everything rebind.
                mDirtyFlags = 0x20000L;
        }
        // The includes are invalidated too, so their own views rebind, not just the variables this
        // class passes them.
        firstFavoriteShortcut.invalidateAll();
        secondFavoriteShortcut.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this binding has dirty bits or if either include still has
        // bindings waiting.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (firstFavoriteShortcut.hasPendingBindings()) {
            return true;
        }
        if (secondFavoriteShortcut.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Maps variable ids to setters: 474 goes to the controller, 938 to the theme, 955 to the
        // top bar state and 691 to the quick bar view model.
        if (474 == variableId) {
            setMainPagesController((MainPagesController) variable);
        }
        else if (938 == variableId) {
            setThemeViewModel((MobileThemeViewModel) variable);
        }
        else if (955 == variableId) {
            // The top bar state is stored directly, without setting a dirty bit or requesting a
            // rebind.
            this.mTopBarStateViewModel = (TopBarStateViewModel) variable;
        }
        else if (691 == variableId) {
            setQuickBarViewModel((QuickBarViewModel) variable);
        }
        else {
            // Returning false tells the caller that this binding does not use the id.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMainPagesController(@Nullable MainPagesController MainPagesController) {
        this.mMainPagesController = MainPagesController;
        synchronized(this) {
            // Bit 0x20 is in none of the masks in executeBindings. The controller only matters
            // when a swipe callback reads it.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(474);
        requestRebind();
    }
    @Override
    public void setQuickBarViewModel(@Nullable QuickBarViewModel QuickBarViewModel) {
        // Slot 2 switches observation to the new object. Bit 0x4 is in masks 0x2000c and 0x20014,
        // so both shortcuts are fetched again from it.
        updateRegistration(2, QuickBarViewModel);
        this.mQuickBarViewModel = QuickBarViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(691);
        requestRebind();
    }
    @Override
    public void setThemeViewModel(@Nullable MobileThemeViewModel ThemeViewModel) {
        // Slot 0 switches observation to the new theme. Bit 0x1 is part of every theme mask in
        // executeBindings, so every themed view is refreshed.
        updateRegistration(0, ThemeViewModel);
        this.mThemeViewModel = ThemeViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(938);
        requestRebind();
    }
    @Override
    public void setTopBarStateViewModel(@Nullable TopBarStateViewModel TopBarStateViewModel) {
        // Only the field is stored here; there is no observation, no dirty bit and no rebind
        // request.
        this.mTopBarStateViewModel = TopBarStateViewModel;
    }
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passes the owner on to both includes so they share the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        firstFavoriteShortcut.setLifecycleOwner(lifecycleOwner);
        secondFavoriteShortcut.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers follow the updateRegistration calls: 0 is the theme, 1 the top bar, 2 the
        // quick bar, 3 the second shortcut and 4 the first shortcut. Returning true means a bit
        // was set and a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeThemeViewModel((MobileThemeViewModel) object, fieldId);
            case 1 :
                return onChangeTopBarStateViewModel((TopBarStateViewModel) object, fieldId);
            case 2 :
                return onChangeQuickBarViewModel((QuickBarViewModel) object, fieldId);
            case 3 :
                return onChangeQuickBarViewModelSecondShortcut((FavoriteShortcutViewModel) object, fieldId);
            case 4 :
                return onChangeQuickBarViewModelFirstShortcut((FavoriteShortcutViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeThemeViewModel(MobileThemeViewModel ThemeViewModel, int fieldId) {
        // fieldId 0 means the whole object changed and reuses the replacement bit. Each other id
        // sets one bit. For example, 954 sets 0x80, which matches mask 0x20081, so only the
        // separator drawable is fetched again and applied to the four separators.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 686) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 954) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 802) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 687) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 690) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 682) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 685) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 683) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 688) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 689) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == 684) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTopBarStateViewModel(TopBarStateViewModel TopBarStateViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Property 388 sets 0x10, so the first shortcut is fetched again and re-observed in slot 4.
     * Property 1024 sets 0x8, which does the same for the second shortcut in slot 3.
     */
    private boolean onChangeQuickBarViewModel(QuickBarViewModel QuickBarViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 388) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 1024) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeQuickBarViewModelSecondShortcut(FavoriteShortcutViewModel QuickBarViewModelSecondShortcut, int fieldId) {
        // A whole-object change in the second shortcut shares bit 0x8 with property 1024, so the
        // same object is handed to its include again.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeQuickBarViewModelFirstShortcut(FavoriteShortcutViewModel QuickBarViewModelFirstShortcut, int fieldId) {
        // This shares bit 0x10 with property 388 in the same way, for the first include.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and cleared in one locked step. A change that arrives during this
        // pass sets fresh bits and is picked up by the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MobileThemeViewModel themeViewModel = mThemeViewModel;
        QuickBarViewModel quickBarViewModel = mQuickBarViewModel;
        FavoriteShortcutViewModel quickBarViewModelSecondShortcut = null;
        FavoriteShortcutViewModel quickBarViewModelFirstShortcut = null;
        Drawable separatorDrawable = null;
        Drawable favoriteDrawable = null;
        Drawable addHomeDrawable = null;
        Drawable workDrawable = null;
        Drawable favoriteBackgroundDrawable = null;
        Drawable homeDrawable = null;
        Drawable routesDrawable = null;
        Drawable searchBackgroundDrawable = null;
        int searchTextColor = 0;
        Drawable rootSearchDrawable = null;
        Drawable addWorkDrawable = null;

        // 0x3ffc1 is the union of every theme-related bit (0x1 and 0x40 to 0x20000). Each inner
        // test adds 0x20000 and 0x1 to one property bit.
        if ((dirtyFlags & 0x3ffc1L) != 0) {
                // With a null theme every drawable stays null and the text color stays 0, so the
                // views below are cleared rather than left as they were.
                if ((dirtyFlags & 0x20081L) != 0 && themeViewModel != null) {
                    separatorDrawable = themeViewModel.getSeparatorDrawable();
                }
                if ((dirtyFlags & 0x30001L) != 0 && themeViewModel != null) {
                    favoriteDrawable = themeViewModel.getFavoriteDrawable();
                }
                if ((dirtyFlags & 0x20801L) != 0 && themeViewModel != null) {
                    addHomeDrawable = themeViewModel.getAddHomeDrawable();
                }
                if ((dirtyFlags & 0x24001L) != 0 && themeViewModel != null) {
                    workDrawable = themeViewModel.getWorkDrawable();
                }
                if ((dirtyFlags & 0x28001L) != 0 && themeViewModel != null) {
                    favoriteBackgroundDrawable = themeViewModel.getFavoriteBackgroundDrawable();
                }
                if ((dirtyFlags & 0x21001L) != 0 && themeViewModel != null) {
                    homeDrawable = themeViewModel.getHomeDrawable();
                }
                if ((dirtyFlags & 0x20041L) != 0 && themeViewModel != null) {
                    routesDrawable = themeViewModel.getRoutesDrawable();
                }
                if ((dirtyFlags & 0x20101L) != 0 && themeViewModel != null) {
                    searchBackgroundDrawable = themeViewModel.getSearchBackgroundDrawable();
                }
                if ((dirtyFlags & 0x20401L) != 0 && themeViewModel != null) {
                    // The color is looked up by resource id through the theme, not read from a
                    // dedicated getter.
                    searchTextColor = themeViewModel.getColor(R.color.QuickBarSearchTextColor);
                }
                if ((dirtyFlags & 0x20201L) != 0 && themeViewModel != null) {
                    rootSearchDrawable = themeViewModel.getRootSearchDrawable();
                }
                if ((dirtyFlags & 0x22001L) != 0 && themeViewModel != null) {
                    addWorkDrawable = themeViewModel.getAddWorkDrawable();
                }
        }
        // Runs when the quick bar was replaced (0x4), a shortcut changed (0x8 or 0x10), or on a
        // full rebind.
        if ((dirtyFlags & 0x2001cL) != 0) {
                if ((dirtyFlags & 0x2000cL) != 0) {
                    if (quickBarViewModel != null) {
                        quickBarViewModelSecondShortcut = quickBarViewModel.getSecondShortcut();
                    }
                    // Registration runs even when the result is null, which drops observation of
                    // the shortcut that was there before.
                    updateRegistration(3, quickBarViewModelSecondShortcut);
                }
                if ((dirtyFlags & 0x20014L) != 0) {
                    if (quickBarViewModel != null) {
                        quickBarViewModelFirstShortcut = quickBarViewModel.getFirstShortcut();
                    }
                    updateRegistration(4, quickBarViewModelFirstShortcut);
                }
        }

        if ((dirtyFlags & 0x28001L) != 0) {
            this.favoriteButton.setBackground(favoriteBackgroundDrawable);
        }
        // Listeners and swipe actions are attached only on the full-rebind pass, since their
        // objects never change after construction.
        if ((dirtyFlags & 0x20000L) != 0) {
            DataBindingExtensions.setOnClickListener(this.favoriteButton, mCallback34);
            this.swipeLayout2.setSwipeLeftAction(mCallback30);
            this.swipeLayout2.setSwipeRightAction(mCallback31);
            DataBindingExtensions.setOnClickListener(this.routesButton, mCallback33);
            DataBindingExtensions.setOnClickListener(this.searchField, mCallback35);
        }
        if ((dirtyFlags & 0x30001L) != 0) {
            this.favoriteButton.setImageDrawable(favoriteDrawable);
        }
        // One separator drawable is shared by all four separator views.
        if ((dirtyFlags & 0x20081L) != 0) {
            this.thirdSeparator.setBackground(separatorDrawable);
            this.firstSeparator.setBackground(separatorDrawable);
            this.secondSeparator.setBackground(separatorDrawable);
            this.fourthSeparator.setBackground(separatorDrawable);
        }
        if ((dirtyFlags & 0x20801L) != 0) {
            this.firstFavoriteShortcut.setBackgroundDrawable(addHomeDrawable);
        }
        if ((dirtyFlags & 0x21001L) != 0) {
            this.firstFavoriteShortcut.setIconDrawable(homeDrawable);
        }
        if ((dirtyFlags & 0x20014L) != 0) {
            this.firstFavoriteShortcut.setShortcutViewModel(quickBarViewModelFirstShortcut);
        }
        // Both includes get the theme only when the theme itself was replaced or on a full rebind.
        // Single theme property changes reach them through the drawables set above.
        if ((dirtyFlags & 0x20001L) != 0) {
            this.firstFavoriteShortcut.setThemeViewModel(themeViewModel);
            this.secondFavoriteShortcut.setThemeViewModel(themeViewModel);
        }
        if ((dirtyFlags & 0x22001L) != 0) {
            this.secondFavoriteShortcut.setBackgroundDrawable(addWorkDrawable);
        }
        if ((dirtyFlags & 0x24001L) != 0) {
            this.secondFavoriteShortcut.setIconDrawable(workDrawable);
        }
        if ((dirtyFlags & 0x2000cL) != 0) {
            this.secondFavoriteShortcut.setShortcutViewModel(quickBarViewModelSecondShortcut);
        }
        if ((dirtyFlags & 0x20201L) != 0) {
            this.iconImage.setImageDrawable(rootSearchDrawable);
        }
        if ((dirtyFlags & 0x20401L) != 0) {
            this.labelText.setTextColor(searchTextColor);
        }
        if ((dirtyFlags & 0x20041L) != 0) {
            this.routesButton.setImageDrawable(routesDrawable);
        }
        if ((dirtyFlags & 0x20101L) != 0) {
            this.searchField.setBackground(searchBackgroundDrawable);
        }
        // The includes are executed last, so they see the variables that were just set on them in
        // this pass.
        executeBindingsOn(firstFavoriteShortcut);
        executeBindingsOn(secondFavoriteShortcut);
    }
    // callback impls
    @Override
    public final void onExecute(int sourceId ) {
        // Swipe actions arrive here: source 1 calls showNextPage and source 2 calls
        // showPreviousPage. The controller is copied to a local first, so the null check and the
        // call see the same reference.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                MainPagesController mainPagesController = mMainPagesController;
                boolean mainPagesControllerJavaLangObjectNull = false;

                mainPagesControllerJavaLangObjectNull = (mainPagesController) != (null);
                if (mainPagesControllerJavaLangObjectNull) {
                    mainPagesController.showNextPage();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                MainPagesController mainPagesController = mMainPagesController;
                boolean mainPagesControllerJavaLangObjectNull = false;

                mainPagesControllerJavaLangObjectNull = (mainPagesController) != (null);
                if (mainPagesControllerJavaLangObjectNull) {
                    mainPagesController.showPreviousPage();
                }
                break;
            }
        }
    }
    @Override
    public final void onCallbackClick(int sourceId , View callbackArg_0) {
        // Source 3 is the routes button, 4 the favorite button and 5 the search field. Each one is
        // a no-op while no quick bar view model is set.
        switch(sourceId) {
            case 3: {
                QuickBarViewModel quickBarViewModel = mQuickBarViewModel;
                boolean mQuickBarViewModelJavaLangObjectNull = false;
                mQuickBarViewModelJavaLangObjectNull = (quickBarViewModel) != (null);
                if (mQuickBarViewModelJavaLangObjectNull) {
                    quickBarViewModel.onRoutesRequested();
                }
                break;
            }
            case 4: {
                QuickBarViewModel quickBarViewModel = mQuickBarViewModel;
                boolean mQuickBarViewModelJavaLangObjectNull = false;
                mQuickBarViewModelJavaLangObjectNull = (quickBarViewModel) != (null);
                if (mQuickBarViewModelJavaLangObjectNull) {
                    quickBarViewModel.onFavoritesRequested();
                }
                break;
            }
            case 5: {
                QuickBarViewModel quickBarViewModel = mQuickBarViewModel;
                boolean mQuickBarViewModelJavaLangObjectNull = false;
                mQuickBarViewModelJavaLangObjectNull = (quickBarViewModel) != (null);
                if (mQuickBarViewModelJavaLangObjectNull) {
                    quickBarViewModel.onSearchRequested();
                }
                break;
            }
        }
    }
}
