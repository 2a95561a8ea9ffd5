/*
 * Pushes three inputs onto the alert panel's views: a theme view model for colors and drawables,
 * an alert view model for type, family adapter, progress, stickiness and collapse state, and a
 * display helper that turns type and family into labels, icons and progress colors. Setters and
 * property-change callbacks only OR bits into mDirtyFlags and request a rebind. executeBindings
 * later takes and clears those bits under the object lock, re-reads just the inputs whose bits are
 * dirty, derives visibilities and colors, and writes each view group only when its mask matches.
 * Bit 0x4000, set by invalidateAll, is in every view-writing mask, so a full invalidation rewrites
 * all views and applies the fixed outline, tick and corner settings.
 */
package com.fenlerix.android.databinding;

import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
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

public class AlertPanelMobileBindingImpl extends AlertPanelMobileBinding {

    /**
     * Both are null: the layout has no included layouts and no extra id-only views, so mapBindings
     * fills the 17-slot array only from the views it finds by their binding tags.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.fenlerix.android.mobile.view.utils.RoundedRectClippedFrameLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView11;
    @NonNull
    private final android.widget.ImageView mboundView4;
    @NonNull
    private final android.view.OutlineTextView mboundView5;
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    @NonNull
    private final android.widget.LinearLayout mboundView8;
    // one bit per changed property, plus bits for derived conditions
    private long mDirtyFlags = 0xffffffffffffffffL;

    public AlertPanelMobileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots 0 to 16 of the mapped array hold the layout's views; the private constructor hands
        // ten of them to the base class and keeps seven as private bound views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private AlertPanelMobileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.view.View) bindings[16]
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
        // Clearing each view's tag removes the binding tag that mapBindings used to find it, and
        // setRootTag then links the root view back to this binding.
        this.roundedBackground.setTag(null);
        this.distanceText.setTag(null);
        this.iconImage.setTag(null);
        this.familyText.setTag(null);
        this.secondIconImage.setTag(null);
        this.secondaryText.setTag(null);
        this.descriptionText.setTag(null);
        this.titleText.setTag(null);
        this.progressBar.setTag(null);
        this.ticksView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.fenlerix.android.mobile.view.utils.RoundedRectClippedFrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (android.widget.LinearLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.view.OutlineTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, so every view group is written once, including the fixed
        // settings gated on 0x4000.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because every view-writing mask in executeBindings
                // contains 0x4000, so narrower pending bits would add nothing to a full rebind.
                mDirtyFlags = 0x4000L;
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
        // These are the same ids the setters pass to notifyPropertyChanged. Any other id leaves
        // the binding untouched and returns false, so the caller can tell the variable is not part
        // of this layout.
        if (810 == variableId) {
            setThemeViewModel((com.fenlerix.android.mobile.app.theme.MobileThemeViewModel) variable);
        }
        else if (74 == variableId) {
            setAlertViewModel((com.fenlerix.androidCommons.viewModel.alerting.AlertViewModel) variable);
        }
        else if (40 == variableId) {
            setAlertDisplayHelper((AlertDisplayHelper) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setThemeViewModel(@Nullable com.fenlerix.android.mobile.app.theme.MobileThemeViewModel themeViewModel) {
        // Moves observation to the new theme model under local field id 0, dropping the listener
        // on the previous one, so the model's later property changes arrive in onFieldChange as
        // case 0.
        updateRegistration(0, themeViewModel);
        this.themeViewModel = themeViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(810);
        super.requestRebind();
    }
    @Override
    public final void setAlertViewModel(@Nullable com.fenlerix.androidCommons.viewModel.alerting.AlertViewModel alertViewModel) {
        // Observes the alert model under local field id 1, which onFieldChange routes to
        // onChangeAlertViewModel.
        updateRegistration(1, alertViewModel);
        this.alertViewModel = alertViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(74);
        super.requestRebind();
    }
    @Override
    public final void setAlertDisplayHelper(@Nullable AlertDisplayHelper alertDisplayHelper) {
        // Unlike the two models, the helper is not registered for observation. Only another call
        // to this setter, or setVariable with id 40, marks bit 0x4 and rebinds.
        this.alertDisplayHelper = alertDisplayHelper;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true tells the base binding that a dirty bit was set, so a rebind is
        // requested; other local ids and unmatched property ids are ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeThemeViewModel(fieldId);
            case 1 :
                return onChangeAlertViewModel(fieldId);
        }
        return false;
    }
    // maps a changed theme property id to its dirty flag
    private boolean onChangeThemeViewModel(int fieldId) {
        // Id 0 marks bit 0x1, which every theme mask in executeBindings contains, so the whole
        // theme is re-read. Each other id reaches one group: 62 sets 0x8 for outline color (mask
        // 0x4009), 65 sets 0x10 for ticks color, 43 sets 0x20 for text color, 45 sets 0x40 for the
        // icon, 44 sets 0x80 for the second icon, 75 sets 0x100 for description color and 55 sets
        // 0x200 for the rounded background.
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
        return false;
    }
    // maps a changed alert property id to its dirty flag
    private boolean onChangeAlertViewModel(int fieldId) {
        // Id 0 marks bit 0x2, which is in every alert-driven mask. 542 sets 0x400, so only
        // progress is re-read (mask 0x4402). 41 sets 0x800, which reaches both the adapter text
        // group 0x4802 and the visibility group 0x6802. 312 sets 0x1000 for the sticky timing
        // group 0x5002. 326 sets 0x2000, which is in 0x6802 but not in 0x4802, so visibilities are
        // recomputed without rewriting titles, descriptions or icons.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 542) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 41) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 312) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 326) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Bits are taken and cleared in one locked step, so a change arriving during this pass
        // sets fresh bits for the next pass instead of being wiped unseen. The inputs are then
        // copied to locals, so later setter calls do not swap them in the middle of the pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MobileThemeViewModel themeViewModel = this.themeViewModel;
        AlertViewModel alertViewModel = this.alertViewModel;
        AlertDisplayHelper alertDisplayHelper = this.alertDisplayHelper;
        Drawable iconDrawable;
        Drawable roundedBackgroundDrawable;
        int textColor;
        int themeOutlineColor;
        int ticksColor;
        Drawable secondIconDrawable;
        int descriptionColor;
        // A theme value is read only when its own bit, 0x1 or 0x4000 is dirty; otherwise it
        // defaults to 0 or null. That default does not reach a view, because each value is written
        // only under the same mask that gates its read.
        if ((dirtyFlags & 0x43ffL) != 0) {
            if ((dirtyFlags & 0x4011L) != 0 && themeViewModel != null) {
                ticksColor = themeViewModel.getTicksColor();
            } else {
                ticksColor = 0;
            }
            if ((dirtyFlags & 0x4081L) != 0 && themeViewModel != null) {
                secondIconDrawable = themeViewModel.getSecondIconDrawable();
            } else {
                secondIconDrawable = null;
            }
            if ((dirtyFlags & 0x4201L) != 0) {
                int roundedBackgroundColor = themeViewModel != null ? themeViewModel.getRoundedBackgroundColor() : 0;
                // A null theme gives color 0; the drawable is built for the roundedBackground view
                // with factor 0.9 and Corner.ALL in that color.
                roundedBackgroundDrawable = RoundedRectDrawableUtils.createRoundRectDrawableForView(roundedBackground, 0.9f, RoundedRectDrawableUtils.Corner.ALL, roundedBackgroundColor);
            } else {
                roundedBackgroundDrawable = null;
            }
            if ((dirtyFlags & 0x4101L) != 0 && themeViewModel != null) {
                descriptionColor = themeViewModel.getDescriptionColor();
            } else {
                descriptionColor = 0;
            }
            iconDrawable = (dirtyFlags & 0x4041L) != 0 && themeViewModel != null ? themeViewModel.getIconDrawable() : null;
            if ((dirtyFlags & 0x4009L) != 0 && themeViewModel != null) {
                themeOutlineColor = themeViewModel.getOutlineColor();
            } else {
                themeOutlineColor = 0;
            }
            if ((dirtyFlags & 0x4021L) != 0 && themeViewModel != null) {
                textColor = themeViewModel.getTextColor();
            } else {
                textColor = 0;
            }
        } else {
            ticksColor = 0;
            iconDrawable = null;
            themeOutlineColor = 0;
            roundedBackgroundDrawable = null;
            descriptionColor = 0;
            secondIconDrawable = null;
            textColor = 0;
        }
        int viewGone = 8;
        boolean descriptionShown = true;
        AlertFamily alertFamily;
        AlertType alertType;
        int iconVisibility;
        int secondIconVisibility;
        boolean averageSpeed;
        boolean titleEnabled;
        boolean descriptionEnabled;
        AlertFamilyAdapter familyAdapter;
        int progress;
        String titleDetail;
        String description;
        int ticksVisibility;
        int autoHideDelay;
        int fadeDuration;
        String title;
        // 0x7c0f covers the alert bits 0x400 to 0x2000, bits 0x1 to 0x8 and 0x4000; when none of
        // them is dirty, every alert-derived value falls back to 0, null or false.
        if ((dirtyFlags & 0x7c0fL) != 0) {
            alertType = (dirtyFlags & 0x400fL) != 0 && alertViewModel != null ? alertViewModel.getAlertType() : null;
            // A missing alert model counts as not sticky. Not sticky gives an auto-hide delay of
            // 2000 and a fade of 250, and sticky gives 0 and 0. Both go to the hide animations at
            // the end under the same 0x5002 mask.
            long stickyDirty = dirtyFlags & 0x5002L;
            if (stickyDirty != 0) {
                boolean notSticky = alertViewModel != null ? !alertViewModel.isSticky() : true;
                if (stickyDirty != 0) {
                    dirtyFlags = notSticky ? dirtyFlags | 0x10000000L | 0x4000000000L : dirtyFlags | 0x8000000L | 0x2000000000L;
                }
                autoHideDelay = notSticky ? 2000 : 0;
                fadeDuration = notSticky ? 250 : 0;
            } else {
                fadeDuration = 0;
                autoHideDelay = 0;
            }
            // Progress is written under the same 0x4402 mask, so the 0 fallback never reaches the
            // bar.
            if ((dirtyFlags & 0x4402L) != 0 && alertViewModel != null) {
                progress = alertViewModel.getProgress();
            } else {
                progress = 0;
            }
            if ((dirtyFlags & 0x6802L) != 0) {
                if (alertViewModel != null) {
                    familyAdapter = alertViewModel.getFamilyAdapter();
                } else {
                    familyAdapter = null;
                }
                // Adapter text and the icon and tick flags are re-read only for 0x4802. A
                // collapse-only change (0x2000) skips this block, and its defaults are not written
                // because the writes at the end also test 0x4802.
                long adapterTextDirty = dirtyFlags & 0x4802L;
                if (adapterTextDirty != 0) {
                    boolean iconShown;
                    boolean ticksShown;
                    boolean secondIconShown;
                    if (familyAdapter != null) {
                        title = familyAdapter.getTitle();
                        iconShown = familyAdapter.isIconVisible();
                        titleDetail = familyAdapter.getTitleDetail();
                        ticksShown = familyAdapter.isTicksVisible();
                        description = familyAdapter.getDescription();
                        secondIconShown = familyAdapter.isSecondIconVisible();
                    } else {
                        title = null;
                        iconShown = false;
                        titleDetail = null;
                        ticksShown = false;
                        description = null;
                        secondIconShown = false;
                    }
                    if (adapterTextDirty != 0) {
                        if (iconShown) {
                            dirtyFlags |= 0x400000000000L;
                        } else {
                            dirtyFlags |= 0x200000000000L;
                        }
                    }
                    if ((dirtyFlags & 0x4802L) != 0) {
                        if (ticksShown) {
                            dirtyFlags |= 0x10000L;
                        } else {
                            dirtyFlags |= 0x8000L;
                        }
                    }
                    if ((dirtyFlags & 0x4802L) != 0) {
                        dirtyFlags = secondIconShown ? dirtyFlags | 0x10000000000L : dirtyFlags | 0x8000000000L;
                    }
                    // 0 is View.VISIBLE and 8 is View.GONE, so hidden icons and ticks give up
                    // their space; a null adapter hides all three.
                    iconVisibility = iconShown ? 0 : 8;
                    ticksVisibility = ticksShown ? 0 : 8;
                    secondIconVisibility = secondIconShown ? 0 : 8;
                } else {
                    iconVisibility = 0;
                    ticksVisibility = 0;
                    title = null;
                    secondIconVisibility = 0;
                    titleDetail = null;
                    description = null;
                }
                AlertFamily adapterFamily;
                // The title and description switches and the family are read whenever 0x6802 is
                // dirty, even for a collapse-only change, because the final visibilities below
                // depend on them.
                if (familyAdapter != null) {
                    titleEnabled = familyAdapter.isTitleVisible();
                    descriptionEnabled = familyAdapter.isDescriptionVisible();
                    adapterFamily = familyAdapter.getFamily();
                } else {
                    adapterFamily = null;
                    titleEnabled = false;
                    descriptionEnabled = false;
                }
                if ((dirtyFlags & 0x6802L) != 0) {
                    if (titleEnabled) {
                        dirtyFlags |= 0x4000000L;
                    } else {
                        dirtyFlags |= 0x2000000L;
                    }
                }
                if ((dirtyFlags & 0x6802L) != 0) {
                    if (descriptionEnabled) {
                        dirtyFlags |= 0x4000000000000L;
                    } else {
                        dirtyFlags |= 0x2000000000000L;
                    }
                }
                // Only the AVERAGE_SPEED family can show the distance text and the rounded title
                // background; a null adapter yields false.
                averageSpeed = adapterFamily == AlertFamily.AVERAGE_SPEED;
                if ((dirtyFlags & 0x6802L) != 0) {
                    dirtyFlags = averageSpeed ? dirtyFlags | 0x40000L | 0x100000L : dirtyFlags | 0x20000L | 0x80000L;
                }
            } else {
                averageSpeed = false;
                iconVisibility = 0;
                ticksVisibility = 0;
                title = null;
                secondIconVisibility = 0;
                titleDetail = null;
                titleEnabled = false;
                description = null;
                descriptionEnabled = false;
                familyAdapter = null;
            }
            // The family is also re-read when the helper changes (bit 0x4), since the helper
            // builds the family and secondary labels from it.
            if ((dirtyFlags & 0x4006L) != 0 && alertViewModel != null) {
                alertFamily = alertViewModel.getAlertFamily();
            } else {
                alertFamily = null;
            }
        } else {
            alertFamily = null;
            alertType = null;
            iconVisibility = 0;
            secondIconVisibility = 0;
            averageSpeed = false;
            titleEnabled = false;
            descriptionEnabled = false;
            familyAdapter = null;
            progress = 0;
            title = null;
            titleDetail = null;
            description = null;
            ticksVisibility = 0;
            autoHideDelay = 0;
            fadeDuration = 0;
        }
        String familyLabel;
        boolean compactType;
        Drawable alertIcon;
        String typeText;
        int secondaryTextVisibility;
        String secondaryLabel;
        int familyTextVisibility;
        if ((dirtyFlags & 0x400fL) != 0) {
            long familyDirty = dirtyFlags & 0x4006L;
            // Labels come from the helper; with no helper all three are null. A null or empty
            // label has length 0, so its view is set to 8 (gone). For example, a family label of
            // "" hides familyText, while a non-empty secondary label keeps secondaryText at 0
            // (visible).
            if (familyDirty != 0) {
                if (alertDisplayHelper != null) {
                    typeText = alertDisplayHelper.getTypeText(alertType);
                    familyLabel = alertDisplayHelper.getFamilyText(alertFamily);
                    secondaryLabel = alertDisplayHelper.getSecondaryText(alertFamily);
                } else {
                    secondaryLabel = null;
                    familyLabel = null;
                    typeText = null;
                }
                int familyTextLength = familyLabel != null ? familyLabel.length() : 0;
                int secondaryTextLength = secondaryLabel != null ? secondaryLabel.length() : 0;
                boolean hasFamilyText = familyTextLength > 0;
                boolean hasSecondaryText = secondaryTextLength > 0;
                if (familyDirty != 0) {
                    if (hasFamilyText) {
                        dirtyFlags |= 0x1000000000L;
                    } else {
                        dirtyFlags |= 0x800000000L;
                    }
                }
                secondaryTextVisibility = hasSecondaryText ? 0 : 8;
                familyTextVisibility = hasFamilyText ? 0 : 8;
                dirtyFlags = (dirtyFlags & 0x4006L) != 0 ? hasSecondaryText ? dirtyFlags | 0x100000000000L : dirtyFlags | 0x80000000000L : dirtyFlags;
            } else {
                familyTextVisibility = 0;
                secondaryTextVisibility = 0;
                familyLabel = null;
                secondaryLabel = null;
                typeText = null;
            }
            if ((dirtyFlags & 0x4007L) != 0 && alertDisplayHelper != null) {
                // The static method is called only when a helper instance is set; otherwise the
                // type icon is cleared to null.
                alertIcon = AlertDisplayHelper.getAlertIcon(themeViewModel, alertType);
            } else {
                alertIcon = null;
            }
            if (alertDisplayHelper != null) {
                // compactType is refreshed on any 0x400f change, and it chooses which pair of
                // derived bits is set, which steers the color reads below.
                compactType = AlertDisplayHelper.isCompactType(alertType);
            } else {
                compactType = false;
            }
            if ((dirtyFlags & 0x400fL) != 0) {
                dirtyFlags = compactType ? dirtyFlags | 0x40000000L | 0x40000000000L : dirtyFlags | 0x20000000L | 0x20000000000L;
            }
        } else {
            secondaryLabel = null;
            familyTextVisibility = 0;
            familyLabel = null;
            compactType = false;
            alertIcon = null;
            typeText = null;
            secondaryTextVisibility = 0;
        }
        long averageSpeedDirty = dirtyFlags & 0x6802L;
        boolean averageSpeedTitle;
        // averageSpeedTitle is true only for an average-speed family whose adapter enables the
        // title; later it decides whether the rounded background shows.
        if (averageSpeedDirty != 0) {
            if (averageSpeed) {
                averageSpeedTitle = titleEnabled;
            } else {
                averageSpeedTitle = false;
            }
            if (averageSpeedDirty != 0) {
                dirtyFlags = averageSpeedTitle ? dirtyFlags | 0x40000000000000L : dirtyFlags | 0x20000000000000L;
            }
        } else {
            averageSpeedTitle = false;
        }
        boolean collapsed;
        boolean notCollapsed;
        // The mask matches when descriptionEnabled (0x4000000000000), titleEnabled (0x4000000) or
        // averageSpeed (0x100000) set its bit above, so the collapse state is read only if one of
        // them holds. A missing model counts as not collapsed.
        if ((dirtyFlags & 0x4000004100000L) != 0) {
            if (alertViewModel != null) {
                collapsed = alertViewModel.isCollapsed();
            } else {
                collapsed = false;
            }
            notCollapsed = !collapsed;
            // An enabled title or average-speed title picks 0x100000000 (not collapsed) or
            // 0x80000000 (collapsed), and an enabled description picks 0x1000000000000 or
            // 0x800000000000. The collapsed bits are what later let the adapter's
            // collapsed-visibility flags be read.
            if ((dirtyFlags & 0x40000004000000L) != 0) {
                if (notCollapsed) {
                    dirtyFlags |= 0x100000000L;
                } else {
                    dirtyFlags |= 0x80000000L;
                }
            }
            if ((dirtyFlags & 0x4000000000000L) != 0) {
                if (notCollapsed) {
                    dirtyFlags |= 0x1000000000000L;
                } else {
                    dirtyFlags |= 0x800000000000L;
                }
            }
        } else {
            collapsed = false;
            notCollapsed = false;
        }
        // Either compact branch above sets a bit inside this mask (0x20000000 or 0x40000000000),
        // so whenever 0x400f was dirty the outline color is fetched again. Without this read,
        // themeOutlineColor would be 0 when, for example, only the helper bit 0x4 changed.
        int outlineColor = (dirtyFlags & 0x40020000000L) != 0 && themeViewModel != null ? themeViewModel.getOutlineColor() : themeOutlineColor;
        int progressBarColor;
        // Either compact branch also sets a bit in 0x20040000000, so whenever 0x400f was dirty and
        // a helper is set, the helper's progress color is fetched for the current theme and type.
        if ((dirtyFlags & 0x20040000000L) != 0 && alertDisplayHelper != null) {
            progressBarColor = AlertDisplayHelper.getProgressBarColor(themeViewModel, alertType);
        } else {
            progressBarColor = 0;
        }
        long distanceDirty = dirtyFlags & 0x6802L;
        int distanceVisibility;
        // Distance shows only for an average-speed family that is not collapsed. Otherwise it
        // becomes 4 (View.INVISIBLE) and keeps its space, while the other hidden views here use 8
        // (gone).
        if (distanceDirty != 0) {
            boolean showDistance;
            if (averageSpeed) {
                showDistance = notCollapsed;
            } else {
                showDistance = false;
            }
            if (distanceDirty != 0) {
                dirtyFlags = showDistance ? dirtyFlags | 0x1000000L : dirtyFlags | 0x800000L;
            }
            distanceVisibility = showDistance ? 0 : 4;
        } else {
            distanceVisibility = 0;
        }
        int backgroundProgressColor;
        // Example: with outline color O and helper color P, a non-compact type gets background O
        // and bar P, while a compact type gets background P and bar O.
        if ((dirtyFlags & 0x400fL) != 0) {
            // compact types swap the progress bar colors
            if (compactType) {
                backgroundProgressColor = progressBarColor;
            } else {
                backgroundProgressColor = outlineColor;
            }
            if (compactType) {
                progressBarColor = outlineColor;
            }
        } else {
            progressBarColor = 0;
            backgroundProgressColor = 0;
        }
        if ((dirtyFlags & 0x40000000000000L) != 0) {
            // When the average-speed title applies, the collapse state is re-read from the model;
            // with no model the earlier value is kept, and the same derived bits as above are set
            // again.
            notCollapsed = alertViewModel != null ? !alertViewModel.isCollapsed() : !collapsed;
            if ((dirtyFlags & 0x40000004000000L) != 0) {
                if (notCollapsed) {
                    dirtyFlags |= 0x100000000L;
                } else {
                    dirtyFlags |= 0x80000000L;
                }
            }
            if ((dirtyFlags & 0x4000000000000L) != 0) {
                if (notCollapsed) {
                    dirtyFlags |= 0x1000000000000L;
                } else {
                    dirtyFlags |= 0x800000000000L;
                }
            }
        }
        boolean titleShown;
        boolean descriptionWhenCollapsed;
        // 0x800080000000 holds the two collapsed bits, so the adapter's collapsed-visibility flags
        // are read only when the panel is collapsed. If the model is null, the adapter taken
        // earlier is used instead.
        if ((dirtyFlags & 0x800080000000L) != 0) {
            AlertFamilyAdapter currentAdapter = alertViewModel != null ? alertViewModel.getFamilyAdapter() : familyAdapter;
            descriptionWhenCollapsed = (dirtyFlags & 0x800000000000L) != 0 && currentAdapter != null ? currentAdapter.isDescriptionVisibleWhenCollapsed() : false;
            if ((dirtyFlags & 0x80000000L) != 0 && currentAdapter != null) {
                titleShown = currentAdapter.isTitleVisibleWhenCollapsed();
            } else {
                titleShown = false;
            }
        } else {
            titleShown = false;
            descriptionWhenCollapsed = false;
        }
        // When not collapsed, the title is shown. When collapsed, it takes the adapter's
        // isTitleVisibleWhenCollapsed answer. When neither title bit was set, it is false.
        if ((dirtyFlags & 0x40000004000000L) != 0) {
            if (notCollapsed) {
                titleShown = true;
            }
        } else {
            titleShown = false;
        }
        // descriptionShown starts true, so a panel that is not collapsed shows the description. A
        // collapsed one uses isDescriptionVisibleWhenCollapsed, and a description that is not
        // enabled gives false.
        if ((dirtyFlags & 0x4000000000000L) != 0) {
            if (!notCollapsed) {
                descriptionShown = descriptionWhenCollapsed;
            }
        } else {
            descriptionShown = false;
        }
        long visibilityDirty = dirtyFlags & 0x6802L;
        int descriptionVisibility;
        int backgroundVisibility;
        int titleVisibility;
        if (visibilityDirty != 0) {
            boolean showTitle;
            // showTitle must copy titleShown before titleShown is cleared below for
            // non-average-speed titles; after that, titleShown only drives the rounded background.
            // Example: an enabled title on another family, not collapsed, gives showTitle true
            // (title visible) but titleShown false, so the background is 8 (gone).
            if (titleEnabled) {
                showTitle = titleShown;
            } else {
                showTitle = false;
            }
            if (!descriptionEnabled) {
                descriptionShown = false;
            }
            if (!averageSpeedTitle) {
                titleShown = false;
            }
            if (visibilityDirty != 0) {
                if (showTitle) {
                    dirtyFlags |= 0x10000000000000L;
                } else {
                    dirtyFlags |= 0x8000000000000L;
                }
            }
            if ((dirtyFlags & 0x6802L) != 0) {
                if (descriptionShown) {
                    dirtyFlags |= 0x400000000L;
                } else {
                    dirtyFlags |= 0x200000000L;
                }
            }
            if ((dirtyFlags & 0x6802L) != 0) {
                dirtyFlags = titleShown ? dirtyFlags | 0x400000L : dirtyFlags | 0x200000L;
            }
            titleVisibility = showTitle ? 0 : 8;
            descriptionVisibility = descriptionShown ? 0 : 8;
            backgroundVisibility = titleShown ? 0 : viewGone;
        } else {
            descriptionVisibility = 0;
            backgroundVisibility = 0;
            titleVisibility = 0;
        }
        if ((dirtyFlags & 0x4201L) != 0) {
            ViewBindingAdapter.setBackground(this.roundedBackground, roundedBackgroundDrawable);
        }
        // mboundView11 follows the title's visibility and mboundView8 follows the description's.
        if ((dirtyFlags & 0x6802L) != 0) {
            this.roundedBackground.setVisibility(backgroundVisibility);
            this.distanceText.setVisibility(distanceVisibility);
            this.descriptionText.setVisibility(descriptionVisibility);
            this.titleText.setVisibility(titleVisibility);
            this.mboundView11.setVisibility(titleVisibility);
            this.mboundView8.setVisibility(descriptionVisibility);
        }
        if ((dirtyFlags & 0x4021L) != 0) {
            this.distanceText.setTextColor(textColor);
            this.familyText.setTextColor(textColor);
            this.secondaryText.setTextColor(textColor);
            this.mboundView5.setTextColor(textColor);
        }
        if ((dirtyFlags & 0x4009L) != 0) {
            this.distanceText.setOutlineColor(outlineColor);
            this.familyText.setOutlineColor(outlineColor);
            this.secondaryText.setOutlineColor(outlineColor);
            this.descriptionText.setOutlineColor(outlineColor);
            this.titleText.setOutlineColor(outlineColor);
            this.mboundView5.setOutlineColor(outlineColor);
        }
        // Fixed settings, applied only on full invalidation: outline widths, vertical progress
        // orientation, five ticks sized from dimension resources, and the top-corner clipping
        // radius.
        if ((dirtyFlags & 0x4000L) != 0) {
            this.distanceText.setOutlineWidth(4.0f);
            this.familyText.setOutlineWidth(4.0f);
            this.secondaryText.setOutlineWidth(4.0f);
            this.descriptionText.setOutlineWidth(4.0f);
            this.titleText.setOutlineWidth(4.0f);
            this.progressBar.setOrientation(ColorizableProgressBar.Orientation.VERTICAL);
            this.ticksView.setTickCount(5);
            this.ticksView.setTickHeight(this.ticksView.getResources().getDimension(2131165268));
            this.ticksView.setTickWidth(this.ticksView.getResources().getDimension(2131165269));
            this.mboundView1.setCorners(RoundedRectDrawableUtils.Corner.TOP);
            this.mboundView1.setRadiusDp(4.8f);
            this.mboundView5.setOutlineWidth(4.0f);
        }
        if ((dirtyFlags & 0x4041L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.iconImage, iconDrawable);
        }
        if ((dirtyFlags & 0x4802L) != 0) {
            this.iconImage.setVisibility(iconVisibility);
            this.secondIconImage.setVisibility(secondIconVisibility);
            TextViewBindingAdapter.setText(this.descriptionText, description);
            TextViewBindingAdapter.setText(this.titleText, title);
            DataBindingExtensions.setStyledText(this.titleText, title, titleDetail, this.titleText.getResources().getDimension(2131165514));
            this.ticksView.setVisibility(ticksVisibility);
        }
        if ((dirtyFlags & 0x4006L) != 0) {
            TextViewBindingAdapter.setText(this.familyText, familyLabel);
            this.familyText.setVisibility(familyTextVisibility);
            TextViewBindingAdapter.setText(this.secondaryText, secondaryLabel);
            this.secondaryText.setVisibility(secondaryTextVisibility);
            TextViewBindingAdapter.setText(this.mboundView5, typeText);
        }
        if ((dirtyFlags & 0x4081L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.secondIconImage, secondIconDrawable);
        }
        // The description color is applied to the title text as well as to the description.
        if ((dirtyFlags & 0x4101L) != 0) {
            this.descriptionText.setTextColor(descriptionColor);
            this.titleText.setTextColor(descriptionColor);
        }
        if ((dirtyFlags & 0x4402L) != 0) {
            this.progressBar.setProgress(progress);
        }
        if ((dirtyFlags & 0x400fL) != 0) {
            this.progressBar.setBackgroundProgressBarColor(backgroundProgressColor);
            this.progressBar.setProgressBarColor(progressBarColor);
        }
        if ((dirtyFlags & 0x4011L) != 0) {
            this.ticksView.setTicksColor(ticksColor);
        }
        if ((dirtyFlags & 0x4007L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.mboundView4, alertIcon);
        }
        // A sticky change or a new model hands the current delay and fade to the hide animations
        // of the type label and its container; for a sticky alert both are 0.
        if ((dirtyFlags & 0x5002L) != 0) {
            AlertViewBindingExtensions.bindTextHideAnimation(this.mboundView5, alertViewModel, autoHideDelay, fadeDuration);
            AlertViewBindingExtensions.bindHideAnimation(this.mboundView6, alertViewModel, autoHideDelay, fadeDuration);
        }
    }

}
