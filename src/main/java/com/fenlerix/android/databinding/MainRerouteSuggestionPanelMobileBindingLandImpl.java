/*
 * Keeps a reroute suggestion panel in step with two observed view models: a MobileThemeViewModel
 * that supplies colors, icons and the panel border, and a ReroutePanelViewModel that supplies the
 * remaining time and handles the yes/no taps. Setters and observed property changes only set bits
 * in dirtyFlags and request a rebind. executeBindings later takes the collected bits and updates
 * only the views whose mask overlaps them. Bit 0x400 comes from invalidateAll and is part of every
 * mask, so a full invalidation refreshes every view and also attaches the click and touch
 * listeners.
 */
package com.fenlerix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenlerix.android.R;
import com.fenlerix.android.generated.callback.OnClickListener;
import com.fenlerix.android.icoyote.view.utils.RoundedRectDrawableUtils;
import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel;
import com.fenlerix.android.mobile.viewmodels.reroute.ReroutePanelViewModel;

import listeners.EmptyTouchListener;

public class MainRerouteSuggestionPanelMobileBindingLandImpl extends MainRerouteSuggestionPanelMobileBinding implements OnClickListener.Listener {

    /**
     * Maps the feedback container's view id to slot 6 of the bindings array, which is the slot the
     * private constructor passes to the superclass.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.feeback_container, 6);
    }

    /**
     * Pending-change bits. The value -1 sets every bit until the constructor's invalidateAll
     * replaces it with 0x400. Bit 0x1 means the theme model was replaced, 0x2 the reroute model
     * was replaced, 0x4 to 0x100 are single theme properties, 0x200 is a reroute property and
     * 0x400 is a full invalidation.
     */
    private long dirtyFlags = -1L;

    /**
     * Built with source id 2 and attached to yesIcon, so its taps reach case 2 of onCallbackClick.
     * firstClickListener uses id 1 and is attached to noIcon.
     */
    @Nullable
    private final View.OnClickListener secondClickListener;

    @Nullable
    private final View.OnClickListener firstClickListener;

    @NonNull
    private final FrameLayout rootLayout4;

    public MainRerouteSuggestionPanelMobileBindingLandImpl(@Nullable DataBindingComponent bindingComponent,
                                                           @NonNull View root) {
        // The array has 7 slots because the private constructor reads indices 0 to 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private MainRerouteSuggestionPanelMobileBindingLandImpl(DataBindingComponent bindingComponent, View root,
                                                            Object[] bindings) {
        // The 2 is the number of observed local fields: slot 0 holds the theme model and slot 1
        // the reroute model, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (android.widget.FrameLayout) bindings[6]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[5]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        );
        this.rootLayout.setTag(null);
        this.durationText.setTag(null);
        this.noIcon.setTag(null);
        this.yesIcon.setTag(null);
        this.rootLayout4 = (android.widget.FrameLayout) bindings[0];
        this.rootLayout4.setTag(null);
        this.messageText.setTag(null);
        // Stores this binding on the root view under the library's dataBinding tag, so the binding
        // can be found again from that view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);

        // listeners
        this.secondClickListener = new OnClickListener(this, 2);
        this.firstClickListener = new OnClickListener(this, 1);
        // This call must come after the listeners are assigned, because the first pass, driven by
        // bit 0x400, attaches them to the icons.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing. 0x400 on its own is enough because every mask in
            // executeBindings contains it.
            dirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called when an observed model fires a property change. The localFieldId is the slot the
        // setter registered the model in. Returning true makes the library schedule a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeThemeViewModel((com.fenlerix.android.mobile.app.theme.MobileThemeViewModel) object, fieldId);
            case 1:
                return onChangeReroutePanelViewModel((com.fenlerix.android.mobile.viewmodels.reroute.ReroutePanelViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeThemeViewModel(com.fenlerix.android.mobile.app.theme.MobileThemeViewModel ThemeViewModel, int fieldId) {
        // A fieldId of 0 means the whole model changed, so it sets 0x1 just as replacing the model
        // does. Every other known property id sets its own bit, so only the views that depend on
        // it are redone. For example, 708 sets 0x100, and only mask 0x501 (the yes icon) contains
        // that bit. An unknown id returns false and causes no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 27) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 29) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 28) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 710) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == 709) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        } else if (fieldId == 707) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        } else if (fieldId == 708) {
            synchronized (this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeReroutePanelViewModel(com.fenlerix.android.mobile.viewmodels.reroute.ReroutePanelViewModel ReroutePanelViewModel, int fieldId) {
        // Both the whole-model change (0x2) and property 183 (0x200) fall under mask 0x602, which
        // refreshes only the remaining-time text.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 183) {
            synchronized (this) {
                dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any id other than these two returns false, which tells the caller that this layout has
        // no such variable.
        if (938 == variableId) {
            setThemeViewModel((MobileThemeViewModel) variable);
        } else if (711 == variableId) {
            setReroutePanelViewModel((ReroutePanelViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setReroutePanelViewModel(@Nullable com.fenlerix.android.mobile.viewmodels.reroute.ReroutePanelViewModel ReroutePanelViewModel) {
        // updateRegistration moves the observer in slot 1 from the previous model to the new one;
        // passing null removes it. Later changes from this model then arrive in onFieldChange with
        // localFieldId 1.
        updateRegistration(1, ReroutePanelViewModel);
        this.reroutePanelViewModel = ReroutePanelViewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(711);
        requestRebind();
    }

    @Override
    public void setThemeViewModel(@Nullable com.fenlerix.android.mobile.app.theme.MobileThemeViewModel themeViewModel) {
        // Bit 0x1 is in every theme mask (0x501, 0x405, 0x419, 0x421, 0x441, 0x481), so a new
        // theme model refreshes every themed view.
        updateRegistration(0, themeViewModel);
        this.themeViewModel = themeViewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(938);
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the pending bits in one locked step. A change that arrives while the
        // views are being updated sets a fresh bit and leads to another pass, so it is not lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.fenlerix.android.mobile.app.theme.MobileThemeViewModel themeViewModel = this.themeViewModel;
        com.fenlerix.android.mobile.viewmodels.reroute.ReroutePanelViewModel reroutePanelViewModel = this.reroutePanelViewModel;
        // These defaults apply when a model is null. Colors stay 0 (transparent) and drawables
        // stay null, so a missing theme clears both icons.
        int etaColor = 0;
        android.graphics.drawable.Drawable rerouteYesIcon = null;
        int rerouteBackgroundColor = 0;
        com.fenlerix.utils.commons.Duration remainingTime = null;
        android.graphics.drawable.Drawable rerouteNoIcon = null;
        android.graphics.drawable.Drawable backgroundBorder = null;
        int messageColor = 0;
        int borderColor = 0;
        int backgroundColor = 0;

        // Each read block recomputes one value when its mask overlaps the pending bits. Example:
        // if only theme property 708 changed, dirtyFlags is 0x100. Then 0x100 & 0x501 is nonzero
        // while every other mask gives 0, so only the yes icon is read again and set again.
        if ((dirtyFlags & 0x501L) != 0) {


                if (themeViewModel != null) {
                    // read themeViewModel.rerouteYesIcon
                    rerouteYesIcon = themeViewModel.getDrawable(R.drawable.alert_icon_confirm_yes);
                }
        }
        if ((dirtyFlags & 0x405L) != 0) {

                if (themeViewModel != null) {
                    // read themeViewModel.alertConfirmationBackgroundColor
                    rerouteBackgroundColor = themeViewModel.getAlertConfirmationBackgroundColor();
                }
        }
        if ((dirtyFlags & 0x602L) != 0) {

                if (reroutePanelViewModel != null) {
                    // read reroutePanelViewModel.remainingTime
                    remainingTime = reroutePanelViewModel.getRemainingTime();
                }
        }
        // The border color and the inside color go into one drawable. A change to either property
        // (0x8 or 0x10) therefore reads both colors and rebuilds the drawable. The drawable is
        // built even with no theme model, using color 0 for both.
        if ((dirtyFlags & 0x419L) != 0) {


                if (themeViewModel != null) {
                    // read themeViewModel.alertConfirmationBorderColor
                    borderColor = themeViewModel.getAlertConfirmationBorderColor();
                    // read themeViewModel.alertConfirmationInsideColor
                    backgroundColor = themeViewModel.getAlertConfirmationInsideColor();
                }

                backgroundBorder = RoundedRectDrawableUtils.createStrokedRoundRectDrawableForView(this.rootLayout, 7.7f, RoundedRectDrawableUtils.Corner.ALL, backgroundColor, 2.9f, borderColor);
        }
        if ((dirtyFlags & 0x421L) != 0) {


                if (themeViewModel != null) {
                    // read themeViewModel.reroutePanelMessageColor
                    messageColor = themeViewModel.getColor(R.color.ReroutePanelMessageColor);
                }
        }
        if ((dirtyFlags & 0x441L) != 0) {


                if (themeViewModel != null) {
                    // read themeViewModel.reroutePanelDeltaTimeColor
                    etaColor = themeViewModel.getColor(R.color.ReroutePanelDeltaTimeColor);
                }
        }
        if ((dirtyFlags & 0x481L) != 0) {

                if (themeViewModel != null) {
                    // read themeViewModel.rerouteNoIcon
                    rerouteNoIcon = themeViewModel.getDrawable(R.drawable.alert_icon_confirm_no);
                }
        }
        // Each view is written only when its mask matched, using the value computed above under
        // the same mask.
        if ((dirtyFlags & 0x419L) != 0) {

            this.rootLayout.setBackground(backgroundBorder);
        }
        // Only a full invalidation attaches the listeners. They do not need refreshing later,
        // because each click reads reroutePanelViewModel when it happens.
        if ((dirtyFlags & 0x400L) != 0) {

            this.rootLayout.setOnTouchListener(EmptyTouchListener.INSTANCE);
            this.noIcon.setOnClickListener(firstClickListener);
            this.yesIcon.setOnClickListener(secondClickListener);
        }
        if ((dirtyFlags & 0x441L) != 0) {

            this.durationText.setTextColor(etaColor);
        }
        if ((dirtyFlags & 0x602L) != 0) {

            com.fenlerix.android.jump.activity.utils.EtaBindingExtensionsKt.setEtaDifference(this.durationText, remainingTime, null, this.durationText.getResources().getDimension(R.dimen.reroute_suggestion_message_size), this.durationText.getResources().getDimension(R.dimen.reroute_suggestion_duration_size), null);
        }
        if ((dirtyFlags & 0x481L) != 0) {

            this.noIcon.setImageDrawable(rerouteNoIcon);
        }
        if ((dirtyFlags & 0x501L) != 0) {

            this.yesIcon.setImageDrawable(rerouteYesIcon);
        }
        if ((dirtyFlags & 0x405L) != 0) {

            this.rootLayout4.setBackground(new android.graphics.drawable.ColorDrawable(rerouteBackgroundColor));
        }
        if ((dirtyFlags & 0x421L) != 0) {

            this.messageText.setTextColor(messageColor);
        }
    }

    /**
     * Taps from source id 2 (yesIcon) call accept(), and taps from id 1 (noIcon) call
     * reject(false). A tap while no reroute model is bound does nothing.
     */
    @Override
    public final void onCallbackClick(int sourceId, android.view.View callbackArg_0) {
        // reroutePanelViewModel
        com.fenlerix.android.mobile.viewmodels.reroute.ReroutePanelViewModel reroutePanelViewModel = this.reroutePanelViewModel;
        // reroutePanelViewModel != null
        boolean reroutePanelViewModelJavaLangObjectNull = false;



        switch(sourceId) {
            case 2: {
                // reroutePanelViewModel != null
                reroutePanelViewModelJavaLangObjectNull = (reroutePanelViewModel) != (null);
                if (reroutePanelViewModelJavaLangObjectNull) {



                    reroutePanelViewModel.accept();
                }
                break;
            }
            case 1: {
                // reroutePanelViewModel != null
                reroutePanelViewModelJavaLangObjectNull = (reroutePanelViewModel) != (null);
                if (reroutePanelViewModelJavaLangObjectNull) {



                    reroutePanelViewModel.reject(false);
                }
                break;
            }
        }
    }
}
