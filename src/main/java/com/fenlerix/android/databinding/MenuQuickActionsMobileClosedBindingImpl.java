/*
 * Binds the closed quick-actions menu layout to a menu item view model and a theme view model, and
 * writes only the views whose inputs changed. Setters and property-change callbacks
 * (onFieldChange, routed to the mark*Dirty helpers) OR bits into the shared dirtyFlags word under
 * the object lock. executeBindings then swaps that word to zero, derives values for each set bit
 * and pushes them into views, and finally flushes the included mode-toggle binding. Clicks and
 * long clicks go through listener objects built once with a source id, and onCallbackClick or
 * onCallbackLongClick maps that id back to a view-model handler.
 */
package com.fenlerix.android.databinding;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.text.SpannableStringBuilder;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.fenlerix.android.generated.callback.OnClickListener;
import com.fenlerix.android.generated.callback.OnLongClickListener;
import com.fenlerix.android.icoyote.view.utils.RoundedRectDrawableUtils;
import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel;
import com.fenlerix.android.mobile.bindingextensions.QuickActionsBindingExtentions;
import com.fenlerix.android.mobile.viewmodels.menu.QuickActionMenuItemViewModel;
import com.fenlerix.androidCommons.utils.TextBuilder;

public class MenuQuickActionsMobileClosedBindingImpl extends MenuQuickActionsMobileClosedBinding implements OnClickListener.Listener, OnLongClickListener.Listener {
    /**
     * Describes the single included layout, placed at binding slot 16 by the static block. 25 is
     * the total number of slots that mapBindings fills.
     */
    @Nullable
    private static final IncludedLayouts includedLayouts = new IncludedLayouts(25);
    /**
     * Maps the ids of views that have no binding expression to their slots 17 to 24, so
     * mapBindings can place them in the array. Views carrying expressions are located through
     * their layout tags instead.
     */
    @Nullable
    private static final SparseIntArray idToIndexMap;
    // dirty flag bits; bit 25 (0x2000000) requests a full rebind
    private long dirtyFlags = -1;
    /**
     * Each listener is created once in the constructor and attached to its view only on a full
     * rebind. It carries the source id that the callback switches below dispatch on.
     */
    @Nullable
    private final View.OnClickListener mainClickListener;
    @Nullable
    private final View.OnClickListener toggleClickListener;
    @Nullable
    private final View.OnLongClickListener mainLongClickListener;
    @Nullable
    private final View.OnClickListener audioAlertsClickListener;
    @Nullable
    private final View.OnClickListener inAppVolumeClickListener;
    @Nullable
    private final View.OnClickListener voiceGuidanceClickListener;
    @Nullable
    private final View.OnLongClickListener voiceGuidanceLongClickListener;
    @Nullable
    private final View.OnClickListener modeClickListener;
    @Nullable
    private final View.OnClickListener modeIconClickListener;

    /**
     * Turns a property id reported by the menu item view model into its dirty bit. Id 0, a
     * whole-object change, sets bit 0, which appears in every menu-item mask. Each other listed id
     * sets one bit, from 8 to 512, and that bit is used by a single mask. For example, id 862 sets
     * 256, and mask 0x2000101 then recomputes only the mode icon's enabled state.
     */
    private boolean markQuickActionDirty(int localFieldId) {
        if (localFieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        } else if (localFieldId == 687) {
            synchronized (this) {
                this.dirtyFlags |= 8;
            }
            return true;
        } else if (localFieldId == 595) {
            synchronized (this) {
                this.dirtyFlags |= 16;
            }
            return true;
        } else if (localFieldId == 1057) {
            synchronized (this) {
                this.dirtyFlags |= 32;
            }
            return true;
        } else if (localFieldId == 732) {
            synchronized (this) {
                this.dirtyFlags |= 64;
            }
            return true;
        } else if (localFieldId == 874) {
            synchronized (this) {
                this.dirtyFlags |= 128;
            }
            return true;
        } else if (localFieldId == 862) {
            synchronized (this) {
                this.dirtyFlags |= 256;
            }
            return true;
        } else if (localFieldId != 762) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 512;
            }
            return true;
        }
    }

    /**
     * Uses the same scheme for the theme view model. Id 0 sets bit 1, which is shared by every
     * theme mask, and each listed id sets one bit from 1024 up to 16777216. For example, id 694
     * sets 0x1000000, and only mask 0x3000002 contains that bit, so only the in-app volume text
     * colour is reloaded.
     */
    private boolean markThemeDirty(int localFieldId) {
        if (localFieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        } else if (localFieldId == 684) {
            synchronized (this) {
                this.dirtyFlags |= 1024;
            }
            return true;
        } else if (localFieldId == 772) {
            synchronized (this) {
                this.dirtyFlags |= 2048;
            }
            return true;
        } else if (localFieldId == 792) {
            synchronized (this) {
                this.dirtyFlags |= 4096;
            }
            return true;
        } else if (localFieldId == 589) {
            synchronized (this) {
                this.dirtyFlags |= 8192;
            }
            return true;
        } else if (localFieldId == 60) {
            synchronized (this) {
                this.dirtyFlags |= 16384;
            }
            return true;
        } else if (localFieldId == 713) {
            synchronized (this) {
                this.dirtyFlags |= 32768;
            }
            return true;
        } else if (localFieldId == 727) {
            synchronized (this) {
                this.dirtyFlags |= 65536;
            }
            return true;
        } else if (localFieldId == 991) {
            synchronized (this) {
                this.dirtyFlags |= 131072;
            }
            return true;
        } else if (localFieldId == 898) {
            synchronized (this) {
                this.dirtyFlags |= 262144;
            }
            return true;
        } else if (localFieldId == 1028) {
            synchronized (this) {
                this.dirtyFlags |= 524288;
            }
            return true;
        } else if (localFieldId == 623) {
            synchronized (this) {
                this.dirtyFlags |= 1048576;
            }
            return true;
        } else if (localFieldId == 1029) {
            synchronized (this) {
                this.dirtyFlags |= 2097152;
            }
            return true;
        } else if (localFieldId == 793) {
            synchronized (this) {
                this.dirtyFlags |= 4194304;
            }
            return true;
        } else if (localFieldId == 614) {
            synchronized (this) {
                this.dirtyFlags |= 8388608;
            }
            return true;
        } else if (localFieldId != 694) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 16777216;
            }
            return true;
        }
    }

    static {
        // Registers the mode-toggle include at slot 16 inside the root layout (slot 0), so
        // mapBindings creates a nested binding for it instead of storing a plain view.
        includedLayouts.setIncludes(0, new String[]{"menu_quick_action_mode_toggle"}, new int[]{16}, new int[]{com.fenlerix.android.R.layout.menu_quick_action_mode_toggle});
        idToIndexMap = new SparseIntArray();
        idToIndexMap.put(com.fenlerix.android.R.id.startMarginGuideline, 17);
        idToIndexMap.put(com.fenlerix.android.R.id.endMarginGuideline, 18);
        idToIndexMap.put(com.fenlerix.android.R.id.audioAlertsTitle, 19);
        idToIndexMap.put(com.fenlerix.android.R.id.audioAlertsBarrier, 20);
        idToIndexMap.put(com.fenlerix.android.R.id.voiceGuidanceTitle, 21);
        idToIndexMap.put(com.fenlerix.android.R.id.voiceGuidanceBarrier, 22);
        idToIndexMap.put(com.fenlerix.android.R.id.inAppVolumeTitle, 23);
        idToIndexMap.put(com.fenlerix.android.R.id.inAppVolumeBarrier, 24);
    }

    /**
     * mapBindings walks the inflated tree and returns a 25-slot array, indexed by the layout tags,
     * the include at 16 and the id map for 17 to 24.
     */
    public MenuQuickActionsMobileClosedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, includedLayouts, idToIndexMap));
    }

    /**
     * Unpacks the slot array into the base constructor. Local field count 3 covers the menu item
     * view model (slot 0), the theme view model (slot 1) and slot 2. Four parameters get null
     * because no slot supplies them.
     */
    private MenuQuickActionsMobileClosedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3, (Barrier) bindings[20], (View) bindings[6], (Switch) bindings[5], (TextView) bindings[19], null, null, (Guideline) bindings[18], (ImageView) bindings[2], (View) bindings[4], (ImageView) bindings[1], (TextView) bindings[3], (MenuQuickActionModeToggleBinding) bindings[16], (Barrier) bindings[24], (TextView) bindings[23], (TextView) bindings[9], (ConstraintLayout) bindings[0], (Guideline) bindings[17], (View) bindings[13], (ImageView) bindings[14], (TextView) bindings[15], null, null, (Barrier) bindings[22], (View) bindings[8], (Switch) bindings[7], (TextView) bindings[21], (ImageView) bindings[10], (View) bindings[12], (ImageView) bindings[11]);
        // The tags served only to locate views during mapBindings, and they are cleared once the
        // fields hold the views.
        this.audioAlertsClickArea.setTag(null);
        this.audioAlertsIcon.setTag(null);
        this.audioAlertsContainer.setTag(null);
        this.audioAlertsSwitch.setTag(null);
        this.voiceGuidanceIcon.setTag(null);
        this.inAppVolumeText.setTag(null);
        this.trailingText.setTag(null);
        this.rootLayout.setTag(null);
        this.inAppVolumeClickArea.setTag(null);
        this.inAppVolumeIcon.setTag(null);
        this.modeToggleBackground.setTag(null);
        this.modeIcon.setTag(null);
        this.titleText.setTag(null);
        this.modeToggleIcon.setTag(null);
        this.voiceGuidanceSwitch.setTag(null);
        this.voiceGuidanceBackground.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        this.setRootTag(root);
        // listeners
        this.mainClickListener = new com.fenlerix.android.generated.callback.OnClickListener(this, 6);
        // Source ids must match the cases in onCallbackClick (1 to 6 and 8) and
        // onCallbackLongClick (7 and 9). A listener whose id has no case does nothing when fired.
        this.toggleClickListener = new com.fenlerix.android.generated.callback.OnClickListener(this, 1);
        this.mainLongClickListener = new com.fenlerix.android.generated.callback.OnLongClickListener(this, 7);
        this.audioAlertsClickListener = new com.fenlerix.android.generated.callback.OnClickListener(this, 2);
        this.inAppVolumeClickListener = new com.fenlerix.android.generated.callback.OnClickListener(this, 8);
        this.voiceGuidanceClickListener = new com.fenlerix.android.generated.callback.OnClickListener(this, 3);
        this.voiceGuidanceLongClickListener = new com.fenlerix.android.generated.callback.OnLongClickListener(this, 9);
        this.modeClickListener = new com.fenlerix.android.generated.callback.OnClickListener(this, 4);
        this.modeIconClickListener = new com.fenlerix.android.generated.callback.OnClickListener(this, 5);
        // Sets only the full-rebind bit and schedules the first pass, so every view receives
        // initial values even before any view model is set.
        invalidateAll();
    }

    /**
     * Computes values in three stages: menu-item values, then theme values, then the audio alerts
     * on/off drawable that depends on both. After that, each view setter runs only when its mask
     * matches. Locals left at false, 0 or null in skipped branches are never written to views,
     * because the setter that would use them is gated by the same mask.
     */
    @Override
    protected void executeBindings() {
        // The word is read and cleared under the lock, so changes that arrive during this pass set
        // fresh bits and start another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        QuickActionMenuItemViewModel menuItemViewModel = this.menuItemViewModel;
        MobileThemeViewModel themeViewModel = this.themeViewModel;
        boolean audioAlertsActive;
        boolean audioAlertsChecked;
        int audioAlertsVisibility;
        boolean modeToggleIconEnabled;
        boolean voiceGuidanceChecked;
        boolean modeIconEnabled;
        SpannableStringBuilder trailingTextValue;
        // 0x20333fb is the union of every mask that reads the menu item view model. When none
        // match, the whole block is skipped.
        if ((dirtyFlags & 0x20333fbL) != 0L) {
            // Example: if only field 862 changed, dirtyFlags is 0x100, and 0x100 & 0x2000101 is
            // non-zero, so isModeIconEnabled is read again. A null view model yields false, which
            // disables the icon.
            if ((dirtyFlags & 0x2000101L) != 0L && menuItemViewModel != null) {
                modeIconEnabled = menuItemViewModel.isModeIconEnabled();
            } else {
                modeIconEnabled = false;
            }
            if ((dirtyFlags & 0x2000201L) != 0L && menuItemViewModel != null) {
                modeToggleIconEnabled = menuItemViewModel.isModeToggleIconEnabled();
            } else {
                modeToggleIconEnabled = false;
            }
            // Bits 0, 1, 3, 12 and 13 are checked here. The icon depends on the menu item's active
            // state (field 687, bit 3) and on two theme properties (fields 792 and 589), so a
            // change on either side selects the icon again.
            if ((dirtyFlags & 0x200300bL) != 0L) {
                if (menuItemViewModel != null) {
                    audioAlertsActive = menuItemViewModel.isAudioAlertsActive();
                } else {
                    audioAlertsActive = false;
                }
                if ((dirtyFlags & 0x200300bL) != 0L) {
                    // selects which theme drawable the audio alerts icon reads
                    if (audioAlertsActive) {
                        // Bit 29 selects the on drawable and bit 28 the off one. They are set only
                        // in this local copy, so they last for this pass alone.
                        dirtyFlags |= 0x20000000L;
                    } else {
                        dirtyFlags |= 0x10000000L;
                    }
                }
            } else {
                audioAlertsActive = false;
            }
            // The mask includes theme bit 17, so the voice guidance switch is rebound whole
            // whenever its drawable changes. The checked state and the drawable are applied
            // together.
            if ((dirtyFlags & 0x2020043L) != 0L && menuItemViewModel != null) {
                voiceGuidanceChecked = menuItemViewModel.isVoiceGuidanceChecked();
            } else {
                voiceGuidanceChecked = false;
            }
            TextBuilder textBuilder;
            // Builds the trailing text from the view model's percent text followed by " %", each
            // with its own float argument. With a null view model the builder receives null, and a
            // null builder leaves the text null.
            if ((dirtyFlags & 0x2000081L) != 0L
                    && (textBuilder = TextBuilder.create(menuItemViewModel != null ? menuItemViewModel.getPercentText() : null, 28.3F).append(" %", 12.0F)) != null) {
                trailingTextValue = textBuilder.build();
            } else {
                trailingTextValue = null;
            }
            // Mask 0x2010023 pairs menu item field 1057 (bit 5) with theme field 727 (bit 16), the
            // same mask that gates the audio alerts switch drawable below.
            if ((dirtyFlags & 0x2010023L) != 0L && menuItemViewModel != null) {
                audioAlertsChecked = menuItemViewModel.isAudioAlertsChecked();
            } else {
                audioAlertsChecked = false;
            }
            // Menu item field 595 (bit 4) drives visibility. A null view model hides the icon, and
            // INVISIBLE keeps its space in the constraint layout.
            if ((dirtyFlags & 0x2000011L) != 0L) {
                boolean audioAlertsIconVisible;
                if (menuItemViewModel != null) {
                    audioAlertsIconVisible = menuItemViewModel.isAudioAlertsIconVisible();
                } else {
                    audioAlertsIconVisible = false;
                }
                if ((dirtyFlags & 0x2000011L) != 0L) {
                    dirtyFlags |= audioAlertsIconVisible ? 0x8000000L : 0x4000000L;
                }
                audioAlertsVisibility = audioAlertsIconVisible ? View.VISIBLE : View.INVISIBLE;
            } else {
                audioAlertsVisibility = 0;
            }
        } else {
            // Nothing menu-related is dirty. These defaults are never written, because every
            // setter that reads them is gated off.
            trailingTextValue = null;
            voiceGuidanceChecked = false;
            modeIconEnabled = false;
            audioAlertsChecked = false;
            audioAlertsVisibility = 0;
            audioAlertsActive = false;
            modeToggleIconEnabled = false;
        }
        Drawable modeToggleIconBackground;
        Drawable modeIconDrawable;
        Drawable voiceGuidanceSwitchDrawable;
        Drawable modeToggleIconDrawable;
        Drawable voiceGuidanceIconDrawable;
        int titleTextColor;
        Drawable audioAlertsSwitchDrawable;
        Drawable switchThumbDrawable;
        Drawable modeIconBackground;
        int inAppVolumeTextColor;
        Drawable inAppVolumeIconDrawable;
        Drawable voiceGuidanceBackgroundDrawable;
        ShapeDrawable rootLayoutBackground;
        // 0x3ffcc63 is the union of the theme-reading masks. It also contains bits 0, 5 and 6,
        // because the switch masks mix in menu item bits.
        if ((dirtyFlags & 0x3ffcc63L) != 0L) {
            if ((dirtyFlags & 0x2080002L) != 0L && themeViewModel != null) {
                modeIconDrawable = themeViewModel.getModeIconDrawable();
            } else {
                modeIconDrawable = null;
            }
            if ((dirtyFlags & 0x2020043L) != 0L && themeViewModel != null) {
                voiceGuidanceSwitchDrawable = themeViewModel.getVoiceGuidanceSwitchDrawable();
            } else {
                voiceGuidanceSwitchDrawable = null;
            }
            if ((dirtyFlags & 0x2200002L) != 0L && themeViewModel != null) {
                modeToggleIconDrawable = themeViewModel.getModeToggleIconDrawable();
            } else {
                modeToggleIconDrawable = null;
            }
            // A new rounded shape drawable for rootLayout is built whenever bit 10 or the theme
            // itself changes. With no theme, the colour argument is 0.
            if ((dirtyFlags & 0x2000402L) != 0L) {
                int rootBackgroundColor = themeViewModel != null ? themeViewModel.getRootBackgroundColor() : 0;
                rootLayoutBackground = RoundedRectDrawableUtils.createUniformRoundRectShapeDrawableForView(rootLayout, 3.3F, rootBackgroundColor);
            } else {
                rootLayoutBackground = null;
            }
            if ((dirtyFlags & 0x2040002L) != 0L && themeViewModel != null) {
                modeIconBackground = themeViewModel.getModeIconBackground();
            } else {
                modeIconBackground = null;
            }
            if ((dirtyFlags & 0x2100002L) != 0L && themeViewModel != null) {
                modeToggleIconBackground = themeViewModel.getModeToggleIconBackground();
            } else {
                modeToggleIconBackground = null;
            }
            if ((dirtyFlags & 0x3000002L) != 0L && themeViewModel != null) {
                inAppVolumeTextColor = themeViewModel.getInAppVolumeTextColor();
            } else {
                inAppVolumeTextColor = 0;
            }
            if ((dirtyFlags & 0x2000802L) != 0L && themeViewModel != null) {
                voiceGuidanceIconDrawable = themeViewModel.getVoiceGuidanceIconDrawable();
            } else {
                voiceGuidanceIconDrawable = null;
            }
            if ((dirtyFlags & 0x2004002L) != 0L && themeViewModel != null) {
                titleTextColor = themeViewModel.getTitleTextColor();
            } else {
                titleTextColor = 0;
            }
            if ((dirtyFlags & 0x2010023L) != 0L && themeViewModel != null) {
                audioAlertsSwitchDrawable = themeViewModel.getAudioAlertsSwitchDrawable();
            } else {
                audioAlertsSwitchDrawable = null;
            }
            // The thumb drawable comes from theme field 713 (bit 15) and is shared by both
            // switches.
            if ((dirtyFlags & 0x2008002L) != 0L && themeViewModel != null) {
                switchThumbDrawable = themeViewModel.getSwitchThumbDrawable();
            } else {
                switchThumbDrawable = null;
            }
            inAppVolumeIconDrawable = (dirtyFlags & 0x2800002L) != 0L && themeViewModel != null ? themeViewModel.getInAppVolumeIconDrawable() : null;
            // Rounds only the bottom corners, unlike the uniform root shape. The colour is 0 when
            // no theme is set.
            if ((dirtyFlags & 0x2400002L) != 0L) {
                int voiceGuidanceBackgroundColor = themeViewModel != null ? themeViewModel.getVoiceGuidanceBackgroundColor() : 0;
                voiceGuidanceBackgroundDrawable = RoundedRectDrawableUtils.createRoundRectDrawableForView(voiceGuidanceBackground, 3.3F, RoundedRectDrawableUtils.Corner.BOTTOM, voiceGuidanceBackgroundColor);
            } else {
                voiceGuidanceBackgroundDrawable = null;
            }
        } else {
            switchThumbDrawable = null;
            audioAlertsSwitchDrawable = null;
            inAppVolumeIconDrawable = null;
            voiceGuidanceIconDrawable = null;
            rootLayoutBackground = null;
            voiceGuidanceBackgroundDrawable = null;
            voiceGuidanceSwitchDrawable = null;
            modeIconBackground = null;
            modeIconDrawable = null;
            modeToggleIconBackground = null;
            modeToggleIconDrawable = null;
            inAppVolumeTextColor = 0;
            titleTextColor = 0;
        }
        Drawable audioAlertsOffDrawable;
        Drawable audioAlertsOnDrawable;
        // Only the branch chosen by bit 28 or bit 29 reads the theme, so one of the two drawables
        // stays null. Example: audioAlertsActive is true, so bit 29 is set and only
        // getAudioAlertsOnDrawable is called.
        if ((dirtyFlags & 0x30000000L) != 0L) {
            audioAlertsOffDrawable = (dirtyFlags & 0x10000000L) != 0L && themeViewModel != null ? themeViewModel.getAudioAlertsOffDrawable() : null;
            audioAlertsOnDrawable = (dirtyFlags & 0x20000000L) != 0L && themeViewModel != null ? themeViewModel.getAudioAlertsOnDrawable() : null;
        } else {
            audioAlertsOffDrawable = null;
            audioAlertsOnDrawable = null;
        }
        // Uses the same mask as the active-state block, so the icon drawable is applied exactly
        // when that state or its theme inputs were recomputed.
        boolean audioAlertsIconChanged = (dirtyFlags & 0x200300bL) != 0L;
        Drawable audioAlertsIconDrawable = audioAlertsIconChanged ? (audioAlertsActive ? audioAlertsOnDrawable : audioAlertsOffDrawable) : null;
        // Runs only on a full rebind, from the constructor or invalidateAll. Listeners are fixed,
        // the toggle percent is always 30, and the toggle background is a fully rounded shape
        // coloured with white from the platform resources.
        if ((dirtyFlags & 0x2000000L) != 0L) {
            this.audioAlertsContainer.setOnClickListener(voiceGuidanceClickListener);
            this.audioAlertsSwitch.setOnClickListener(audioAlertsClickListener);
            this.audioAlertsClickArea.setOnClickListener(toggleClickListener);
            this.modeToggle.setPercent(30.0f);
            this.inAppVolumeClickArea.setOnClickListener(modeIconClickListener);
            this.voiceGuidanceSwitch.setOnClickListener(modeClickListener);
            this.modeIcon.setOnClickListener(mainClickListener);
            this.modeIcon.setOnLongClickListener(mainLongClickListener);
            this.modeToggleBackground.setBackground(RoundedRectDrawableUtils.createRoundRectDrawableForView(this.modeToggleBackground, 45.0F, RoundedRectDrawableUtils.Corner.ALL, getColorFromResource(this.modeToggleBackground, android.R.color.white)));
            this.modeToggleIcon.setOnClickListener(inAppVolumeClickListener);
            this.modeToggleIcon.setOnLongClickListener(voiceGuidanceLongClickListener);
        }
        // Switch.setThumbDrawable exists from API 16, so older platforms skip it.
        if ((dirtyFlags & 0x2008002L) != 0L && getBuildSdkInt() >= 16) {
            this.audioAlertsSwitch.setThumbDrawable(switchThumbDrawable);
            this.voiceGuidanceSwitch.setThumbDrawable(switchThumbDrawable);
        }
        // The checked state and the switch drawable go to bindSwitch in one call, so the mask must
        // cover the inputs of both.
        if ((dirtyFlags & 0x2010023L) != 0L) {
            QuickActionsBindingExtentions.bindSwitch(this.audioAlertsSwitch, audioAlertsChecked, audioAlertsSwitchDrawable);
        }
        if (audioAlertsIconChanged) {
            this.audioAlertsIcon.setImageDrawable(audioAlertsIconDrawable);
        }
        if ((dirtyFlags & 0x2000011L) != 0L) {
            this.audioAlertsIcon.setVisibility(audioAlertsVisibility);
            this.audioAlertsClickArea.setVisibility(audioAlertsVisibility);
        }
        if ((dirtyFlags & 0x2000802L) != 0L) {
            this.voiceGuidanceIcon.setImageDrawable(voiceGuidanceIconDrawable);
        }
        if ((dirtyFlags & 0x2004002L) != 0L) {
            this.titleText.setTextColor(titleTextColor);
        }
        // The included toggle receives the same view models, and its own binding pass runs through
        // executeBindingsOn at the end.
        if ((dirtyFlags & 0x2000001L) != 0L) {
            this.modeToggle.setMenuItemViewModel(menuItemViewModel);
        }
        if ((dirtyFlags & 0x2000002L) != 0L) {
            this.modeToggle.setTheme(themeViewModel);
        }
        if ((dirtyFlags & 0x2000081L) != 0L) {
            TextViewBindingAdapter.setText(this.trailingText, trailingTextValue);
        }
        if ((dirtyFlags & 0x2000402L) != 0L) {
            this.rootLayout.setBackground(rootLayoutBackground);
        }
        if ((dirtyFlags & 0x2400002L) != 0L) {
            this.voiceGuidanceBackground.setBackground(voiceGuidanceBackgroundDrawable);
        }
        if ((dirtyFlags & 0x2800002L) != 0L) {
            this.inAppVolumeIcon.setImageDrawable(inAppVolumeIconDrawable);
        }
        if ((dirtyFlags & 0x3000002L) != 0L) {
            this.inAppVolumeText.setTextColor(inAppVolumeTextColor);
        }
        if ((dirtyFlags & 0x2020043L) != 0L) {
            QuickActionsBindingExtentions.bindSwitch(this.voiceGuidanceSwitch, voiceGuidanceChecked, voiceGuidanceSwitchDrawable);
        }
        if ((dirtyFlags & 0x2000101L) != 0L) {
            this.modeIcon.setEnabled(modeIconEnabled);
        }
        if ((dirtyFlags & 0x2040002L) != 0L) {
            this.modeIcon.setBackground(modeIconBackground);
        }
        if ((dirtyFlags & 0x2080002L) != 0L) {
            this.modeIcon.setImageDrawable(modeIconDrawable);
        }
        if ((dirtyFlags & 0x2000201L) != 0L) {
            this.modeToggleIcon.setEnabled(modeToggleIconEnabled);
        }
        if ((dirtyFlags & 0x2100002L) != 0L) {
            this.modeToggleIcon.setBackground(modeToggleIconBackground);
        }
        if ((dirtyFlags & 0x2200002L) != 0L) {
            this.modeToggleIcon.setImageDrawable(modeToggleIconDrawable);
        }
        // Runs the included binding's pending work synchronously, so it updates in the same pass
        // as its parent.
        executeBindingsOn(modeToggle);
    }

    // callback impls
    @Override
    public final void onCallbackClick(int sourceId , View callbackArg_0) {
        // Dispatches by the source id given to each listener at construction. The view model is
        // read at click time, so the current one handles the click, and the click is ignored when
        // none is set.
        switch(sourceId) {
            case 3: {
                QuickActionMenuItemViewModel menuItemViewModel = this.menuItemViewModel;
                if (menuItemViewModel != null) {
                    menuItemViewModel.onAudioAlertsClicked();
                }
                break;
            }
            case 5: {
                QuickActionMenuItemViewModel menuItemViewModel = this.menuItemViewModel;
                if (menuItemViewModel != null) {
                    menuItemViewModel.onVoiceGuidanceClicked();
                }
                break;
            }
            case 4: {
                QuickActionMenuItemViewModel menuItemViewModel = this.menuItemViewModel;
                if (menuItemViewModel != null) {
                    menuItemViewModel.onVoiceGuidanceClicked();
                }
                break;
            }
            case 6: {
                QuickActionMenuItemViewModel menuItemViewModel = this.menuItemViewModel;
                if (menuItemViewModel != null) {
                    menuItemViewModel.onModeIconClicked();
                }
                break;
            }
            case 8: {
                QuickActionMenuItemViewModel menuItemViewModel = this.menuItemViewModel;
                if (menuItemViewModel != null) {
                    menuItemViewModel.onModeToggleIconClicked();
                }
                break;
            }
            case 1: {
                QuickActionMenuItemViewModel menuItemViewModel = this.menuItemViewModel;
                if (menuItemViewModel != null) {
                    menuItemViewModel.onAudioAlertsClickAreaClicked();
                }
                break;
            }
            case 2: {
                QuickActionMenuItemViewModel menuItemViewModel = this.menuItemViewModel;
                if (menuItemViewModel != null) {
                    menuItemViewModel.onAudioAlertsClicked();
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public final boolean onCallbackLongClick(int sourceId , View callbackArg_0) {
        // Returns the view model's result, or false when no view model is set, so the long press
        // is not consumed and normal handling continues.
        boolean result = false;
        switch(sourceId) {
            case 7: {
                QuickActionMenuItemViewModel menuItemViewModel = this.menuItemViewModel;
                if (menuItemViewModel != null) {
                    result = menuItemViewModel.onModeIconLongClicked();
                }
                break;
            }
            case 9: {
                QuickActionMenuItemViewModel menuItemViewModel = this.menuItemViewModel;
                if (menuItemViewModel != null) {
                    result = menuItemViewModel.onModeToggleIconLongClicked();
                }
                break;
            }
            default:
                break;
        }
        return result;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The owner is passed on to the included binding, so both bindings observe with the same
        // owner.
        super.setLifecycleOwner(lifecycleOwner);
        this.modeToggle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts variable id 959 for the menu item and 66 for the theme, the same ids the setters
        // announce. Any other id returns false and leaves the object unused. An object of the
        // wrong type for a known id fails the cast.
        boolean variableSet = true;
        if (959 == variableId) {
            setMenuItemViewModel((com.fenlerix.android.mobile.viewmodels.menu.QuickActionMenuItemViewModel) variable);
        }
        else if (66 == variableId) {
            setThemeViewModel((com.fenlerix.android.mobile.app.theme.MobileThemeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMenuItemViewModel(@Nullable QuickActionMenuItemViewModel MenuItemViewModel) {
        // updateRegistration moves observation in slot 0 from the old view model to the new one,
        // so later property changes reach onFieldChange with localFieldId 0. Bit 0 then redoes
        // every menu-item-driven view on the next pass.
        updateRegistration(0, MenuItemViewModel);
        this.menuItemViewModel = MenuItemViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(959);
        super.requestRebind();
    }
    public void setThemeViewModel(@Nullable MobileThemeViewModel ThemeViewModel) {
        // Repeats the same steps for the theme in slot 1. Bit 1 redoes every theme-driven view,
        // including both rounded backgrounds, which are rebuilt.
        updateRegistration(1, ThemeViewModel);
        this.themeViewModel = ThemeViewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Bindings are pending if any local bit is set or if the included binding has its own
        // pending work.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (modeToggle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the word instead of ORing into it, because bit 25 is in every mask and
                // makes any other bit redundant. The included binding is invalidated as well.
                dirtyFlags = 0x2000000L;
        }
        modeToggle.invalidateAll();
        requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration slot (0 menu item, 1 theme, 2) and fieldId is the
        // property id. Returning true tells the base class to request a rebind.
        switch (localFieldId) {
            case 0 :
                return markQuickActionDirty(fieldId);
            case 1 :
                return markThemeDirty(fieldId);
            case 2 :
                return markToggleDirty(fieldId);
        }
        return false;
    }

    private boolean markToggleDirty(int localFieldId) {
        // Slot 2 reacts only to a whole-object change (id 0), which sets bit 2.
        if (localFieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

}
