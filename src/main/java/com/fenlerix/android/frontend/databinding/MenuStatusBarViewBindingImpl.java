/*
 * Binds a status bar layout to two view models: a menu model that supplies icon visibility, text,
 * charging state and battery percent, and a theme model that supplies drawables and colors. The
 * two models are tracked under local slots 0 and 1. Their setters and property callbacks only OR
 * bits into mDirtyFlags and request a rebind, and executeBindings later updates just the views
 * whose masks match. Bit 0x8000 is set by invalidateAll at the end of construction and is in every
 * mask; it alone attaches the two click listeners and resets the progress bar's background color.
 * Two outputs combine both models: the center icon, chosen from the theme by the charging flag,
 * and the progress color, chosen by comparing the battery percent with 15 and 40.
 */
package com.fenlerix.android.frontend.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.fenlerix.android.bindingextensions.DataBindingExtensions;
import com.fenlerix.androidCommons.activity.utils.ThemeViewModel;
import com.fenlerix.androidCommons.viewModel.menu.MenuStatusBarViewModel;

public class MenuStatusBarViewBindingImpl extends MenuStatusBarViewBinding implements com.fenlerix.android.frontend.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The view at index 7 is found by its view id rather than by a binding tag; it goes to the
        // superclass and gets no setTag call here.
        sViewsWithIds.put(com.fenlerix.android.frontend.R.id.batteryView, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final com.fenlerix.android.view.ColorizableProgressBar mboundView4;
    @NonNull
    private final android.widget.ImageView mboundView5;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    // dirty flags
    private long mDirtyFlags = -1L;

    public MenuStatusBarViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the total view count; the private constructor takes the array so four of the views
        // can be passed to the superclass constructor before this class assigns its own fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private MenuStatusBarViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot count 2 covers the menu model (slot 0) and the theme (slot 1); the views at indices
        // 1, 7, 3 and 6 go to the superclass, while 0, 2, 4 and 5 are kept in this class.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[1], (android.widget.FrameLayout) bindings[7], (android.widget.ImageView) bindings[3], (android.widget.ImageView) bindings[6]
            );
        this.leftIcon.setTag(null);
        this.centerIcon.setTag(null);
        this.rightIcon.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (com.fenlerix.android.view.ColorizableProgressBar) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.fenlerix.android.frontend.generated.callback.OnClickListener(this, 2);
        mCallback1 = new com.fenlerix.android.frontend.generated.callback.OnClickListener(this, 1);
        // Must run after the listeners are created: the 0x8000 bit it sets is the only condition
        // under which executeBindings attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8000 is part of every mask in executeBindings, so this one bit refreshes every
                // view.
                mDirtyFlags = 0x8000L;
        }
        requestRebind();
    }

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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only ids 120 and 66 are handled; any other id returns false.
        if (120 == variableId) {
            setMenuStatusBarViewModel((com.fenlerix.androidCommons.viewModel.menu.MenuStatusBarViewModel) variable);
        }
        else if (66 == variableId) {
            setThemeViewModel((com.fenlerix.androidCommons.activity.utils.ThemeViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setMenuStatusBarViewModel(@Nullable com.fenlerix.androidCommons.viewModel.menu.MenuStatusBarViewModel MenuStatusBarViewModel) {
        // Moves the change listener from the previous menu model to this one under slot 0.
        updateRegistration(0, MenuStatusBarViewModel);
        this.mMenuStatusBarViewModel = MenuStatusBarViewModel;
        synchronized(this) {
            // Bit 0x1 is in every menu-derived mask, so all of those views refresh, including the
            // battery color that also reads the theme.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(120);
        super.requestRebind();
    }
    @Override
    public void setThemeViewModel(@Nullable com.fenlerix.androidCommons.activity.utils.ThemeViewModel ThemeViewModel) {
        updateRegistration(1, ThemeViewModel);
        this.mThemeViewModel = ThemeViewModel;
        synchronized(this) {
            // Bit 0x2 is in every theme mask and also in the charging mask 0x9813 and the battery
            // mask 0x8043, because the status icon and the progress color use both models.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; true means a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeMenuStatusBarViewModel((com.fenlerix.androidCommons.viewModel.menu.MenuStatusBarViewModel) object, fieldId);
            case 1 :
                return onChangeThemeViewModel((com.fenlerix.androidCommons.activity.utils.ThemeViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMenuStatusBarViewModel(com.fenlerix.androidCommons.viewModel.menu.MenuStatusBarViewModel MenuStatusBarViewModel, int fieldId) {
        // Field id 0, a change reported for the whole object, counts the same as a replaced menu
        // model.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 482) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 141) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 534) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 570) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 68) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 412) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        // Field ids not listed are ignored and report that no rebind is needed.
        return false;
    }
    private boolean onChangeThemeViewModel(com.fenlerix.androidCommons.activity.utils.ThemeViewModel ThemeViewModel, int fieldId) {
        // As with the menu model, id 0 counts the same as a replaced theme.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 452) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 551) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 60) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 533) {
            synchronized(this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 503) {
            synchronized(this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 80) {
            synchronized(this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 369) {
            synchronized(this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under one lock means bits set during this pass stay for
        // the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MenuStatusBarViewModel menuStatusBarViewModel = mMenuStatusBarViewModel;
        ThemeViewModel themeViewModel = mThemeViewModel;
        int leftIconVisibility = 0;
        int rightIconVisibility = 0;
        boolean charging = false;
        String menuText = null;
        int batteryPercent = 0;
        int statusIconVisibility = 0;

        // 0x98ff covers every menu bit and the full bit, plus 0x2, 0x800 and 0x1000, because the
        // charging value is needed whenever the theme's status icons change.
        if ((dirtyFlags & 0x98ffL) != 0) {
            if ((dirtyFlags & 0x8005L) != 0) {
                boolean leftIconVisible = false;
                if (menuStatusBarViewModel != null) {
                    leftIconVisible = menuStatusBarViewModel.isLeftIconVisible();
                }
                if ((dirtyFlags & 0x8005L) != 0) {
                    dirtyFlags |= leftIconVisible ? 0x800000L : 0x400000L;
                }
                // A null menu model counts as not visible, so the icon becomes GONE rather than
                // INVISIBLE.
                leftIconVisibility = leftIconVisible ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x8081L) != 0) {
                boolean rightIconVisible = false;
                if (menuStatusBarViewModel != null) {
                    rightIconVisible = menuStatusBarViewModel.isRightIconVisible();
                }
                if ((dirtyFlags & 0x8081L) != 0) {
                    dirtyFlags |= rightIconVisible ? 0x80000L : 0x40000L;
                }
                rightIconVisibility = rightIconVisible ? View.VISIBLE : View.GONE;
            }
            // Charging is re-read on theme changes too (0x2, 0x800, 0x1000), since it decides
            // which theme icon gets loaded; with a null menu model it stays false and the default
            // icon is chosen.
            if ((dirtyFlags & 0x9813L) != 0) {
                if (menuStatusBarViewModel != null) {
                    charging = menuStatusBarViewModel.isCharging();
                }
                if ((dirtyFlags & 0x9813L) != 0) {
                    // selects which of the two status icons is read below
                    if (charging) {
                        // Example: charging with bit 0x800 dirty sets 0x200000, so only
                        // getMenuStatusChargingIcon is called and defaultIcon stays null.
                        dirtyFlags |= 0x200000L;
                    } else {
                        dirtyFlags |= 0x100000L;
                    }
                }
            }
            if ((dirtyFlags & 0x8009L) != 0 && menuStatusBarViewModel != null) {
                menuText = menuStatusBarViewModel.getMenuText();
            }
            // 0x8043 includes theme bit 0x2, so replacing the theme re-reads the percent;
            // otherwise batteryPercent would stay 0 and the color code below would pick the low
            // color.
            if ((dirtyFlags & 0x8043L) != 0 && menuStatusBarViewModel != null) {
                batteryPercent = menuStatusBarViewModel.getBatteryPercent();
            }
            if ((dirtyFlags & 0x8021L) != 0) {
                boolean statusIconVisible = false;
                if (menuStatusBarViewModel != null) {
                    statusIconVisible = menuStatusBarViewModel.isStatusIconVisible();
                }
                if ((dirtyFlags & 0x8021L) != 0) {
                    dirtyFlags |= statusIconVisible ? 0x20000L : 0x10000L;
                }
                statusIconVisibility = statusIconVisible ? View.VISIBLE : View.GONE;
            }
        }
        Drawable menuStatusBarBackground = null;
        int menuStatusBarTextColor = 0;
        Drawable leftIconDrawable = null;
        Drawable rightIconDrawable = null;
        Drawable batteryBackground = null;
        // 0xe743 also matches menu-only bits such as 0x1 and 0x40, but in that case none of the
        // inner masks match and no theme getter runs.
        if ((dirtyFlags & 0xe743L) != 0) {
            if ((dirtyFlags & 0x8102L) != 0 && themeViewModel != null) {
                menuStatusBarBackground = themeViewModel.getMenuStatusBarBackground();
            }
            if ((dirtyFlags & 0x8402L) != 0 && themeViewModel != null) {
                menuStatusBarTextColor = themeViewModel.getMenuStatusBarTextColor();
            }
            if ((dirtyFlags & 0x8202L) != 0 && themeViewModel != null) {
                leftIconDrawable = themeViewModel.getMenuStatusLeftIcon();
            }
            if ((dirtyFlags & 0xc002L) != 0 && themeViewModel != null) {
                rightIconDrawable = themeViewModel.getMenuStatusRightIcon();
            }
            if ((dirtyFlags & 0xa002L) != 0 && themeViewModel != null) {
                batteryBackground = themeViewModel.getMenuStatusBatteryBackground();
            }
        }
        Drawable chargingIcon = null;
        Drawable defaultIcon = null;
        // 0x300000 is set only inside the charging block, so a status icon is fetched only when
        // the center icon is about to be rebound.
        if ((dirtyFlags & 0x300000L) != 0) {
            chargingIcon = (dirtyFlags & 0x200000L) != 0 && themeViewModel != null ? themeViewModel.getMenuStatusChargingIcon() : null;
            defaultIcon = (dirtyFlags & 0x100000L) != 0 && themeViewModel != null ? themeViewModel.getMenuStatusDefaultIcon() : null;
        }
        long statusIconFlags = dirtyFlags & 0x9813L;
        // The same charging value that set the derived bit picks the drawable, so the icon chosen
        // is always the one just fetched; with a null theme it is null.
        Drawable statusIcon = statusIconFlags != 0 ? (charging ? chargingIcon : defaultIcon) : null;

        // Runs only on a full invalidation: the listeners are attached once, and the progress
        // bar's background color is set to 0.
        if ((dirtyFlags & 0x8000L) != 0) {
            DataBindingExtensions.setOnClickListener(this.leftIcon, mCallback1);
            DataBindingExtensions.setOnClickListener(this.rightIcon, mCallback2);
            this.mboundView4.setBackgroundProgressBarColor(0);
        }
        if ((dirtyFlags & 0x8202L) != 0) {
            this.leftIcon.setImageDrawable(leftIconDrawable);
        }
        if ((dirtyFlags & 0x8005L) != 0) {
            this.leftIcon.setVisibility(leftIconVisibility);
        }
        if (statusIconFlags != 0) {
            this.centerIcon.setImageDrawable(statusIcon);
        }
        if ((dirtyFlags & 0x8021L) != 0) {
            this.centerIcon.setVisibility(statusIconVisibility);
        }
        if ((dirtyFlags & 0xc002L) != 0) {
            this.rightIcon.setImageDrawable(rightIconDrawable);
        }
        if ((dirtyFlags & 0x8081L) != 0) {
            this.rightIcon.setVisibility(rightIconVisibility);
        }
        if ((dirtyFlags & 0x8102L) != 0) {
            this.mboundView0.setBackground(menuStatusBarBackground);
        }
        if ((dirtyFlags & 0x8009L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, menuText);
        }
        if ((dirtyFlags & 0x8402L) != 0) {
            this.mboundView2.setTextColor(menuStatusBarTextColor);
        }
        // 0x8041 leaves out theme bit 0x2: replacing the theme changes the bar's color but not its
        // progress value.
        if ((dirtyFlags & 0x8041L) != 0) {
            this.mboundView4.setProgress(batteryPercent);
        }
        if ((dirtyFlags & 0x8043L) != 0) {
            // progress bar color depends on the battery level
            if (themeViewModel != null) {
                // Below 15 is low, 15 to 39 is medium, and 40 or more is high; e.g. 14 gives low,
                // 15 medium and 40 high. With a null theme the color is left as it was, and with a
                // null menu model the percent is 0, which shows the low color.
                if (batteryPercent < 15) {
                    this.mboundView4.setProgressBarColor(themeViewModel.getBatteryLowColor());
                } else if (batteryPercent < 40) {
                    this.mboundView4.setProgressBarColor(themeViewModel.getBatteryMediumColor());
                } else {
                    this.mboundView4.setProgressBarColor(themeViewModel.getBatteryHighColor());
                }
            }
        }
        if ((dirtyFlags & 0xa002L) != 0) {
            this.mboundView5.setBackground(batteryBackground);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The menu model is read at click time, so one set later takes effect without rebinding
        // the listeners; if it is null, the click does nothing.
        switch (sourceId) {
            case 1: {
                MenuStatusBarViewModel menuStatusBarViewModel = mMenuStatusBarViewModel;
                if (menuStatusBarViewModel != null) {
                    menuStatusBarViewModel.onLeftIconClick();
                }
                break;
            }
            case 2: {
                MenuStatusBarViewModel menuStatusBarViewModel = mMenuStatusBarViewModel;
                if (menuStatusBarViewModel != null) {
                    menuStatusBarViewModel.onRightIconClick();
                }
                break;
            }
        }
    }
}
