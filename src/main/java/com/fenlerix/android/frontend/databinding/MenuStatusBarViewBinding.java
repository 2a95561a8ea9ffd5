/*
 * Binds a status bar layout to a MenuStatusBarViewModel and a ThemeViewModel, pushing the title,
 * progress, visibilities, drawables and text colour into the mapped views. Setters and observed
 * property changes only set bits in mDirtyFlags and request a rebind. executeBindings later takes
 * and clears those bits under the object's lock and updates only the views whose bits are set.
 * Bits 0x1 and 0x2 mean a view model was replaced, 0x4 to 0x80 and 0x100 to 0x2000 mean one
 * property changed, and 0x4000 means everything must be rebound; play and menu clicks return
 * through _internalCallbackOnClick to the menu view model.
 */
package com.fenlerix.android.frontend.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenlerix.android.jump.activity.utils.ThemeViewModel;
import com.fenlerix.android.view.ColorizableProgressBar;
import com.fenlerix.android.view.DataBindingExtensions;
import com.fenlerix.android.view.menu.MenuStatusBarDataBindingExtensions;
import com.fenlerix.androidCommons.viewModel.menu.MenuStatusBarViewModel;

public class MenuStatusBarViewBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Registers one view id so mapBindings puts that view at index 9, the slot read into
        // container below; it is never updated by executeBindings.
        sViewsWithIds.put(2131296400, 9);
    }
    // views
    @NonNull
    public final ImageView playButton;
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final ImageView logo;
    @NonNull
    public final ImageView menuButton;
    @NonNull
    public final ImageView statusIcon;
    @NonNull
    private final LinearLayout statusBar;
    @NonNull
    private final TextView titleText;
    @NonNull
    private final ColorizableProgressBar progressBar;
    @NonNull
    private final ImageView alertIcon;
    @NonNull
    public final ImageView statusBadge;
    // variables
    @Nullable
    private MenuStatusBarViewModel menuViewModel;
    @Nullable
    private ThemeViewModel themeViewModel;
    // listeners
    @Nullable
    private final View.OnClickListener onMenuClickListener;
    @Nullable
    private final View.OnClickListener onPlayClickListener;

    public MenuStatusBarViewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 reserves two observable slots: slot 0 for the menu view model and slot 1 for the
        // theme view model, matching the updateRegistration calls in the setters.
        super(bindingComponent, root, 2);
        // Fills ten slots: indices 0 to 8 are the views updated in executeBindings, whose tags are
        // cleared right after, and index 9 is the id-only container.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.playButton = (ImageView) bindings[1];
        this.playButton.setTag(null);
        this.container = (FrameLayout) bindings[9];
        this.logo = (ImageView) bindings[4];
        this.logo.setTag(null);
        this.menuButton = (ImageView) bindings[8];
        this.menuButton.setTag(null);
        this.statusIcon = (ImageView) bindings[2];
        this.statusIcon.setTag(null);
        this.statusBar = (LinearLayout) bindings[0];
        this.statusBar.setTag(null);
        this.titleText = (TextView) bindings[3];
        this.titleText.setTag(null);
        this.progressBar = (ColorizableProgressBar) bindings[5];
        this.progressBar.setTag(null);
        this.alertIcon = (ImageView) bindings[6];
        this.alertIcon.setTag(null);
        this.statusBadge = (ImageView) bindings[7];
        this.statusBadge.setTag(null);
        setRootTag(root);
        // listeners
        onMenuClickListener = new OnClickListener(this, 2);
        // Source ids 1 and 2 are what _internalCallbackOnClick switches on, so play clicks reach
        // onPlayClicked and menu clicks reach onMenuClicked; both listeners are made once and
        // attached only when bit 0x4000 is set.
        onPlayClickListener = new OnClickListener(this, 1);
        // Replaces the all-ones initial value of mDirtyFlags with 0x4000, so the first pass
        // updates every view even before any view model is set; with both view models null that
        // gives a null title, GONE visibilities, progress 0 and null drawables.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing drops pending partial bits, but every mask tested
                // in executeBindings includes 0x4000, so each view is still updated.
                mDirtyFlags = 0x4000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero bit means executeBindings still has work; the read uses the same lock the
        // setters write under.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (426 == variableId) {
            setMenuViewModel((MenuStatusBarViewModel) variable);
        }
        else if (810 == variableId) {
            setThemeViewModel((ThemeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Registers slot 0 on the new model before storing it so its property changes arrive as
     * onFieldChange(0, ...); bit 0x1 is in every menu-derived mask, so all menu-driven views
     * recompute, and null falls back to the defaults listed in the constructor.
     */
    public final void setMenuViewModel(@Nullable MenuStatusBarViewModel menuViewModel) {
        updateRegistration(0, menuViewModel);
        this.menuViewModel = menuViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(426);
        super.requestRebind();
    }
    /**
     * Same pattern for slot 1 and bit 0x2; 0x2 is in every theme mask, in the logo mask 0x5813 and
     * in the progress mask 0x4043, so a new theme redraws all themed views and the progress bar.
     */
    public final void setThemeViewModel(@Nullable ThemeViewModel themeViewModel) {
        updateRegistration(1, themeViewModel);
        this.themeViewModel = themeViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(810);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMenuViewModel(fieldId);
            case 1 :
                return onChangeThemeViewModel(fieldId);
        }
        return false;
    }
    /**
     * Maps each menu property id to one dirty bit: 0 (the whole object) to 0x1, 515 to 0x4
     * (progress visibility), 814 to 0x8 (title), 111 to 0x10 (logo highlight), 110 to 0x20 (logo
     * visibility), 98 to 0x40 (progress percentage) and 519 to 0x80 (status circle); unknown ids
     * return false.
     */
    private boolean onChangeMenuViewModel(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        if (fieldId == 515) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        if (fieldId == 814) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        if (fieldId == 111) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        if (fieldId == 110) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        if (fieldId == 98) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        if (fieldId == 519) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Theme counterpart: 0 to 0x2, 817 to 0x100 (status bar background), 821 to 0x200 (status
     * badge and status icon background), 461 to 0x400 (title colour), 818 and 819 to 0x800 and
     * 0x1000 (both feed the logo drawable), 377 to 0x2000 (alert icon background).
     */
    private boolean onChangeThemeViewModel(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        if (fieldId == 817) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        if (fieldId == 821) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        if (fieldId == 461) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        if (fieldId == 818) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        if (fieldId == 819) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        if (fieldId == 377) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so changes arriving while views are updated set
            // fresh bits and are picked up by a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MenuStatusBarViewModel menuViewModel = this.menuViewModel;
        boolean menuViewModelIsLogoIconHighlighted = false;
        String menuViewModelTitle = null;
        int statusCircleVisibility = 0;
        int logoIconVisibility = 0;
        int progressVisibility = 0;
        int menuViewModelProgressPercentage = 0;
        ThemeViewModel themeViewModel = this.themeViewModel;
        Drawable themeViewModelDrawableStatusBadge = null;
        Drawable themeViewModelDrawableMenuButton = null;
        Drawable themeViewModelDrawableStatusCirclePlay = null;
        Drawable themeViewModelDrawableStatusBar = null;
        int themeViewModelFontColorWhite = 0;
        Drawable themeViewModelDrawableStatusCircleAlert = null;
        Drawable logoIconDrawable = null;

        // Each outer mask is the union of its inner ones, so unrelated changes skip the whole
        // block; a lone title colour change (0x400) fails 0x58ff and no menu getter is called.
        if ((dirtyFlags & 0x58ffL) != 0) {
            // The logo mask 0x5813 also holds theme bits 0x2, 0x800 and 0x1000 because the logo
            // drawable combines this flag with the theme's two logo drawables.
            if ((dirtyFlags & 0x5813L) != 0) {
                if (menuViewModel != null) {
                    menuViewModelIsLogoIconHighlighted = menuViewModel.isLogoIconHighlighted();
                }
            }
            if ((dirtyFlags & 0x4009L) != 0) {
                if (menuViewModel != null) {
                    menuViewModelTitle = menuViewModel.title();
                }
            }
            if ((dirtyFlags & 0x4081L) != 0) {
                boolean menuViewModelIsStatusCircleDisplayed = false;
                if (menuViewModel != null) {
                    menuViewModelIsStatusCircleDisplayed = menuViewModel.isStatusCircleDisplayed();
                }
                statusCircleVisibility = menuViewModelIsStatusCircleDisplayed ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x4021L) != 0) {
                boolean menuViewModelIsLogoIconVisible = false;
                if (menuViewModel != null) {
                    menuViewModelIsLogoIconVisible = menuViewModel.isLogoIconVisible();
                }
                logoIconVisibility = menuViewModelIsLogoIconVisible ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x4005L) != 0) {
                boolean menuViewModelIsProgressVisible = false;
                if (menuViewModel != null) {
                    menuViewModelIsProgressVisible = menuViewModel.isProgressVisible();
                }
                progressVisibility = menuViewModelIsProgressVisible ? View.VISIBLE : View.GONE;
            }
            // Read under 0x4043, the wider of its two uses, since the compat progress update also
            // needs the theme; with no view model it stays 0.
            if ((dirtyFlags & 0x4043L) != 0) {
                if (menuViewModel != null) {
                    menuViewModelProgressPercentage = menuViewModel.progressPercentage();
                }
            }
        }
        if ((dirtyFlags & 0x6743L) != 0) {
            if ((dirtyFlags & 0x4202L) != 0 && themeViewModel != null) {
                themeViewModelDrawableStatusBadge = themeViewModel.drawableStatusBadge();
            }
            if ((dirtyFlags & 0x4002L) != 0 && themeViewModel != null) {
                themeViewModelDrawableMenuButton = themeViewModel.drawableMenuButton();
                themeViewModelDrawableStatusCirclePlay = themeViewModel.drawableStatusCirclePlay();
            }
            if ((dirtyFlags & 0x4102L) != 0 && themeViewModel != null) {
                themeViewModelDrawableStatusBar = themeViewModel.drawableStatusBar();
            }
            if ((dirtyFlags & 0x4402L) != 0 && themeViewModel != null) {
                themeViewModelFontColorWhite = themeViewModel.fontColorWhite();
            }
            if ((dirtyFlags & 0x6002L) != 0 && themeViewModel != null) {
                themeViewModelDrawableStatusCircleAlert = themeViewModel.drawableStatusCircleAlert();
            }
        }
        // the logo image depends on whether the view model highlights it
        if ((dirtyFlags & 0x5813L) != 0 && themeViewModel != null) {
            // With highlight true and a theme present the logo gets drawableLogoIconHighlighted;
            // with no theme logoIconDrawable stays null and the image is cleared.
            logoIconDrawable = menuViewModelIsLogoIconHighlighted
                    ? themeViewModel.drawableLogoIconHighlighted()
                    : themeViewModel.drawableLogoIcon();
        }

        // Listeners and the progress bar background colour do not depend on a view model, so they
        // are set only on a full rebind.
        if ((dirtyFlags & 0x4000L) != 0) {
            DataBindingExtensions.setOnClickListener(this.playButton, onPlayClickListener);
            DataBindingExtensions.setOnClickListener(this.menuButton, onMenuClickListener);
            this.progressBar.setBackgroundProgressBarColor(0);
        }
        if ((dirtyFlags & 0x4002L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.playButton, themeViewModelDrawableStatusCirclePlay);
            ImageViewBindingAdapter.setImageDrawable(this.menuButton, themeViewModelDrawableMenuButton);
        }
        if ((dirtyFlags & 0x4005L) != 0) {
            this.playButton.setVisibility(progressVisibility);
            this.statusIcon.setVisibility(progressVisibility);
        }
        if ((dirtyFlags & 0x5813L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.logo, logoIconDrawable);
        }
        if ((dirtyFlags & 0x4021L) != 0) {
            this.logo.setVisibility(logoIconVisibility);
        }
        if ((dirtyFlags & 0x4081L) != 0) {
            this.menuButton.setVisibility(statusCircleVisibility);
            this.statusBadge.setVisibility(statusCircleVisibility);
        }
        if ((dirtyFlags & 0x4202L) != 0) {
            ViewBindingAdapter.setBackground(this.statusIcon, themeViewModelDrawableStatusBadge);
            ImageViewBindingAdapter.setImageDrawable(this.statusBadge, themeViewModelDrawableStatusBadge);
        }
        if ((dirtyFlags & 0x4102L) != 0) {
            ViewBindingAdapter.setBackground(this.statusBar, themeViewModelDrawableStatusBar);
        }
        if ((dirtyFlags & 0x4009L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, menuViewModelTitle);
        }
        if ((dirtyFlags & 0x4402L) != 0) {
            this.titleText.setTextColor(themeViewModelFontColorWhite);
        }
        // setProgress reruns only for menu bits, while updateProgressBarCompat also reruns on a
        // theme change and receives themeViewModel, which may be null.
        if ((dirtyFlags & 0x4041L) != 0) {
            this.progressBar.setProgress(menuViewModelProgressPercentage);
        }
        if ((dirtyFlags & 0x4043L) != 0) {
            MenuStatusBarDataBindingExtensions.updateProgressBarCompat(this.progressBar, menuViewModelProgressPercentage, themeViewModel);
        }
        if ((dirtyFlags & 0x6002L) != 0) {
            ViewBindingAdapter.setBackground(this.alertIcon, themeViewModelDrawableStatusCircleAlert);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View view) {
        switch (sourceId) {
            case 1: {
                MenuStatusBarViewModel menuViewModel = this.menuViewModel;
                if (menuViewModel != null) {
                    menuViewModel.onPlayClicked();
                }
                break;
            }
            case 2: {
                MenuStatusBarViewModel menuViewModel = this.menuViewModel;
                if (menuViewModel != null) {
                    menuViewModel.onMenuClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffff_ffff_ffff_ffffL;
}
