/*
 * Binds the wifi prompt screen. Theme drawables and colors go to the root, icon, title and action
 * button, the button's enabled state comes from the view model's wifi flag, and a click calls the
 * view model. The theme sits in observer slot 0 and the view model in slot 1. Their property
 * changes set narrow dirty bits, and executeBindings reads and applies only what those bits cover.
 * The click listener is attached only when the full-refresh bit 0x80 is set.
 */
package com.fenlerix.android.databinding;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.fenlerix.android.R;
import com.fenlerix.android.bindingextensions.DataBindingExtensions;
import com.fenlerix.android.generated.callback.OnClickListener;
import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel;
import com.fenlerix.android.mobile.viewmodels.operators.TurnOffWifiViewModel;

public class TurnOffWifiActivityBindingImpl extends TurnOffWifiActivityBinding implements OnClickListener.Listener {

    /**
     * Holds views that carry an id but no binding expression; mapBindings places the text view at
     * index 4, which is why the array has five slots.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.turn_off_wifi_text, 4);
    }
    // listeners
    @Nullable
    private final View.OnClickListener mCallback1;

    public TurnOffWifiActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private TurnOffWifiActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observer slots are used: 0 for the theme and 1 for the view model.
        super(bindingComponent, root, 2
            , (ConstraintLayout) bindings[0]
            , (Button) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            , (ImageView) bindings[1]
            );
        this.rootLayout.setTag(null);
        this.actionButton.setTag(null);
        this.titleView.setTag(null);
        this.iconView.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // The click callback created just above forwards to onCallbackClick with source id 1, so
        // it already exists when this full bind, the pass that attaches it, runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask tested in executeBindings includes 0x80, so this refreshes each view
                // and reattaches the click listener.
                mDirtyFlags = 0x80L;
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
        // Variable id 939 goes to the theme and 975 to the view model; a false result tells
        // callers the id is not part of this layout.
        if (939 == variableId) {
            setTheme((MobileThemeViewModel) variable);
        }
        else if (975 == variableId) {
            setViewModel((TurnOffWifiViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTheme(@Nullable MobileThemeViewModel Theme) {
        // Registering the theme in slot 0 routes its property changes to onChangeTheme; null
        // clears the previous observer.
        updateRegistration(0, Theme);
        this.mTheme = Theme;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(939);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable TurnOffWifiViewModel ViewModel) {
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(975);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTheme((MobileThemeViewModel) object, fieldId);
            case 1 :
                return onChangeViewModel((TurnOffWifiViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps each observed theme property to its own bit so only the dependent view is refreshed:
     * 974 to 0x4 (icon), 644 to 0x8 (title color), 309 to 0x10 (button background), 311 to 0x20
     * (button text color). Id 0 means every property changed and sets 0x1, which all theme masks
     * include.
     */
    private boolean onChangeTheme(MobileThemeViewModel Theme, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 974) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 644) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 309) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 311) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(TurnOffWifiViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 1023) {
            // View model property 1023 sets 0x40, which only the enabled-state mask 0xc2 includes.
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * sourceId is not checked because this binding has one callback; the view model is read at
     * click time, and a null one makes the click do nothing.
     */
    @Override
    public final void onCallbackClick(int sourceId, View callbackArg_0) {
        TurnOffWifiViewModel viewModel = mViewModel;
        if (viewModel != null) {
            viewModel.onActionButtonClicked();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MobileThemeViewModel theme = mTheme;
        TurnOffWifiViewModel viewModel = mViewModel;
        boolean viewModelWifiConnected = false;
        Drawable themeOnboardingTurnOffWifi = null;
        ColorStateList themeGenericPrimaryButtonTextColorList = null;
        int themeTextColorDefaultColor = 0;
        Drawable themeBackgroundDrawable = null;
        Drawable themePrimaryButtonSmallDrawable = null;

        // 0xbd is the union of every theme-driven mask; each read below is skipped when the theme
        // is null, leaving null drawables and color 0.
        if ((dirtyFlags & 0xbdL) != 0) {
            if ((dirtyFlags & 0x85L) != 0 && theme != null) {
                // read theme.onboardingTurnOffWifi
                themeOnboardingTurnOffWifi = theme.getDrawable(R.drawable.onboarding_turn_off_wifi);
            }
            if ((dirtyFlags & 0xa1L) != 0 && theme != null) {
                // read theme.genericPrimaryButtonTextColorList
                themeGenericPrimaryButtonTextColorList = theme.getGenericPrimaryButtonTextColorList();
            }
            // The title's text color comes from popUpDangerColor.
            if ((dirtyFlags & 0x89L) != 0 && theme != null) {
                // read theme.popUpDangerColor
                themeTextColorDefaultColor = theme.getPopUpDangerColor();
            }
            if ((dirtyFlags & 0x81L) != 0 && theme != null) {
                themeBackgroundDrawable = theme.getBackgroundDrawable();
            }
            if ((dirtyFlags & 0x91L) != 0 && theme != null) {
                // read theme.primaryButtonSmallDrawable
                themePrimaryButtonSmallDrawable = theme.getPrimaryButtonSmallDrawable();
            }
        }
        long viewModelDirtyFlags = dirtyFlags & 0xc2L;
        if (viewModelDirtyFlags != 0) {
            // With a null view model the flag stays false and, once inverted, leaves the button
            // enabled.
            if (viewModel != null) {
                // read viewModel.wifiConnected
                viewModelWifiConnected = viewModel.isWifiConnected();
            }
            // the button is enabled only while wifi is not connected
            viewModelWifiConnected = !viewModelWifiConnected;
        }
        if ((dirtyFlags & 0x81L) != 0) {
            this.rootLayout.setBackground(themeBackgroundDrawable);
        }
        if ((dirtyFlags & 0x91L) != 0) {
            this.actionButton.setBackground(themePrimaryButtonSmallDrawable);
        }
        if (viewModelDirtyFlags != 0) {
            this.actionButton.setEnabled(viewModelWifiConnected);
        }
        // The listener object never changes, so it is attached only on a full refresh.
        if ((dirtyFlags & 0x80L) != 0) {
            DataBindingExtensions.setOnClickListener(this.actionButton, mCallback1);
        }
        if ((dirtyFlags & 0xa1L) != 0) {
            this.actionButton.setTextColor(themeGenericPrimaryButtonTextColorList);
        }
        if ((dirtyFlags & 0x89L) != 0) {
            // A color of 0 from a null theme is fully transparent.
            this.titleView.setTextColor(themeTextColorDefaultColor);
        }
        if ((dirtyFlags & 0x85L) != 0) {
            this.iconView.setImageDrawable(themeOnboardingTurnOffWifi);
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
}
