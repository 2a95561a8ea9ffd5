/*
 * Binds a theme view model and a volume view model to a row of image buttons, an icon and a
 * background container. Setters and onFieldChange set bits in dirtyFlags and request a rebind.
 * executeBindings takes the bits, reads only the values whose inputs changed, and in two places
 * adds further bits during the pass to choose between a muted and an unmuted drawable. Clicks
 * return through onCallbackClick, which forwards them by callback id to the volume view model.
 * Slot 0 observes the theme and slot 1 the volume view model.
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

public class MenuVolumeMobileBindingImpl extends MenuVolumeMobileBinding implements OnClickListener.Listener {
    /**
     * Bits 0x1 and 0x2 mark the theme and volume objects. 0x4 to 0x200 mark theme properties 1012,
     * 1010, 564, 565, 566, 567, 568 and 570. 0x400 to 0x4000 mark volume properties 141, 585, 363,
     * 584 and 527. 0x8000 marks a full refresh. Bits from 0x10000 up are added inside
     * executeBindings.
     */
    private long dirtyFlags;
    @NonNull
    private final ImageView iconView;
    @Nullable
    private final View.OnClickListener closeClickListener;
    @Nullable
    private final View.OnClickListener decreaseClickListener;
    @Nullable
    private final View.OnClickListener increaseClickListener;
    @Nullable
    private final View.OnClickListener muteClickListener;

    public MenuVolumeMobileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull final View view) {
        // mapBindings returns seven views: 0 the root FrameLayout, 1 the icon, 2 the background
        // container, 3 increase, 4 decrease, 5 mute and 6 the close button, passed by index to the
        // super call.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, null, null));
    }

    // Receives the views mapped once by the public constructor.
    private MenuVolumeMobileBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 2, (ImageView) bindings[4], (ImageView) bindings[3], (ImageView) bindings[5], (LinearLayout) bindings[2], (ImageView) bindings[6]);
        this.dirtyFlags = -1L;
        ((FrameLayout) bindings[0]).setTag(null);
        this.iconView = (ImageView) bindings[1];
        this.iconView.setTag(null);
        this.decreaseButton.setTag(null);
        this.increaseButton.setTag(null);
        this.muteButton.setTag(null);
        this.backgroundContainer.setTag(null);
        this.closeButton.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Each listener calls onCallbackClick with its id. Id 4 on the close button decreases the
        // volume, 3 on the mute button toggles bips, 2 on the decrease button toggles mute, and 1
        // on the increase button increases the volume. They are built before invalidateAll so the
        // first pass can attach them.
        this.closeClickListener = new OnClickListener(this, 4);
        this.decreaseClickListener = new OnClickListener(this, 2);
        this.increaseClickListener = new OnClickListener(this, 1);
        this.muteClickListener = new OnClickListener(this, 3);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 32768 is bit 0x8000, which is part of each mask that guards a view update, so the
            // next pass rebinds every view and attaches the click listeners.
            this.dirtyFlags = 32768L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        // n is the slot and n2 the changed property id, with 0 meaning the whole object. Each
        // known id sets one bit, and ids not listed return false.
        if (n == 0) {
            final MobileThemeViewModel setVariable2 = (MobileThemeViewModel) o;
            if (n2 == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 0x1;
                }
                return true;
            }
            if (n2 == 1012) {
                synchronized (this) {
                    this.dirtyFlags |= 0x4;
                }
                return true;
            }
            if (n2 == 1010) {
                synchronized (this) {
                    this.dirtyFlags |= 0x8;
                }
                return true;
            }
            if (n2 == 564) {
                synchronized (this) {
                    this.dirtyFlags |= 0x10;
                }
                return true;
            }
            if (n2 == 565) {
                synchronized (this) {
                    this.dirtyFlags |= 0x20;
                }
                return true;
            }
            if (n2 == 566) {
                synchronized (this) {
                    this.dirtyFlags |= 0x40;
                }
                return true;
            }
            if (n2 == 567) {
                synchronized (this) {
                    this.dirtyFlags |= 0x80;
                }
                return true;
            }
            if (n2 == 568) {
                synchronized (this) {
                    this.dirtyFlags |= 0x100;
                }
                return true;
            }
            if (n2 == 570) {
                synchronized (this) {
                    this.dirtyFlags |= 0x200;
                }
                return true;
            }
            return false;
        }
        if (n == 1) {
            final VolumeViewModel setVariable = (VolumeViewModel) o;
            if (n2 == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 0x2;
                }
                return true;
            }
            // 141 sets 0x400, which among the inner masks only 0x8433 contains, so it re-reads
            // isMuted and refreshes just the increase button drawable.
            if (n2 == 141) {
                synchronized (this) {
                    this.dirtyFlags |= 0x400;
                }
                return true;
            }
            if (n2 == 585) {
                synchronized (this) {
                    this.dirtyFlags |= 0x800;
                }
                return true;
            }
            if (n2 == 363) {
                synchronized (this) {
                    this.dirtyFlags |= 0x1000;
                }
                return true;
            }
            if (n2 == 584) {
                synchronized (this) {
                    this.dirtyFlags |= 0x2000;
                }
                return true;
            }
            if (n2 == 527) {
                synchronized (this) {
                    this.dirtyFlags |= 0x4000;
                }
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public boolean setVariable(final int n, @Nullable final Object o) {
        // Accepts only the ids 938 and 1016 that the two setters notify; any other id returns
        // false.
        if (938 == n) {
            this.setThemeViewModel((MobileThemeViewModel) o);
        } else {
            if (1016 != n) {
                return false;
            }
            this.setVolumeViewModel((VolumeViewModel) o);
        }
        return true;
    }

    public void setThemeViewModel(@Nullable final MobileThemeViewModel mThemeViewModel) {
        this.updateRegistration(0, mThemeViewModel);
        this.themeViewModel = mThemeViewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x1;
        }
        this.notifyPropertyChanged(938);
        this.requestRebind();
    }

    public void setVolumeViewModel(@Nullable final VolumeViewModel mVolumeViewModel) {
        // Registering slot 1 first lets this model's property changes reach onFieldChange as n ==
        // 1, where the five volume property bits are set.
        this.updateRegistration(1, mVolumeViewModel);
        this.volumeViewModel = mVolumeViewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x2;
        }
        this.notifyPropertyChanged(1016);
        this.requestRebind();
    }

    @Override
    public final void onCallbackClick(final int n, final View view) {
        boolean b = false;
        VolumeViewModel volumeViewModel = null;
        // n is the id given to OnClickListener in the constructor; with no volume view model set,
        // a click does nothing.
        switch (n) {
            case 4: {
                volumeViewModel = this.volumeViewModel;
                if (volumeViewModel != null) {
                    b = true;
                }
                if (b) {
                    volumeViewModel.decreaseVolume();
                    break;
                }
                break;
            }
            case 3: {
                final VolumeViewModel volumeViewModel2 = this.volumeViewModel;
                if (volumeViewModel2 != null) {
                    b = true;
                }
                if (b) {
                    volumeViewModel2.toggleBips();
                    break;
                }
                break;
            }
            case 2: {
                final VolumeViewModel volumeViewModel3 = this.volumeViewModel;
                if (volumeViewModel3 != null) {
                    b = true;
                }
                if (b) {
                    volumeViewModel3.toggleMute();
                    break;
                }
                break;
            }
            case 1: {
                final VolumeViewModel volumeViewModel4 = this.volumeViewModel;
                boolean b2 = b;
                if (volumeViewModel4 != null) {
                    b2 = true;
                }
                if (b2) {
                    volumeViewModel4.increaseVolume();
                    break;
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and clearing the bits under the lock keeps a change flagged during this pass
            // for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final MobileThemeViewModel themeViewModel = this.themeViewModel;
        final VolumeViewModel volumeViewModel = this.volumeViewModel;
        Drawable muteButtonDrawable;
        GradientDrawable iconGradient;
        Drawable closeButtonDrawable;
        Drawable backgroundDrawable;
        // 0x830D gathers the theme bits of four theme-only values: mute button 0x100, close button
        // 0x200, background 0x8 and icon 0x4. Each is read only if its own mask matches and a
        // theme is set.
        if ((dirtyFlags & 0x830DL) != 0x0L) {
            muteButtonDrawable = (dirtyFlags & 0x8101L) != 0x0L && themeViewModel != null
                    ? themeViewModel.getMenuVolumeLessDrawable() : null;
            closeButtonDrawable = (dirtyFlags & 0x8201L) != 0x0L && themeViewModel != null
                    ? themeViewModel.getMenuVolumePlusDrawable() : null;
            backgroundDrawable = (dirtyFlags & 0x8009L) != 0x0L && themeViewModel != null
                    ? themeViewModel.getMenuVolumeTopDrawable() : null;
            iconGradient = (dirtyFlags & 0x8005L) != 0x0L && themeViewModel != null
                    ? new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, new int[] { -16777216, 0 }) : null;
        } else {
            iconGradient = null;
            muteButtonDrawable = null;
            closeButtonDrawable = null;
            backgroundDrawable = null;
        }
        boolean navigationMuted = false;
        boolean muted;
        boolean volumeButtonsEnabled;
        boolean bipsEnabled;
        float alpha;
        boolean announcementsEnabled;
        // 0xFCF3 is the union of the five masks tested inside this block.
        if ((dirtyFlags & 0xFCF3L) != 0x0L) {
            if ((dirtyFlags & 0x8802L) != 0x0L) {
                final boolean availableAndUnmuted = volumeViewModel != null ? volumeViewModel.isAvailableAndUnmuted() : false;
                dirtyFlags |= availableAndUnmuted ? 524288L : 262144L;
                volumeButtonsEnabled = !availableAndUnmuted;
                alpha = availableAndUnmuted ? 0.4f : 1.0f;
            } else {
                volumeButtonsEnabled = false;
                alpha = 0.0f;
            }
            announcementsEnabled = (dirtyFlags & 0xA002L) != 0x0L
                    ? !(volumeViewModel != null ? volumeViewModel.isAnnouncementsMuted() : false) : false;
            // Worked case: if isNavigationMuted is true, 0x20000 is added and only
            // getNavigationMutedDrawable is read. If it is false, 0x10000 is added and
            // getNavigationUnmutedDrawable is read instead. The result goes to decreaseButton.
            if ((dirtyFlags & 0x90C3L) != 0x0L) {
                navigationMuted = volumeViewModel != null ? volumeViewModel.isNavigationMuted() : false;
                // Selects which navigation drawable is read below.
                dirtyFlags |= navigationMuted ? 131072L : 65536L;
            }
            // When isMuted is true, 0x200000 is added and the mute-off drawable is read. When it
            // is false, 0x100000 is added and the mute-on drawable is read. Either one ends up on
            // increaseButton.
            if ((dirtyFlags & 0x8433L) != 0x0L) {
                muted = volumeViewModel != null ? volumeViewModel.isMuted() : false;
                // Selects which mute drawable is read below.
                dirtyFlags |= muted ? 2097152L : 1048576L;
            } else {
                muted = false;
            }
            if ((dirtyFlags & 0xC002L) != 0x0L) {
                bipsEnabled = !(volumeViewModel != null ? volumeViewModel.isBipsMuted() : false);
            } else {
                bipsEnabled = false;
            }
        } else {
            volumeButtonsEnabled = false;
            announcementsEnabled = false;
            muted = false;
            bipsEnabled = false;
            alpha = 0.0f;
        }
        Drawable navigationMutedDrawable;
        Drawable muteOffDrawable;
        Drawable muteOnDrawable;
        Drawable decreaseButtonDrawable;
        // 0x330000 holds only the bits added above in this pass, so these drawables are read only
        // when navigation or mute state was just evaluated.
        if ((dirtyFlags & 0x330000L) != 0x0L) {
            navigationMutedDrawable = (dirtyFlags & 0x20000L) != 0x0L && themeViewModel != null
                    ? themeViewModel.getNavigationMutedDrawable() : null;
            muteOffDrawable = (dirtyFlags & 0x200000L) != 0x0L && themeViewModel != null
                    ? themeViewModel.getQuickSettingsMuteOffDrawable() : null;
            muteOnDrawable = (dirtyFlags & 0x100000L) != 0x0L && themeViewModel != null
                    ? themeViewModel.getQuickSettingsMuteOnDrawable() : null;
            decreaseButtonDrawable = (dirtyFlags & 0x10000L) != 0x0L && themeViewModel != null
                    ? themeViewModel.getNavigationUnmutedDrawable() : null;
        } else {
            decreaseButtonDrawable = null;
            navigationMutedDrawable = null;
            muteOffDrawable = null;
            muteOnDrawable = null;
        }
        // navigationMuted stays false when 0x90C3 did not match, so the unmuted drawable is kept
        // unless the muted one was chosen. The null set otherwise is never applied, because the
        // button update uses the same mask.
        if ((dirtyFlags & 0x90C3L) != 0x0L) {
            if (navigationMuted) {
                decreaseButtonDrawable = navigationMutedDrawable;
            }
        } else {
            decreaseButtonDrawable = null;
        }
        final Drawable increaseButtonDrawable = (dirtyFlags & 0x8433L) != 0x0L
                ? muted ? muteOffDrawable : muteOnDrawable : null;
        if ((dirtyFlags & 0x8005L) != 0x0L) {
            this.iconView.setImageDrawable(iconGradient);
        }
        if ((dirtyFlags & 0x8802L) != 0x0L) {
            // View.setAlpha exists from API level 11, so older builds skip only the alpha.
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                this.decreaseButton.setAlpha(alpha);
            }
            this.decreaseButton.setEnabled(volumeButtonsEnabled);
            this.increaseButton.setEnabled(volumeButtonsEnabled);
        }
        // Only the full-refresh bit attaches the listeners, since they are final and created once
        // in the constructor.
        if ((dirtyFlags & 0x8000L) != 0x0L) {
            DataBindingExtensions.setOnClickListener(this.decreaseButton, this.decreaseClickListener);
            DataBindingExtensions.setOnClickListener(this.increaseButton, this.increaseClickListener);
            DataBindingExtensions.setOnClickListener(this.muteButton, this.muteClickListener);
            DataBindingExtensions.setOnClickListener(this.closeButton, this.closeClickListener);
        }
        if ((dirtyFlags & 0x90C3L) != 0x0L) {
            this.decreaseButton.setImageDrawable(decreaseButtonDrawable);
        }
        if ((dirtyFlags & 0x8433L) != 0x0L) {
            this.increaseButton.setImageDrawable(increaseButtonDrawable);
        }
        if ((dirtyFlags & 0x8101L) != 0x0L) {
            this.muteButton.setImageDrawable(muteButtonDrawable);
        }
        if ((dirtyFlags & 0xA002L) != 0x0L) {
            this.muteButton.setEnabled(announcementsEnabled);
        }
        if ((dirtyFlags & 0x8009L) != 0x0L) {
            this.backgroundContainer.setBackground(backgroundDrawable);
        }
        if ((dirtyFlags & 0x8201L) != 0x0L) {
            this.closeButton.setImageDrawable(closeButtonDrawable);
        }
        if ((dirtyFlags & 0xC002L) != 0x0L) {
            this.closeButton.setEnabled(bipsEnabled);
        }
    }
}
