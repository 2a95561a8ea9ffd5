/*
 * Binds a reroute suggestion panel to a theme model and a reroute panel model. Theme data sets
 * both panel backgrounds, the two text colors and the yes and no images, while the reroute model
 * supplies the remaining-time value written into durationText. Setters and property notifications
 * only set bits in mDirtyFlags. executeBindings takes a snapshot of those bits, recomputes the
 * values whose masks are dirty and writes only those views. A tap on noIcon calls dismiss(false)
 * on the reroute model, and a tap on yesIcon calls accept().
 */
package com.fenlerix.android.databinding;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.fenlerix.android.R;
import com.fenlerix.android.generated.callback.OnClickListener;
import com.fenlerix.android.icoyote.view.utils.RoundedRectDrawableUtils;
import com.fenlerix.android.jump.activity.utils.EtaBindingExtensionsKt;
import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel;
import com.fenlerix.android.mobile.viewmodels.reroute.ReroutePanelViewModel;
import com.fenlerix.utils.commons.Duration;

import listeners.EmptyTouchListener;

/**
 * Implements OnClickListener.Listener so that the two click wrappers can call back into
 * onCallbackClick.
 */
public class MainRerouteSuggestionPanelMobileBindingImpl extends MainRerouteSuggestionPanelMobileBinding implements OnClickListener.Listener {

    /**
     * Lets mapBindings place the view with id feeback_container in slot 6, locating it by id
     * rather than by a binding tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.feeback_container, 6);
    }
    /**
     * Outer FrameLayout from slot 0. Its background is a plain ColorDrawable built from the
     * theme's confirmation background color.
     */
    @NonNull
    private final FrameLayout mboundView0;
    /**
     * Click wrappers with source id 2 (yesIcon) and source id 1 (noIcon). onCallbackClick switches
     * on that id.
     */
    @Nullable
    private final View.OnClickListener mCallback20;
    @Nullable
    private final View.OnClickListener mCallback19;

    public MainRerouteSuggestionPanelMobileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 is the outer frame, 1 rootLayout, 2 messageText, 3 durationText, 4
        // noIcon, 5 yesIcon, and 6 the container found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private MainRerouteSuggestionPanelMobileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves two local field slots, one for each observable view model.
        super(bindingComponent, root, 2
            , (ConstraintLayout) bindings[1]
            , (AppCompatTextView) bindings[3]
            , (FrameLayout) bindings[6]
            , (ImageView) bindings[4]
            , (ImageView) bindings[5]
            , (AppCompatTextView) bindings[2]
            );
        this.rootLayout.setTag(null);
        this.durationText.setTag(null);
        this.noIcon.setTag(null);
        this.yesIcon.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.messageText.setTag(null);
        // Stores this binding on the root under the library's dataBinding key, so it can be
        // retrieved from the root.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.mCallback20 = new OnClickListener(this, 2);
        this.mCallback19 = new OnClickListener(this, 1);
        // Forces a first full rebind, which also wires the touch and click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x400 is the full-rebind bit. Every write mask in executeBindings includes it,
                // and the listeners are set only under it.
                mDirtyFlags = 0x400L;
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
            if (938 == variableId) {
                setThemeViewModel((MobileThemeViewModel) variable);
            }
            else if (711 == variableId) {
                setReroutePanelViewModel((ReroutePanelViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setThemeViewModel(@Nullable MobileThemeViewModel ThemeViewModel) {
        // Registers the model in slot 0 and marks bit 0x1, which every theme mask includes.
        updateRegistration(0, ThemeViewModel);
        this.themeViewModel = ThemeViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(938);
        super.requestRebind();
    }
    @Override
    public void setReroutePanelViewModel(@Nullable ReroutePanelViewModel reroutePanelViewModel) {
        // Registers the model in slot 1 and marks bit 0x2, which feeds only the remaining-time
        // mask.
        updateRegistration(1, reroutePanelViewModel);
        this.reroutePanelViewModel = reroutePanelViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(711);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeThemeViewModel((MobileThemeViewModel) object, fieldId);
            case 1 :
                return onChangeReroutePanelViewModel((ReroutePanelViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Id 27 sets 0x4, which feeds only the outer background color. Ids 29 and 28 set 0x8 and 0x10,
     * which rebuild only the rounded rootLayout background. Ids 710, 709, 707 and 708 map to the
     * message color, the duration color, the no image and the yes image.
     */
    private boolean onChangeThemeViewModel(MobileThemeViewModel ThemeViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 27) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 29) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 28) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 710) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 709) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 707) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 708) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 183 sets 0x200, the only reroute property this layout reads: the remaining time.
     */
    private boolean onChangeReroutePanelViewModel(ReroutePanelViewModel ReroutePanelViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 183) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot and clears it under the lock, so notifications that arrive during the
        // writes set fresh bits for another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MobileThemeViewModel themeViewModel = this.themeViewModel;
        ReroutePanelViewModel reroutePanelViewModel = this.reroutePanelViewModel;
        Drawable themeViewModelConfirmationNoDrawable;
        int confirmationMessageColor;
        int deltaTimeColor;
        Drawable backgroundDrawable;
        Drawable themeViewModelConfirmationYesDrawable;
        int backgroundColor;
        // The mask 0x5fd covers the full-rebind bit, theme replacement and all seven theme
        // property bits. With no theme model, the colors are 0 and the images are null, and these
        // values are still written.
        if ((dirtyFlags & 0x5fdL) != 0) {
            themeViewModelConfirmationNoDrawable = (dirtyFlags & 0x481L) != 0 && themeViewModel != null
                    ? themeViewModel.getDrawable(R.drawable.alert_icon_confirm_no) : null;
            confirmationMessageColor = (dirtyFlags & 0x421L) != 0 && themeViewModel != null
                    ? themeViewModel.getColor(R.color.ReroutePanelMessageColor) : 0;
            deltaTimeColor = (dirtyFlags & 0x441L) != 0 && themeViewModel != null
                    ? themeViewModel.getColor(R.color.ReroutePanelDeltaTimeColor) : 0;
            backgroundColor = (dirtyFlags & 0x405L) != 0 && themeViewModel != null
                    ? themeViewModel.getAlertConfirmationBackgroundColor() : 0;
            // The border and inside colors are read together because the rootLayout background
            // takes both. With no theme model, both are 0 and a drawable is still built from them
            // with Corner.ALL.
            if ((dirtyFlags & 0x419L) != 0) {
                int backgroundBorder;
                int backgroundInside;
                if (themeViewModel != null) {
                    backgroundBorder = themeViewModel.getAlertConfirmationBorderColor();
                    backgroundInside = themeViewModel.getAlertConfirmationInsideColor();
                }
                else {
                    backgroundInside = 0;
                    backgroundBorder = 0;
                }
                backgroundDrawable = RoundedRectDrawableUtils.createStrokedRoundRectDrawableForView(rootLayout, 7.7F,
                        RoundedRectDrawableUtils.Corner.ALL, backgroundInside, 2.9F, backgroundBorder);
            }
            else {
                backgroundDrawable = null;
            }
            themeViewModelConfirmationYesDrawable = (dirtyFlags & 0x501L) != 0 && themeViewModel != null
                    ? themeViewModel.getDrawable(R.drawable.alert_icon_confirm_yes) : null;
        }
        else {
            themeViewModelConfirmationYesDrawable = null;
            themeViewModelConfirmationNoDrawable = null;
            backgroundDrawable = null;
            backgroundColor = 0;
            confirmationMessageColor = 0;
            deltaTimeColor = 0;
        }
        // The mask 0x602 covers the full-rebind bit, reroute model replacement and property 183. A
        // null model passes a null Duration to setEtaDifference.
        long remainingTimeFlags = dirtyFlags & 0x602L;
        Duration reroutePanelViewModelRemainingTime = remainingTimeFlags != 0 && reroutePanelViewModel != null
                ? reroutePanelViewModel.getRemainingTime() : null;

        if ((dirtyFlags & 0x419L) != 0) {
            this.rootLayout.setBackground(backgroundDrawable);
        }
        // The click wrappers read the current reroute model only when a tap happens, so replacing
        // the model needs no rewiring of the listeners.
        if ((dirtyFlags & 0x400L) != 0) {
            this.rootLayout.setOnTouchListener(EmptyTouchListener.INSTANCE);
            this.noIcon.setOnClickListener(mCallback19);
            this.yesIcon.setOnClickListener(mCallback20);
        }
        if ((dirtyFlags & 0x441L) != 0) {
            this.durationText.setTextColor(deltaTimeColor);
        }
        if (remainingTimeFlags != 0) {
            // Both sizes come from dimension resources read through durationText's resources.
            // getDimension returns them in pixels.
            EtaBindingExtensionsKt.setEtaDifference(this.durationText, reroutePanelViewModelRemainingTime, null,
                    this.durationText.getResources().getDimension(R.dimen.reroute_suggestion_message_size),
                    this.durationText.getResources().getDimension(R.dimen.reroute_suggestion_duration_size), null);
        }
        if ((dirtyFlags & 0x481L) != 0) {
            this.noIcon.setImageDrawable(themeViewModelConfirmationNoDrawable);
        }
        if ((dirtyFlags & 0x501L) != 0) {
            this.yesIcon.setImageDrawable(themeViewModelConfirmationYesDrawable);
        }
        if ((dirtyFlags & 0x405L) != 0) {
            // Allocates a new ColorDrawable on each write. For example, theme property 27 alone
            // (bit 0x4) reaches this write but not the rootLayout background.
            this.mboundView0.setBackground(new ColorDrawable(backgroundColor));
        }
        if ((dirtyFlags & 0x421L) != 0) {
            this.messageText.setTextColor(confirmationMessageColor);
        }
    }

    @Override
    public final void onCallbackClick(int sourceId , View callbackArg_0) {
        ReroutePanelViewModel reroutePanelViewModel = this.reroutePanelViewModel;
        boolean reroutePanelViewModelJavaLangObjectNull = false;

        switch(sourceId) {
            case 1: {
                reroutePanelViewModelJavaLangObjectNull = (reroutePanelViewModel) != (null);
                if (reroutePanelViewModelJavaLangObjectNull) {
                    reroutePanelViewModel.dismiss(false);
                }
                break;
            }
            case 2: {
                reroutePanelViewModelJavaLangObjectNull = (reroutePanelViewModel) != (null);
                if (reroutePanelViewModelJavaLangObjectNull) {
                    reroutePanelViewModel.accept();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
