/*
 * Binds one alert tile to three models: a DrasaTroViewModel for selection and clicks, a theme
 * model for colors, and a UserEventAlertViewModel for the label, alert model and icon. The tile is
 * a RelativeLayout with a background view, an icon and a title. The setters and onFieldChange set
 * bits in mDirtyFlags, and executeBindings takes them and updates only the views whose masks
 * match. The icon comes from a LiveData that executeBindings registers itself as a fourth observed
 * slot. A click on the container passes the user event's alert model to the DrasaTroViewModel.
 */
package com.fenlerix.android.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.library.R;
import androidx.lifecycle.LiveData;

import com.fenlerix.android.bindingextensions.DataBindingExtensions;
import com.fenlerix.android.icoyote.view.declaration.DrasaTroBindingExtensions;
import com.fenlerix.android.jump.activity.utils.BaseThemeViewModel;
import com.fenlerix.androidCommons.viewModel.declaration.DrasaTroViewModel;
import com.fenlerix.androidCommons.viewModel.declaration.AlertIconState;
import com.fenlerix.androidCommons.viewModel.declaration.UserEventAlertViewModel;
import com.fenlerix.coyote.services.declaration.UserEventAlertModel;

public class MainDrasaTroItemMobileBindingImpl extends MainDrasaTroItemMobileBinding implements com.fenlerix.android.generated.callback.OnClickListener.Listener {

    // views
    @NonNull
    private final RelativeLayout container;
    @NonNull
    private final View tileBackground;
    @NonNull
    private final ImageView iconView;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener clickListener;

    public MainDrasaTroItemMobileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects four views: index 0 is the container, 1 the tile background, 2 the
        // icon and 3 the title, which goes to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }
    private MainDrasaTroItemMobileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observed slots: 0 for the alert model, 1 for the theme, 2 for the user event model
        // and 3 for the icon-state LiveData.
        super(bindingComponent, root, 4
            , (android.widget.TextView) bindings[3]
            );
        this.container = (android.widget.RelativeLayout) bindings[0];
        this.container.setTag(null);
        this.tileBackground = (android.view.View) bindings[1];
        this.tileBackground.setTag(null);
        this.iconView = (android.widget.ImageView) bindings[2];
        this.iconView.setTag(null);
        this.titleView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // listeners
        clickListener = new com.fenlerix.android.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (35 == variableId) {
            setAlertViewModel((com.fenlerix.androidCommons.viewModel.declaration.DrasaTroViewModel) variable);
        }
        else if (938 == variableId) {
            setThemeViewModel((com.fenlerix.android.mobile.app.theme.MobileThemeViewModel) variable);
        }
        else if (997 == variableId) {
            setUserEventViewModel((com.fenlerix.androidCommons.viewModel.declaration.UserEventAlertViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAlertViewModel(@Nullable com.fenlerix.androidCommons.viewModel.declaration.DrasaTroViewModel alertViewModel) {
        // Bit 0x1 matches only mask 0x85, so a new alert model reruns bindSelectedAlert and
        // nothing else.
        updateRegistration(0, alertViewModel);
        this.alertViewModel = alertViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    @Override
    public void setThemeViewModel(@Nullable com.fenlerix.android.mobile.app.theme.MobileThemeViewModel themeViewModel) {
        // Bit 0x2 is in masks 0x92 and 0xa2, so a new theme model refreshes both the tile color
        // and the title color.
        updateRegistration(1, themeViewModel);
        this.themeViewModel = themeViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(938);
        super.requestRebind();
    }
    @Override
    public void setUserEventViewModel(@Nullable com.fenlerix.androidCommons.viewModel.declaration.UserEventAlertViewModel userEventViewModel) {
        // Bit 0x4 is in masks 0x85, 0xc4 and 0x8c, so a new user event model reapplies selection,
        // label and icon, and moves the LiveData observer.
        updateRegistration(2, userEventViewModel);
        this.userEventViewModel = userEventViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(997);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAlertViewModel((com.fenlerix.androidCommons.viewModel.declaration.DrasaTroViewModel) object, fieldId);
            case 1 :
                return onChangeThemeViewModel((com.fenlerix.android.mobile.app.theme.MobileThemeViewModel) object, fieldId);
            case 2 :
                return onChangeUserEventViewModel((com.fenlerix.androidCommons.viewModel.declaration.UserEventAlertViewModel) object, fieldId);
            case 3 :
                return onChangeUserEventViewModelIconState((androidx.lifecycle.LiveData<com.fenlerix.androidCommons.viewModel.declaration.AlertIconState>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAlertViewModel(com.fenlerix.androidCommons.viewModel.declaration.DrasaTroViewModel AlertViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeThemeViewModel(com.fenlerix.android.mobile.app.theme.MobileThemeViewModel ThemeViewModel, int fieldId) {
        // Field id 0 sets the same bit as replacing the model. Id 177 sets 0x10 for the tile color
        // and 178 sets 0x20 for the title color; other ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 177) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 178) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUserEventViewModel(com.fenlerix.androidCommons.viewModel.declaration.UserEventAlertViewModel UserEventViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 432) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUserEventViewModelIconState(androidx.lifecycle.LiveData<com.fenlerix.androidCommons.viewModel.declaration.AlertIconState> UserEventViewModelIconState, int fieldId) {
        // A new LiveData value sets 0x8, which matches only the icon mask 0x8c.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Takes and clears the bits under the lock, so a change during the view updates sets fresh
        // bits for another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DrasaTroViewModel alertViewModel = this.alertViewModel;
        BaseThemeViewModel themeViewModel = this.themeViewModel;
        UserEventAlertViewModel userEventViewModel = this.userEventViewModel;
        long alertModelFlags = dirtyFlags & 0x85L;
        int tileColor;
        int titleColor;
        if ((dirtyFlags & 0xb2L) != 0) {
            // Without a theme model both colors stay 0.
            tileColor = (dirtyFlags & 0x92L) != 0 && themeViewModel != null
                    ? themeViewModel.getColor(com.fenlerix.android.R.color.DeclarationTileColor) : 0;
            if ((dirtyFlags & 0xa2L) != 0 && themeViewModel != null) {
                titleColor = themeViewModel.getColor(com.fenlerix.android.R.color.DeclarationTileTitleColor);
            } else {
                titleColor = 0;
            }
        } else {
            tileColor = 0;
            titleColor = 0;
        }
        Drawable userEventViewModelIconStateValueDrawable = null;
        UserEventAlertModel userEventViewModelAlertModel;
        String userEventViewModelLabel;
        if ((dirtyFlags & 0xcdL) != 0) {
            userEventViewModelAlertModel = alertModelFlags != 0 && userEventViewModel != null ? userEventViewModel.getAlertModel() : null;
            userEventViewModelLabel = (dirtyFlags & 0xc4L) != 0 && userEventViewModel != null ? userEventViewModel.getLabel() : null;
            if ((dirtyFlags & 0x8cL) != 0) {
                LiveData<AlertIconState> userEventViewModelIconState;
                if (userEventViewModel != null) {
                    userEventViewModelIconState = userEventViewModel.getIconState();
                } else {
                    userEventViewModelIconState = null;
                }
                // Registering slot 3 on every icon pass follows the user event model's current
                // LiveData. A new model moves the observer to that model's icon state; a null
                // model registers null in the slot.
                updateLiveDataRegistration(3, userEventViewModelIconState);
                AlertIconState userEventViewModelIconStateValue;
                if (userEventViewModelIconState != null) {
                    userEventViewModelIconStateValue = userEventViewModelIconState.getValue();
                } else {
                    userEventViewModelIconStateValue = null;
                }
                // The drawable stays null when the LiveData or its value is null, which clears the
                // icon image.
                if (userEventViewModelIconStateValue != null) {
                    userEventViewModelIconStateValueDrawable = userEventViewModelIconStateValue.getDrawable();
                }
            }
        } else {
            userEventViewModelIconStateValueDrawable = null;
            userEventViewModelAlertModel = null;
            userEventViewModelLabel = null;
        }
        if ((dirtyFlags & 0x80L) != 0) {
            this.container.setOnClickListener(clickListener);
        }
        if (alertModelFlags != 0) {
            // Receives the alert model read under mask 0x85. Without a user event model it is
            // null.
            DrasaTroBindingExtensions.bindSelectedAlert(this.container, alertViewModel, userEventViewModelAlertModel);
        }
        if ((dirtyFlags & 0x92L) != 0) {
            // Draws a rounded background in the tile color, with a fixed argument of 10.0F.
            DataBindingExtensions.setRoundedBackground(this.tileBackground, tileColor, 10.0F);
        }
        if ((dirtyFlags & 0x8cL) != 0) {
            this.iconView.setImageDrawable(userEventViewModelIconStateValueDrawable);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, userEventViewModelLabel);
        }
        if ((dirtyFlags & 0xa2L) != 0) {
            this.titleView.setTextColor(titleColor);
        }
    }
    // callback impls
    @Override
    public final void onCallbackClick(int sourceId , View sourceView) {
        // localize variables for thread safety
        UserEventAlertViewModel userEventViewModel = this.userEventViewModel;
        DrasaTroViewModel alertViewModel = this.alertViewModel;
        // The press is dropped unless both models are set.
        if (alertViewModel != null && userEventViewModel != null) {
            alertViewModel.onUserEventAlertChanged(userEventViewModel.getAlertModel());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
