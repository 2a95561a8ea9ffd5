/*
 * Binds three variables, a theme view model, an alert view model and a display helper, onto a
 * fixed tree of nineteen views that form an alert panel with a vertical progress bar, tick marks,
 * icons and outlined labels. Setters and observed property changes only OR bits into the shared
 * dirtyFlags mask under the instance lock and request a rebind. executeBindings later snapshots
 * and clears that mask, computes each value whose input bits are set, and writes only the views
 * whose masks match. Bit 0x4000 marks a full rebind and is part of every input mask, so
 * invalidateAll refreshes everything. Higher bits are set locally during executeBindings to record
 * which branch a condition took, so later steps such as compact-mode visibility read only the view
 * model values the chosen branch needs.
 */
package com.fenlerix.android.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.AutoResizeOutlineTextView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;

import com.fenlerix.android.icoyote.view.alert.AlertDisplayHelper;
import com.fenlerix.android.icoyote.view.alert.AlertTicksView;
import com.fenlerix.android.icoyote.view.alert.AlertViewBindingExtensions;
import com.fenlerix.android.icoyote.view.utils.RoundedRectDrawableUtils;
import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel;
import com.fenlerix.android.mobile.view.utils.RoundedRectClippedFrameLayout;
import com.fenlerix.android.view.ColorizableProgressBar;
import com.fenlerix.android.bindingextensions.DataBindingExtensions;
import com.fenlerix.androidCommons.viewModel.alerting.AlertViewModel;
import com.fenlerix.androidCommons.viewModel.alerting.familyAdapter.AlertFamilyAdapter;
import com.fenlerix.coyote.model.alerting.AlertFamily;
import com.fenlerix.coyote.model.alerting.AlertType;

/**
 * Binding for AlertPanelExpertMobile
 */
public class AlertPanelExpertMobileBinding extends ViewDataBinding {

    /**
     * Both lookup tables are null, so mapBindings has no include table or id-only view table to
     * consult for this layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    public final View backgroundView;
    /**
     * Shown only for AVERAGE_SPEED alerts when the alert view model is not compact; its text is
     * the family adapter's main text alone.
     */
    @NonNull
    public final AutoResizeOutlineTextView primaryText;
    @NonNull
    public final ImageView icon;
    /**
     * Carries the display helper's family label and is hidden whenever that label is null or has
     * zero length.
     */
    @NonNull
    public final AutoResizeOutlineTextView familyText;
    @NonNull
    public final ImageView secondaryIcon;
    /**
     * Carries the display helper's secondary family label, hidden under the same
     * null-or-zero-length rule as familyText.
     */
    @NonNull
    public final AutoResizeOutlineTextView secondaryText;
    /**
     * Visible only when the adapter wants detail and either the panel is not compact or the
     * adapter allows detail in compact mode; colored with the theme's detail text color.
     */
    @NonNull
    public final AutoResizeOutlineTextView detailText;
    /**
     * Shows main and reference text styled together; visible when the adapter wants main text and
     * either the panel is not compact or the adapter allows main text in compact mode.
     */
    @NonNull
    public final AutoResizeOutlineTextView titleText;
    /**
     * Vertical bar whose foreground and background colors swap for alert types that the display
     * helper reports as having inverted progress colors.
     */
    @NonNull
    public final ColorizableProgressBar progressBar;
    /**
     * Holds five ticks and is hidden when the family adapter says not to show ticks.
     */
    @NonNull
    public final AlertTicksView ticksView;
    /**
     * Held only so its tag can be cleared; no binding in executeBindings writes to it.
     */
    @NonNull
    private final LinearLayout panelLayout;
    /**
     * Rounded on its top corners only, with radius 4.8 dp, set once per full rebind.
     */
    @NonNull
    private final RoundedRectClippedFrameLayout clippedFrame;
    @NonNull
    private final LinearLayout detailLayout;
    @NonNull
    private final LinearLayout titleLayout;
    /**
     * Its layout weight is 0.15 for AVERAGE_SPEED alerts and 0.1 for other families.
     */
    @NonNull
    private final Space spacer;
    @NonNull
    private final ImageView alertIcon;
    /**
     * Layout weight 0.4 for AVERAGE_SPEED alerts and 0.2 otherwise, changed together with the
     * spacer weight.
     */
    @NonNull
    private final FrameLayout progressFrame;
    /**
     * Animated together with typeText using the same duration and delay.
     */
    @NonNull
    private final LinearLayout extraLayout;
    @NonNull
    private final AutoResizeOutlineTextView typeText;

    // variables
    @Nullable
    private MobileThemeViewModel themeViewModel;
    /**
     * Observed under local field index 1, so its property changes arrive through
     * onAlertViewModelChanged.
     */
    @Nullable
    private AlertViewModel alertViewModel;
    /**
     * Not registered for observation: only calling setDisplayHelper again triggers a rebind, never
     * a change inside the helper.
     */
    @Nullable
    private AlertDisplayHelper displayHelper;

    // values
    private long dirtyFlags = -1;

    public AlertPanelExpertMobileBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // 2 is the count of observed variables, matching the indices 0 for the theme and 1 for the
        // alert view model passed to updateRegistration.
        super(bindingComponent, root, 2);
        // Each fixed index below names one view of this layout, and a cast to a class that does
        // not match the inflated view fails here at construction.
        final Object[] bindings = mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds);

        // views
        this.backgroundView = (View) bindings[18];
        // Each tag is cleared once its view is captured, since mapBindings used the tag only to
        // locate the view.
        this.backgroundView.setTag(null);
        this.primaryText = (AutoResizeOutlineTextView) bindings[9];
        this.primaryText.setTag(null);
        this.icon = (ImageView) bindings[11];
        this.icon.setTag(null);
        this.familyText = (AutoResizeOutlineTextView) bindings[12];
        this.familyText.setTag(null);
        this.secondaryIcon = (ImageView) bindings[14];
        this.secondaryIcon.setTag(null);
        this.secondaryText = (AutoResizeOutlineTextView) bindings[15];
        this.secondaryText.setTag(null);
        this.detailText = (AutoResizeOutlineTextView) bindings[16];
        this.detailText.setTag(null);
        this.titleText = (AutoResizeOutlineTextView) bindings[17];
        this.titleText.setTag(null);
        this.progressBar = (ColorizableProgressBar) bindings[2];
        this.progressBar.setTag(null);
        this.ticksView = (AlertTicksView) bindings[3];
        this.ticksView.setTag(null);
        this.panelLayout = (LinearLayout) bindings[0];
        this.panelLayout.setTag(null);
        this.clippedFrame = (RoundedRectClippedFrameLayout) bindings[1];
        this.clippedFrame.setTag(null);
        this.detailLayout = (LinearLayout) bindings[10];
        this.detailLayout.setTag(null);
        this.titleLayout = (LinearLayout) bindings[13];
        this.titleLayout.setTag(null);
        this.spacer = (Space) bindings[4];
        this.spacer.setTag(null);
        this.alertIcon = (ImageView) bindings[5];
        this.alertIcon.setTag(null);
        this.progressFrame = (FrameLayout) bindings[6];
        this.progressFrame.setTag(null);
        this.typeText = (AutoResizeOutlineTextView) bindings[7];
        this.typeText.setTag(null);
        this.extraLayout = (LinearLayout) bindings[8];
        this.extraLayout.setTag(null);
        // Associates this binding with the root view so the binding can later be looked up from
        // that view.
        setRootTag(root);
        // Replaces the initial -1 with only the full-rebind bit, so the first pass recomputes
        // every value and writes every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The mask is replaced, not ORed, because 0x4000 is contained in every input mask and
        // already forces all work on the next pass.
        synchronized(this) {
            dirtyFlags = 0x4000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit remains, including the initial -1 before the constructor reaches
        // invalidateAll; executeBindings resets the mask to 0 when it starts.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Routes a variable id to its typed setter: 810 to the theme, 74 to the alert view model,
        // 40 to the display helper. Any other id returns false so the caller knows the value was
        // not taken; a value of the wrong type for a known id throws ClassCastException at the
        // cast.
        boolean variableSet = true;
        if (810 == variableId) {
            setThemeViewModel((MobileThemeViewModel) variable);
        }
        else if (74 == variableId) {
            setAlertViewModel((AlertViewModel) variable);
        }
        else if (40 == variableId) {
            setDisplayHelper((AlertDisplayHelper) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public final void setThemeViewModel(@Nullable MobileThemeViewModel mobile_theme_view_model) {
        // Registering under index 0 replaces the listener on any previous theme. Bit 0x1 is in
        // every theme-driven mask, so a new theme object refreshes all theme values at once, and
        // null sets them to 0 or null.
        updateRegistration(0, mobile_theme_view_model);
        this.themeViewModel = mobile_theme_view_model;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(810);
        super.requestRebind();
    }

    public final void setAlertViewModel(@Nullable AlertViewModel AlertViewModel) {
        // Bit 0x2 appears in every alert-driven mask (0x5002, 0x4402, 0x4802, 0x6802, 0x4006), so
        // replacing the view model recomputes progress, texts, visibility, labels and animation.
        updateRegistration(1, AlertViewModel);
        this.alertViewModel = AlertViewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(74);
        super.requestRebind();
    }

    public final void setDisplayHelper(@Nullable AlertDisplayHelper AlertDisplayHelper) {
        // Bit 0x4 is contained only in the label, alert icon and progress color masks (0x4006,
        // 0x4007, 0x400f), and the helper is deliberately not passed to updateRegistration.
        this.displayHelper = AlertDisplayHelper;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateRegistration. Returning true tells the base
        // class a rebind is needed; an unknown index or field id returns false and schedules
        // nothing.
        switch (localFieldId) {
            case 0 :
                return onThemeChanged(fieldId);
            case 1 :
                return onAlertViewModelChanged(fieldId);
        }
        return false;
    }

    private boolean onThemeChanged(int fieldId) {
        // Maps each theme property id to one bit: 0, the all-properties id, to 0x1; 62 to 0x8 for
        // getOutlineColor; 65 to 0x10 for getTicksColor; 43 to 0x20 for getTextColor; 45 to 0x40
        // for getIconDrawable; 44 to 0x80 for getSecondaryIconDrawable; 75 to 0x100 for
        // getDetailTextColor; 55 to 0x200 for getPanelBackgroundColor.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 62) {
            synchronized(this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 65) {
            synchronized(this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 43) {
            synchronized(this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 45) {
            synchronized(this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 44) {
            synchronized(this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 75) {
            synchronized(this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 55) {
            synchronized(this) {
                dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    private boolean onAlertViewModelChanged(int fieldId) {
        // Field 0 sets 0x2, the whole-object bit; 542 sets 0x400, read only by the progress mask
        // 0x4402; 41 sets 0x800 for adapter texts and visibility; 312 sets 0x1000, of the inner
        // masks contained only in the animation mask 0x5002; 326 sets 0x2000, of the inner masks
        // contained only in the visibility mask 0x6802.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 542) {
            synchronized(this) {
                dirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 41) {
            synchronized(this) {
                dirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 312) {
            synchronized(this) {
                dirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 326) {
            synchronized(this) {
                dirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Stages run in a fixed order: theme values, alert values, helper labels and colors,
        // compact-mode visibility, then view writes. A value is read only when its input mask
        // meets the snapshot, and otherwise defaults to 0, null or false. Branch bits ORed into
        // this local copy record outcomes such as showMainText or isAverageSpeed, and later masks
        // test them to decide which extra getters to call. The local copy is discarded at the end,
        // so branch bits never reach the field.
        long dirtyFlags;
        // Snapshot and clear under the lock so that a change arriving while bindings run sets
        // fresh bits and requests another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // local variable initialization
        MobileThemeViewModel themeViewModel = this.themeViewModel;
        AlertViewModel alertViewModel = this.alertViewModel;
        AlertDisplayHelper displayHelper = this.displayHelper;

        // theme values
        Drawable backgroundDrawable;
        int textColor;
        Drawable iconDrawable;
        int outlineColor;
        int ticksColor;
        Drawable secondaryIconDrawable;
        int detailTextColor;
        // 0x43ff holds the full-rebind bit and every bit from 0x1 to 0x200, so theme getters are
        // skipped entirely when only alert progress or adapter bits changed.
        if ((dirtyFlags & 0x43ffL) != 0) {
            // Example: a change to theme property 65 sets 0x10; 0x10 & 0x4011 is non-zero, so
            // getTicksColor is read, while the other theme masks miss and leave their values at 0
            // or null.
            if ((dirtyFlags & 0x4011L) != 0 && themeViewModel != null) {
                ticksColor = themeViewModel.getTicksColor();
            } else {
                ticksColor = 0;
            }
            if ((dirtyFlags & 0x4081L) != 0 && themeViewModel != null) {
                secondaryIconDrawable = themeViewModel.getSecondaryIconDrawable();
            } else {
                secondaryIconDrawable = null;
            }
            if ((dirtyFlags & 0x4201L) != 0) {
                int panelBackgroundColor = themeViewModel != null ? themeViewModel.getPanelBackgroundColor() : 0;
                // The background drawable is rebuilt whenever the panel color or the theme object
                // changes; with no theme it is built with color 0.
                backgroundDrawable = RoundedRectDrawableUtils.createRoundRectDrawableForView(this.backgroundView, 0.9f,
                        RoundedRectDrawableUtils.Corner.ALL, panelBackgroundColor);
            } else {
                backgroundDrawable = null;
            }
            if ((dirtyFlags & 0x4101L) != 0 && themeViewModel != null) {
                detailTextColor = themeViewModel.getDetailTextColor();
            } else {
                detailTextColor = 0;
            }
            iconDrawable = (dirtyFlags & 0x4041L) != 0 && themeViewModel != null ? themeViewModel.getIconDrawable() : null;
            if ((dirtyFlags & 0x4009L) != 0 && themeViewModel != null) {
                outlineColor = themeViewModel.getOutlineColor();
            } else {
                outlineColor = 0;
            }
            if ((dirtyFlags & 0x4021L) != 0 && themeViewModel != null) {
                textColor = themeViewModel.getTextColor();
            } else {
                textColor = 0;
            }
        } else {
            ticksColor = 0;
            backgroundDrawable = null;
            textColor = 0;
            secondaryIconDrawable = null;
            detailTextColor = 0;
            iconDrawable = null;
            outlineColor = 0;
        }

        // alert view model values
        float spacerWeight = 0f;
        int hiddenVisibility = 8;
        AlertFamily alertFamily;
        int secondaryIconVisibility;
        int iconVisibility;
        AlertType alertType;
        boolean isAverageSpeed;
        boolean showMainText;
        boolean showDetail;
        AlertFamilyAdapter familyAdapter;
        int progress;
        float progressFrameWeight;
        String referenceTextValue;
        String detailTextValue;
        int ticksVisibility;
        int animationDuration;
        int animationDelay;
        String mainTextValue;
        // 0x7c0f holds the full-rebind bit, alert bits 0x400 through 0x2000 and bits 0x1 to 0x8,
        // covering every input of the alert-derived values below.
        if ((dirtyFlags & 0x7c0fL) != 0) {
            // alertType is fetched under 0x400f because it feeds the labels, the alert icon and
            // the progress colors, all computed under that mask or a subset of it.
            alertType = (dirtyFlags & 0x400fL) != 0 && alertViewModel != null ? alertViewModel.getAlertType() : null;
            long animationFlags = dirtyFlags & 0x5002L;
            if (animationFlags != 0) {
                // A null view model counts as not yet displayed. Example: a fresh alert gets
                // duration 2000 and delay 250 for the text and layout animations; once
                // hasBeenDisplayed returns true both become 0.
                boolean notYetDisplayed = alertViewModel != null ? !alertViewModel.hasBeenDisplayed() : true;
                if (animationFlags != 0) {
                    dirtyFlags = notYetDisplayed ? dirtyFlags | 0x40000000L | 0x10000000000L : dirtyFlags | 0x20000000L | 0x8000000000L;
                }
                animationDuration = notYetDisplayed ? 2000 : 0;
                animationDelay = notYetDisplayed ? 250 : 0;
            } else {
                animationDelay = 0;
                animationDuration = 0;
            }
            if ((dirtyFlags & 0x4402L) != 0 && alertViewModel != null) {
                progress = alertViewModel.getProgress();
            } else {
                progress = 0;
            }
            // 0x6802 adds 0x2000 to the text mask 0x4802, so the adapter is fetched for
            // visibility-only changes too; the inner 0x4802 check decides whether texts and icon
            // visibilities are also refreshed.
            if ((dirtyFlags & 0x6802L) != 0) {
                if (alertViewModel != null) {
                    familyAdapter = alertViewModel.getFamilyAdapter();
                } else {
                    familyAdapter = null;
                }
                long textFlags = dirtyFlags & 0x4802L;
                if (textFlags != 0) {
                    boolean showIcon;
                    boolean showTicks;
                    boolean showSecondaryIcon;
                    // A null adapter clears every text and hides the icon, ticks and secondary
                    // icon.
                    if (familyAdapter != null) {
                        mainTextValue = familyAdapter.getMainText();
                        showIcon = familyAdapter.shouldShowIcon();
                        referenceTextValue = familyAdapter.getReferenceText();
                        showTicks = familyAdapter.shouldShowTicks();
                        detailTextValue = familyAdapter.getDetailText();
                        showSecondaryIcon = familyAdapter.shouldShowSecondaryIcon();
                    } else {
                        mainTextValue = null;
                        showIcon = false;
                        referenceTextValue = null;
                        showTicks = false;
                        detailTextValue = null;
                        showSecondaryIcon = false;
                    }
                    if (textFlags != 0) {
                        if (showIcon) {
                            dirtyFlags |= 0x4000000000000L;
                        } else {
                            dirtyFlags |= 0x2000000000000L;
                        }
                    }
                    if ((dirtyFlags & 0x4802L) != 0) {
                        if (showTicks) {
                            dirtyFlags |= 0x10000L;
                        } else {
                            dirtyFlags |= 0x8000L;
                        }
                    }
                    if ((dirtyFlags & 0x4802L) != 0) {
                        dirtyFlags = showSecondaryIcon ? dirtyFlags | 0x100000000000L : dirtyFlags | 0x80000000000L;
                    }
                    // 0 is View.VISIBLE and 8 is View.GONE, so a hidden icon or tick row takes no
                    // space in the layout.
                    iconVisibility = showIcon ? 0 : 8;
                    ticksVisibility = showTicks ? 0 : 8;
                    secondaryIconVisibility = showSecondaryIcon ? 0 : 8;
                } else {
                    // On a visibility-only change these values stay unused, because the view block
                    // that writes texts and icons is skipped under the same 0x4802 mask.
                    iconVisibility = 0;
                    ticksVisibility = 0;
                    mainTextValue = null;
                    secondaryIconVisibility = 0;
                    referenceTextValue = null;
                    detailTextValue = null;
                }
                // shouldShowMainText, shouldShowDetail and the family are read even on a
                // visibility-only change, because they gate every visibility computed later.
                AlertFamily adapterFamily;
                if (familyAdapter != null) {
                    showMainText = familyAdapter.shouldShowMainText();
                    showDetail = familyAdapter.shouldShowDetail();
                    adapterFamily = familyAdapter.getFamily();
                } else {
                    adapterFamily = null;
                    showMainText = false;
                    showDetail = false;
                }
                // 0x4000000 records showMainText true and 0x40000000000000 records showDetail
                // true; later masks test these bits to decide whether isCompact and the
                // compact-mode adapter methods are consulted.
                if ((dirtyFlags & 0x6802L) != 0) {
                    if (showMainText) {
                        dirtyFlags |= 0x4000000L;
                    } else {
                        dirtyFlags |= 0x2000000L;
                    }
                }
                if ((dirtyFlags & 0x6802L) != 0) {
                    if (showDetail) {
                        dirtyFlags |= 0x40000000000000L;
                    } else {
                        dirtyFlags |= 0x20000000000000L;
                    }
                }
                // Identity comparison fits an enum constant, and a null family counts as not
                // AVERAGE_SPEED.
                isAverageSpeed = adapterFamily == AlertFamily.AVERAGE_SPEED;
                // 0x400000 marks AVERAGE_SPEED so that compactness is read later for the primary
                // text decision.
                if ((dirtyFlags & 0x6802L) != 0) {
                    if (isAverageSpeed) {
                        dirtyFlags = dirtyFlags | 0x100000L | 0x400000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x80000L | 0x200000L;
                    }
                }
                if ((dirtyFlags & 0x4802L) != 0) {
                    if (isAverageSpeed) {
                        dirtyFlags = dirtyFlags | 0x10000000L | 0x40000000000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x8000000L | 0x20000000000L;
                    }
                }
                // average speed alerts get a wider spacer and progress frame
                if ((dirtyFlags & 0x4802L) != 0) {
                    // Example: an AVERAGE_SPEED alert gives spacer 0.15 and progress frame 0.4,
                    // twice the 0.2 frame weight used by other families.
                    spacerWeight = isAverageSpeed ? 0.15f : 0.1f;
                    progressFrameWeight = isAverageSpeed ? 0.4f : 0.2f;
                } else {
                    progressFrameWeight = 0f;
                }
            } else {
                isAverageSpeed = false;
                progressFrameWeight = 0f;
                iconVisibility = 0;
                mainTextValue = null;
                secondaryIconVisibility = 0;
                referenceTextValue = null;
                showMainText = false;
                detailTextValue = null;
                showDetail = false;
                ticksVisibility = 0;
                familyAdapter = null;
            }
            // alertFamily comes straight from the view model rather than the adapter and is read
            // under the label mask 0x4006, feeding the helper's family and secondary labels.
            if ((dirtyFlags & 0x4006L) != 0 && alertViewModel != null) {
                alertFamily = alertViewModel.getAlertFamily();
            } else {
                alertFamily = null;
            }
        } else {
            alertFamily = null;
            secondaryIconVisibility = 0;
            iconVisibility = 0;
            alertType = null;
            isAverageSpeed = false;
            showMainText = false;
            showDetail = false;
            familyAdapter = null;
            progress = 0;
            progressFrameWeight = 0f;
            spacerWeight = 0f;
            mainTextValue = null;
            referenceTextValue = null;
            detailTextValue = null;
            ticksVisibility = 0;
            animationDuration = 0;
            animationDelay = 0;
        }

        // display helper values
        String familyLabel;
        boolean invertedProgressColors;
        Drawable alertIconDrawable;
        String typeLabel;
        int secondaryTextVisibility;
        String secondaryLabel;
        int familyTextVisibility;
        // 0x400f covers the full rebind, the theme, view model and helper bits and outline bit
        // 0x8, the inputs of the labels, the alert icon and the progress colors.
        if ((dirtyFlags & 0x400fL) != 0) {
            long labelFlags = dirtyFlags & 0x4006L;
            if (labelFlags != 0) {
                if (displayHelper != null) {
                    // With no helper all three labels are null, which the length checks below
                    // treat as empty, hiding familyText and secondaryText.
                    typeLabel = displayHelper.getTypeLabel(alertType);
                    familyLabel = displayHelper.getFamilyLabel(alertFamily);
                    secondaryLabel = displayHelper.getSecondaryFamilyLabel(alertFamily);
                } else {
                    secondaryLabel = null;
                    familyLabel = null;
                    typeLabel = null;
                }
                // Example: a null or zero-length family label gives length 0, so hasFamilyLabel is
                // false and familyText gets visibility 8; a label of any positive length shows it.
                int familyLabelLength = familyLabel != null ? familyLabel.length() : 0;
                int secondaryLabelLength = secondaryLabel != null ? secondaryLabel.length() : 0;
                boolean hasFamilyLabel = familyLabelLength > 0;
                boolean hasSecondaryLabel = secondaryLabelLength > 0;
                if (labelFlags != 0) {
                    if (hasFamilyLabel) {
                        dirtyFlags |= 0x4000000000L;
                    } else {
                        dirtyFlags |= 0x2000000000L;
                    }
                }
                secondaryTextVisibility = hasSecondaryLabel ? 0 : 8;
                familyTextVisibility = hasFamilyLabel ? 0 : 8;
                if ((dirtyFlags & 0x4006L) != 0) {
                    dirtyFlags = hasSecondaryLabel ? dirtyFlags | 0x1000000000000L : dirtyFlags | 0x800000000000L;
                }
            } else {
                familyTextVisibility = 0;
                secondaryTextVisibility = 0;
                familyLabel = null;
                typeLabel = null;
                secondaryLabel = null;
            }
            if ((dirtyFlags & 0x4007L) != 0 && displayHelper != null) {
                // The icon depends on both the theme and the alert type, so it is refreshed under
                // 0x4007, which includes theme bit 0x1.
                alertIconDrawable = AlertDisplayHelper.getAlertIcon(themeViewModel, alertType);
            } else {
                alertIconDrawable = null;
            }
            if (displayHelper != null) {
                // Whether the bar swaps its colors depends on the alert type alone; the branch
                // bits set next select which color sources the progress-color step reads.
                invertedProgressColors = AlertDisplayHelper.hasInvertedProgressColors(alertType);
            } else {
                invertedProgressColors = false;
            }
            if ((dirtyFlags & 0x400fL) != 0) {
                dirtyFlags = invertedProgressColors ? dirtyFlags | 0x100000000L | 0x400000000000L : dirtyFlags | 0x80000000L | 0x200000000000L;
            }
        } else {
            secondaryLabel = null;
            familyTextVisibility = 0;
            familyLabel = null;
            invertedProgressColors = false;
            alertIconDrawable = null;
            typeLabel = null;
            secondaryTextVisibility = 0;
        }

        // showAverageSpeedMainText is true only for an AVERAGE_SPEED family whose adapter shows
        // main text, and it later gates backgroundView.
        long averageSpeedFlags = dirtyFlags & 0x6802L;
        boolean showAverageSpeedMainText;
        if (averageSpeedFlags != 0) {
            if (isAverageSpeed) {
                showAverageSpeedMainText = showMainText;
            } else {
                showAverageSpeedMainText = false;
            }
            if (averageSpeedFlags != 0) {
                dirtyFlags = showAverageSpeedMainText ? dirtyFlags | 0x400000000000000L : dirtyFlags | 0x200000000000000L;
            }
        } else {
            showAverageSpeedMainText = false;
        }

        boolean compact;
        boolean notCompact;
        // Compactness is read only if the AVERAGE_SPEED, showMainText or showDetail branch bit is
        // set, that is, only when some visibility depends on it; otherwise both flags stay false.
        if ((dirtyFlags & 0x40000004400000L) != 0) {
            if (alertViewModel != null) {
                compact = alertViewModel.isCompact();
            } else {
                compact = false;
            }
            notCompact = !compact;
            // 0x200000000 marks a compact panel that wants main text and 0x8000000000000 a compact
            // panel that wants detail; each triggers the matching compact-mode adapter query
            // below.
            if ((dirtyFlags & 0x400000004000000L) != 0) {
                if (notCompact) {
                    dirtyFlags |= 0x400000000L;
                } else {
                    dirtyFlags |= 0x200000000L;
                }
            }
            if ((dirtyFlags & 0x40000000000000L) != 0) {
                if (notCompact) {
                    dirtyFlags |= 0x10000000000000L;
                } else {
                    dirtyFlags |= 0x8000000000000L;
                }
            }
        } else {
            compact = false;
            notCompact = false;
        }

        // Under 0x400f one of the inverted-color branch bits 0x80000000 or 0x400000000000 is
        // always set, so the outline color is read from the theme when one exists; otherwise the
        // theme-stage value is kept.
        int progressOutlineColor = (dirtyFlags & 0x400080000000L) != 0 && themeViewModel != null ? themeViewModel.getOutlineColor() : outlineColor;
        int progressColor;
        // Likewise 0x100000000 or 0x200000000000 is set under 0x400f, so the alert color is
        // computed whenever a display helper exists; without one it stays 0.
        if ((dirtyFlags & 0x200100000000L) != 0 && displayHelper != null) {
            progressColor = AlertDisplayHelper.getAlertColor(themeViewModel, alertType);
        } else {
            progressColor = 0;
        }

        long primaryTextFlags = dirtyFlags & 0x6802L;
        int primaryTextVisibility;
        // Example: AVERAGE_SPEED with isCompact false gives visibility 0; a compact panel or any
        // other family gives 8.
        if (primaryTextFlags != 0) {
            boolean showPrimaryText;
            if (isAverageSpeed) {
                showPrimaryText = notCompact;
            } else {
                showPrimaryText = false;
            }
            if (primaryTextFlags != 0) {
                dirtyFlags = showPrimaryText ? dirtyFlags | 0x40000L : dirtyFlags | 0x20000L;
            }
            if (!showPrimaryText) {
                primaryTextVisibility = 8;
            } else {
                primaryTextVisibility = 0;
            }
        } else {
            primaryTextVisibility = 0;
        }

        // inverted alerts swap the progress and background colors
        int progressBackgroundColor;
        if ((dirtyFlags & 0x400fL) != 0) {
            // Example: with inverted colors the alert color fills the background and the outline
            // color the bar; otherwise the outline color is the background and the alert color the
            // bar. Outside 0x400f both stay 0 and no bar color is written.
            if (invertedProgressColors) {
                progressBackgroundColor = progressColor;
            } else {
                progressBackgroundColor = progressOutlineColor;
            }
            // progressColor is overwritten only after its value was copied into the background
            // above, so reversing these two steps would give both sides the outline color.
            if (invertedProgressColors) {
                progressColor = progressOutlineColor;
            }
        } else {
            progressColor = 0;
            progressBackgroundColor = 0;
        }

        if ((dirtyFlags & 0x400000000000000L) != 0) {
            // When the AVERAGE_SPEED main-text branch is taken, compactness is read again from the
            // view model and the compact-mode branch bits are refreshed, so the title and
            // background decisions use that value.
            if (alertViewModel != null ? !alertViewModel.isCompact() : !compact) {
                notCompact = true;
            } else {
                notCompact = false;
            }
            if ((dirtyFlags & 0x400000004000000L) != 0) {
                if (notCompact) {
                    dirtyFlags |= 0x400000000L;
                } else {
                    dirtyFlags |= 0x200000000L;
                }
            }
            if ((dirtyFlags & 0x40000000000000L) != 0) {
                if (notCompact) {
                    dirtyFlags |= 0x10000000000000L;
                } else {
                    dirtyFlags |= 0x8000000000000L;
                }
            }
        }

        boolean mainTextVisible;
        boolean detailVisible;
        // 0x200000000 and 0x8000000000000 are set only for compact panels, so the compact-mode
        // adapter methods are never called when the panel is not compact.
        if ((dirtyFlags & 0x8000200000000L) != 0) {
            // The adapter is fetched from the view model again, falling back to the local copy
            // only when the view model is null.
            AlertFamilyAdapter currentAdapter = alertViewModel != null ? alertViewModel.getFamilyAdapter() : familyAdapter;
            if ((dirtyFlags & 0x8000000000000L) != 0 && currentAdapter != null) {
                detailVisible = currentAdapter.shouldShowDetailWhenCompact();
            } else {
                detailVisible = false;
            }
            if ((dirtyFlags & 0x200000000L) != 0 && currentAdapter != null) {
                mainTextVisible = currentAdapter.shouldShowMainTextWhenCompact();
            } else {
                mainTextVisible = false;
            }
        } else {
            mainTextVisible = false;
            detailVisible = false;
        }
        // Outside compact mode wanted main text and detail become visible; in compact mode they
        // keep the adapter's compact-mode answer; with neither branch bit set they are forced to
        // false.
        if ((dirtyFlags & 0x400000004000000L) != 0) {
            if (notCompact) {
                mainTextVisible = true;
            }
        } else {
            mainTextVisible = false;
        }
        if ((dirtyFlags & 0x40000000000000L) != 0) {
            if (notCompact) {
                detailVisible = true;
            }
        } else {
            detailVisible = false;
        }

        long visibilityFlags = dirtyFlags & 0x6802L;
        int detailVisibility;
        int backgroundVisibility;
        int titleVisibility;
        // Final rules: title needs showMainText and mainTextVisible, detail needs showDetail and
        // detailVisible, background needs showAverageSpeedMainText and mainTextVisible. Example:
        // an AVERAGE_SPEED alert on a compact panel whose adapter says no main text when compact
        // hides both title and background.
        if (visibilityFlags != 0) {
            boolean titleVisible;
            // titleVisible is taken before mainTextVisible is narrowed by showAverageSpeedMainText
            // below, so other families can still show the title.
            if (showMainText) {
                titleVisible = mainTextVisible;
            } else {
                titleVisible = false;
            }
            if (!showDetail) {
                detailVisible = false;
            }
            if (!showAverageSpeedMainText) {
                mainTextVisible = false;
            }
            if (visibilityFlags != 0) {
                if (titleVisible) {
                    dirtyFlags |= 0x100000000000000L;
                } else {
                    dirtyFlags |= 0x80000000000000L;
                }
            }
            if ((dirtyFlags & 0x6802L) != 0) {
                if (detailVisible) {
                    dirtyFlags |= 0x1000000000L;
                } else {
                    dirtyFlags |= 0x800000000L;
                }
            }
            if ((dirtyFlags & 0x6802L) != 0) {
                dirtyFlags = mainTextVisible ? dirtyFlags | 0x1000000L : dirtyFlags | 0x800000L;
            }
            detailVisibility = detailVisible ? 0 : 8;
            titleVisibility = titleVisible ? 0 : 8;
            // hiddenVisibility holds 8, View.GONE, so the background leaves the layout instead of
            // only turning invisible.
            backgroundVisibility = mainTextVisible ? 0 : hiddenVisibility;
        } else {
            detailVisibility = 0;
            backgroundVisibility = 0;
            titleVisibility = 0;
        }

        // Each view write is guarded by the mask under which its value was computed, so views
        // whose inputs did not change are left untouched.
        if ((dirtyFlags & 0x4201L) != 0) {
            ViewBindingAdapter.setBackground(this.backgroundView, backgroundDrawable);
        }
        // All visibility writes share 0x6802, the mask under which every visibility input is
        // recomputed; detailLayout and titleLayout follow their text views.
        if ((dirtyFlags & 0x6802L) != 0) {
            this.backgroundView.setVisibility(backgroundVisibility);
            this.primaryText.setVisibility(primaryTextVisibility);
            this.detailText.setVisibility(detailVisibility);
            this.titleText.setVisibility(titleVisibility);
            this.detailLayout.setVisibility(detailVisibility);
            this.titleLayout.setVisibility(titleVisibility);
        }
        if ((dirtyFlags & 0x4021L) != 0) {
            this.primaryText.setTextColor(textColor);
            this.familyText.setTextColor(textColor);
            this.secondaryText.setTextColor(textColor);
            this.typeText.setTextColor(textColor);
        }
        // The outline color written here is the one resolved at the progress-color step, which
        // under this mask is always read fresh from the theme.
        if ((dirtyFlags & 0x4009L) != 0) {
            this.primaryText.setOutlineColor(progressOutlineColor);
            this.familyText.setOutlineColor(progressOutlineColor);
            this.secondaryText.setOutlineColor(progressOutlineColor);
            this.detailText.setOutlineColor(progressOutlineColor);
            this.titleText.setOutlineColor(progressOutlineColor);
            this.typeText.setOutlineColor(progressOutlineColor);
        }
        // Bit 0x4000 is set only by invalidateAll, so these constants run once per full rebind:
        // outline width 4 on each outlined text, a vertical bar, five ticks sized from dimension
        // resources, and a frame rounded on its top corners.
        if ((dirtyFlags & 0x4000L) != 0) {
            this.primaryText.setOutlineWidth(4.0f);
            this.familyText.setOutlineWidth(4.0f);
            this.secondaryText.setOutlineWidth(4.0f);
            this.detailText.setOutlineWidth(4.0f);
            this.titleText.setOutlineWidth(4.0f);
            this.progressBar.setOrientation(ColorizableProgressBar.Orientation.VERTICAL);
            this.ticksView.setTickCount(5);
            this.ticksView.setTickHeight(this.ticksView.getResources().getDimension(2131165268));
            this.ticksView.setTickWidth(this.ticksView.getResources().getDimension(2131165269));
            this.clippedFrame.setCorners(RoundedRectDrawableUtils.Corner.TOP);
            this.clippedFrame.setRadiusDp(4.8f);
            this.typeText.setOutlineWidth(4.0f);
        }
        if ((dirtyFlags & 0x4041L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.icon, iconDrawable);
        }
        // Texts, icon and tick visibility and the layout weights are rewritten only when
        // adapter-driven text bits change, not on a visibility-only change through 0x2000.
        if ((dirtyFlags & 0x4802L) != 0) {
            this.icon.setVisibility(iconVisibility);
            this.secondaryIcon.setVisibility(secondaryIconVisibility);
            TextViewBindingAdapter.setText(this.detailText, detailTextValue);
            TextViewBindingAdapter.setText(this.primaryText, mainTextValue);
            // titleText receives main and reference text together, styled with a dimension
            // resource, while primaryText gets the main text alone.
            DataBindingExtensions.setStyledText(this.titleText, mainTextValue, referenceTextValue,
                    this.titleText.getResources().getDimension(2131165514));
            this.ticksView.setVisibility(ticksVisibility);
            DataBindingExtensions.setLayoutWeight(this.spacer, spacerWeight);
            DataBindingExtensions.setLayoutWeight(this.progressFrame, progressFrameWeight);
        }
        // Each label is written together with its visibility under 0x4006, the mask under which
        // both were computed.
        if ((dirtyFlags & 0x4006L) != 0) {
            TextViewBindingAdapter.setText(this.familyText, familyLabel);
            this.familyText.setVisibility(familyTextVisibility);
            TextViewBindingAdapter.setText(this.secondaryText, secondaryLabel);
            this.secondaryText.setVisibility(secondaryTextVisibility);
            TextViewBindingAdapter.setText(this.typeText, typeLabel);
        }
        if ((dirtyFlags & 0x4081L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.secondaryIcon, secondaryIconDrawable);
        }
        if ((dirtyFlags & 0x4101L) != 0) {
            this.detailText.setTextColor(detailTextColor);
            this.titleText.setTextColor(detailTextColor);
        }
        if ((dirtyFlags & 0x4402L) != 0) {
            this.progressBar.setProgress(progress);
        }
        // Both bar colors are written together under 0x400f, the mask that computed them and any
        // swap between them.
        if ((dirtyFlags & 0x400fL) != 0) {
            this.progressBar.setBackgroundProgressBarColor(progressBackgroundColor);
            this.progressBar.setProgressBarColor(progressColor);
        }
        if ((dirtyFlags & 0x4011L) != 0) {
            this.ticksView.setTicksColor(ticksColor);
        }
        if ((dirtyFlags & 0x4007L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.alertIcon, alertIconDrawable);
        }
        // Animations are restarted only when the view model, its displayed state through 0x1000 or
        // a full rebind changes; both receive the same duration and delay computed in the alert
        // stage.
        if ((dirtyFlags & 0x5002L) != 0) {
            AlertViewBindingExtensions.animateText(this.typeText, alertViewModel, animationDuration, animationDelay);
            AlertViewBindingExtensions.animateLayout(this.extraLayout, alertViewModel, animationDuration, animationDelay);
        }
    }
}
