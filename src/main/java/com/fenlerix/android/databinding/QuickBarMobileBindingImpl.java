package com.fenlerix.android.databinding;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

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
import com.fenlerix.android.jump.utils.theme.StateListDrawableBuilder;
import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel;
import com.fenlerix.android.mobile.bindingextensions.MobileQuickBarBindingExtensions;
import com.fenlerix.android.mobile.bindingextensions.animations.FavoriteBarAnimation;
import com.fenlerix.android.mobile.bindingextensions.animations.MarginAnimationDirection;
import com.fenlerix.android.mobile.view.topbar.TopBarStateViewModel;
import com.fenlerix.android.view.main.MainPagesController;
import com.fenlerix.androidCommons.viewModel.nav.FavoriteShortcutViewModel;
import com.fenlerix.navigation.viewmodels.quickbar.QuickBarViewModel;
import com.fenlerix.utils.commons.Duration;

import eu.rennorex.android.view.swipe.NSSwipeLinearLayout;

/**
 * Binds the quick bar to a QuickBarViewModel, a MobileThemeViewModel, a TopBarStateViewModel and a
 * MainPagesController. Each observed change sets a bit in mDirtyFlags, and executeBindings updates
 * only the views whose mask includes a set bit.
 */
public class QuickBarMobileBindingImpl extends QuickBarMobileBinding implements com.fenlerix.android.generated.callback.VoidAction.Listener, com.fenlerix.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        // The view in slot 3 hosts two favorite_shortcut_mobile includes, whose bindings land in
        // slots 11 and 12 of the 13-slot array.
        sIncludes.setIncludes(3, new String[]{"favorite_shortcut_mobile", "favorite_shortcut_mobile"}, new int[]{11, 12},
            new int[]{R.layout.favorite_shortcut_mobile,
                R.layout.favorite_shortcut_mobile});
    }
    // views
    @Nullable
    private final com.fenlerix.android.databinding.FavoriteShortcutMobileBinding mboundView1;
    @Nullable
    private final com.fenlerix.android.databinding.FavoriteShortcutMobileBinding mboundView11;
    @NonNull
    private final ImageView mboundView2;
    @NonNull
    private final ImageView mboundView3;
    @NonNull
    private final LinearLayout mboundView4;
    @NonNull
    private final ImageView mboundView5;
    @NonNull
    private final AppCompatTextView mboundView6;
    // callbacks
    @Nullable
    private final com.fenlerix.utils.VoidAction mCallback1;
    @Nullable
    private final com.fenlerix.utils.VoidAction mCallback2;
    @Nullable
    private final com.fenlerix.utils.VoidAction mCallback3;
    @Nullable
    private final com.fenlerix.utils.VoidAction mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;

    public QuickBarMobileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, null));
    }

    private QuickBarMobileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observed local field ids, 0 to 4, matching the cases in
        // onFieldChange.
        super(bindingComponent, root, 5
        , (NSSwipeLinearLayout) bindings[1]
        , null
        , null
        , null
        , null
        , null
        , (NSSwipeLinearLayout) bindings[5]
        , null
        , (View) bindings[2]
        , (ImageView) bindings[10]
        , null
        );
        // Tags are cleared once the views are mapped, and setRootTag then ties the root view to
        // this binding.
        this.swipeLayout.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        ((LinearLayout) bindings[3]).setTag(null);
        // Field names do not follow the bindings slots. mboundView1 holds slot 11, mboundView11
        // holds slot 12, and mboundView2 to mboundView6 hold slots 4, 6, 7, 8 and 9.
        this.mboundView1 = (com.fenlerix.android.databinding.FavoriteShortcutMobileBinding) bindings[11];
        setContainedBinding(this.mboundView1);
        this.mboundView11 = (com.fenlerix.android.databinding.FavoriteShortcutMobileBinding) bindings[12];
        setContainedBinding(this.mboundView11);
        this.mboundView2 = (ImageView) bindings[4];
        this.mboundView2.setTag(null);
        this.mboundView3 = (ImageView) bindings[6];
        this.mboundView3.setTag(null);
        this.mboundView4 = (LinearLayout) bindings[7];
        this.mboundView4.setTag(null);
        this.mboundView5 = (ImageView) bindings[8];
        this.mboundView5.setTag(null);
        this.mboundView6 = (AppCompatTextView) bindings[9];
        this.mboundView6.setTag(null);
        this.secondSwipeLayout.setTag(null);
        this.separator.setTag(null);
        this.sixthIcon.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.fenlerix.android.generated.callback.VoidAction(this, 5);
        // The second argument is the id that onExecute or onClick2 switches on, and it does not
        // follow the field number. For example, mCallback1 carries id 5 and mCallback7 carries id
        // 3.
        mCallback5 = new com.fenlerix.android.generated.callback.OnClickListener(this, 6);
        mCallback2 = new com.fenlerix.android.generated.callback.VoidAction(this, 1);
        mCallback6 = new com.fenlerix.android.generated.callback.OnClickListener(this, 7);
        mCallback3 = new com.fenlerix.android.generated.callback.VoidAction(this, 2);
        mCallback7 = new com.fenlerix.android.generated.callback.OnClickListener(this, 3);
        mCallback8 = new com.fenlerix.android.generated.callback.OnClickListener(this, 8);
        mCallback4 = new com.fenlerix.android.generated.callback.VoidAction(this, 4);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. 0x400000 is part of every mask in executeBindings,
                // so that bit alone makes every binding run, and the included bindings are
                // invalidated as well.
                mDirtyFlags = 0x400000L;
        }
        mboundView1.invalidateAll();
        mboundView11.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The binding counts as pending if it has any dirty bit or either included binding still
        // has work to do.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (474 == variableId) {
            setMainPagesController((com.fenlerix.android.view.main.MainPagesController) variable);
        }
        else if (691 == variableId) {
            setQuickBarViewModel((com.fenlerix.navigation.viewmodels.quickbar.QuickBarViewModel) variable);
        }
        else if (938 == variableId) {
            setThemeViewModel((com.fenlerix.android.mobile.app.theme.MobileThemeViewModel) variable);
        }
        else if (955 == variableId) {
            setTopBarStateViewModel((com.fenlerix.android.mobile.view.topbar.TopBarStateViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The owner is forwarded so both included bindings observe with the same lifecycle owner.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView1.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setMainPagesController(@Nullable com.fenlerix.android.view.main.MainPagesController MainPagesController) {
        // This variable is not registered for change events. Bit 0x20 feeds no binding, and the
        // swipe callbacks read mMainPagesController each time they fire, so a new controller takes
        // effect without any view update.
        this.mMainPagesController = MainPagesController;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(474);
        requestRebind();
    }

    @Override
    public void setQuickBarViewModel(@Nullable com.fenlerix.navigation.viewmodels.quickbar.QuickBarViewModel QuickBarViewModel) {
        // Local id 0 must match case 0 in onFieldChange, just as the theme uses 2 and the top bar
        // uses 3.
        updateRegistration(0, QuickBarViewModel);
        this.mQuickBarViewModel = QuickBarViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(691);
        requestRebind();
    }

    @Override
    public void setThemeViewModel(@Nullable com.fenlerix.android.mobile.app.theme.MobileThemeViewModel ThemeViewModel) {
        updateRegistration(2, ThemeViewModel);
        this.mThemeViewModel = ThemeViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(938);
        requestRebind();
    }

    @Override
    public void setTopBarStateViewModel(@Nullable com.fenlerix.android.mobile.view.topbar.TopBarStateViewModel TopBarStateViewModel) {
        updateRegistration(3, TopBarStateViewModel);
        this.mTopBarStateViewModel = TopBarStateViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(955);
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0, 2 and 3 are registered by the setters, and ids 1 and 4 are registered for the
        // shortcuts in executeBindings. Returning true requests a rebind, and unknown ids are
        // ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeQuickBarViewModel((QuickBarViewModel) object, fieldId);
            case 1 :
                return onChangeQuickBarViewModelFirstShortcut((FavoriteShortcutViewModel) object, fieldId);
            case 2 :
                return onChangeThemeViewModel((MobileThemeViewModel) object, fieldId);
            case 3 :
                return onChangeTopBarStateViewModel((TopBarStateViewModel) object, fieldId);
            case 4 :
                return onChangeQuickBarViewModelSecondShortcut((FavoriteShortcutViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeQuickBarViewModel(QuickBarViewModel QuickBarViewModel, int fieldId) {
        // Field id 0 means the whole object changed and sets the same bit as assigning a new
        // model. Fields 388 and 1024 mark only the first or the second shortcut for re-reading.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        if (fieldId == 388) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        if (fieldId == 1024) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeQuickBarViewModelFirstShortcut(FavoriteShortcutViewModel QuickBarViewModelFirstShortcut, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeThemeViewModel(MobileThemeViewModel ThemeViewModel, int fieldId) {
        // Each theme field has its own bit from 0x40 to 0x100000. Fields 946 and 947 feed only the
        // favorite toggle through mask 0x78000c, and the rest feed the values read under mask
        // 0x47ffc4.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        if (fieldId == 613) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        if (fieldId == 614) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        if (fieldId == 682) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        if (fieldId == 685) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        if (fieldId == 683) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        if (fieldId == 688) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        if (fieldId == 689) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        if (fieldId == 684) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        if (fieldId == 820) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        if (fieldId == 686) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        if (fieldId == 802) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        if (fieldId == 687) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        if (fieldId == 690) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        if (fieldId == 946) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        if (fieldId == 947) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTopBarStateViewModel(TopBarStateViewModel TopBarStateViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // Field 286 sets 0x200000, which reruns both the favorite animation and the toggle icon.
        if (fieldId == 286) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeQuickBarViewModelSecondShortcut(FavoriteShortcutViewModel QuickBarViewModelSecondShortcut, int fieldId) {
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
        // Flags are copied and cleared under the lock. A change that arrives while this method
        // runs then sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        QuickBarViewModel modelQuickBarViewModel = mQuickBarViewModel;
        MobileThemeViewModel modelThemeViewModel = mThemeViewModel;
        TopBarStateViewModel modelTopBarStateViewModel = mTopBarStateViewModel;
        FavoriteShortcutViewModel modelFirstShortcut = null;
        FavoriteShortcutViewModel modelSecondShortcut = null;
        Drawable modelWorkDrawable = null;
        Drawable modelHomeDrawable = null;
        Drawable modelMenuDrawable = null;
        Drawable modelNavPanelBottomRoundedDrawable = null;
        Drawable modelFavoriteDrawable = null;
        Drawable modelAddHomeDrawable = null;
        Drawable modelNavPanelBackgroundDrawable = null;
        Drawable modelQuickBarItemSelectorDrawable = null;
        Drawable modelQuickBarItemDrawable = null;
        Drawable modelSearchDrawable = null;
        Drawable modelAddWorkDrawable = null;
        int modelSearchTextColor = 0;
        int modelNavPanelSeparatorColor = 0;
        boolean modelFavoriteEnabled = false;
        FavoriteBarAnimation localFavoriteBarAnimation = null;
        StateListDrawable favoritesToggleInactiveDrawable = null;
        StateListDrawable favoritesToggleActiveDrawable = null;

        // Mask 0x400013 is full invalidation, a new QuickBarViewModel (0x1) or either shortcut bit
        // (0x2, 0x10). The shortcuts are re-read and re-registered under local ids 1 and 4, so
        // their own changes reach onFieldChange.
        if ((dirtyFlags & 0x400013L) != 0) {
                if ((dirtyFlags & 0x400003L) != 0) {
                    if (modelQuickBarViewModel != null) {
                        modelFirstShortcut = modelQuickBarViewModel.getFirstShortcut();
                    }
                    updateRegistration(1, modelFirstShortcut);
                }
                if ((dirtyFlags & 0x400011L) != 0) {
                    if (modelQuickBarViewModel != null) {
                        modelSecondShortcut = modelQuickBarViewModel.getSecondShortcut();
                    }
                    updateRegistration(4, modelSecondShortcut);
                }
        }
        // Each theme value is fetched only when its own bit, a new theme (0x4) or full
        // invalidation is set. For example, the work drawable uses 0x400804 = 0x400000 | 0x800 |
        // 0x4. A null theme leaves null drawables and color 0.
        if ((dirtyFlags & 0x47ffc4L) != 0) {
                if ((dirtyFlags & 0x400804L) != 0 && modelThemeViewModel != null) {
                    modelWorkDrawable = modelThemeViewModel.getWorkDrawable();
                }
                if ((dirtyFlags & 0x400204L) != 0 && modelThemeViewModel != null) {
                    modelHomeDrawable = modelThemeViewModel.getHomeDrawable();
                }
                if ((dirtyFlags & 0x408004L) != 0 && modelThemeViewModel != null) {
                    modelMenuDrawable = modelThemeViewModel.getMenuDrawable();
                }
                if ((dirtyFlags & 0x400044L) != 0 && modelThemeViewModel != null) {
                    modelNavPanelBottomRoundedDrawable = modelThemeViewModel.getNavPanelBottomRoundedDrawable();
                }
                if ((dirtyFlags & 0x402004L) != 0 && modelThemeViewModel != null) {
                    modelFavoriteDrawable = modelThemeViewModel.getFavoriteDrawable();
                }
                if ((dirtyFlags & 0x400104L) != 0 && modelThemeViewModel != null) {
                    modelAddHomeDrawable = modelThemeViewModel.getAddHomeDrawable();
                }
                if ((dirtyFlags & 0x404004L) != 0 && modelThemeViewModel != null) {
                    modelNavPanelBackgroundDrawable = modelThemeViewModel.getNavPanelBackgroundDrawable();
                }
                if ((dirtyFlags & 0x401004L) != 0 && modelThemeViewModel != null) {
                    modelQuickBarItemSelectorDrawable = modelThemeViewModel.getQuickBarItemSelectorDrawable();
                }
                if ((dirtyFlags & 0x410004L) != 0 && modelThemeViewModel != null) {
                    modelQuickBarItemDrawable = modelThemeViewModel.getQuickBarItemDrawable();
                }
                if ((dirtyFlags & 0x400084L) != 0 && modelThemeViewModel != null) {
                    modelNavPanelSeparatorColor = modelThemeViewModel.getColor(R.color.NavPanelSeparator);
                }
                if ((dirtyFlags & 0x440004L) != 0 && modelThemeViewModel != null) {
                    modelSearchTextColor = modelThemeViewModel.getColor(R.color.QuickBarSearchTextColor);
                }
                if ((dirtyFlags & 0x420004L) != 0 && modelThemeViewModel != null) {
                    modelSearchDrawable = modelThemeViewModel.getSearchDrawable();
                }
                if ((dirtyFlags & 0x400404L) != 0 && modelThemeViewModel != null) {
                    modelAddWorkDrawable = modelThemeViewModel.getAddWorkDrawable();
                }
        }
        // Mask 0x78000c covers full invalidation, top bar field 286 (0x200000), theme fields 946
        // and 947 (0x80000, 0x100000), a new top bar (0x8) and a new theme (0x4). With no top bar,
        // favoriteEnabled stays false.
        if ((dirtyFlags & 0x78000cL) != 0) {
                if (modelTopBarStateViewModel != null) {
                    modelFavoriteEnabled = modelTopBarStateViewModel.getFavoriteEnabled();
                }
                // the extra bits record which branch of the favorite state is used
                if ((dirtyFlags & 0x600008L) != 0) {
                    if(modelFavoriteEnabled) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }
                // This test uses the same mask as the enclosing one, so exactly one of 0x4000000
                // and 0x2000000 is always set here. Those two bits choose which toggle drawable is
                // built below, so only the one that will be shown gets created.
                if ((dirtyFlags & 0x78000cL) != 0) {
                    if(modelFavoriteEnabled) {
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                    }
                }
                if ((dirtyFlags & 0x600008L) != 0) {
                    // The animation is rebuilt only when the top bar changes (0x600008 = 0x400000
                    // | 0x200000 | 0x8), never on theme changes alone. Enabled gives DOWNWARD and
                    // disabled gives UPWARD, over 300 ms, moving sixthIcon.
                    localFavoriteBarAnimation = FavoriteBarAnimation.create(modelFavoriteEnabled ? MarginAnimationDirection.DOWNWARD : MarginAnimationDirection.UPWARD, Duration.ofMillis(300L), sixthIcon);
                }
        }
        if ((dirtyFlags & 0x6000000L) != 0) {
                if ((dirtyFlags & 0x2000000L) != 0 && modelThemeViewModel != null) {
                    // The not-pressed state shows the active image and the pressed state shows the
                    // pressed image shared by both toggles. A null theme skips this block and
                    // leaves the drawable null.
                    StateListDrawableBuilder builder = StateListDrawableBuilder.create();
                    builder.add(modelThemeViewModel.getDrawable(R.drawable.top_bar_toggle_favorites_active),
                            StateListDrawableBuilder.State.NOT_PRESSED);
                    builder.add(modelThemeViewModel.getDrawable(R.drawable.top_bar_toggle_favorites_pressed),
                            StateListDrawableBuilder.State.PRESSED);
                    favoritesToggleActiveDrawable = builder.build();
                }
                if ((dirtyFlags & 0x4000000L) != 0 && modelThemeViewModel != null) {
                    StateListDrawableBuilder builder = StateListDrawableBuilder.create();
                    builder.add(modelThemeViewModel.getDrawable(R.drawable.top_bar_toggle_favorites_inactive),
                            StateListDrawableBuilder.State.NOT_PRESSED);
                    builder.add(modelThemeViewModel.getDrawable(R.drawable.top_bar_toggle_favorites_pressed),
                            StateListDrawableBuilder.State.PRESSED);
                    favoritesToggleInactiveDrawable = builder.build();
                }
        }
        long favoriteToggleFlags = dirtyFlags & 0x78000cL;
        // Enabled selects the inactive drawable and disabled selects the active one. This choice
        // must stay in step with the branch bits set above, or the chosen drawable will be null.
        StateListDrawable favoritesToggleDrawable = favoriteToggleFlags != 0 ? (modelFavoriteEnabled ? favoritesToggleInactiveDrawable : favoritesToggleActiveDrawable) : null;
        if ((dirtyFlags & 0x400044L) != 0) {
            this.swipeLayout.setBackground(modelNavPanelBottomRoundedDrawable);
        }
        // 0x400000 is set only by invalidateAll, so listeners are attached once per full
        // invalidation; the callback objects are final and never need reattaching. On both swipe
        // layouts, swiping left calls showPreviousPage and swiping right calls showNextPage.
        if ((dirtyFlags & 0x400000L) != 0) {
            this.swipeLayout.setSwipeLeftAction(this.mCallback2);
            this.swipeLayout.setSwipeRightAction(this.mCallback3);
            DataBindingExtensions.setOnClickListener(this.mboundView2, this.mCallback6);
            DataBindingExtensions.setOnClickListener(this.mboundView3, this.mCallback5);
            DataBindingExtensions.setOnClickListener(this.mboundView4, this.mCallback7);
            this.secondSwipeLayout.setSwipeLeftAction(this.mCallback4);
            this.secondSwipeLayout.setSwipeRightAction(this.mCallback1);
            DataBindingExtensions.setOnClickListener(this.sixthIcon, this.mCallback8);
        }
        if ((dirtyFlags & 0x600008L) != 0) {
            MobileQuickBarBindingExtensions.bindFavoriteBar(this.swipeLayout, localFavoriteBarAnimation);
        }
        if ((dirtyFlags & 0x400104L) != 0) {
            this.mboundView1.setBackgroundDrawable(modelAddHomeDrawable);
        }
        if ((dirtyFlags & 0x400204L) != 0) {
            this.mboundView1.setIconDrawable(modelHomeDrawable);
        }
        if ((dirtyFlags & 0x400003L) != 0) {
            this.mboundView1.setShortcutViewModel(modelFirstShortcut);
        }
        if ((dirtyFlags & 0x400004L) != 0) {
            this.mboundView1.setThemeViewModel(modelThemeViewModel);
            this.mboundView11.setThemeViewModel(modelThemeViewModel);
        }
        if ((dirtyFlags & 0x400404L) != 0) {
            this.mboundView11.setBackgroundDrawable(modelAddWorkDrawable);
        }
        if ((dirtyFlags & 0x400804L) != 0) {
            this.mboundView11.setIconDrawable(modelWorkDrawable);
        }
        if ((dirtyFlags & 0x400011L) != 0) {
            this.mboundView11.setShortcutViewModel(modelSecondShortcut);
        }
        if ((dirtyFlags & 0x401004L) != 0) {
            this.mboundView2.setBackground(modelQuickBarItemSelectorDrawable);
        }
        if ((dirtyFlags & 0x402004L) != 0) {
            this.mboundView2.setImageDrawable(modelFavoriteDrawable);
        }
        if ((dirtyFlags & 0x408004L) != 0) {
            this.mboundView3.setImageDrawable(modelMenuDrawable);
        }
        if ((dirtyFlags & 0x410004L) != 0) {
            this.mboundView4.setBackground(modelQuickBarItemDrawable);
        }
        if ((dirtyFlags & 0x420004L) != 0) {
            this.mboundView5.setImageDrawable(modelSearchDrawable);
        }
        if ((dirtyFlags & 0x440004L) != 0) {
            this.mboundView6.setTextColor(modelSearchTextColor);
        }
        if ((dirtyFlags & 0x404004L) != 0) {
            this.secondSwipeLayout.setBackground(modelNavPanelBackgroundDrawable);
        }
        if ((dirtyFlags & 0x400084L) != 0) {
            // A new ColorDrawable is made on each separator update, and color 0 from a null theme
            // gives a fully transparent one.
            this.separator.setBackground(new ColorDrawable(modelNavPanelSeparatorColor));
        }
        // This runs whenever favoriteEnabled was recomputed, so a null theme clears the icon
        // image.
        if (favoriteToggleFlags != 0) {
            this.sixthIcon.setImageDrawable(favoritesToggleDrawable);
        }
        // Included bindings run last so they pick up the drawables, theme and shortcuts passed to
        // them earlier in this pass.
        executeBindingsOn(mboundView1);
        executeBindingsOn(mboundView11);
    }
    // Listener Stub Implementations
    @Override
    public final void onExecute(int fieldId) {
        switch(fieldId) {
            // Ids 5 and 2 step to the next page, and ids 1 and 4 step to the previous one. The
            // controller is read when the callback fires, and nothing happens while it is null.
            case 5: {
                // MainPagesController
                com.fenlerix.android.view.main.MainPagesController MainPagesController = mMainPagesController;
                // MainPagesController != null
                boolean MainPagesControllerJavaLangObjectNull = false;



                MainPagesControllerJavaLangObjectNull = ((MainPagesController) != (null));
                if (MainPagesControllerJavaLangObjectNull) {


                    MainPagesController.showNextPage();
                }
                break;
            }
            case 1: {
                // MainPagesController
                com.fenlerix.android.view.main.MainPagesController MainPagesController = mMainPagesController;
                // MainPagesController != null
                boolean MainPagesControllerJavaLangObjectNull = false;



                MainPagesControllerJavaLangObjectNull = ((MainPagesController) != (null));
                if (MainPagesControllerJavaLangObjectNull) {


                    MainPagesController.showPreviousPage();
                }
                break;
            }
            case 2: {
                // MainPagesController
                com.fenlerix.android.view.main.MainPagesController MainPagesController = mMainPagesController;
                // MainPagesController != null
                boolean MainPagesControllerJavaLangObjectNull = false;



                MainPagesControllerJavaLangObjectNull = ((MainPagesController) != (null));
                if (MainPagesControllerJavaLangObjectNull) {


                    MainPagesController.showNextPage();
                }
                break;
            }
            case 4: {
                // MainPagesController
                com.fenlerix.android.view.main.MainPagesController MainPagesController = mMainPagesController;
                // MainPagesController != null
                boolean MainPagesControllerJavaLangObjectNull = false;



                MainPagesControllerJavaLangObjectNull = ((MainPagesController) != (null));
                if (MainPagesControllerJavaLangObjectNull) {


                    MainPagesController.showPreviousPage();
                }
                break;
            }
        }
    }
    @Override
    public final void onCallbackClick(int fieldId, android.view.View callbackArg_0) {
        // The view argument is not used. Every case reads its model at click time and does nothing
        // while that model is null.
        switch(fieldId) {
            case 6: {
                // QuickBarViewModel
                com.fenlerix.navigation.viewmodels.quickbar.QuickBarViewModel QuickBarViewModel = mQuickBarViewModel;
                // QuickBarViewModel != null
                boolean QuickBarViewModelJavaLangObjectNull = false;

                QuickBarViewModelJavaLangObjectNull = ((QuickBarViewModel) != (null));
                if (QuickBarViewModelJavaLangObjectNull) {
                    QuickBarViewModel.onRoutesRequested();
                }
                break;
            }
            case 7: {
                // QuickBarViewModel
                com.fenlerix.navigation.viewmodels.quickbar.QuickBarViewModel QuickBarViewModel = mQuickBarViewModel;
                // QuickBarViewModel != null
                boolean QuickBarViewModelJavaLangObjectNull = false;

                QuickBarViewModelJavaLangObjectNull = ((QuickBarViewModel) != (null));
                if (QuickBarViewModelJavaLangObjectNull) {
                    QuickBarViewModel.onFavoritesRequested();
                }
                break;
            }
            case 3: {
                // QuickBarViewModel
                com.fenlerix.navigation.viewmodels.quickbar.QuickBarViewModel QuickBarViewModel = mQuickBarViewModel;
                // QuickBarViewModel != null
                boolean QuickBarViewModelJavaLangObjectNull = false;

                QuickBarViewModelJavaLangObjectNull = ((QuickBarViewModel) != (null));
                if (QuickBarViewModelJavaLangObjectNull) {
                    QuickBarViewModel.onSearchRequested();
                }
                break;
            }
            case 8: {
                // TopBarStateViewModel
                com.fenlerix.android.mobile.view.topbar.TopBarStateViewModel TopBarStateViewModel = mTopBarStateViewModel;
                // TopBarStateViewModel != null
                boolean TopBarStateViewModelJavaLangObjectNull = false;

                TopBarStateViewModelJavaLangObjectNull = ((TopBarStateViewModel) != (null));
                if (TopBarStateViewModelJavaLangObjectNull) {
                    // This is the sixthIcon click; toggling changes the top bar state, which in
                    // turn drives the animation and the toggle icon through the masks above.
                    TopBarStateViewModel.toggleFavorite();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
