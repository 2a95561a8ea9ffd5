/*
 * Binds a quick-actions menu layout to a QuickActionMenuItemViewModel and a MobileThemeViewModel,
 * and sends taps back to the item view model. The setters and the property-change callbacks set
 * bits in mDirtyFlags. executeBindings later takes a snapshot of those bits, recomputes only the
 * values whose bits are set, writes them to the views, and then runs the included modeToggle
 * binding. Each click and long-click wrapper carries an integer id, and onCallbackClick and
 * onCallbackLongClick switch on that id to pick the view-model method. Bit 0x2000000, set by
 * invalidateAll, is in every apply mask, so a full rebind refreshes every view and is also the
 * only pass that attaches the listeners.
 */
package com.fenlerix.android.databinding;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.text.SpannableStringBuilder;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.fenlerix.android.icoyote.view.utils.RoundedRectDrawableUtils;
import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel;
import com.fenlerix.android.mobile.bindingextensions.QuickActionsBindingExtentions;
import com.fenlerix.android.mobile.viewmodels.menu.QuickActionMenuItemViewModel;
import com.fenlerix.androidCommons.utils.TextBuilder;

/**
 * Implements both callback listener interfaces itself, so the nine wrapper listeners built in the
 * constructor all call back into this one object and pass their id.
 */
public class MenuQuickActionsMobileClosedBindingLandImpl extends MenuQuickActionsMobileClosedBinding implements com.fenlerix.android.generated.callback.OnClickListener.Listener, com.fenlerix.android.generated.callback.OnLongClickListener.Listener {

    /**
     * Describes the single included layout: under root slot 0, the menu_quick_action_mode_toggle
     * layout fills binding slot 16, which becomes modeToggle. The capacity of 26 matches the slot
     * count passed to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that have no binding expressions to slots 17 through 25, so
     * mapBindings can also place the guidelines, titles, barrier and bottomMargin into the
     * bindings array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(26);
        // Because this is the only include, modeToggle is the one nested binding that
        // invalidation, lifecycle and pending-work checks must be forwarded to.
        sIncludes.setIncludes(0, 
            new String[] {"menu_quick_action_mode_toggle"},
            new int[] {16},
            new int[] { com.fenlerix.android.R.layout.menu_quick_action_mode_toggle});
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
    // listeners
    @Nullable
    private final android.view.View.OnLongClickListener modeIconLongClickListener;
    /**
     * Each listener field is final and built once in the constructor. The id given there, not the
     * field name, decides which view-model method a tap reaches.
     */
    @Nullable
    private final android.view.View.OnClickListener audioAlertsContainerClickListener;
    @Nullable
    private final android.view.View.OnLongClickListener modeToggleIconLongClickListener;
    @Nullable
    private final android.view.View.OnClickListener audioAlertsClickAreaClickListener;
    @Nullable
    private final android.view.View.OnClickListener voiceGuidanceSwitchClickListener;
    @Nullable
    private final android.view.View.OnClickListener modeIconClickListener;
    @Nullable
    private final android.view.View.OnClickListener audioAlertsSwitchClickListener;
    @Nullable
    private final android.view.View.OnClickListener inAppVolumeClickAreaClickListener;
    @Nullable
    private final android.view.View.OnClickListener modeToggleIconClickListener;

    /**
     * Collects the 26 binding slots from the inflated root with mapBindings, using the include and
     * id tables above, and hands the array to the private constructor.
     */
    public MenuQuickActionsMobileClosedBindingLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to the view type the superclass constructor expects, in its parameter order.
     * The 3 is the number of observed local fields, matching the ids 0, 1 and 2 that onFieldChange
     * switches on for the item, the theme and modeToggle. Slot 16 holds the included binding, not
     * a view.
     */
    private MenuQuickActionsMobileClosedBindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , null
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
            , null
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.Guideline) bindings[17]
            , (android.view.View) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (androidx.constraintlayout.widget.Guideline) bindings[20]
            , (androidx.constraintlayout.widget.Guideline) bindings[19]
            , null
            , (android.view.View) bindings[12]
            , (android.widget.Switch) bindings[11]
            , (android.widget.TextView) bindings[23]
            , (android.widget.ImageView) bindings[6]
            , (android.view.View) bindings[8]
            , (android.widget.ImageView) bindings[7]
            );
        // Clears the tags that mapBindings used to locate these views, which leaves each view's
        // tag free. setRootTag then records this binding on the root view.
        this.audioAlertsContainer.setTag(null);
        this.audioAlertsSwitch.setTag(null);
        this.audioAlertsIcon.setTag(null);
        this.audioAlertsClickArea.setTag(null);
        this.voiceGuidanceIcon.setTag(null);
        this.titleText.setTag(null);
        this.trailingText.setTag(null);
        this.rootLayout.setTag(null);
        this.voiceGuidanceBackground.setTag(null);
        this.inAppVolumeIcon.setTag(null);
        this.inAppVolumeText.setTag(null);
        this.inAppVolumeClickArea.setTag(null);
        this.voiceGuidanceSwitch.setTag(null);
        this.modeIcon.setTag(null);
        this.modeToggleBackground.setTag(null);
        this.modeToggleIcon.setTag(null);
        setRootTag(root);
        // listeners
        modeIconLongClickListener = new com.fenlerix.android.generated.callback.OnLongClickListener(this, 3);
        // The ids 1 to 9 given here are the case labels in onCallbackClick and
        // onCallbackLongClick. For example, the audioAlertsContainer wrapper carries 7 and the
        // audioAlertsSwitch wrapper carries 6, and both end in onAudioAlertsClicked.
        audioAlertsContainerClickListener = new com.fenlerix.android.generated.callback.OnClickListener(this, 7);
        modeToggleIconLongClickListener = new com.fenlerix.android.generated.callback.OnLongClickListener(this, 5);
        audioAlertsClickAreaClickListener = new com.fenlerix.android.generated.callback.OnClickListener(this, 1);
        voiceGuidanceSwitchClickListener = new com.fenlerix.android.generated.callback.OnClickListener(this, 8);
        modeIconClickListener = new com.fenlerix.android.generated.callback.OnClickListener(this, 2);
        audioAlertsSwitchClickListener = new com.fenlerix.android.generated.callback.OnClickListener(this, 6);
        inAppVolumeClickAreaClickListener = new com.fenlerix.android.generated.callback.OnClickListener(this, 9);
        modeToggleIconClickListener = new com.fenlerix.android.generated.callback.OnClickListener(this, 4);
        // Starts with only the full-rebind bit set and schedules the first executeBindings. Every
        // view, listener and the included layout is therefore bound once, with null variables,
        // even before any setter is called.
        invalidateAll();
    }

    /**
     * Works in three compute stages and one apply stage. It first reads values from the item view
     * model, then from the theme, and last the audio alerts icon drawable, whose on-or-off choice
     * depends on a value from the first stage. Each value is fetched only when its mask overlaps
     * the dirty bits and is applied under the same mask, so the false, 0 or null defaults for
     * skipped values never reach a view.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the pending bits and clears them under the lock. A property change that arrives
        // while this pass runs then sets fresh bits, which the next pass handles instead of
        // losing.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads both variables once into locals, so the whole pass works with one consistent pair
        // even if a setter replaces them during the pass.
        QuickActionMenuItemViewModel menuItemViewModel = this.menuItemViewModel;
        MobileThemeViewModel theme = this.themeViewModel;
        boolean audioAlertsIconActive;
        boolean audioAlertsChecked;
        int audioAlertsIconVisibility;
        boolean modeToggleIconEnabled;
        boolean voiceGuidanceChecked;
        boolean modeIconEnabled;
        SpannableStringBuilder trailingTextValue;
        // 0x23033fb is the union of every mask below that needs the item view model. It includes
        // the theme bit 0x2 and the theme bits 0x1000, 0x2000, 0x100000 and 0x200000, because
        // those masks combine item and theme inputs.
        if ((dirtyFlags & 0x23033fbL) != 0) {
            // Example: if only the item property with id 862 changed, onChangeMenuItemViewModel
            // set bit 0x40, so only this line calls the view model. The other item values stay at
            // their defaults, and the apply stage skips their setters. A null item leaves modeIcon
            // disabled.
            modeIconEnabled = (dirtyFlags & 0x2000041L) != 0 && menuItemViewModel != null ? menuItemViewModel.isModeIconEnabled() : false;
            modeToggleIconEnabled = (dirtyFlags & 0x2000081L) != 0 && menuItemViewModel != null ? menuItemViewModel.isModeToggleIconEnabled() : false;
            // The on-or-off choice is remade whenever the item, the theme or either theme icon
            // property (bits 0x1000, 0x2000) changes. The matching drawable has to be fetched
            // again even when only the theme changed.
            if ((dirtyFlags & 0x200300bL) != 0) {
                audioAlertsIconActive = menuItemViewModel != null ? menuItemViewModel.isAudioAlertsIconActive() : false;
                // marks which of the two audio alerts icons has to be read from the theme
                if (audioAlertsIconActive) {
                    // Example: an active icon sets 0x20000000, so the third stage fetches only the
                    // on drawable and leaves the off one null.
                    dirtyFlags |= 0x20000000L;
                } else {
                    dirtyFlags |= 0x10000000L;
                }
            } else {
                audioAlertsIconActive = false;
            }
            // The checked state and the voice guidance switch drawable share mask 0x2200203
            // because bindSwitch takes them together. A change to either input rereads and
            // rewrites both.
            voiceGuidanceChecked = (dirtyFlags & 0x2200203L) != 0 && menuItemViewModel != null ? menuItemViewModel.isVoiceGuidanceChecked() : false;
            if ((dirtyFlags & 0x2000021L) != 0) {
                // Builds the trailing text in two runs: the percent value with 28.3F, then the
                // literal " %" with 12.0F. A null view model passes null as the first run's value.
                TextBuilder percentTextBuilder = TextBuilder.create(menuItemViewModel != null ? menuItemViewModel.getPercentValue() : null, 28.3F).append(" %", 12.0F);
                // A null builder gives null text, which the apply stage still passes to
                // TextViewBindingAdapter.setText whenever mask 0x2000021 is set.
                trailingTextValue = percentTextBuilder != null ? percentTextBuilder.build() : null;
            } else {
                trailingTextValue = null;
            }
            audioAlertsChecked = (dirtyFlags & 0x2100103L) != 0 && menuItemViewModel != null ? menuItemViewModel.isAudioAlertsChecked() : false;
            if ((dirtyFlags & 0x2000011L) != 0) {
                boolean audioAlertsIconVisible = menuItemViewModel != null ? menuItemViewModel.isAudioAlertsIconVisible() : false;
                dirtyFlags |= audioAlertsIconVisible ? 0x8000000L : 0x4000000L;
                // Example: when the view model reports the icon not visible, the result is
                // View.INVISIBLE. The icon and its click area then stop drawing and receiving taps
                // but keep their layout space, and GONE is never chosen.
                audioAlertsIconVisibility = audioAlertsIconVisible ? View.VISIBLE : View.INVISIBLE;
            } else {
                // 0 equals View.VISIBLE, but this default is used only when mask 0x2000011 is
                // clear, and then visibility is not applied at all.
                audioAlertsIconVisibility = 0;
            }
        } else {
            // No item-related bit is set, so every item value keeps a default that no apply step
            // uses.
            trailingTextValue = null;
            voiceGuidanceChecked = false;
            modeIconEnabled = false;
            audioAlertsChecked = false;
            audioAlertsIconVisibility = 0;
            audioAlertsIconActive = false;
            modeToggleIconEnabled = false;
        }

        Drawable modeToggleIconBackground;
        Drawable modeIconDrawable;
        Drawable modeToggleIconDrawable;
        Drawable voiceGuidanceSwitchDrawable;
        Drawable voiceGuidanceIconDrawable;
        int titleTextColor;
        Drawable audioAlertsSwitchDrawable;
        Drawable switchThumbDrawable;
        Drawable modeIconBackground;
        int inAppVolumeTextColor;
        Drawable inAppVolumeIconDrawable;
        Drawable voiceGuidanceBackgroundDrawable;
        ShapeDrawable rootLayoutBackground;
        // 0x3ffcf03 is the union of the theme masks below. It leaves out 0x1000 and 0x2000, which
        // only the third stage reads, and it includes 0x1, 0x100 and 0x200 because the two switch
        // drawables share masks with item values.
        if ((dirtyFlags & 0x3ffcf03L) != 0) {
            // Each theme value tests its own property bit together with 0x2 and 0x2000000.
            // Example: if only bit 0x10000 (theme id 1028) is set, modeIconDrawable is the only
            // value read and modeIcon's image is the only one replaced.
            modeIconDrawable = (dirtyFlags & 0x2010002L) != 0 && theme != null ? theme.getModeIconDrawable() : null;
            modeToggleIconDrawable = (dirtyFlags & 0x2040002L) != 0 && theme != null ? theme.getModeToggleIconDrawable() : null;
            voiceGuidanceSwitchDrawable = (dirtyFlags & 0x2200203L) != 0 && theme != null ? theme.getVoiceGuidanceSwitchDrawable() : null;
            if ((dirtyFlags & 0x2000402L) != 0) {
                // Without a theme the color is 0, a fully transparent ARGB value. A new uniformly
                // rounded ShapeDrawable with radius 3.3F is still built for rootLayout on every
                // pass that reaches this line.
                int rootLayoutColor = theme != null ? theme.getRootBackgroundColor() : 0;
                rootLayoutBackground = RoundedRectDrawableUtils.createUniformRoundRectShapeDrawableForView(rootLayout, 3.3F, rootLayoutColor);
            } else {
                rootLayoutBackground = null;
            }
            modeIconBackground = (dirtyFlags & 0x2008002L) != 0 && theme != null ? theme.getModeIconBackground() : null;
            modeToggleIconBackground = (dirtyFlags & 0x2020002L) != 0 && theme != null ? theme.getModeToggleIconBackground() : null;
            inAppVolumeTextColor = (dirtyFlags & 0x3000002L) != 0 && theme != null ? theme.getInAppVolumeTextColor() : 0;
            voiceGuidanceIconDrawable = (dirtyFlags & 0x2000802L) != 0 && theme != null ? theme.getVoiceGuidanceIconDrawable() : null;
            titleTextColor = (dirtyFlags & 0x2004002L) != 0 && theme != null ? theme.getTitleTextColor() : 0;
            audioAlertsSwitchDrawable = (dirtyFlags & 0x2100103L) != 0 && theme != null ? theme.getAudioAlertsSwitchDrawable() : null;
            switchThumbDrawable = (dirtyFlags & 0x2080002L) != 0 && theme != null ? theme.getSwitchThumbDrawable() : null;
            inAppVolumeIconDrawable = (dirtyFlags & 0x2800002L) != 0 && theme != null ? theme.getInAppVolumeIconDrawable() : null;
            if ((dirtyFlags & 0x2400002L) != 0) {
                int voiceGuidanceBackgroundColor = theme != null ? theme.getVoiceGuidanceBackgroundColor() : 0;
                // Rounds only the bottom corners, with radius 3.3F. A fresh drawable is made on
                // each pass where theme bit 0x400000, the theme itself or the full-rebind bit is
                // set.
                voiceGuidanceBackgroundDrawable = RoundedRectDrawableUtils.createRoundRectDrawableForView(voiceGuidanceBackground, 3.3F, RoundedRectDrawableUtils.Corner.BOTTOM, voiceGuidanceBackgroundColor);
            } else {
                voiceGuidanceBackgroundDrawable = null;
            }
        } else {
            // No theme-related bit is set, so every theme value keeps a default that no apply step
            // uses.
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

        Drawable audioAlertsIconOffDrawable;
        Drawable audioAlertsIconOnDrawable;
        // Reads only the drawable marked in the first stage. When neither marker is set, both
        // drawables stay null, and the icon is not written either, because its mask 0x200300b was
        // clear as well.
        if ((dirtyFlags & 0x30000000L) != 0) {
            audioAlertsIconOffDrawable = (dirtyFlags & 0x10000000L) != 0 && theme != null ? theme.getAudioAlertsIconOffDrawable() : null;
            audioAlertsIconOnDrawable = (dirtyFlags & 0x20000000L) != 0 && theme != null ? theme.getAudioAlertsIconOnDrawable() : null;
        } else {
            audioAlertsIconOffDrawable = null;
            audioAlertsIconOnDrawable = null;
        }
        // Example: the item reports active and the theme returns drawable D. Marker 0x20000000
        // made the third stage fetch D, and this line picks D. With a null theme the result is
        // null, which clears the icon.
        Drawable audioAlertsIconDrawable = (dirtyFlags & 0x200300bL) != 0
                ? (audioAlertsIconActive ? audioAlertsIconOnDrawable : audioAlertsIconOffDrawable)
                : null;
        // Only a full rebind reaches this block, so the listeners, the 30.0F corner radius on the
        // included toggle and the white, all-corner, 45.0F rounded background of
        // modeToggleBackground are set once and never follow the variables. The listeners still
        // act on the current view model, because each callback reads menuItemViewModel at click
        // time.
        if ((dirtyFlags & 0x2000000L) != 0) {
            this.audioAlertsContainer.setOnClickListener(audioAlertsContainerClickListener);
            this.audioAlertsSwitch.setOnClickListener(audioAlertsSwitchClickListener);
            this.audioAlertsClickArea.setOnClickListener(audioAlertsClickAreaClickListener);
            this.modeToggle.setCornerRadius(30.0F);
            this.inAppVolumeClickArea.setOnClickListener(inAppVolumeClickAreaClickListener);
            this.voiceGuidanceSwitch.setOnClickListener(voiceGuidanceSwitchClickListener);
            this.modeIcon.setOnClickListener(modeIconClickListener);
            this.modeIcon.setOnLongClickListener(modeIconLongClickListener);
            Drawable modeToggleBackgroundDrawable = RoundedRectDrawableUtils.createRoundRectDrawableForView(this.modeToggleBackground, 45.0F, RoundedRectDrawableUtils.Corner.ALL, ViewDataBinding.getColorFromResource(this.modeToggleBackground, android.R.color.white));
            this.modeToggleBackground.setBackground(modeToggleBackgroundDrawable);
            this.modeToggleIcon.setOnClickListener(modeToggleIconClickListener);
            this.modeToggleIcon.setOnLongClickListener(modeToggleIconLongClickListener);
        }
        // Switch.setThumbDrawable needs API level 16, hence the check. Both switches receive the
        // same thumb drawable object.
        if ((dirtyFlags & 0x2080002L) != 0 && ViewDataBinding.getBuildSdkInt() >= 16) {
            this.audioAlertsSwitch.setThumbDrawable(switchThumbDrawable);
            this.voiceGuidanceSwitch.setThumbDrawable(switchThumbDrawable);
        }
        if ((dirtyFlags & 0x2100103L) != 0) {
            // bindSwitch receives the state and the drawable together, which is why its mask
            // merges item bits 0x1 and 0x100 with theme bits 0x2 and 0x100000.
            QuickActionsBindingExtentions.bindSwitch(this.audioAlertsSwitch, audioAlertsChecked, audioAlertsSwitchDrawable);
        }
        if ((dirtyFlags & 0x200300bL) != 0) {
            this.audioAlertsIcon.setImageDrawable(audioAlertsIconDrawable);
        }
        // The icon and its click area always share one visibility value, so hiding the icon also
        // hides the area that forwards its taps.
        if ((dirtyFlags & 0x2000011L) != 0) {
            this.audioAlertsIcon.setVisibility(audioAlertsIconVisibility);
            this.audioAlertsClickArea.setVisibility(audioAlertsIconVisibility);
        }
        if ((dirtyFlags & 0x2000802L) != 0) {
            this.voiceGuidanceIcon.setImageDrawable(voiceGuidanceIconDrawable);
        }
        if ((dirtyFlags & 0x2004002L) != 0) {
            this.titleText.setTextColor(titleTextColor);
        }
        // Pushes the same variables down to the included toggle binding. Its own views change when
        // executeBindingsOn runs at the end of this pass.
        if ((dirtyFlags & 0x2000001L) != 0) {
            this.modeToggle.setQuickActionMenuItem(menuItemViewModel);
        }
        if ((dirtyFlags & 0x2000002L) != 0) {
            this.modeToggle.setTheme(theme);
        }
        if ((dirtyFlags & 0x2000021L) != 0) {
            TextViewBindingAdapter.setText(this.trailingText, trailingTextValue);
        }
        if ((dirtyFlags & 0x2000402L) != 0) {
            this.rootLayout.setBackground(rootLayoutBackground);
        }
        if ((dirtyFlags & 0x2400002L) != 0) {
            this.voiceGuidanceBackground.setBackground(voiceGuidanceBackgroundDrawable);
        }
        if ((dirtyFlags & 0x2800002L) != 0) {
            this.inAppVolumeIcon.setImageDrawable(inAppVolumeIconDrawable);
        }
        if ((dirtyFlags & 0x3000002L) != 0) {
            this.inAppVolumeText.setTextColor(inAppVolumeTextColor);
        }
        if ((dirtyFlags & 0x2200203L) != 0) {
            QuickActionsBindingExtentions.bindSwitch(this.voiceGuidanceSwitch, voiceGuidanceChecked, voiceGuidanceSwitchDrawable);
        }
        if ((dirtyFlags & 0x2000041L) != 0) {
            this.modeIcon.setEnabled(modeIconEnabled);
        }
        if ((dirtyFlags & 0x2008002L) != 0) {
            this.modeIcon.setBackground(modeIconBackground);
        }
        if ((dirtyFlags & 0x2010002L) != 0) {
            this.modeIcon.setImageDrawable(modeIconDrawable);
        }
        if ((dirtyFlags & 0x2000081L) != 0) {
            this.modeToggleIcon.setEnabled(modeToggleIconEnabled);
        }
        if ((dirtyFlags & 0x2020002L) != 0) {
            this.modeToggleIcon.setBackground(modeToggleIconBackground);
        }
        if ((dirtyFlags & 0x2040002L) != 0) {
            this.modeToggleIcon.setImageDrawable(modeToggleIconDrawable);
        }
        // Runs the included binding's pending work synchronously, so the toggle's views update in
        // the same pass as this layout's views.
        executeBindingsOn(modeToggle);
    }
    // Listener Stub Implementations
    @Override
    public final boolean onCallbackLongClick(int callbackArg_0, android.view.View callbackArg_1) {
        // Long-click ids 3 (modeIcon) and 5 (modeToggleIcon) return the view model's answer. Any
        // other id, or a null view model, returns false, which reports the long click as not
        // consumed.
        boolean callbackReturn = false;
        switch(callbackArg_0) {
            case 3: {
                // localize variables for thread safety
                com.fenlerix.android.mobile.viewmodels.menu.QuickActionMenuItemViewModel menuItemViewModel = this.menuItemViewModel;
                // menuItemViewModel != null
                boolean menuItemViewModelJavaLangObjectNull = false;
                // menuItemViewModel != null
                menuItemViewModelJavaLangObjectNull = (menuItemViewModel) != (null);
                if (menuItemViewModelJavaLangObjectNull) {
                    callbackReturn = menuItemViewModel.onModeIconLongClicked();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                com.fenlerix.android.mobile.viewmodels.menu.QuickActionMenuItemViewModel menuItemViewModel = this.menuItemViewModel;
                // menuItemViewModel != null
                boolean menuItemViewModelJavaLangObjectNull = false;
                // menuItemViewModel != null
                menuItemViewModelJavaLangObjectNull = (menuItemViewModel) != (null);
                if (menuItemViewModelJavaLangObjectNull) {
                    callbackReturn = menuItemViewModel.onModeToggleIconLongClicked();
                }
                break;
            }
        }
        return callbackReturn;
    }
    @Override
    public final void onCallbackClick(int callbackArg_0, android.view.View callbackArg_1) {
        // Dispatches on the id each wrapper was built with. Ids 6 and 7 both end in
        // onAudioAlertsClicked, so the audio alerts switch and its container behave alike. With a
        // null view model, every click does nothing.
        switch(callbackArg_0) {
            case 7: {
                // localize variables for thread safety
                com.fenlerix.android.mobile.viewmodels.menu.QuickActionMenuItemViewModel menuItemViewModel = this.menuItemViewModel;
                // menuItemViewModel != null
                boolean menuItemViewModelJavaLangObjectNull = false;
                // menuItemViewModel != null
                menuItemViewModelJavaLangObjectNull = (menuItemViewModel) != (null);
                if (menuItemViewModelJavaLangObjectNull) {
                    menuItemViewModel.onAudioAlertsClicked();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                com.fenlerix.android.mobile.viewmodels.menu.QuickActionMenuItemViewModel menuItemViewModel = this.menuItemViewModel;
                // menuItemViewModel != null
                boolean menuItemViewModelJavaLangObjectNull = false;
                // menuItemViewModel != null
                menuItemViewModelJavaLangObjectNull = (menuItemViewModel) != (null);
                if (menuItemViewModelJavaLangObjectNull) {
                    menuItemViewModel.onAudioAlertsClickAreaClicked();
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                com.fenlerix.android.mobile.viewmodels.menu.QuickActionMenuItemViewModel menuItemViewModel = this.menuItemViewModel;
                // menuItemViewModel != null
                boolean menuItemViewModelJavaLangObjectNull = false;
                // menuItemViewModel != null
                menuItemViewModelJavaLangObjectNull = (menuItemViewModel) != (null);
                if (menuItemViewModelJavaLangObjectNull) {
                    menuItemViewModel.onVoiceGuidanceClicked();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.fenlerix.android.mobile.viewmodels.menu.QuickActionMenuItemViewModel menuItemViewModel = this.menuItemViewModel;
                // menuItemViewModel != null
                boolean menuItemViewModelJavaLangObjectNull = false;
                // menuItemViewModel != null
                menuItemViewModelJavaLangObjectNull = (menuItemViewModel) != (null);
                if (menuItemViewModelJavaLangObjectNull) {
                    menuItemViewModel.onModeIconClicked();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                com.fenlerix.android.mobile.viewmodels.menu.QuickActionMenuItemViewModel menuItemViewModel = this.menuItemViewModel;
                // menuItemViewModel != null
                boolean menuItemViewModelJavaLangObjectNull = false;
                // menuItemViewModel != null
                menuItemViewModelJavaLangObjectNull = (menuItemViewModel) != (null);
                if (menuItemViewModelJavaLangObjectNull) {
                    menuItemViewModel.onAudioAlertsClicked();
                }
                break;
            }
            case 9: {
                // localize variables for thread safety
                com.fenlerix.android.mobile.viewmodels.menu.QuickActionMenuItemViewModel menuItemViewModel = this.menuItemViewModel;
                // menuItemViewModel != null
                boolean menuItemViewModelJavaLangObjectNull = false;
                // menuItemViewModel != null
                menuItemViewModelJavaLangObjectNull = (menuItemViewModel) != (null);
                if (menuItemViewModelJavaLangObjectNull) {
                    menuItemViewModel.onVoiceGuidanceClicked();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                com.fenlerix.android.mobile.viewmodels.menu.QuickActionMenuItemViewModel menuItemViewModel = this.menuItemViewModel;
                // menuItemViewModel != null
                boolean menuItemViewModelJavaLangObjectNull = false;
                // menuItemViewModel != null
                menuItemViewModelJavaLangObjectNull = (menuItemViewModel) != (null);
                if (menuItemViewModelJavaLangObjectNull) {
                    menuItemViewModel.onModeToggleIconClicked();
                }
                break;
            }
        }
    }
    /**
     * Passes the owner on to the included toggle as well, so observation in that binding is tied
     * to the same lifecycle owner.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.modeToggle.setLifecycleOwner(lifecycleOwner);
    }
    /**
     * Reports pending work if this binding has dirty bits or the included toggle does. Checking
     * only mDirtyFlags would miss changes queued in the toggle.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                if (mDirtyFlags != 0) {
                    return true;
                }
        }
        if (modeToggle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Overwrites the flags with 0x2000000 rather than adding to them. That bit is in every apply
     * mask, so no other bit is needed. The toggle is invalidated too before the rebind is
     * requested.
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
     * Routes by variable id: 959 for the item view model and 66 for the theme, the same ids the
     * setters report through notifyPropertyChanged. Any other id returns false, which tells the
     * caller that this binding has no such variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (959 == variableId) {
            setMenuItemViewModel((com.fenlerix.android.mobile.viewmodels.menu.QuickActionMenuItemViewModel) variable);
        }
        else if (66 == variableId) {
            setTheme((com.fenlerix.android.mobile.app.theme.MobileThemeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Registers the new item under local field id 0, so its property changes arrive in
     * onFieldChange case 0. It also sets bit 0x1, which every item mask contains. A null item is
     * accepted; on the next pass the booleans fall back to false and the audio alerts icon to
     * INVISIBLE.
     */
    public void setMenuItemViewModel(@Nullable com.fenlerix.android.mobile.viewmodels.menu.QuickActionMenuItemViewModel MenuItemViewModel) {
        updateRegistration(0, MenuItemViewModel);
        this.menuItemViewModel = MenuItemViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged tells observers of this binding that the variable changed, and
        // requestRebind then schedules executeBindings.
        notifyPropertyChanged(959);
        super.requestRebind();
    }
    /**
     * Follows the same steps as setMenuItemViewModel, using local field id 1 and bit 0x2, which
     * every theme mask contains. With a null theme, the drawables read from it become null and the
     * colors 0, while the two rounded backgrounds are rebuilt with color 0.
     */
    public void setTheme(@Nullable com.fenlerix.android.mobile.app.theme.MobileThemeViewModel Theme) {
        updateRegistration(1, Theme);
        this.themeViewModel = Theme;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    /**
     * Receives change callbacks for the objects observed under local field ids 0 (item), 1 (theme)
     * and 2 (modeToggle). Returning true asks the base class to schedule a rebind; returning false
     * ignores the change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMenuItemViewModel((com.fenlerix.android.mobile.viewmodels.menu.QuickActionMenuItemViewModel) object, fieldId);
            case 1 :
                return onChangeTheme((com.fenlerix.android.mobile.app.theme.MobileThemeViewModel) object, fieldId);
            case 2 :
                return onChangeModeToggle((com.fenlerix.android.databinding.MenuQuickActionModeToggleBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Maps each item property id to its own dirty bit, from 0x8 through 0x200. fieldId 0, the
     * notification that all properties changed, sets 0x1 just as a new item would. Unknown ids
     * return false and cause no rebind.
     */
    private boolean onChangeMenuItemViewModel(com.fenlerix.android.mobile.viewmodels.menu.QuickActionMenuItemViewModel MenuItemViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 687) {
            // Example: id 687 sets 0x8, which only mask 0x200300b contains, so only the audio
            // alerts icon drawable is checked again.
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 595) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 874) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 862) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 762) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 1057) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 732) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Gives each theme property id one bit, from 0x400 up to 0x1000000, so a single property
     * change touches only the views that read it. fieldId 0 sets 0x2, which refreshes every theme
     * value.
     */
    private boolean onChangeTheme(com.fenlerix.android.mobile.app.theme.MobileThemeViewModel Theme, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 805) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 772) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 792) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 589) {
            // Example: id 589 sets 0x2000, which appears only in mask 0x200300b, so the audio
            // alerts icon is fetched again and no other theme value is.
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 60) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 898) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == 1028) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        else if (fieldId == 623) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        else if (fieldId == 1029) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        else if (fieldId == 713) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        else if (fieldId == 727) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        else if (fieldId == 991) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        else if (fieldId == 793) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        else if (fieldId == 614) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        else if (fieldId == 694) {
            // Bit 0x1000000 is the highest theme bit and lies below 0x2000000, which is why the
            // mask for inAppVolumeText's color reads 0x3000002.
            synchronized(this) {
                    mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x4 when the included binding reports a change of all its properties. No apply mask
     * contains 0x4, so the resulting pass changes no view of this layout and only runs
     * executeBindingsOn for the toggle.
     */
    private boolean onChangeModeToggle(com.fenlerix.android.databinding.MenuQuickActionModeToggleBinding ModeToggle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    // dirty flags: one bit per changed field, 0x2000000L requests a full rebind
    private  long mDirtyFlags = -1L;
}
