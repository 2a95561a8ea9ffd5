/*
 * Binds a status bar view to two observed models: a menu status bar model that supplies the title,
 * battery level, Bluetooth state and whether primary and secondary actions exist, and a theme
 * model that supplies drawables and colours. Setters and property-change callbacks each OR one bit
 * into mDirtyFlags and request a rebind. executeBindings later takes and clears those bits, reads
 * only the model values whose bits are set, and pushes them to the views. Bit 0x8000 marks a full
 * rebind and is part of every mask, and clicks on the left and right images come back through
 * onCallbackClick to run the model's primary or secondary action.
 */
package com.fenlerix.android.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.fenlerix.android.R;
import com.fenlerix.android.bindingextensions.DataBindingExtensions;
import com.fenlerix.android.generated.callback.OnClickListener;
import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel;
import com.fenlerix.androidCommons.viewModel.menu.MenuStatusBarViewModel;

/**
 * Implements OnClickListener.Listener so that the two click callbacks built in the constructor
 * report clicks to onCallbackClick, each carrying its own source id.
 */
public class MenuStatusBarViewMobileBindingImpl extends MenuStatusBarViewMobileBinding implements OnClickListener.Listener {

    /**
     * Gives the battery container's view id slot 7 of the bindings array, so mapBindings can place
     * that view by id; no value is bound to it directly.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.batteryView, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    /**
     * Shows the model's title text in the theme's menu text colour.
     */
    @NonNull
    private final android.widget.TextView titleView;
    /**
     * Progress is the raw battery level, and its colour is picked from the level and the theme.
     */
    @NonNull
    private final com.fenlerix.android.view.ColorizableProgressBar batteryProgressBar;
    /**
     * Its background is the theme's empty-battery drawable.
     */
    @NonNull
    private final android.widget.ImageView batteryIconView;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback2;
    /**
     * Pairs with mCallback2 above: mCallback1 reports source id 1 for the left image (primary
     * action), and mCallback2 reports 2 for the right image (secondary action).
     */
    @Nullable
    private final View.OnClickListener mCallback1;

    /**
     * mapBindings walks the inflated tree into an 8-slot array (indices 0 to 7), using layout tags
     * for bound views and sViewsWithIds for slot 7.
     */
    public MenuStatusBarViewMobileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private MenuStatusBarViewMobileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed local fields: slot 0 is the status bar model and slot 1
        // the theme, matching updateRegistration and onFieldChange. Array slots 1, 7, 3 and 6
        // become the superclass's left image, battery container, middle image and right image.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[1]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            );
        // Clears the layout tag on each bound view once mapBindings has located it.
        this.leftImageView.setTag(null);
        this.middleImageView.setTag(null);
        this.rightImageView.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (android.widget.TextView) bindings[2];
        this.titleView.setTag(null);
        this.batteryProgressBar = (com.fenlerix.android.view.ColorizableProgressBar) bindings[4];
        this.batteryProgressBar.setTag(null);
        this.batteryIconView = (android.widget.ImageView) bindings[5];
        this.batteryIconView.setTag(null);
        // Stores this binding on the root view under the dataBinding key, so the binding can be
        // looked up from that view later.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // listeners
        mCallback2 = new com.fenlerix.android.generated.callback.OnClickListener(this, 2);
        // onCallbackClick switches on these source ids, 2 and 1.
        mCallback1 = new com.fenlerix.android.generated.callback.OnClickListener(this, 1);
        // Sets the full-rebind bit, so the first executeBindings pass writes every view even if no
        // model has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces the flags with 0x8000 alone rather than ORing it in; since that bit appears in
        // every mask of executeBindings, this one bit forces every read and every view write.
        synchronized(this) {
                mDirtyFlags = 0x8000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the 0x8000 from invalidateAll, means executeBindings still
            // has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes variable id 537 to the status bar model setter and 938 to the theme setter. Any
        // other id returns false, telling the caller that this layout has no such variable, and a
        // value of the wrong type throws ClassCastException at the cast.
        boolean variableSet = true;
        if (537 == variableId) {
            setMenuStatusBarViewModel((com.fenlerix.androidCommons.viewModel.menu.MenuStatusBarViewModel) variable);
        }
        else if (938 == variableId) {
            setThemeViewModel((com.fenlerix.android.mobile.app.theme.MobileThemeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMenuStatusBarViewModel(@Nullable com.fenlerix.androidCommons.viewModel.menu.MenuStatusBarViewModel MenuStatusBarViewModel) {
        // updateRegistration moves the listener in local slot 0 from the old model to this one, so
        // its later property changes arrive through onFieldChange; a null model just drops the
        // listener.
        updateRegistration(0, MenuStatusBarViewModel);
        this.menuStatusBarViewModelPtr = MenuStatusBarViewModel;
        synchronized(this) {
            // Bit 0x1 is in every status-bar mask, so a new model causes all of its properties to
            // be reread.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(537);
        super.requestRebind();
    }
    @Override
    public void setThemeViewModel(@Nullable com.fenlerix.android.mobile.app.theme.MobileThemeViewModel ThemeViewModel) {
        // Follows the same pattern for local slot 1. Bit 0x2 is in every theme mask, so a new
        // theme rereads all drawables and colours and also reselects the battery colour through
        // mask 0x8043.
        updateRegistration(1, ThemeViewModel);
        this.themeViewModelPtr = ThemeViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(938);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration slot: 0 for the status bar model, 1 for the theme.
        // Returning true asks the base class to schedule a rebind, and false leaves the change
        // ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeMenuStatusBarViewModel((com.fenlerix.androidCommons.viewModel.menu.MenuStatusBarViewModel) object, fieldId);
            case 1 :
                return onChangeThemeViewModel((com.fenlerix.android.mobile.app.theme.MobileThemeViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Turns a property id into the bit that executeBindings tests. Id 0 (whole object) gives 0x1;
     * 630 gives 0x4 (hasPrimaryAction); 944 gives 0x8 (title); 102 gives 0x10 (Bluetooth
     * connected); 101 gives 0x20 (Bluetooth enabled); 88 gives 0x40 (battery level); 634 gives
     * 0x80 (hasSecondaryAction). Any other id returns false.
     */
    private boolean onChangeMenuStatusBarViewModel(com.fenlerix.androidCommons.viewModel.menu.MenuStatusBarViewModel MenuStatusBarViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 630) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 944) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 102) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 101) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 88) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 634) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Does the same for the theme. Id 0 gives 0x2; 949, 948, 575, 950, 951, 470 and 952 give 0x100
     * through 0x4000 in turn. These bits gate the background, the primary drawable, the text
     * colour, the two Bluetooth-image bits, the empty-battery drawable and the secondary drawable.
     */
    private boolean onChangeThemeViewModel(com.fenlerix.android.mobile.app.theme.MobileThemeViewModel ThemeViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 949) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 948) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 575) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 950) {
            synchronized(this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 951) {
            synchronized(this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 470) {
            synchronized(this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 952) {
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
        // Takes and clears the flags under the lock, so a change that arrives during this pass
        // sets fresh bits and gets its own rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copies the model references once, so every read in this pass uses the same objects even
        // if a setter runs meanwhile.
        MenuStatusBarViewModel menuStatusBarViewModel = menuStatusBarViewModelPtr;
        MobileThemeViewModel themeViewModel = themeViewModelPtr;
        int middleImageVisibility;
        int leftImageVisibility;
        boolean menuStatusBarViewModelBluetoothConnected;
        int rightImageVisibility;
        String menuStatusBarViewModelTitleText;
        int menuStatusBarViewModelBatteryLevel;

        // 0x98ff covers the status-bar bits 0x1 to 0x80, the full-rebind bit, and the theme bits
        // 0x800 and 0x1000. Choosing a Bluetooth image needs the connected state even when only
        // the theme's images changed.
        if ((dirtyFlags & 0x98ffL) != 0) {
            long primaryActionFlags = dirtyFlags & 0x8005L;
            // Middle visibility starts as GONE and becomes VISIBLE only when Bluetooth is enabled.
            // With a null model every boolean here reads false, so all three images become GONE.
            middleImageVisibility = View.GONE;
            if (primaryActionFlags != 0) {
                // read menuStatusBarViewModel.hasPrimaryAction
                boolean menuStatusBarViewModelHasPrimaryAction = ((menuStatusBarViewModel != null) ? menuStatusBarViewModel.hasPrimaryAction() : false);
                if (primaryActionFlags != 0) {
                    if(menuStatusBarViewModelHasPrimaryAction) {
                            // Bits above 0x8000 are set only on this local copy and record which
                            // branch was taken. Of these, the Bluetooth pair 0x100000 and 0x200000
                            // decides below which image drawable to fetch.
                            dirtyFlags |= 0x800000L;
                    } else {
                            dirtyFlags |= 0x400000L;
                    }
                }
                leftImageVisibility = menuStatusBarViewModelHasPrimaryAction ? View.VISIBLE : View.GONE;
            } else {
                // This 0 is never applied, because the left-image visibility write tests the same
                // 0x8005 mask that failed here.
                leftImageVisibility = 0;
            }
            long secondaryActionFlags = dirtyFlags & 0x8081L;
            if (secondaryActionFlags != 0) {
                // read menuStatusBarViewModel.hasSecondaryAction
                boolean menuStatusBarViewModelHasSecondaryAction = ((menuStatusBarViewModel != null) ? menuStatusBarViewModel.hasSecondaryAction() : false);
                if (secondaryActionFlags != 0) {
                    if(menuStatusBarViewModelHasSecondaryAction) {
                            dirtyFlags |= 0x80000L;
                    } else {
                            dirtyFlags |= 0x40000L;
                    }
                }
                rightImageVisibility = menuStatusBarViewModelHasSecondaryAction ? View.VISIBLE : View.GONE;
            } else {
                rightImageVisibility = 0;
            }
            // Mask 0x9813 also includes the theme bits 0x2, 0x800 and 0x1000, so the connected
            // state is reread whenever either Bluetooth image may change.
            long bluetoothConnectedFlags = dirtyFlags & 0x9813L;
            if (bluetoothConnectedFlags != 0) {
                // read menuStatusBarViewModel.bluetoothConnected
                menuStatusBarViewModelBluetoothConnected = ((menuStatusBarViewModel != null) ? menuStatusBarViewModel.isBluetoothConnected() : false);
                if (bluetoothConnectedFlags != 0) {
                    if(menuStatusBarViewModelBluetoothConnected) {
                            // For example, a connected model sets 0x200000, so only the connected
                            // drawable is fetched below and the disconnected one stays null.
                            dirtyFlags |= 0x200000L;
                    } else {
                            dirtyFlags |= 0x100000L;
                    }
                }
            } else {
                menuStatusBarViewModelBluetoothConnected = false;
            }
            // A null model yields a null title, which is passed on to the text adapter.
            if ((dirtyFlags & 0x8009L) != 0 && menuStatusBarViewModel != null) {
                menuStatusBarViewModelTitleText = menuStatusBarViewModel.getTitle();
            } else {
                menuStatusBarViewModelTitleText = null;
            }
            // The mask includes theme bit 0x2 because the colour choice further down needs the
            // level even when only the theme changed.
            if ((dirtyFlags & 0x8043L) != 0 && menuStatusBarViewModel != null) {
                // read menuStatusBarViewModel.batteryLevel
                menuStatusBarViewModelBatteryLevel = menuStatusBarViewModel.getBatteryLevel();
            } else {
                menuStatusBarViewModelBatteryLevel = 0;
            }
            long bluetoothEnabledFlags = dirtyFlags & 0x8021L;
            if (bluetoothEnabledFlags != 0) {
                // read menuStatusBarViewModel.bluetoothEnabled
                boolean menuStatusBarViewModelBluetoothEnabled = ((menuStatusBarViewModel != null) ? menuStatusBarViewModel.isBluetoothEnabled() : false);
                if (bluetoothEnabledFlags != 0) {
                    if(menuStatusBarViewModelBluetoothEnabled) {
                            dirtyFlags |= 0x20000L;
                    } else {
                            dirtyFlags |= 0x10000L;
                    }
                }
                if (menuStatusBarViewModelBluetoothEnabled) {
                    middleImageVisibility = View.VISIBLE;
                }
            } else {
                // This 0 (VISIBLE) is never applied, because the middle-image visibility write
                // tests the same 0x8021 mask.
                middleImageVisibility = 0;
            }
        } else {
            // Every status-bar view write below tests a mask contained in 0x98ff, so none of these
            // defaults reaches a view.
            menuStatusBarViewModelTitleText = null;
            rightImageVisibility = 0;
            leftImageVisibility = 0;
            middleImageVisibility = 0;
            menuStatusBarViewModelBatteryLevel = 0;
            menuStatusBarViewModelBluetoothConnected = false;
        }

        Drawable themeViewModelBatteryEmptyDrawable;
        Drawable themeViewModelBackgroundDrawable;
        int themeViewModelMenuTextColor;
        Drawable themeViewModelPrimaryActionDrawable;
        Drawable themeViewModelSecondaryActionDrawable;
        // Each theme value is fetched only when its own bit, the theme bit 0x2 or the full-rebind
        // bit is set. Otherwise it stays null or 0, and its view write is skipped by the same
        // mask.
        if ((dirtyFlags & 0xe743L) != 0) {
            themeViewModelBackgroundDrawable = (dirtyFlags & 0x8102L) != 0 && themeViewModel != null ? themeViewModel.getStatusBarBackground() : null;
            themeViewModelMenuTextColor = (dirtyFlags & 0x8402L) != 0 && themeViewModel != null ? themeViewModel.getMenuTextColor() : 0;
            themeViewModelPrimaryActionDrawable = (dirtyFlags & 0x8202L) != 0 && themeViewModel != null ? themeViewModel.getPrimaryActionDrawable() : null;
            themeViewModelSecondaryActionDrawable = (dirtyFlags & 0xc002L) != 0 && themeViewModel != null ? themeViewModel.getSecondaryActionDrawable() : null;
            themeViewModelBatteryEmptyDrawable = (dirtyFlags & 0xa002L) != 0 && themeViewModel != null ? themeViewModel.getDrawable(R.drawable.battery_empty) : null;
        } else {
            themeViewModelBatteryEmptyDrawable = null;
            themeViewModelBackgroundDrawable = null;
            themeViewModelPrimaryActionDrawable = null;
            themeViewModelSecondaryActionDrawable = null;
            themeViewModelMenuTextColor = 0;
        }

        Drawable bluetoothConnectedDrawable;
        Drawable bluetoothDisconnectedDrawable;
        // Only the drawable for the branch taken above is fetched; a null theme gives a null
        // drawable, which clears the middle image.
        if ((dirtyFlags & 0x300000L) != 0) {
            bluetoothConnectedDrawable = (dirtyFlags & 0x200000L) != 0 && themeViewModel != null ? themeViewModel.getDrawable(R.drawable.menu_status_bluetooth_connected) : null;
            bluetoothDisconnectedDrawable = (dirtyFlags & 0x100000L) != 0 && themeViewModel != null ? themeViewModel.getDrawable(R.drawable.menu_status_bluetooth_disconnected) : null;
        } else {
            bluetoothConnectedDrawable = null;
            bluetoothDisconnectedDrawable = null;
        }
        // For example, with a connected model and only 0x800 dirty, 0x200000 was set above, the
        // connected drawable was fetched, and it is chosen here.
        long bluetoothFlags = dirtyFlags & 0x9813L;
        // read menuStatusBarViewModel.bluetoothConnected ? connected drawable : disconnected drawable
        Drawable bluetoothDrawable = bluetoothFlags != 0 ? (menuStatusBarViewModelBluetoothConnected ? bluetoothConnectedDrawable : bluetoothDisconnectedDrawable) : null;

        // The click listeners and the progress bar's background colour depend on no model value,
        // so they are set only on a full rebind.
        if ((dirtyFlags & 0x8000L) != 0) {
            DataBindingExtensions.setOnClickListener(this.leftImageView, mCallback1);
            DataBindingExtensions.setOnClickListener(this.rightImageView, mCallback2);
            this.batteryProgressBar.setBackgroundProgressBarColor(0);
        }
        // Each write tests the same mask as the read that produced its value, so a view is touched
        // only when its input may have changed.
        if ((dirtyFlags & 0x8202L) != 0) {
            this.leftImageView.setImageDrawable(themeViewModelPrimaryActionDrawable);
        }
        if ((dirtyFlags & 0x8005L) != 0) {
            this.leftImageView.setVisibility(leftImageVisibility);
        }
        if (bluetoothFlags != 0) {
            this.middleImageView.setImageDrawable(bluetoothDrawable);
        }
        if ((dirtyFlags & 0x8021L) != 0) {
            this.middleImageView.setVisibility(middleImageVisibility);
        }
        if ((dirtyFlags & 0xc002L) != 0) {
            this.rightImageView.setImageDrawable(themeViewModelSecondaryActionDrawable);
        }
        if ((dirtyFlags & 0x8081L) != 0) {
            this.rightImageView.setVisibility(rightImageVisibility);
        }
        if ((dirtyFlags & 0x8102L) != 0) {
            this.rootLayout.setBackground(themeViewModelBackgroundDrawable);
        }
        if ((dirtyFlags & 0x8009L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, menuStatusBarViewModelTitleText);
        }
        if ((dirtyFlags & 0x8402L) != 0) {
            this.titleView.setTextColor(themeViewModelMenuTextColor);
        }
        // The level is 0 when no model is set.
        if ((dirtyFlags & 0x8041L) != 0) {
            this.batteryProgressBar.setProgress(menuStatusBarViewModelBatteryLevel);
        }
        if ((dirtyFlags & 0x8043L) != 0) {
            // progress bar colour follows the battery level: low below 15, medium below 40
            if (themeViewModel != null) {
                // For example, level 14 picks the low colour, 15 to 39 the medium colour, and 40
                // or more the good colour. With no theme the bar's colour is left as it was.
                if (menuStatusBarViewModelBatteryLevel < 15) {
                    this.batteryProgressBar.setProgressBarColor(themeViewModel.getColor(R.color.LowBatteryProgressBarColor));
                } else if (menuStatusBarViewModelBatteryLevel < 40) {
                    this.batteryProgressBar.setProgressBarColor(themeViewModel.getColor(R.color.MediumBatteryProgressBarColor));
                } else {
                    this.batteryProgressBar.setProgressBarColor(themeViewModel.getColor(R.color.GoodBatteryProgressBarColor));
                }
            }
        }
        if ((dirtyFlags & 0xa002L) != 0) {
            this.batteryIconView.setBackground(themeViewModelBatteryEmptyDrawable);
        }
    }
    @Override
    public final void onCallbackClick(int sourceId , android.view.View callbackArg_0) {
        com.fenlerix.androidCommons.viewModel.menu.MenuStatusBarViewModel menuStatusBarViewModel = menuStatusBarViewModelPtr;
        // menuStatusBarViewModel != null
        boolean menuStatusBarViewModelJavaLangObjectNull = false;



        switch(sourceId) {
            case 2: {
                // menuStatusBarViewModel != null
                menuStatusBarViewModelJavaLangObjectNull = (menuStatusBarViewModel) != (null);
                if (menuStatusBarViewModelJavaLangObjectNull) {


                    menuStatusBarViewModel.executeSecondaryAction();
                }
                break;
            }
            case 1: {
                // menuStatusBarViewModel != null
                menuStatusBarViewModelJavaLangObjectNull = (menuStatusBarViewModel) != (null);
                if (menuStatusBarViewModelJavaLangObjectNull) {


                    menuStatusBarViewModel.executePrimaryAction();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
}
