/*
 * Binds a theme view model, an alert view model and a display helper onto a landscape alert panel
 * made of text views, icons, a vertical progress bar and a ticks view. Each setter or observed
 * property change ORs a bit into mDirtyFlags and schedules a rebind. executeBindings later takes
 * and clears those bits under the lock, recomputes only the values whose masks intersect them, and
 * writes those values to the views. Bit 0x8000 is the full-refresh bit and is part of every
 * view-writing mask. The theme and alert models are observed through registration slots 0 and 1,
 * while the display helper is only stored.
 */
package com.fenlerix.android.databinding;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.fenlerix.android.icoyote.view.alert.AlertDisplayHelper;
import com.fenlerix.android.icoyote.view.alert.AlertViewBindingExtensions;
import com.fenlerix.android.icoyote.view.utils.RoundedRectDrawableUtils;
import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel;
import com.fenlerix.android.view.ColorizableProgressBar;
import com.fenlerix.android.bindingextensions.DataBindingExtensions;
import com.fenlerix.androidCommons.viewModel.alerting.AlertViewModel;
import com.fenlerix.androidCommons.viewModel.alerting.familyAdapter.AlertFamilyAdapter;
import com.fenlerix.coyote.model.alerting.AlertFamily;
import com.fenlerix.coyote.model.alerting.AlertType;

public class AlertPanelMobileBindingLandImpl extends AlertPanelMobileBinding  {

    /**
     * Both are null: the layout has no included layouts and no id-only views, so mapBindings
     * resolves every view from its bound tags alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * bindings[0], the root layout; it only has its tag cleared and never receives a value.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * bindings[1]; on a full refresh its top corners are rounded with radius 4.8 through
     * setCorners and setRadiusDp.
     */
    @NonNull
    private final com.fenlerix.android.mobile.view.utils.RoundedRectClippedFrameLayout mboundView1;
    /**
     * Its visibility is set to the same value as the bottom-right text's, so the two appear and
     * disappear together.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView11;
    /**
     * Banner text: shows the adapter's banner value with its unit, uses the secondary text color
     * and the banner background, and is INVISIBLE while the alert is open.
     */
    @NonNull
    private final android.widget.TextView mboundView17;
    /**
     * Shows the type drawable chosen from the theme and the alert type.
     */
    @NonNull
    private final android.widget.ImageView mboundView4;
    /**
     * Shows the type text, takes the primary text color and outline color, and is faded through
     * fadeOutTextWhenInactive.
     */
    @NonNull
    private final android.view.AutoResizeOutlineTextView mboundView5;
    /**
     * Faded through fadeOutWhenInactive with the same delay and duration as the type text.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    /**
     * Its visibility mirrors the bottom-left text's.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView8;

    /**
     * mapBindings collects the 18 tagged views under root into an array, and the private
     * constructor casts each index to a fixed view type.
     */
    public AlertPanelMobileBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private AlertPanelMobileBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indices 2, 3, 7, 9, 10 and 12 to 16 go to the superclass fields, and the rest are kept
        // in this class. The index-to-type mapping must match the layout tags, or these casts
        // throw ClassCastException.
        super(bindingComponent, root, (android.view.View) bindings[16]
            , (android.view.OutlineTextView) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (android.view.OutlineTextView) bindings[10]
            , (android.widget.ImageView) bindings[12]
            , (android.view.OutlineTextView) bindings[13]
            , (android.view.OutlineTextView) bindings[14]
            , (android.view.OutlineTextView) bindings[15]
            , (com.fenlerix.android.view.ColorizableProgressBar) bindings[2]
            , (com.fenlerix.android.icoyote.view.alert.AlertTicksView) bindings[3]
            );
        // Each bound view's tag is cleared once the view has been matched to its field.
        this.alertRoundedBackground.setTag(null);
        this.alertSecondaryCenterText.setTag(null);
        this.alertSecondaryCenterTextIcon.setTag(null);
        this.alertSecondaryText.setTag(null);
        this.alertSecondaryTextIcon.setTag(null);
        this.alertSecondaryTopRightText.setTag(null);
        this.alertSecondarybottomLeftText.setTag(null);
        this.alertSecondarybottomRightText.setTag(null);
        this.alertSecondaryprogressBar.setTag(null);
        this.alertSecondaryticksView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.fenlerix.android.mobile.view.utils.RoundedRectClippedFrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (android.widget.LinearLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView17 = (android.widget.TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.view.AutoResizeOutlineTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        // setRootTag ties the root view to this binding. invalidateAll then queues the first
        // complete bind.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Only bit 0x8000 is set. Every mask tested before a view write in executeBindings contains
     * 0x8000, so this one bit makes every value be recomputed and every view be written, including
     * the one-time styling block.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8000L;
        }
        requestRebind();
    }

    /**
     * Returns true while any bit is set. The field starts at all ones, so a binding reports
     * pending work even before invalidateAll narrows the flags to 0x8000.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches by variable id: 810 is the theme, 74 the alert view model and 40 the display
     * helper, the same ids each setter passes to notifyPropertyChanged. Any other id returns false
     * and changes nothing. A value of the wrong type throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (810 == variableId) {
            setThemeViewModel((com.fenlerix.android.mobile.app.theme.MobileThemeViewModel) variable);
        }
        else if (74 == variableId) {
            setAlertViewModel((com.fenlerix.androidCommons.viewModel.alerting.AlertViewModel) variable);
        }
        else if (40 == variableId) {
            setAlertDisplayHelper((com.fenlerix.android.icoyote.view.alert.AlertDisplayHelper) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Registers the model in slot 0 so its property changes arrive in onFieldChange, then sets bit
     * 0x1. That bit is inside every theme mask from 0x8009 to 0x8401, and also inside 0x8007 and
     * 0x800f, because the type drawable and the progress colors take the theme as input.
     */
    @Override
    public final void setThemeViewModel(@Nullable com.fenlerix.android.mobile.app.theme.MobileThemeViewModel ThemeViewModel) {
        updateRegistration(0, ThemeViewModel);
        this.mThemeViewModel = ThemeViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(810);
        super.requestRebind();
    }
    /**
     * Registers the model in slot 1 and sets bit 0x2, which is inside every alert mask (0x8802,
     * 0x9002, 0xa002, 0xc002, 0xd002, 0x8006). A null model still sets the bit, so the views
     * receive the empty defaults.
     */
    @Override
    public final void setAlertViewModel(@Nullable com.fenlerix.androidCommons.viewModel.alerting.AlertViewModel AlertViewModel) {
        updateRegistration(1, AlertViewModel);
        this.mAlertViewModel = AlertViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(74);
        super.requestRebind();
    }
    /**
     * No updateRegistration call is made here, so changes inside the helper do not trigger a
     * rebind; only replacing it does. Bit 0x4 reaches the masks 0x8006, 0x8007 and 0x800f.
     */
    @Override
    public final void setAlertDisplayHelper(@Nullable com.fenlerix.android.icoyote.view.alert.AlertDisplayHelper AlertDisplayHelper) {
        this.mAlertDisplayHelper = AlertDisplayHelper;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    /**
     * localFieldId is the registration slot: 0 for the theme and 1 for the alert model. Returning
     * true asks the binding to rebind, and false ignores the change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeThemeViewModel(fieldId);
            case 1 :
                return onChangeAlertViewModel(fieldId);
        }
        return false;
    }
    /**
     * Maps each theme property id to one bit tested by one mask: 62 to 0x8 (outline color,
     * 0x8009), 65 to 0x10 (ticks color), 43 to 0x20 (primary text color), 45 to 0x40 (center text
     * icon), 44 to 0x80 (text icon), 75 to 0x100 (secondary text color), 55 to 0x200 (rounded
     * background) and 56 to 0x400 (banner background). Field id 0 is treated like a replaced
     * model, bit 0x1.
     */
    private boolean onChangeThemeViewModel(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 62) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 65) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 43) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 45) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 44) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 75) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 55) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 56) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Maps each alert property id to one bit: 542 to 0x800 (progress), 41 to 0x1000 (adapter texts
     * and visibilities), 312 to 0x2000 (fade timing) and 326 to 0x4000 (open state). Field id 0
     * sets 0x2, which refreshes everything taken from the model. Unknown ids return false.
     */
    private boolean onChangeAlertViewModel(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 542) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 41) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 312) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 326) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Because the flags are snapshotted and cleared under the lock, a change that arrives while
     * the views are being written sets a fresh bit and causes another pass instead of being lost.
     * Bits above 0x8000 that are ORed into the local copy record which branch a condition took and
     * gate later reads. They are never written back to mDirtyFlags.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The three fields are read once without the lock, and this pass uses only these
        // snapshots, even if a setter runs concurrently.
        MobileThemeViewModel themeViewModel = mThemeViewModel;
        AlertViewModel alertViewModel = mAlertViewModel;
        AlertDisplayHelper alertDisplayHelper = mAlertDisplayHelper;

        // theme values
        Drawable roundedBackgroundDrawable;
        // Each theme value is read only when its own bit, bit 0x1 or bit 0x8000 is set. Otherwise
        // it stays 0 or null and the matching view write is skipped. A null theme yields color 0
        // and null drawables.
        Drawable centerTextIconDrawable;
        int ticksColor;
        int bannerBackgroundColor;
        Drawable textIconDrawable;
        int outlineColor;
        int secondaryTextColor;
        int primaryTextColor;
        if ((dirtyFlags & 0x87ffL) != 0) {
            if ((dirtyFlags & 0x8011L) != 0 && themeViewModel != null) {
                ticksColor = themeViewModel.getAlertTicksColor();
            } else {
                ticksColor = 0;
            }
            if ((dirtyFlags & 0x8081L) != 0 && themeViewModel != null) {
                textIconDrawable = themeViewModel.getAlertTextIconDrawable();
            } else {
                textIconDrawable = null;
            }
            if ((dirtyFlags & 0x8201L) != 0) {
                // The rounded background drawable is rebuilt even when the theme is null, using
                // color 0, because its creation sits outside the null check.
                int backgroundColor = themeViewModel != null ? themeViewModel.getAlertBackgroundColor() : 0;
                roundedBackgroundDrawable = RoundedRectDrawableUtils.createRoundRectDrawableForView(this.alertRoundedBackground, 0.9F, RoundedRectDrawableUtils.Corner.ALL, backgroundColor);
            } else {
                roundedBackgroundDrawable = null;
            }
            if ((dirtyFlags & 0x8101L) != 0 && themeViewModel != null) {
                secondaryTextColor = themeViewModel.getAlertSecondaryTextColor();
            } else {
                secondaryTextColor = 0;
            }
            centerTextIconDrawable = (dirtyFlags & 0x8041L) != 0 && themeViewModel != null ? themeViewModel.getAlertCenterTextIconDrawable() : null;
            if ((dirtyFlags & 0x8009L) != 0 && themeViewModel != null) {
                outlineColor = themeViewModel.getAlertOutlineColor();
            } else {
                outlineColor = 0;
            }
            if ((dirtyFlags & 0x8401L) != 0 && themeViewModel != null) {
                bannerBackgroundColor = themeViewModel.getAlertBannerBackgroundColor();
            } else {
                bannerBackgroundColor = 0;
            }
            if ((dirtyFlags & 0x8021L) != 0 && themeViewModel != null) {
                primaryTextColor = themeViewModel.getAlertPrimaryTextColor();
            } else {
                primaryTextColor = 0;
            }
        } else {
            ticksColor = 0;
            roundedBackgroundDrawable = null;
            bannerBackgroundColor = 0;
            textIconDrawable = null;
            secondaryTextColor = 0;
            centerTextIconDrawable = null;
            outlineColor = 0;
            primaryTextColor = 0;
        }

        // alert view model values
        int centerTextIconVisibility;
        AlertFamily alertFamily;
        String bottomLeftText;
        int textIconVisibility;
        AlertType alertType;
        boolean averageSpeed;
        boolean open;
        boolean bottomRightEnabled;
        boolean bottomLeftEnabled;
        AlertFamilyAdapter adapter;
        int progress;
        String bannerUnit;
        String bannerValue;
        int ticksVisibility;
        String bottomRightUnit;
        int bannerVisibility;
        int fadeOutDelay;
        int fadeOutDuration;
        String bottomRightText;
        // Mask 0xf80f covers the alert bits plus bits 0x1 to 0x8, because the alert type is also
        // needed for the progress colors, which depend on the theme and outline bits.
        if ((dirtyFlags & 0xf80fL) != 0) {
            // The type is read under 0x800f, the same mask that later gates the progress bar
            // colors.
            alertType = (dirtyFlags & 0x800fL) != 0 && alertViewModel != null ? alertViewModel.getType() : null;
            // Fade timing depends only on the stop-ended state. A running alert, or no model at
            // all, gives delay 2000 and duration 250. An alert that has stopped gives 0 and 0.
            long fadeFlags = dirtyFlags & 0xa002L;
            if (fadeFlags != 0) {
                boolean notStopEnded = alertViewModel != null ? !alertViewModel.isStopEnded() : true;
                if (fadeFlags != 0) {
                    dirtyFlags = notStopEnded ? dirtyFlags | 0x8000000L | 0x2000000000L : dirtyFlags | 0x4000000L | 0x1000000000L;
                }
                fadeOutDelay = notStopEnded ? 2000 : 0;
                fadeOutDuration = notStopEnded ? 250 : 0;
            } else {
                fadeOutDuration = 0;
                fadeOutDelay = 0;
            }
            if ((dirtyFlags & 0x8802L) != 0 && alertViewModel != null) {
                progress = alertViewModel.getAlertProgress();
            } else {
                progress = 0;
            }
            // An open alert sets the banner INVISIBLE, so it keeps its layout space. A closed
            // alert, or no model, leaves it VISIBLE.
            long openFlags = dirtyFlags & 0xc002L;
            if (openFlags != 0) {
                open = alertViewModel != null ? alertViewModel.isOpen() : false;
                if (openFlags != 0) {
                    dirtyFlags = open ? dirtyFlags | 0x200000000000000L : dirtyFlags | 0x100000000000000L;
                }
                bannerVisibility = open ? View.INVISIBLE : View.VISIBLE;
            } else {
                bannerVisibility = 0;
                open = false;
            }
            // Mask 0xd002 adds the open bit 0x4000 to the adapter bits, because the bottom texts'
            // visibility also depends on the open state. The texts and icon visibilities need only
            // 0x9002, so a change that touches only the open state skips rereading them.
            if ((dirtyFlags & 0xd002L) != 0) {
                adapter = alertViewModel != null ? alertViewModel.getAdapter() : null;
                long adapterFlags = dirtyFlags & 0x9002L;
                if (adapterFlags != 0) {
                    boolean centerTextIconVisible;
                    boolean ticksVisible;
                    boolean textIconVisible;
                    // A null adapter leaves every text null and all three visibilities GONE.
                    if (adapter != null) {
                        bannerUnit = adapter.getBannerUnit();
                        bottomRightText = adapter.getBottomRightText();
                        centerTextIconVisible = adapter.isCenterTextIconVisible();
                        bannerValue = adapter.getBannerValue();
                        bottomRightUnit = adapter.getBottomRightUnit();
                        ticksVisible = adapter.isTicksVisible();
                        bottomLeftText = adapter.getBottomLeftText();
                        textIconVisible = adapter.isTextIconVisible();
                    } else {
                        bannerUnit = null;
                        bottomRightText = null;
                        centerTextIconVisible = false;
                        bannerValue = null;
                        bottomRightUnit = null;
                        ticksVisible = false;
                        bottomLeftText = null;
                        textIconVisible = false;
                    }
                    if (adapterFlags != 0) {
                        if (centerTextIconVisible) {
                                dirtyFlags |= 0x2000000000000L;
                        }
                        else {
                                dirtyFlags |= 0x1000000000000L;
                        }
                    }
                    if ((dirtyFlags & 0x9002L) != 0) {
                        if (ticksVisible) {
                                dirtyFlags |= 0x20000L;
                        }
                        else {
                                dirtyFlags |= 0x10000L;
                        }
                    }
                    if ((dirtyFlags & 0x9002L) != 0) {
                        dirtyFlags = textIconVisible ? dirtyFlags | 0x20000000000L : dirtyFlags | 0x10000000000L;
                    }
                    centerTextIconVisibility = centerTextIconVisible ? View.VISIBLE : View.GONE;
                    ticksVisibility = ticksVisible ? View.VISIBLE : View.GONE;
                    textIconVisibility = textIconVisible ? View.VISIBLE : View.GONE;
                } else {
                    bannerUnit = null;
                    centerTextIconVisibility = 0;
                    ticksVisibility = 0;
                    bottomRightText = null;
                    textIconVisibility = 0;
                    bannerValue = null;
                    bottomRightUnit = null;
                    bottomLeftText = null;
                }
                // The enabled flags and the family are read whenever 0xd002 is hit, including
                // changes that touch only the open state, because the visibility rules below need
                // them.
                AlertFamily adapterFamily;
                if (adapter != null) {
                    bottomRightEnabled = adapter.isBottomRightTextEnabled();
                    bottomLeftEnabled = adapter.isBottomLeftTextEnabled();
                    adapterFamily = adapter.getFamily();
                } else {
                    adapterFamily = null;
                    bottomRightEnabled = false;
                    bottomLeftEnabled = false;
                }
                if ((dirtyFlags & 0xd002L) != 0) {
                    if (bottomRightEnabled) {
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                    }
                }
                if ((dirtyFlags & 0xd002L) != 0) {
                    if (bottomLeftEnabled) {
                            dirtyFlags |= 0x20000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000000000L;
                    }
                }
                // Average-speed mode holds only when the adapter's family is AVERAGE_SPEED. A null
                // adapter gives a null family, so the mode is false.
                averageSpeed = adapterFamily == AlertFamily.AVERAGE_SPEED;
                if ((dirtyFlags & 0xd002L) != 0) {
                    if (averageSpeed) {
                            dirtyFlags = dirtyFlags | 0x200000L | 0x800000L;
                    }
                    else {
                            dirtyFlags = dirtyFlags | 0x100000L | 0x400000L;
                    }
                }
            } else {
                averageSpeed = false;
                bannerUnit = null;
                centerTextIconVisibility = 0;
                ticksVisibility = 0;
                bottomRightText = null;
                textIconVisibility = 0;
                bannerValue = null;
                bottomRightUnit = null;
                bottomRightEnabled = false;
                bottomLeftText = null;
                bottomLeftEnabled = false;
                adapter = null;
            }
            // The family is also reread when only the helper is replaced (bit 0x4), because the
            // helper turns the family into text.
            if ((dirtyFlags & 0x8006L) != 0 && alertViewModel != null) {
                alertFamily = alertViewModel.getFamily();
            } else {
                alertFamily = null;
            }
        } else {
            centerTextIconVisibility = 0;
            alertFamily = null;
            bottomLeftText = null;
            textIconVisibility = 0;
            alertType = null;
            averageSpeed = false;
            open = false;
            bottomRightEnabled = false;
            bottomLeftEnabled = false;
            adapter = null;
            progress = 0;
            bannerUnit = null;
            bannerValue = null;
            ticksVisibility = 0;
            bottomRightUnit = null;
            bottomRightText = null;
            bannerVisibility = 0;
            fadeOutDelay = 0;
            fadeOutDuration = 0;
        }

        // display helper values
        String familySecondaryText;
        int familyTextVisibility;
        String familyText;
        boolean familyLimit;
        String typeText;
        int familySecondaryTextVisibility;
        Drawable typeDrawable;
        // typeText and both family texts need 0x8006. The type drawable also needs the theme, so
        // it uses 0x8007. familyLimit depends only on the type and is read under 0x800f.
        if ((dirtyFlags & 0x800fL) != 0) {
            long familyFlags = dirtyFlags & 0x8006L;
            if (familyFlags != 0) {
                if (alertDisplayHelper != null) {
                    typeText = alertDisplayHelper.getTypeText(alertType);
                    familyText = alertDisplayHelper.getFamilyText(alertFamily);
                    familySecondaryText = alertDisplayHelper.getFamilySecondaryText(alertFamily);
                } else {
                    familySecondaryText = null;
                    familyText = null;
                    typeText = null;
                }
                // Visibility follows the text length. A null or empty string gives length 0 and
                // GONE, while "Speed" gives length 5 and VISIBLE.
                int familyTextLength = familyText != null ? familyText.length() : 0;
                int familySecondaryTextLength = familySecondaryText != null ? familySecondaryText.length() : 0;
                boolean hasFamilyText = familyTextLength > 0;
                boolean hasFamilySecondaryText = familySecondaryTextLength > 0;
                if (familyFlags != 0) {
                    if (hasFamilyText) {
                            dirtyFlags |= 0x800000000L;
                    }
                    else {
                            dirtyFlags |= 0x400000000L;
                    }
                }
                familySecondaryTextVisibility = hasFamilySecondaryText ? View.VISIBLE : View.GONE;
                familyTextVisibility = hasFamilyText ? View.VISIBLE : View.GONE;
                dirtyFlags = (dirtyFlags & 0x8006L) != 0 ? hasFamilySecondaryText ? dirtyFlags | 0x800000000000L : dirtyFlags | 0x400000000000L : dirtyFlags;
            } else {
                familyTextVisibility = 0;
                familySecondaryTextVisibility = 0;
                familyText = null;
                familySecondaryText = null;
                typeText = null;
            }
            // getTypeDrawable is static but is only called when a helper instance is present. A
            // null helper gives a null drawable, whatever the theme.
            if ((dirtyFlags & 0x8007L) != 0 && alertDisplayHelper != null) {
                typeDrawable = AlertDisplayHelper.getTypeDrawable(themeViewModel, alertType);
            } else {
                typeDrawable = null;
            }
            // The same holds for isFamilyLimit: a null helper gives false, which selects the
            // normal progress color order below.
            if (alertDisplayHelper != null) {
                familyLimit = AlertDisplayHelper.isFamilyLimit(alertType);
            } else {
                familyLimit = false;
            }
            if ((dirtyFlags & 0x800fL) != 0) {
                dirtyFlags = familyLimit ? dirtyFlags | 0x20000000L | 0x200000000000L : dirtyFlags | 0x10000000L | 0x100000000000L;
            }
        } else {
            familySecondaryText = null;
            familyTextVisibility = 0;
            familyText = null;
            familyLimit = false;
            typeText = null;
            familySecondaryTextVisibility = 0;
            typeDrawable = null;
        }

        // averageSpeedBottomRight is true only in average-speed mode with the bottom-right text
        // enabled. It later gates the rounded background and the bottom-left rule.
        long averageSpeedFlags = dirtyFlags & 0xd002L;
        boolean averageSpeedBottomRight;
        if (averageSpeedFlags != 0) {
            averageSpeedBottomRight = averageSpeed ? bottomRightEnabled : false;
            if (averageSpeedFlags != 0) {
                dirtyFlags = averageSpeedBottomRight ? dirtyFlags | 0x8000000000L : dirtyFlags | 0x4000000000L;
            }
        } else {
            averageSpeedBottomRight = false;
        }

        boolean notOpen;
        // The mask is hit when the bottom-left text is enabled, the bottom-right text is enabled
        // or average-speed mode is on. open is reread here because a change to the adapter bit
        // 0x1000 alone does not run the 0xc002 branch above, which leaves open false. For example,
        // if the adapter is swapped while the panel is open, without this reread the bottom texts
        // would be shown as if the panel were closed.
        if ((dirtyFlags & 0x20000002800000L) != 0) {
            if (alertViewModel != null) {
                open = alertViewModel.isOpen();
            }
            if ((dirtyFlags & 0xc002L) != 0) {
                if (open) {
                        dirtyFlags |= 0x200000000000000L;
                }
                else {
                        dirtyFlags |= 0x100000000000000L;
                }
            }
            notOpen = !open;
            // Bit 0x40000000 records that bottom-right is enabled and the alert is open, and
            // 0x80000000 that it is enabled and closed. 0x4000000000000 and 0x8000000000000 do the
            // same for the bottom-left case.
            if ((dirtyFlags & 0x2000000L) != 0) {
                if (notOpen) {
                        dirtyFlags |= 0x80000000L;
                }
                else {
                        dirtyFlags |= 0x40000000L;
                }
            }
            if ((dirtyFlags & 0x20008000000000L) != 0) {
                if (notOpen) {
                        dirtyFlags |= 0x8000000000000L;
                }
                else {
                        dirtyFlags |= 0x4000000000000L;
                }
            }
        } else {
            notOpen = false;
        }
        // The outline color is reread on every 0x800f pass, because both familyLimit bits are set
        // by then. Above, it stays 0 unless 0x8009 was dirty. For example, replacing only the
        // alert model sets bit 0x2, so the outline color is not read above but is needed here for
        // the progress colors.
        if ((dirtyFlags & 0x200010000000L) != 0 && themeViewModel != null) {
            outlineColor = themeViewModel.getAlertOutlineColor();
        }
        int progressBarColor;
        // The type color takes both the theme and the type. Without a helper instance it stays 0.
        if ((dirtyFlags & 0x100020000000L) != 0 && alertDisplayHelper != null) {
            progressBarColor = AlertDisplayHelper.getTypeColor(themeViewModel, alertType);
        } else {
            progressBarColor = 0;
        }

        // The center text is VISIBLE only in average-speed mode while the alert is closed. In
        // every other case it is GONE.
        long centerTextFlags = dirtyFlags & 0xd002L;
        int centerTextVisibility;
        if (centerTextFlags != 0) {
            boolean averageSpeedClosed = averageSpeed ? notOpen : false;
            if (centerTextFlags != 0) {
                dirtyFlags = averageSpeedClosed ? dirtyFlags | 0x80000L : dirtyFlags | 0x40000L;
            }
            centerTextVisibility = !averageSpeedClosed ? View.GONE : View.VISIBLE;
        } else {
            centerTextVisibility = 0;
        }

        // a family limit swaps the progress bar colors
        int backgroundProgressBarColor;
        // With familyLimit true the background becomes the type color and the foreground the
        // outline color. With it false the background is the outline color and the foreground the
        // type color.
        if ((dirtyFlags & 0x800fL) != 0) {
            backgroundProgressBarColor = familyLimit ? progressBarColor : outlineColor;
            if (familyLimit) {
                progressBarColor = outlineColor;
            }
        } else {
            progressBarColor = 0;
            backgroundProgressBarColor = 0;
        }

        // For the averageSpeedBottomRight case, the open reread and its bits are repeated, so
        // notOpen and the left and right bits match the model's current state.
        if ((dirtyFlags & 0x8000000000L) != 0) {
            if (alertViewModel != null) {
                open = alertViewModel.isOpen();
            }
            if ((dirtyFlags & 0xc002L) != 0) {
                if (open) {
                        dirtyFlags |= 0x200000000000000L;
                }
                else {
                        dirtyFlags |= 0x100000000000000L;
                }
            }
            notOpen = !open;
            if ((dirtyFlags & 0x2000000L) != 0) {
                if (notOpen) {
                        dirtyFlags |= 0x80000000L;
                }
                else {
                        dirtyFlags |= 0x40000000L;
                }
            }
            if ((dirtyFlags & 0x20008000000000L) != 0) {
                dirtyFlags = notOpen ? dirtyFlags | 0x8000000000000L : dirtyFlags | 0x4000000000000L;
            }
        }

        boolean bottomRightVisible;
        boolean bottomLeftVisible;
        // The adapter is consulted only while the alert is open. The bottom-left answer is used
        // when the bottom-left text is enabled or averageSpeedBottomRight holds, and the
        // bottom-right answer only when the bottom-right text is enabled. The adapter is taken
        // fresh from the model, or falls back to the local one if the model is null.
        if ((dirtyFlags & 0x4000040000000L) != 0) {
            AlertFamilyAdapter currentAdapter = alertViewModel != null ? alertViewModel.getAdapter() : adapter;
            if ((dirtyFlags & 0x4000000000000L) != 0 && currentAdapter != null) {
                bottomLeftVisible = currentAdapter.isBottomLeftVisibleWhenOpen();
            } else {
                bottomLeftVisible = false;
            }
            if ((dirtyFlags & 0x40000000L) != 0 && currentAdapter != null) {
                bottomRightVisible = currentAdapter.isBottomRightVisibleWhenOpen();
            } else {
                bottomRightVisible = false;
            }
        } else {
            bottomRightVisible = false;
            bottomLeftVisible = false;
        }
        // Rule for bottom-right: if it is enabled, it is visible when the alert is closed, and
        // otherwise follows isBottomRightVisibleWhenOpen. If it is disabled, it is hidden.
        if ((dirtyFlags & 0x2000000L) != 0) {
            if (notOpen) {
                bottomRightVisible = true;
            }
        } else {
            bottomRightVisible = false;
        }
        // Rule for bottom-left before clamping: if it is enabled or averageSpeedBottomRight holds,
        // it is visible when the alert is closed, and otherwise follows
        // isBottomLeftVisibleWhenOpen. In any other case it is hidden.
        if ((dirtyFlags & 0x20008000000000L) != 0) {
            if (notOpen) {
                bottomLeftVisible = true;
            }
        } else {
            bottomLeftVisible = false;
        }

        long visibilityFlags = dirtyFlags & 0xd002L;
        int roundedBackgroundVisibility;
        int bottomRightVisibility;
        int bottomLeftVisibility;
        if (visibilityFlags != 0) {
            if (!bottomRightEnabled) {
                bottomRightVisible = false;
            }
            // The rounded background is decided before bottom-left is clamped by its enabled flag.
            // For example, in average-speed mode with bottom-right enabled, bottom-left disabled
            // and the alert closed, the background is VISIBLE while the bottom-left text is GONE.
            boolean roundedBackgroundVisible = averageSpeedBottomRight ? bottomLeftVisible : false;
            if (!bottomLeftEnabled) {
                bottomLeftVisible = false;
            }
            if (visibilityFlags != 0) {
                if (bottomRightVisible) {
                        dirtyFlags |= 0x80000000000000L;
                }
                else {
                        dirtyFlags |= 0x40000000000000L;
                }
            }
            if ((dirtyFlags & 0xd002L) != 0) {
                if (roundedBackgroundVisible) {
                        dirtyFlags |= 0x80000000000L;
                }
                else {
                        dirtyFlags |= 0x40000000000L;
                }
            }
            if ((dirtyFlags & 0xd002L) != 0) {
                dirtyFlags = bottomLeftVisible ? dirtyFlags | 0x200000000L : dirtyFlags | 0x100000000L;
            }
            roundedBackgroundVisibility = roundedBackgroundVisible ? View.VISIBLE : View.GONE;
            bottomRightVisibility = bottomRightVisible ? View.VISIBLE : View.GONE;
            bottomLeftVisibility = bottomLeftVisible ? View.VISIBLE : View.GONE;
        } else {
            roundedBackgroundVisibility = 0;
            bottomRightVisibility = 0;
            bottomLeftVisibility = 0;
        }

        // Each view write below is gated by the same mask as its inputs, and every mask includes
        // 0x8000, so a full refresh writes all of them.
        if ((dirtyFlags & 0x8201L) != 0) {
            ViewBindingAdapter.setBackground(this.alertRoundedBackground, roundedBackgroundDrawable);
        }
        // These six visibilities all depend on the adapter, enabled flags and open state, so they
        // share mask 0xd002.
        if ((dirtyFlags & 0xd002L) != 0) {
            this.alertRoundedBackground.setVisibility(roundedBackgroundVisibility);
            this.alertSecondaryCenterText.setVisibility(centerTextVisibility);
            this.alertSecondarybottomLeftText.setVisibility(bottomLeftVisibility);
            this.alertSecondarybottomRightText.setVisibility(bottomRightVisibility);
            this.mboundView11.setVisibility(bottomRightVisibility);
            this.mboundView8.setVisibility(bottomLeftVisibility);
        }
        if ((dirtyFlags & 0x8021L) != 0) {
            this.alertSecondaryCenterText.setTextColor(primaryTextColor);
            this.alertSecondaryText.setTextColor(primaryTextColor);
            this.alertSecondaryTopRightText.setTextColor(primaryTextColor);
            this.mboundView5.setTextColor(primaryTextColor);
        }
        if ((dirtyFlags & 0x8009L) != 0) {
            this.alertSecondaryCenterText.setOutlineColor(outlineColor);
            this.alertSecondaryText.setOutlineColor(outlineColor);
            this.alertSecondaryTopRightText.setOutlineColor(outlineColor);
            this.alertSecondarybottomLeftText.setOutlineColor(outlineColor);
            this.alertSecondarybottomRightText.setOutlineColor(outlineColor);
            this.mboundView5.setOutlineColor(outlineColor);
        }
        // This block runs only on a full refresh, because this styling does not depend on any
        // model. It sets the outline widths, the vertical progress orientation, five ticks with
        // tick sizes from dimension resources, and the rounded top corners.
        if ((dirtyFlags & 0x8000L) != 0) {
            this.alertSecondaryCenterText.setOutlineWidth(4.0F);
            this.alertSecondaryText.setOutlineWidth(4.0F);
            this.alertSecondaryTopRightText.setOutlineWidth(4.0F);
            this.alertSecondarybottomLeftText.setOutlineWidth(4.0F);
            this.alertSecondarybottomRightText.setOutlineWidth(4.0F);
            this.alertSecondaryprogressBar.setOrientation(ColorizableProgressBar.Orientation.VERTICAL);
            this.alertSecondaryticksView.setTickCount(5);
            this.alertSecondaryticksView.setTickHeight(this.alertSecondaryticksView.getResources().getDimension(2131165268));
            this.alertSecondaryticksView.setTickWidth(this.alertSecondaryticksView.getResources().getDimension(2131165269));
            this.mboundView1.setCorners(RoundedRectDrawableUtils.Corner.TOP);
            this.mboundView1.setRadiusDp(4.8F);
            this.mboundView5.setOutlineWidth(4.0F);
        }
        if ((dirtyFlags & 0x8041L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.alertSecondaryCenterTextIcon, centerTextIconDrawable);
        }
        // The bottom-right text is first set as plain text. setStyledText then receives the same
        // text together with its unit and a dimension resource.
        if ((dirtyFlags & 0x9002L) != 0) {
            this.alertSecondaryCenterTextIcon.setVisibility(centerTextIconVisibility);
            this.alertSecondaryTextIcon.setVisibility(textIconVisibility);
            TextViewBindingAdapter.setText(this.alertSecondarybottomLeftText, bottomLeftText);
            TextViewBindingAdapter.setText(this.alertSecondarybottomRightText, bottomRightText);
            DataBindingExtensions.setStyledText(this.alertSecondarybottomRightText, bottomRightText, bottomRightUnit, this.alertSecondarybottomRightText.getResources().getDimension(2131165514));
            this.alertSecondaryticksView.setVisibility(ticksVisibility);
            // The banner value and unit are combined by setStyledText in the same way, using a
            // different dimension resource.
            DataBindingExtensions.setStyledText(this.mboundView17, bannerValue, bannerUnit, this.mboundView17.getResources().getDimension(2131165520));
        }
        if ((dirtyFlags & 0x8006L) != 0) {
            TextViewBindingAdapter.setText(this.alertSecondaryText, familyText);
            this.alertSecondaryText.setVisibility(familyTextVisibility);
            TextViewBindingAdapter.setText(this.alertSecondaryTopRightText, familySecondaryText);
            this.alertSecondaryTopRightText.setVisibility(familySecondaryTextVisibility);
            TextViewBindingAdapter.setText(this.mboundView5, typeText);
        }
        if ((dirtyFlags & 0x8081L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.alertSecondaryTextIcon, textIconDrawable);
        }
        if ((dirtyFlags & 0x8101L) != 0) {
            this.alertSecondarybottomLeftText.setTextColor(secondaryTextColor);
            this.alertSecondarybottomRightText.setTextColor(secondaryTextColor);
            this.mboundView17.setTextColor(secondaryTextColor);
        }
        // The progress value from the model is passed through unchanged. It is 0 when the model is
        // null.
        if ((dirtyFlags & 0x8802L) != 0) {
            this.alertSecondaryprogressBar.setProgress(progress);
        }
        if ((dirtyFlags & 0x800fL) != 0) {
            this.alertSecondaryprogressBar.setBackgroundProgressBarColor(backgroundProgressBarColor);
            this.alertSecondaryprogressBar.setProgressBarColor(progressBarColor);
        }
        if ((dirtyFlags & 0x8011L) != 0) {
            this.alertSecondaryticksView.setTicksColor(ticksColor);
        }
        // The banner background color is converted to a drawable. With no theme it is color 0.
        if ((dirtyFlags & 0x8401L) != 0) {
            ViewBindingAdapter.setBackground(this.mboundView17, Converters.convertColorToDrawable(bannerBackgroundColor));
        }
        if ((dirtyFlags & 0xc002L) != 0) {
            this.mboundView17.setVisibility(bannerVisibility);
        }
        if ((dirtyFlags & 0x8007L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.mboundView4, typeDrawable);
        }
        // The fade helpers receive the whole alert model together with the delay and duration
        // derived from the stop-ended state. They run when the model, the stop-ended bit or the
        // full-refresh bit is set.
        if ((dirtyFlags & 0xa002L) != 0) {
            AlertViewBindingExtensions.fadeOutTextWhenInactive(this.mboundView5, alertViewModel, fadeOutDelay, fadeOutDuration);
            AlertViewBindingExtensions.fadeOutWhenInactive(this.mboundView6, alertViewModel, fadeOutDelay, fadeOutDuration);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
