/*
 * Binds a landscape quick-actions menu layout to two observable view models, a quick-action item
 * and a theme, and sends the layout's clicks back to the item. Setters and property-change
 * callbacks only set bits in mDirtyFlags and request a rebind. executeBindings later takes a
 * snapshot of those bits, recomputes just the values whose masks meet them, and writes those
 * values to the views. Bit 0x1 covers item-wide changes, 0x2 theme-wide changes and 0x8 to
 * 0x1000000 single properties, while four bits above the full-rebind bit are set only on the
 * pass's local copy to record branch choices. The included mode-toggle binding receives the same
 * item, theme and lifecycle owner, and its bindings run at the end of every pass.
 */
package com.fenlerix.android.databinding;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.os.Build;
import android.text.SpannableStringBuilder;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.fenlerix.android.generated.callback.OnClickListener;
import com.fenlerix.android.generated.callback.OnLongClickListener;
import com.fenlerix.android.icoyote.view.utils.RoundedRectDrawableUtils;
import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel;
import com.fenlerix.android.mobile.bindingextensions.QuickActionsBindingExtentions;
import com.fenlerix.android.mobile.viewmodels.menu.QuickActionMenuItemViewModel;
import com.fenlerix.androidCommons.utils.TextBuilder;

/**
 * Implements both generated callback interfaces, so each OnClickListener or OnLongClickListener
 * built with this and a source id calls back into onCallbackClick or onCallbackLongClick with that
 * id.
 */
public class MenuQuickActionsMobileOpenedBindingLandImpl extends MenuQuickActionsMobileOpenedBinding implements OnClickListener.Listener, OnLongClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludedLayouts;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * Each listener field is final and built once in the constructor, and the handler it reaches
     * is chosen only by its source id. This one carries id 6, goes on warningSwitch and calls
     * onWarningClicked.
     */
    @Nullable
    private final android.view.View.OnClickListener mVolumeWarningListener;
    /**
     * Source id 4: it is set as modeToggleRow's click listener and calls onSecondaryActionClicked.
     */
    @Nullable
    private final android.view.View.OnClickListener mAudioAlertsListener;
    /**
     * Source id 3: it is set as modeToggleIcon's long-click listener and calls
     * onPrimaryActionLongClicked.
     */
    @Nullable
    private final android.view.View.OnLongClickListener mModeToggleLongListener;
    /**
     * Source id 1: it is set on warningIconRow and calls onMuteToggleClicked.
     */
    @Nullable
    private final android.view.View.OnClickListener mInAppVolumeListener;
    /**
     * Source id 5: it is set as modeToggleRow's long-click listener and calls
     * onSecondaryActionLongClicked.
     */
    @Nullable
    private final android.view.View.OnLongClickListener mAudioAlertsLongListener;
    /**
     * Source id 8: it is set on voiceGuidanceSwitch and calls onVoiceGuidanceClicked.
     */
    @Nullable
    private final android.view.View.OnClickListener mVolumeToggleListener;
    /**
     * Source id 2: it is set as modeToggleIcon's click listener and calls onPrimaryActionClicked.
     */
    @Nullable
    private final android.view.View.OnClickListener mModeToggleListener;
    /**
     * Source id 9: it is set on voiceGuidanceRow and calls onVoiceGuidanceClicked.
     */
    @Nullable
    private final android.view.View.OnClickListener mVoiceGuidanceListener;
    /**
     * Source id 7: it is set on warningRow and calls onWarningClicked, the same handler as id 6.
     */
    @Nullable
    private final android.view.View.OnClickListener mVoiceGuidanceListenerAlt;

    static {
        // There are 26 binding slots. Slots 1 to 15 hold tagged views, slot 16 holds the included
        // toggle layout that sits inside the view in slot 0, and slots 17 to 25 hold the id-only
        // views listed below.
        sIncludedLayouts = new androidx.databinding.ViewDataBinding.IncludedLayouts(26);
        sIncludedLayouts.setIncludes(0,
                new String[] {"menu_quick_action_mode_toggle"},
                new int[] {16},
                new int[] {com.fenlerix.android.R.layout.menu_quick_action_mode_toggle});
        // Views that have an id but no binding expression are looked up by id and placed in these
        // fixed slots, so the constructor can pass them on by index.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.fenlerix.android.R.id.startMarginGuideline, 17);
        sViewsWithIds.put(com.fenlerix.android.R.id.endMarginGuideline, 18);
        sViewsWithIds.put(com.fenlerix.android.R.id.vertivalMiddleStartGuideline, 19);
        sViewsWithIds.put(com.fenlerix.android.R.id.vertivalMiddleEndGuideline, 20);
        sViewsWithIds.put(com.fenlerix.android.R.id.inAppVolumeTitle, 21);
        sViewsWithIds.put(com.fenlerix.android.R.id.audioAlertsTitle, 22);
        sViewsWithIds.put(com.fenlerix.android.R.id.voiceGuidanceTitle, 23);
        sViewsWithIds.put(com.fenlerix.android.R.id.bottomOpenedActionsBarrier, 24);
        sViewsWithIds.put(com.fenlerix.android.R.id.bottomMargin, 25);
    }
    // local fields
    // one bit per observed property; 0x2000000 requests a full rebind
    private long mDirtyFlags = -1L;

    public MenuQuickActionsMobileOpenedBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills a 26-entry array from the binding tags,
        // the include table and the id table, and the private constructor then unpacks that array.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 26, sIncludedLayouts, sViewsWithIds));
    }

    private MenuQuickActionsMobileOpenedBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count 3 reserves observer slots 0 (item), 1 (theme) and 2 (routed to
        // updateToggleFlags). The arguments are positional, with each slot index picking the view
        // for one parameter, and three barrier parameters get null because no slot is read for
        // them.
        super(bindingComponent, root, 3
                , (androidx.constraintlayout.widget.Barrier) null
                , (android.view.View) bindings[10]
                , (android.widget.Switch) bindings[9]
                , (android.widget.TextView) bindings[22]
                , (android.view.View) bindings[25]
                , (androidx.constraintlayout.widget.Barrier) bindings[24]
                , (androidx.constraintlayout.widget.Guideline) bindings[18]
                , (android.widget.ImageView) bindings[2]
                , (android.view.View) bindings[4]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[3]
                , (com.fenlerix.android.databinding.MenuQuickActionModeToggleBinding) bindings[16]
                , (androidx.constraintlayout.widget.Barrier) null
                , (android.widget.TextView) bindings[21]
                , (android.widget.TextView) bindings[5]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (androidx.constraintlayout.widget.Guideline) bindings[17]
                , (android.view.View) bindings[13]
                , (android.widget.ImageView) bindings[14]
                , (android.widget.TextView) bindings[15]
                , (androidx.constraintlayout.widget.Guideline) bindings[20]
                , (androidx.constraintlayout.widget.Guideline) bindings[19]
                , (androidx.constraintlayout.widget.Barrier) null
                , (android.view.View) bindings[12]
                , (android.widget.Switch) bindings[11]
                , (android.widget.TextView) bindings[23]
                , (android.widget.ImageView) bindings[6]
                , (android.view.View) bindings[8]
                , (android.widget.ImageView) bindings[7]
        );
        // mapBindings found these views through their binding tags, so the tags are cleared once
        // the references are held, and setRootTag then marks the root as owned by this binding.
        this.warningRow.setTag(null);
        this.warningSwitch.setTag(null);
        this.warningIcon.setTag(null);
        this.warningIconRow.setTag(null);
        this.audioAlertsIcon.setTag(null);
        this.audioAlertsText.setTag(null);
        this.volumeTitle.setTag(null);
        this.actionsLayout.setTag(null);
        this.bottomActionsBackground.setTag(null);
        this.voiceGuidanceIcon.setTag(null);
        this.voiceGuidanceText.setTag(null);
        this.voiceGuidanceRow.setTag(null);
        this.voiceGuidanceSwitch.setTag(null);
        this.modeToggleIcon.setTag(null);
        this.modeToggleBackground.setTag(null);
        this.modeToggleRow.setTag(null);
        setRootTag(root);
        // listeners
        mVolumeWarningListener = new OnClickListener(this, 6);
        // These must be assigned before invalidateAll schedules the first pass, because that
        // full-rebind pass is what attaches them to the views.
        mAudioAlertsListener = new OnClickListener(this, 4);
        mModeToggleLongListener = new OnLongClickListener(this, 3);
        mInAppVolumeListener = new OnClickListener(this, 1);
        mAudioAlertsLongListener = new OnLongClickListener(this, 5);
        mVolumeToggleListener = new OnClickListener(this, 8);
        mModeToggleListener = new OnClickListener(this, 2);
        mVoiceGuidanceListener = new OnClickListener(this, 9);
        mVoiceGuidanceListenerAlt = new OnClickListener(this, 7);
        // Sets only the full-rebind bit and requests a rebind, so the first pass binds every view
        // and attaches every listener.
        invalidateAll();
    }

    /**
     * Runs in three phases: derive the item values, derive the theme values, then write only the
     * views whose mask meets the snapshot. Every mask includes 0x2000000, item masks include 0x1
     * and theme masks include 0x2, so replacing either object refreshes everything it feeds.
     * Example: item property 874 sets 0x20. 0x23033fb & 0x20 is nonzero, so volumeText is
     * recomputed; the theme mask 0x3ffcf03 misses the bit, and only volumeTitle's text is written.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot is taken and cleared under the lock, so a property change that arrives
        // during this pass sets fresh bits for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        QuickActionMenuItemViewModel quickActionItem = this.quickActionItem;
        MobileThemeViewModel theme = this.theme;
        boolean muted;
        boolean warningEnabled;
        int muteToggleVisibility;
        boolean secondaryActionEnabled;
        boolean voiceGuidanceEnabled;
        boolean primaryActionEnabled;
        SpannableStringBuilder volumeText;
        // When no bit in this mask is dirty, these locals take defaults that are never written to
        // a view, because each view write below is guarded by the same mask as its value.
        if ((dirtyFlags & 0x23033fbL) != 0) {
            // A null item yields false, which disables modeToggleIcon further down.
            primaryActionEnabled = (dirtyFlags & 0x2000041L) != 0 && quickActionItem != null ? quickActionItem.isPrimaryActionEnabled() : false;
            if ((dirtyFlags & 0x2000081L) != 0 && quickActionItem != null) {
                secondaryActionEnabled = quickActionItem.isSecondaryActionEnabled();
            } else {
                secondaryActionEnabled = false;
            }
            // The muted state depends on theme bits 0x2, 0x1000 and 0x2000 as well as on the item,
            // because the theme supplies the icon that shows it.
            long mutedFlags = dirtyFlags & 0x200300bL;
            if (mutedFlags != 0) {
                if (quickActionItem != null) {
                    muted = quickActionItem.isMuted();
                } else {
                    muted = false;
                }
                if (mutedFlags != 0) {
                    // Records which icon this pass needs, only in the local copy: 0x20000000 for
                    // muted and 0x10000000 for unmuted. The theme is then asked for just that one
                    // drawable.
                    if (muted) {
                        dirtyFlags |= 0x20000000L;
                    } else {
                        dirtyFlags |= 0x10000000L;
                    }
                }
            } else {
                muted = false;
            }
            voiceGuidanceEnabled = (dirtyFlags & 0x2200203L) != 0 && quickActionItem != null ? quickActionItem.isVoiceGuidanceEnabled() : false;
            TextBuilder volumeTextBuilder;
            // The percent value and the " %" suffix are appended with separate float arguments.
            // With no item, null is passed as the value, and a null builder leaves the title text
            // null.
            if ((dirtyFlags & 0x2000021L) != 0
                    && (volumeTextBuilder = TextBuilder.create(quickActionItem != null ? quickActionItem.getVolumePercent() : null, 28.3F).append(" %", 12.0F)) != null) {
                volumeText = volumeTextBuilder.build();
            } else {
                volumeText = null;
            }
            warningEnabled = (dirtyFlags & 0x2100103L) != 0 && quickActionItem != null ? quickActionItem.isWarningEnabled() : false;
            long visibilityFlags = dirtyFlags & 0x2000011L;
            if (visibilityFlags != 0) {
                boolean muteToggleVisible;
                if (quickActionItem != null) {
                    muteToggleVisible = quickActionItem.isMuteToggleVisible();
                } else {
                    muteToggleVisible = false;
                }
                if (visibilityFlags != 0) {
                    dirtyFlags |= muteToggleVisible ? 134217728L : 67108864L;
                }
                // Hiding uses INVISIBLE rather than GONE, so warningIcon and warningIconRow keep
                // their space in the layout.
                if (muteToggleVisible) {
                    muteToggleVisibility = View.VISIBLE;
                } else {
                    muteToggleVisibility = View.INVISIBLE;
                }
            } else {
                muteToggleVisibility = View.VISIBLE;
            }
        } else {
            volumeText = null;
            voiceGuidanceEnabled = false;
            primaryActionEnabled = false;
            warningEnabled = false;
            muteToggleVisibility = View.VISIBLE;
            muted = false;
            secondaryActionEnabled = false;
        }
        Drawable secondaryActionBackground;
        Drawable primaryActionIcon;
        Drawable secondaryActionIcon;
        Drawable voiceGuidanceSwitchTrack;
        Drawable audioAlertsIconDrawable;
        int audioAlertsTextColor;
        Drawable warningSwitchTrack;
        Drawable switchThumb;
        Drawable primaryActionBackground;
        int voiceGuidanceTextColor;
        Drawable voiceGuidanceIconDrawable;
        Drawable bottomActionsBackgroundDrawable;
        ShapeDrawable actionsBackgroundDrawable;
        // Each theme getter runs only when the theme-wide bit 0x2, the full bit or its own
        // property bit is dirty. A null theme yields null drawables and colour 0, which as an ARGB
        // int is fully transparent.
        if ((dirtyFlags & 0x3ffcf03L) != 0) {
            if ((dirtyFlags & 0x2010002L) != 0 && theme != null) {
                primaryActionIcon = theme.getPrimaryActionIcon();
            } else {
                primaryActionIcon = null;
            }
            if ((dirtyFlags & 0x2040002L) != 0 && theme != null) {
                secondaryActionIcon = theme.getSecondaryActionIcon();
            } else {
                secondaryActionIcon = null;
            }
            if ((dirtyFlags & 0x2200203L) != 0 && theme != null) {
                voiceGuidanceSwitchTrack = theme.getVoiceGuidanceSwitchTrack();
            } else {
                voiceGuidanceSwitchTrack = null;
            }
            if ((dirtyFlags & 0x2000402L) != 0) {
                // The rounded background is still built when theme is null, then with colour 0, so
                // the shape is drawn transparent rather than skipped.
                int actionsBackgroundColor = theme != null ? theme.getActionsBackgroundColor() : 0;
                actionsBackgroundDrawable = RoundedRectDrawableUtils.createUniformRoundRectShapeDrawableForView(this.actionsLayout, 3.3F, actionsBackgroundColor);
            } else {
                actionsBackgroundDrawable = null;
            }
            if ((0x2008002L & dirtyFlags) != 0 && theme != null) {
                primaryActionBackground = theme.getPrimaryActionBackground();
            } else {
                primaryActionBackground = null;
            }
            if ((0x2020002L & dirtyFlags) != 0 && theme != null) {
                secondaryActionBackground = theme.getSecondaryActionBackground();
            } else {
                secondaryActionBackground = null;
            }
            if ((dirtyFlags & 0x3000002L) != 0 && theme != null) {
                // Property 694 sets 0x1000000, which together with 0x2000000 gives this mask
                // 0x3000002.
                voiceGuidanceTextColor = theme.getVoiceGuidanceTextColor();
            } else {
                voiceGuidanceTextColor = 0;
            }
            if ((dirtyFlags & 0x2000802L) != 0 && theme != null) {
                audioAlertsIconDrawable = theme.getAudioAlertsIcon();
            } else {
                audioAlertsIconDrawable = null;
            }
            if ((dirtyFlags & 0x2004002L) != 0 && theme != null) {
                audioAlertsTextColor = theme.getAudioAlertsTextColor();
            } else {
                audioAlertsTextColor = 0;
            }
            if ((dirtyFlags & 0x2100103L) != 0 && theme != null) {
                warningSwitchTrack = theme.getWarningSwitchTrack();
            } else {
                warningSwitchTrack = null;
            }
            if ((dirtyFlags & 0x2080002L) != 0 && theme != null) {
                switchThumb = theme.getSwitchThumb();
            } else {
                switchThumb = null;
            }
            voiceGuidanceIconDrawable = (dirtyFlags & 0x2800002L) != 0 && theme != null ? theme.getVoiceGuidanceIcon() : null;
            if ((dirtyFlags & 0x2400002L) != 0) {
                // This is the same pattern as the actions background, but it uses the
                // bottom-corner variant for bottomActionsBackground and is driven by theme
                // property bit 0x400000.
                int bottomActionsBackgroundColor = theme != null ? theme.getBottomActionsBackgroundColor() : 0;
                bottomActionsBackgroundDrawable = RoundedRectDrawableUtils.createRoundRectDrawableForView(this.bottomActionsBackground, 3.3F, RoundedRectDrawableUtils.Corner.BOTTOM, bottomActionsBackgroundColor);
            } else {
                bottomActionsBackgroundDrawable = null;
            }
        } else {
            switchThumb = null;
            warningSwitchTrack = null;
            voiceGuidanceIconDrawable = null;
            audioAlertsIconDrawable = null;
            actionsBackgroundDrawable = null;
            bottomActionsBackgroundDrawable = null;
            voiceGuidanceSwitchTrack = null;
            primaryActionBackground = null;
            primaryActionIcon = null;
            secondaryActionBackground = null;
            secondaryActionIcon = null;
            voiceGuidanceTextColor = 0;
            audioAlertsTextColor = 0;
        }
        Drawable unmutedIcon;
        Drawable mutedIcon;
        // Only the drawable whose branch bit was set above is fetched. The other one stays null
        // and is never shown, because muteIcon picks by the same muted flag.
        if ((dirtyFlags & 0x30000000L) != 0) {
            unmutedIcon = (dirtyFlags & 0x10000000L) != 0 && theme != null ? theme.getUnmutedIcon() : null;
            mutedIcon = (dirtyFlags & 0x20000000L) != 0 && theme != null ? theme.getMutedIcon() : null;
        } else {
            unmutedIcon = null;
            mutedIcon = null;
        }
        long muteIconFlags = dirtyFlags & 0x200300bL;
        // Example: isMuted() returns true, so 0x20000000 is set, mutedIcon comes from the theme,
        // unmutedIcon stays null, and muteIcon is mutedIcon.
        Drawable muteIcon = muteIconFlags != 0 ? muted ? mutedIcon : unmutedIcon : null;
        // Listeners and fixed styling are applied only on a full rebind. The handlers read
        // this.quickActionItem at click time, so swapping the item needs no reattachment.
        if ((dirtyFlags & 0x2000000L) != 0) {
            this.warningRow.setOnClickListener(mVoiceGuidanceListenerAlt);
            this.warningSwitch.setOnClickListener(mVolumeWarningListener);
            this.warningIconRow.setOnClickListener(mInAppVolumeListener);
            this.modeToggle.setSize(30.0F);
            this.voiceGuidanceRow.setOnClickListener(mVoiceGuidanceListener);
            this.voiceGuidanceSwitch.setOnClickListener(mVolumeToggleListener);
            this.modeToggleIcon.setOnClickListener(mModeToggleListener);
            this.modeToggleIcon.setOnLongClickListener(mModeToggleLongListener);
            View view = this.modeToggleBackground;
            // This white background, rounded on all corners, does not depend on the theme, so it
            // is built once per full rebind.
            Drawable roundedBackground = RoundedRectDrawableUtils.createRoundRectDrawableForView(view, 45.0F, RoundedRectDrawableUtils.Corner.ALL,
                    ViewDataBinding.getColorFromResource(view, android.R.color.white));
            int sdkInt = Build.VERSION.SDK_INT;
            view.setBackground(roundedBackground);
            this.modeToggleRow.setOnClickListener(mAudioAlertsListener);
            this.modeToggleRow.setOnLongClickListener(mAudioAlertsLongListener);
        }
        // Switch.setThumbDrawable exists only from API 16, hence the SDK check; both switches
        // share the one thumb drawable from the theme.
        if ((dirtyFlags & 0x2080002L) != 0 && ViewDataBinding.getBuildSdkInt() >= 16) {
            this.warningSwitch.setThumbDrawable(switchThumb);
            this.voiceGuidanceSwitch.setThumbDrawable(switchThumb);
        }
        if ((dirtyFlags & 0x2100103L) != 0) {
            // The checked state and the track drawable are passed together, so both are applied
            // again when either the item bits or the theme bits in this mask change.
            QuickActionsBindingExtentions.bindSwitch(this.warningSwitch, warningEnabled, warningSwitchTrack);
        }
        if (muteIconFlags != 0) {
            this.warningIcon.setImageDrawable(muteIcon);
        }
        if ((0x2000011L & dirtyFlags) != 0) {
            // The icon and its clickable row always share one visibility value.
            this.warningIcon.setVisibility(muteToggleVisibility);
            this.warningIconRow.setVisibility(muteToggleVisibility);
        }
        if ((0x2000802L & dirtyFlags) != 0) {
            this.audioAlertsIcon.setImageDrawable(audioAlertsIconDrawable);
        }
        if ((0x2004002L & dirtyFlags) != 0) {
            this.audioAlertsText.setTextColor(audioAlertsTextColor);
        }
        if ((0x2000001L & dirtyFlags) != 0) {
            // The included binding gets the same item and theme, and its own views are bound by
            // executeBindingsOn at the end of this pass.
            this.modeToggle.setQuickActionItem(quickActionItem);
        }
        if ((0x2000002L & dirtyFlags) != 0) {
            this.modeToggle.setThemeViewModel(theme);
        }
        if ((0x2000021L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.volumeTitle, volumeText);
        }
        if ((dirtyFlags & 0x2000402L) != 0) {
            View view = this.actionsLayout;
            int sdkInt = Build.VERSION.SDK_INT;
            view.setBackground(actionsBackgroundDrawable);
        }
        if ((0x2400002L & dirtyFlags) != 0) {
            View view = this.bottomActionsBackground;
            int sdkInt = Build.VERSION.SDK_INT;
            view.setBackground(bottomActionsBackgroundDrawable);
        }
        if ((0x2800002L & dirtyFlags) != 0) {
            this.voiceGuidanceIcon.setImageDrawable(voiceGuidanceIconDrawable);
        }
        if ((0x3000002L & dirtyFlags) != 0) {
            this.voiceGuidanceText.setTextColor(voiceGuidanceTextColor);
        }
        if ((dirtyFlags & 0x2200203L) != 0) {
            QuickActionsBindingExtentions.bindSwitch(this.voiceGuidanceSwitch, voiceGuidanceEnabled, voiceGuidanceSwitchTrack);
        }
        if ((dirtyFlags & 0x2000041L) != 0) {
            this.modeToggleIcon.setEnabled(primaryActionEnabled);
        }
        if ((0x2008002L & dirtyFlags) != 0) {
            View view = this.modeToggleIcon;
            int sdkInt = Build.VERSION.SDK_INT;
            view.setBackground(primaryActionBackground);
        }
        if ((dirtyFlags & 0x2010002L) != 0) {
            this.modeToggleIcon.setImageDrawable(primaryActionIcon);
        }
        if ((dirtyFlags & 0x2000081L) != 0) {
            this.modeToggleRow.setEnabled(secondaryActionEnabled);
        }
        if ((0x2020002L & dirtyFlags) != 0) {
            View view = this.modeToggleRow;
            int sdkInt = Build.VERSION.SDK_INT;
            view.setBackground(secondaryActionBackground);
        }
        if ((dirtyFlags & 0x2040002L) != 0) {
            this.modeToggleRow.setImageDrawable(secondaryActionIcon);
        }
        // Runs the included binding's pending work now, so the toggle updates in the same pass as
        // this layout.
        ViewDataBinding.executeBindingsOn(this.modeToggle);
    }

        /**
         * Reports pending work if any own bit is dirty or if the included toggle binding has
         * pending work of its own.
         */
        @Override
        public boolean hasPendingBindings() {
            synchronized(this) {
                if (mDirtyFlags != 0) {
                    return true;
                }
            }
            return modeToggle.hasPendingBindings();

        }
    
        /**
         * Assigns the flags rather than ORing them: the full-rebind bit is in every mask, so other
         * bits would add nothing. The included binding is invalidated as well, so both rebind
         * together.
         */
        @Override
        public void invalidateAll() {
            synchronized(this) {
                mDirtyFlags = 0x2000000L;
            }
            modeToggle.invalidateAll();

                requestRebind();

        }
    
        /**
         * Accepts the two variable ids this layout declares, 959 for the item and 66 for the
         * theme. Any other id returns false so the caller knows the variable isn't used here, and
         * a wrong object type for a known id throws ClassCastException at the cast.
         */
        @Override
        public boolean setVariable(int variableId, @Nullable Object variable)  {
            boolean variableSet = true;
                if (959 == variableId) {
                    setQuickActionItem((com.fenlerix.android.mobile.viewmodels.menu.QuickActionMenuItemViewModel) variable);
        
                    return true;
                }
                else if (66 == variableId) {
                    setThemeViewModel((com.fenlerix.android.mobile.app.theme.MobileThemeViewModel) variable);
        
                    return true;
                }
                else {
                    variableSet = false;
                }
            return variableSet;
        }
    
            /**
             * Maps a property id fired by the observed item to its dirty bit. Id 0 means the whole
             * object changed and sets 0x1, which every item mask contains. Returning true makes
             * the base class request a rebind, while an unknown id returns false and nothing is
             * redrawn.
             */
            private boolean updateItemFlags(int fieldId) {
                switch (fieldId) {
                    case 0: {
                        synchronized(this) {
                                mDirtyFlags |= 0x1L;
                        }
                        return true;
                    }
                    case 687: {
                        synchronized(this) {
                                mDirtyFlags |= 0x8L;
                        }
                        return true;
                    }
                    case 595: {
                        synchronized(this) {
                                mDirtyFlags |= 0x10L;
                        }
                        return true;
                    }
                    case 874: {
                        synchronized(this) {
                                mDirtyFlags |= 0x20L;
                        }
                        return true;
                    }
                    case 862: {
                        synchronized(this) {
                                mDirtyFlags |= 0x40L;
                        }
                        return true;
                    }
                    case 762: {
                        synchronized(this) {
                                mDirtyFlags |= 0x80L;
                        }
                        return true;
                    }
                    case 1057: {
                        synchronized(this) {
                                mDirtyFlags |= 0x100L;
                        }
                        return true;
                    }
                    case 732: {
                        synchronized(this) {
                                mDirtyFlags |= 0x200L;
                        }
                        return true;
                    }
                }
                return false;
            }
            /**
             * Uses the same scheme for the theme: 0x2 marks a whole-object change, and single
             * properties use 0x400 to 0x1000000. Example: property 793 sets 0x400000, so only the
             * bottomActionsBackground drawable, mask 0x2400002, is rebuilt.
             */
            private boolean updateThemeFlags(int fieldId) {
                switch (fieldId) {
                    case 0: {
                        synchronized(this) {
                                mDirtyFlags |= 0x2L;
                        }
                        return true;
                    }
                    case 805: {
                        synchronized(this) {
                                mDirtyFlags |= 0x400L;
                        }
                        return true;
                    }
                    case 772: {
                        synchronized(this) {
                                mDirtyFlags |= 0x800L;
                        }
                        return true;
                    }
                    case 792: {
                        synchronized(this) {
                                mDirtyFlags |= 0x1000L;
                        }
                        return true;
                    }
                    case 589: {
                        synchronized(this) {
                                mDirtyFlags |= 0x2000L;
                        }
                        return true;
                    }
                    case 60: {
                        synchronized(this) {
                                mDirtyFlags |= 0x4000L;
                        }
                        return true;
                    }
                    case 898: {
                        synchronized(this) {
                                mDirtyFlags |= 0x8000L;
                        }
                        return true;
                    }
                    case 1028: {
                        synchronized(this) {
                                mDirtyFlags |= 0x10000L;
                        }
                        return true;
                    }
                    case 623: {
                        synchronized(this) {
                                mDirtyFlags |= 0x20000L;
                        }
                        return true;
                    }
                    case 1029: {
                        synchronized(this) {
                                mDirtyFlags |= 0x40000L;
                        }
                        return true;
                    }
                    case 713: {
                        synchronized(this) {
                                mDirtyFlags |= 0x80000L;
                        }
                        return true;
                    }
                    case 727: {
                        synchronized(this) {
                                mDirtyFlags |= 0x100000L;
                        }
                        return true;
                    }
                    case 991: {
                        synchronized(this) {
                                mDirtyFlags |= 0x200000L;
                        }
                        return true;
                    }
                    case 793: {
                        synchronized(this) {
                                mDirtyFlags |= 0x400000L;
                        }
                        return true;
                    }
                    case 614: {
                        synchronized(this) {
                                mDirtyFlags |= 0x800000L;
                        }
                        return true;
                    }
                    case 694: {
                        synchronized(this) {
                                mDirtyFlags |= 0x1000000L;
                        }
                        return true;
                    }
                }
                return false;
            }
            /**
             * For local field 2, only a whole-object change (id 0) is tracked, setting 0x4.
             */
            private boolean updateToggleFlags(int fieldId) {
                switch (fieldId) {
                    case 0: {
                        synchronized(this) {
                                mDirtyFlags |= 0x4L;
                        }
                        return true;
                    }
                }
                return false;
            }
    
        /**
         * updateRegistration moves observer slot 0 to the new item, or clears it for null, so that
         * later property changes reach updateItemFlags. Bit 0x1 and requestRebind then refresh
         * every view the item drives.
         */
        public void setQuickActionItem(@Nullable com.fenlerix.android.mobile.viewmodels.menu.QuickActionMenuItemViewModel QuickActionItem) {
            updateRegistration(0, QuickActionItem);
            this.quickActionItem = QuickActionItem;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(959);
            super.requestRebind();
        }
        /**
         * Follows the same order as setQuickActionItem, using observer slot 1, bit 0x2 and
         * variable id 66.
         */
        public void setThemeViewModel(@Nullable com.fenlerix.android.mobile.app.theme.MobileThemeViewModel ThemeViewModel) {
            updateRegistration(1, ThemeViewModel);
            this.theme = ThemeViewModel;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(66);
            super.requestRebind();
        }
        /**
         * Passes the same owner on to the included toggle binding.
         */
        @Override
        public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
            super.setLifecycleOwner(lifecycleOwner);
            modeToggle.setLifecycleOwner(lifecycleOwner);

        }
    
    /**
     * Dispatches by local field id, the slot index given to updateRegistration: 0 for the item, 1
     * for the theme and 2 for updateToggleFlags.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return updateItemFlags(fieldId);
            case 1 :
                return updateThemeFlags(fieldId);
            case 2 :
                return updateToggleFlags(fieldId);
        }
        return false;
    }

    /**
     * Returns false when no item is set, so the long press is not consumed; otherwise the item's
     * return value decides.
     */
    @Override
    public final boolean onCallbackLongClick(int sourceId, View callbackView) {
        switch (sourceId) {
            case 3: {
                QuickActionMenuItemViewModel quickActionItem = this.quickActionItem;
                return quickActionItem != null ? quickActionItem.onPrimaryActionLongClicked() : false;
            }
            case 5: {
                QuickActionMenuItemViewModel quickActionItem = this.quickActionItem;
                return quickActionItem != null ? quickActionItem.onSecondaryActionLongClicked() : false;
            }
        }
        return false;
    }

    /**
     * Clicks are ignored while no item is set. Sources 6 and 7 both call onWarningClicked, and 8
     * and 9 both call onVoiceGuidanceClicked, so a row and its switch trigger the same action.
     */
    @Override
    public final void onCallbackClick(int sourceId, View callbackView) {
        switch (sourceId) {
            case 1: {
                QuickActionMenuItemViewModel quickActionItem = this.quickActionItem;
                if (quickActionItem != null) {
                    quickActionItem.onMuteToggleClicked();
                }
                break;
            }
            case 2: {
                QuickActionMenuItemViewModel quickActionItem = this.quickActionItem;
                if (quickActionItem != null) {
                    quickActionItem.onPrimaryActionClicked();
                }
                break;
            }
            case 4: {
                QuickActionMenuItemViewModel quickActionItem = this.quickActionItem;
                if (quickActionItem != null) {
                    quickActionItem.onSecondaryActionClicked();
                }
                break;
            }
            case 6: {
                QuickActionMenuItemViewModel quickActionItem = this.quickActionItem;
                if (quickActionItem != null) {
                    quickActionItem.onWarningClicked();
                }
                break;
            }
            case 7: {
                QuickActionMenuItemViewModel quickActionItem = this.quickActionItem;
                if (quickActionItem != null) {
                    quickActionItem.onWarningClicked();
                }
                break;
            }
            case 8: {
                QuickActionMenuItemViewModel quickActionItem = this.quickActionItem;
                if (quickActionItem != null) {
                    quickActionItem.onVoiceGuidanceClicked();
                }
                break;
            }
            case 9: {
                QuickActionMenuItemViewModel quickActionItem = this.quickActionItem;
                if (quickActionItem != null) {
                    quickActionItem.onVoiceGuidanceClicked();
                }
                break;
            }
            default:
                break;
        }
    }

}
