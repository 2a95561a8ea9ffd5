/*
 * Binds a landscape volume menu layout to a theme view model and a volume view model. Their
 * observable properties become drawables, alpha values and enabled states on five superclass views
 * and a shadow image. Button clicks go back to the volume view model. Setters and property-change
 * callbacks only set bits in the shared dirtyFlags mask under the instance lock and request a
 * rebind. executeBindings later takes and clears that mask and updates just the views whose bits
 * are set. Clicks travel through OnClickListener objects carrying fixed source ids into
 * onCallbackClick, which dispatches on the id.
 */
package com.fenlerix.android.databinding;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

import com.fenlerix.android.bindingextensions.DataBindingExtensions;
import com.fenlerix.android.generated.callback.OnClickListener;
import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel;
import com.fenlerix.audio.volume.VolumeViewModel;

/**
 * Implements OnClickListener.Listener so that each of the four generated click listeners calls
 * back into onCallbackClick with its own source id.
 */
public class MenuVolumeMobileBindingLandImpl extends MenuVolumeMobileBinding implements OnClickListener.Listener {

    // views
    @NonNull
    private final ImageView shadowImage;
    /**
     * The click listeners are created once in the constructor with fixed source ids and attached
     * in executeBindings only on a full invalidation. The source id inside each listener, not the
     * button it is attached to, decides which volume action runs.
     */
    @Nullable
    private final View.OnClickListener volumeUpListener;
    @Nullable
    private final View.OnClickListener volumeDownListener;
    @Nullable
    private final View.OnClickListener muteListener;
    @Nullable
    private final View.OnClickListener closeListener;
    // value fields
    private long dirtyFlags = -1L;

    /**
     * Looks up the seven views of the inflated layout by their binding tags. Index 0 is the root
     * FrameLayout, index 1 the shadow image, and indices 2 to 6 go to the superclass view fields.
     */
    public MenuVolumeMobileBindingLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, null));
    }
    private MenuVolumeMobileBindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 reserves observer slot 0 for the theme view model and slot 1
        // for the volume view model. These match the ids passed to updateRegistration and switched
        // on in onFieldChange.
        super(bindingComponent, root, 2
            , (ImageView) bindings[4]
            , (ImageView) bindings[3]
            , (ImageView) bindings[6]
            , (LinearLayout) bindings[2]
            , (ImageView) bindings[5]
            );
        ((FrameLayout) bindings[0]).setTag(null);
        this.shadowImage = (ImageView) bindings[1];
        // Clears the binding tags used by mapBindings for lookup, now that each view is held in a
        // field.
        this.shadowImage.setTag(null);
        this.decreaseButton.setTag(null);
        this.increaseButton.setTag(null);
        this.muteButton.setTag(null);
        this.backgroundContainer.setTag(null);
        this.closeButton.setTag(null);
        // Stores this binding on the root under the data binding id so library lookups starting
        // from the root view find it.
        root.setTag(R.id.dataBinding, this);
        // listeners
        this.volumeUpListener = new OnClickListener(this, 1);
        this.volumeDownListener = new OnClickListener(this, 3);
        this.muteListener = new OnClickListener(this, 4);
        this.closeListener = new OnClickListener(this, 2);
        // Replaces the initial all-ones mask with the full-invalidation bit and schedules the
        // first binding pass, which is also the pass that attaches the click listeners.
        invalidateAll();
    }

    /**
     * dirtyFlags bits: 0x1 means the theme view model was replaced and 0x2 the volume view model.
     * 0x4 to 0x200 are single theme properties, 0x400 to 0x2000 single volume properties, and
     * 0x4000 is full invalidation. Setting only 0x4000 refreshes everything because each view
     * update below is gated by a mask that includes it.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x4000L;
        }
        requestRebind();
    }

    /**
     * Any nonzero bit counts as pending, including a bit set by a change that arrived while a
     * binding pass was running.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a generic variable id to its typed setter: 938 to the theme setter, 1016 to the
     * volume setter. Any other id is ignored and reported as false. A value of the wrong type
     * fails at the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (938 == variableId) {
            setThemeViewModel((MobileThemeViewModel) variable);
        }
        else if (1016 == variableId) {
            setVolumeViewModel((VolumeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Puts the object in observer slot 0 so its property changes reach onFieldChange, stores it,
     * and sets bit 0x1 so every theme-dependent view is recomputed. It then notifies observers of
     * this binding and schedules the rebind. Null is accepted; the next pass then leaves the theme
     * drawables null.
     */
    public void setThemeViewModel(@Nullable MobileThemeViewModel ThemeViewModel) {
        updateRegistration(0, ThemeViewModel);
        this.mThemeViewModel = ThemeViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(938);
        super.requestRebind();
    }
    /**
     * Same sequence as the theme setter, using slot 1 and bit 0x2. With a null view model all
     * booleans keep their false defaults, so the buttons end up enabled at alpha 1.0 and clicks do
     * nothing.
     */
    public void setVolumeViewModel(@Nullable VolumeViewModel VolumeViewModel) {
        updateRegistration(1, VolumeViewModel);
        this.mVolumeViewModel = VolumeViewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1016);
        super.requestRebind();
    }

    /**
     * Called when a property of an observed object changes. The slot id picks the handler, and the
     * boolean result tells the base class whether the change touches this layout and needs a
     * rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeThemeViewModel((MobileThemeViewModel) object, fieldId);
            case 1 :
                return onChangeVolumeViewModel((VolumeViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 means the whole object changed and sets 0x1. Each other listed id sets its own
     * bit so only the dependent views are recomputed. For example, 1013 sets 0x4, which among the
     * view updates only the shadow gradient mask 0x4005 tests. Unlisted ids return false and
     * trigger no rebind.
     */
    private boolean onChangeThemeViewModel(MobileThemeViewModel ThemeViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 1011) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 1013) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 564) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 565) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 566) {
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 567) {
            synchronized(this) {
                    dirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 570) {
            synchronized(this) {
                    dirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 568) {
            synchronized(this) {
                    dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same scheme for the volume view model: 0 sets 0x2. Ids 584, 141, 363 and 527 set 0x400,
     * 0x800, 0x1000 and 0x2000, feeding the announcementsMuted, muted, navigationMuted and
     * minimum-volume groups respectively.
     */
    private boolean onChangeVolumeViewModel(VolumeViewModel VolumeViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 584) {
            synchronized(this) {
                    dirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 141) {
            synchronized(this) {
                    dirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 363) {
            synchronized(this) {
                    dirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 527) {
            synchronized(this) {
                    dirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and clears dirtyFlags under the lock, so a change arriving mid-pass leaves a fresh
     * bit for the next pass; the rest works on the local copy. Values are read first, then
     * drawables are chosen, then views are written. Each step is gated by the mask of bits it
     * depends on.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        MobileThemeViewModel themeViewModel = mThemeViewModel;
        boolean muted = false;
        VolumeViewModel volumeViewModel = mVolumeViewModel;
        float buttonAlpha = 0;
        Drawable menuVolumeLessDrawable = null;
        Drawable menuVolumePlusDrawable = null;
        boolean announcementsMuted = false;
        Drawable menuVolumeBottomRightDrawable = null;
        Drawable backgroundDrawable = null;
        boolean isEnabled = false;
        boolean isVolumeMuted = false;
        boolean volumeAtMinimum = false;
        boolean closeButtonEnabled = false;
        Drawable quickSettingsSpeakerOffDrawable = null;
        Drawable quickSettingsSpeakerOnDrawable = null;
        Drawable quickSettingsMuteOffDrawable = null;
        Drawable quickSettingsMuteOnDrawable = null;
        Drawable speakerDrawable = null;
        Drawable quickSettingsDrawable = null;

        // Theme-only reads. The outer mask 0x430d is the union of the four inner masks, so the
        // whole block is skipped when none of them applies.
        if ((dirtyFlags & 0x430dL) != 0) {


            if ((dirtyFlags & 0x4009L) != 0) {

                    if (themeViewModel != null) {
                        // read themeViewModel.menuVolumeBottomRightDrawable
                        menuVolumeBottomRightDrawable = themeViewModel.getMenuVolumeBottomRightDrawable();
                    }
            }
            if ((dirtyFlags & 0x4201L) != 0) {

                    if (themeViewModel != null) {
                        // read themeViewModel.menuVolumeLessDrawable
                        menuVolumeLessDrawable = themeViewModel.getMenuVolumeLessDrawable();
                    }
            }
            // The gradient reads nothing from the theme view model but is built only while one is
            // set. It runs from black on the left to transparent on the right and is rebuilt on
            // every pass whose bits match 0x4005.
            if ((dirtyFlags & 0x4005L) != 0) {

                    if (themeViewModel != null) {
                        backgroundDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,
                            new int[] {
                                android.graphics.Color.BLACK, android.graphics.Color.TRANSPARENT
                        });
                    }
            }
            if ((dirtyFlags & 0x4101L) != 0) {

                    if (themeViewModel != null) {
                        // read themeViewModel.menuVolumePlusDrawable
                        menuVolumePlusDrawable = themeViewModel.getMenuVolumePlusDrawable();
                    }
            }
        }
        // Volume reads. Some of these masks also hold theme bits, for example 0x40 and 0x80 in
        // 0x50c3, because the drawables later chosen from these booleans are theme properties.
        if ((dirtyFlags & 0x7cf3L) != 0) {


            // announcementsMuted true gives alpha 0.4 and disables the buttons; false gives alpha
            // 1.0 and enables them. Each boolean in this block also sets one of two branch bits on
            // the local copy only; these bits never reach the field.
            if ((dirtyFlags & 0x4402L) != 0) {

                        if (volumeViewModel != null) {
                            // read volumeViewModel.announcementsMuted
                            announcementsMuted = volumeViewModel.isAnnouncementsMuted();
                        }
                        if((dirtyFlags & 0x4402L) != 0) {
                            if(announcementsMuted) {
                                    dirtyFlags |= 0x40000L;
                            }
                            else {
                                    dirtyFlags |= 0x20000L;
                            }
                        }


                        // read announcementsMuted ? 0.4f : 1.0f
                        buttonAlpha = ((announcementsMuted) ? (0.4f) : (1.0f));
                        // read !announcementsMuted
                        isEnabled = !announcementsMuted;
            }
            // The navigationMuted flag sets 0x10000 when true or 0x8000 when false, and that bit
            // decides which speaker drawable is fetched below.
            if ((dirtyFlags & 0x50c3L) != 0) {

                        if (volumeViewModel != null) {
                            // read volumeViewModel.navigationMuted
                            muted = volumeViewModel.isNavigationMuted();
                        }
                        if((dirtyFlags & 0x50c3L) != 0) {
                            if(muted) {
                                    dirtyFlags |= 0x10000L;
                            }
                            else {
                                    dirtyFlags |= 0x8000L;
                            }
                        }
            }
            // The muted flag sets 0x100000 when true or 0x80000 when false, selecting which
            // quick-settings mute drawable is fetched below.
            if ((dirtyFlags & 0x4833L) != 0) {

                        if (volumeViewModel != null) {
                            // read volumeViewModel.muted
                            isVolumeMuted = volumeViewModel.isMuted();
                        }
                        if((dirtyFlags & 0x4833L) != 0) {
                            if(isVolumeMuted) {
                                    dirtyFlags |= 0x100000L;
                            }
                            else {
                                    dirtyFlags |= 0x80000L;
                            }
                        }
            }
            // The minimum-volume flag only feeds the close button's enabled state. With no view
            // model it stays false, which leaves the button enabled.
            if ((dirtyFlags & 0x6002L) != 0) {

                        if (volumeViewModel != null) {
                            volumeAtMinimum = volumeViewModel.isVolumeAtMinimum();
                        }
                        closeButtonEnabled = !volumeAtMinimum;
            }
        }
        // 0x198000 covers the four branch bits set above, so only the drawable on the taken side
        // is fetched. For example, muted true sets 0x10000: the speaker-off drawable is read, and
        // the speaker-on one stays null and is not used.
        if ((dirtyFlags & 0x198000L) != 0) {


            if ((dirtyFlags & 0x10000L) != 0) {

                    if (themeViewModel != null) {
                        // read themeViewModel.quickSettingsSpeakerOffDrawable
                        quickSettingsSpeakerOffDrawable = themeViewModel.getQuickSettingsSpeakerOffDrawable();
                    }
            }
            if ((dirtyFlags & 0x100000L) != 0) {

                    if (themeViewModel != null) {
                        // read themeViewModel.quickSettingsMuteOffDrawable
                        quickSettingsMuteOffDrawable = themeViewModel.getQuickSettingsMuteOffDrawable();
                    }
            }
            if ((dirtyFlags & 0x80000L) != 0) {

                    if (themeViewModel != null) {
                        // read themeViewModel.quickSettingsMuteOnDrawable
                        quickSettingsMuteOnDrawable = themeViewModel.getQuickSettingsMuteOnDrawable();
                    }
            }
            if ((dirtyFlags & 0x8000L) != 0) {

                    if (themeViewModel != null) {
                        // read themeViewModel.quickSettingsSpeakerOnDrawable
                        quickSettingsSpeakerOnDrawable = themeViewModel.getQuickSettingsSpeakerOnDrawable();
                    }
            }
        }
        // The selection runs under the same mask as the navigationMuted read, so the flag and the
        // drawable it picks are computed in the same pass.
        if ((dirtyFlags & 0x50c3L) != 0) {


                // read muted ? quickSettingsSpeakerOffDrawable : quickSettingsSpeakerOnDrawable
                speakerDrawable = ((muted) ? (quickSettingsSpeakerOffDrawable) : (quickSettingsSpeakerOnDrawable));
        }
        if ((dirtyFlags & 0x4833L) != 0) {


                // read isVolumeMuted ? quickSettingsMuteOffDrawable : quickSettingsMuteOnDrawable
                quickSettingsDrawable = ((isVolumeMuted) ? (quickSettingsMuteOffDrawable) : (quickSettingsMuteOnDrawable));
        }

        if ((dirtyFlags & 0x4005L) != 0) {

            this.shadowImage.setImageDrawable(backgroundDrawable);
        }
        // Alpha is set only on SDK 11 or newer, where View.setAlpha exists. Enabled state is
        // written for three buttons on every SDK.
        if ((dirtyFlags & 0x4402L) != 0) {

            if(ViewDataBinding.getBuildSdkInt() >= 11) {

                this.decreaseButton.setAlpha(buttonAlpha);
                this.increaseButton.setAlpha(buttonAlpha);
            }
            this.decreaseButton.setEnabled(isEnabled);
            this.increaseButton.setEnabled(isEnabled);
            this.muteButton.setEnabled(isEnabled);
        }
        // Listeners depend on no variable, so they are attached only on full invalidation. Given
        // the source ids from the constructor, decreaseButton runs toggleMute, increaseButton
        // increaseVolume, muteButton toggleBips and closeButton decreaseVolume.
        if ((dirtyFlags & 0x4000L) != 0) {

            DataBindingExtensions.setOnClickListener(decreaseButton, closeListener);
            DataBindingExtensions.setOnClickListener(increaseButton, volumeUpListener);
            DataBindingExtensions.setOnClickListener(muteButton, muteListener);
            DataBindingExtensions.setOnClickListener(closeButton, volumeDownListener);
        }
        if ((dirtyFlags & 0x50c3L) != 0) {

            this.decreaseButton.setImageDrawable(speakerDrawable);
        }
        if ((dirtyFlags & 0x4833L) != 0) {

            this.increaseButton.setImageDrawable(quickSettingsDrawable);
        }
        if ((dirtyFlags & 0x4201L) != 0) {

            this.muteButton.setImageDrawable(menuVolumeLessDrawable);
        }
        if ((dirtyFlags & 0x4009L) != 0) {

            this.backgroundContainer.setBackground(menuVolumeBottomRightDrawable);
        }
        if ((dirtyFlags & 0x4101L) != 0) {

            this.closeButton.setImageDrawable(menuVolumePlusDrawable);
        }
        // The close button's enabled state comes only from the minimum-volume flag and does not
        // depend on announcementsMuted.
        if ((dirtyFlags & 0x6002L) != 0) {

            this.closeButton.setEnabled(closeButtonEnabled);
        }
    }
    // callback impls
    @Override
    public final void onCallbackClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // volumeViewModel
        VolumeViewModel volumeViewModel = mVolumeViewModel;
        // volumeViewModel != null
        boolean volumeViewModelJavaLangObjectNull = false;



        // The view model is read once into a local, so a concurrent setter cannot null it between
        // the check and the call. With no view model a click does nothing, and a source id outside
        // 1 to 4 matches no case.
        volumeViewModelJavaLangObjectNull = (volumeViewModel) != (null);
        if (volumeViewModelJavaLangObjectNull) {





            switch(sourceId) {
                case 4: {


                    volumeViewModel.toggleBips();
                    break;
                }
                case 1: {


                    volumeViewModel.increaseVolume();
                    break;
                }
                case 3: {


                    volumeViewModel.decreaseVolume();
                    break;
                }
                case 2: {


                    volumeViewModel.toggleMute();
                    break;
                }
            }
        }
    }
}
