/*
 * Binds a row of quick bar icons to a theme resource object (the speedLimit field) and a menu view
 * model. Setters and observable field changes OR bits into dirtyFlags. executeBindings snapshots
 * and clears those bits, reads theme drawables and menu state only for the bits set, and writes
 * just the views those bits affect. The paused, navigating and muted states decide which theme
 * drawables are shown, and the choice is recorded as extra branch bits above 16384. Four
 * PositionClickListeners route icon clicks to onItemClick, which calls restart, toggleMute, pause
 * or resume on the menu model.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import alert.MapThemeResources;
import app.listeners.PositionClickListener;
import app.navigation.menu.MenuViewModel;
import app.ui.listeners.TextViewUtils;
import app.binding.BindingTags;

public final class QuickBarBinding extends ItemBaseBinding2 implements PositionClickListener.ClickCallback {

    /**
     * Bits: 1 item replaced, 4 to 512 item fields, 2 details replaced, 1024 to 8192 details
     * fields, 16384 full rebind. Bits above 16384 are set only inside executeBindings.
     */
    private long dirtyFlags = -1;
    /**
     * The only view held here rather than by the superclass; it shows the gradient built in
     * executeBindings.
     */
    private final ImageView iconView3;
    private final PositionClickListener listenerOne;
    private final PositionClickListener listenerTwo;
    private final PositionClickListener listenerThree;
    private final PositionClickListener listenerFour;

    public QuickBarBinding(DataBindingComponent bindingComponent, View root) {
        // Seven slots, with no includes and no id-only views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, null));
    }

    private QuickBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (ImageView) bindings[4]
                , (ImageView) bindings[3]
                , (ImageView) bindings[6]
                , (LinearLayout) bindings[2]
                , (ImageView) bindings[5]
        );
        ((FrameLayout) bindings[0]).setTag(null);
        this.iconView3 = (ImageView) bindings[1];
        this.iconView3.setTag(null);
        this.iconView.setTag(null);
        this.leftImage.setTag(null);
        this.rightImage.setTag(null);
        this.dividerView.setTag(null);
        this.extraImage.setTag(null);
        root.setTag(BindingTags.dataBinding, this);
        // The ids do not follow the field names: listenerOne sends 3 (pause), listenerTwo sends 1
        // (restart), listenerThree sends 2 (toggleMute), and listenerFour sends 4 (resume).
        listenerOne = new PositionClickListener(this, 3);
        listenerTwo = new PositionClickListener(this, 1);
        listenerThree = new PositionClickListener(this, 2);
        listenerFour = new PositionClickListener(this, 4);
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
            // 16384 lies in every mask tested in executeBindings, so this forces a full pass,
            // including the click listener wiring.
            dirtyFlags = 16384;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeItem((MapThemeResources) object, fieldId);
            case 1:
                return onChangeDetails((MenuViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * Each watched field id sets its own bit, and the masks in executeBindings decide what reruns.
     * For example, id 582 sets 1024, which lies in 17410, so only the paused state is recomputed.
     */
    private boolean onChangeDetails(MenuViewModel Details, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 2;
            }
            return true;
        } else if (fieldId == 582) {
            synchronized (this) {
                dirtyFlags |= 1024;
            }
            return true;
        } else if (fieldId == 137) {
            synchronized (this) {
                dirtyFlags |= 2048;
            }
            return true;
        } else if (fieldId == 361) {
            synchronized (this) {
                dirtyFlags |= 4096;
            }
            return true;
        } else if (fieldId == 526) {
            synchronized (this) {
                dirtyFlags |= 8192;
            }
            return true;
        }
        return false;
    }

    /**
     * Ids 1036, 1034, 568 and 566 each refresh one drawable (bits 4, 8, 256, 512). Ids 562 and 563
     * feed the mute block, and ids 564 and 565 feed the navigating block.
     */
    private boolean onChangeItem(MapThemeResources Item, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == 1036) {
            synchronized (this) {
                dirtyFlags |= 4;
            }
            return true;
        } else if (fieldId == 1034) {
            synchronized (this) {
                dirtyFlags |= 8;
            }
            return true;
        } else if (fieldId == 562) {
            synchronized (this) {
                dirtyFlags |= 16;
            }
            return true;
        } else if (fieldId == 563) {
            synchronized (this) {
                dirtyFlags |= 32;
            }
            return true;
        } else if (fieldId == 564) {
            synchronized (this) {
                dirtyFlags |= 64;
            }
            return true;
        } else if (fieldId == 565) {
            synchronized (this) {
                dirtyFlags |= 128;
            }
            return true;
        } else if (fieldId == 568) {
            synchronized (this) {
                dirtyFlags |= 256;
            }
            return true;
        } else if (fieldId == 566) {
            synchronized (this) {
                dirtyFlags |= 512;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Unknown variable ids return false and change nothing.
        if (956 == variableId) {
            setItem((MapThemeResources) variable);
        }
        else if (1039 == variableId) {
            setDetails((MenuViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(MapThemeResources Item) {
        // Slot 0 routes this object's notifications to onChangeItem.
        updateRegistration(0, Item);
        this.speedLimit = Item;
        synchronized(this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(956);
        super.requestRebind();
    }

    public void setDetails(MenuViewModel Details) {
        // Slot 1 routes this object's notifications to onChangeDetails.
        updateRegistration(1, Details);
        this.menuViewModel = Details;
        synchronized(this) {
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(1039);
        super.requestRebind();
    }

    @Override
    public void onItemClick(int listener) {
        boolean detailsJavaLangObjectNull = false;
        // Each case reads the current menu model at click time and does nothing if it is null.
        switch (listener) {
            case 1:
                MenuViewModel panelModel = this.menuViewModel;
                detailsJavaLangObjectNull = (panelModel != null ? true : false);
                if (detailsJavaLangObjectNull) {
                    panelModel.restart();
                }
                break;
            case 2:
                MenuViewModel panelModel3 = this.menuViewModel;
                detailsJavaLangObjectNull = (panelModel3 != null ? true : false);
                if (detailsJavaLangObjectNull) {
                    panelModel3.toggleMute();
                }
                break;
            case 3:
                MenuViewModel panelModel5 = this.menuViewModel;
                detailsJavaLangObjectNull = (panelModel5 != null ? true : false);
                if (detailsJavaLangObjectNull) {
                    panelModel5.pause();
                }
                break;
            case 4:
                MenuViewModel panelModel7 = this.menuViewModel;
                detailsJavaLangObjectNull = (panelModel7 != null ? true : false);
                if (detailsJavaLangObjectNull) {
                    panelModel7.resume();
                }
                break;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking the snapshot and clearing under the lock means changes made during this pass
            // request their own rebind.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        MapThemeResources speedLimit = this.speedLimit;
        MenuViewModel panelModel = this.menuViewModel;

        Drawable containerGetBackgroundAndroidDrawableDrawable = null;
        GradientDrawable iconView3AndroidDrawableDrawable = null;
        Drawable extraImageAndroidDrawableDrawable = null;
        Drawable rightImageAndroidDrawableDrawable = null;

        // 17165 is the union of the four drawable masks below: full rebind, item replaced, or item
        // fields 1036, 1034, 568 and 566. A null item leaves each drawable null, and the setters
        // below then apply that null to the views.
        if ((dirtyFlags & 17165) != 0) {
            if ((dirtyFlags & 16393) != 0 && speedLimit != null) {
                containerGetBackgroundAndroidDrawableDrawable = speedLimit.getMenuVolumeBottomRightBackground();
            }
            if ((dirtyFlags & 16897) != 0 && speedLimit != null) {
                rightImageAndroidDrawableDrawable = speedLimit.getMenuVolumeLessSelector();
            }
            if ((dirtyFlags & 16389) != 0 && speedLimit != null) {
                // The gradient is rebuilt whenever bit 4, bit 1 or a full rebind is set and an
                // item exists, without reading anything from the item.
                iconView3AndroidDrawableDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{0xFF000000, 0x000000});
            }
            if ((dirtyFlags & 16641) != 0 && speedLimit != null) {
                extraImageAndroidDrawableDrawable = speedLimit.getMenuVolumePlusSelector();
            }
        }

        // Example: setDetails(m), where m is navigating and not muted, sets bit 2. Bit 2 is in
        // 31987, so all four state blocks run and set 65536 and 524288. The icon then gets the
        // speaker-on selector and the left image the mute-off one, while the gradient mask 16389
        // misses bit 2 and leaves the gradient alone.
        boolean detailsMuted = false;
        boolean detailsNavigating = false;
        boolean detailsEnabledX2 = false;
        boolean iconViewEnabled = false;
        float iconViewAlpha = 0.0f;

        // the bits above 16384 record which branch each condition took, so the matching drawables get read
        if ((dirtyFlags & 31987) != 0) {

            // 17410 = 16384 + 1024 + 2. Paused dims to alpha 0.4 and disables three icons; not
            // paused, or no model, gives alpha 1 and enabled.
            if ((dirtyFlags & 17410) != 0) {
                boolean detailsPaused = false;
                if (panelModel != null) {
                    detailsPaused = panelModel.isPaused();
                }
                if (detailsPaused) {
                    dirtyFlags |= 262144L;
                } else {
                    dirtyFlags |= 131072L;
                }
                iconViewAlpha = (detailsPaused) ? 0.4f : 1.0f;
                iconViewEnabled = !detailsPaused;
            }
            // 20675 = 16384 + 4096 + 128 + 64 + 2 + 1, so both menu and theme changes that affect
            // the speaker icon land here. The branch bit picks which selector is read below.
            if ((dirtyFlags & 20675) != 0) {
                if (panelModel != null) {
                    detailsNavigating = panelModel.isNavigating();
                }
                if (detailsNavigating) {
                    dirtyFlags |= 65536L;
                } else {
                    dirtyFlags |= 32768L;
                }
            }
            // 18483 covers the mute icon: full rebind, both replacements, details field 137 (bit
            // 2048) and item fields 562 and 563.
            if ((dirtyFlags & 18483) != 0) {
                if (panelModel != null) {
                    detailsMuted = panelModel.isMuted();
                }
                if (detailsMuted) {
                    dirtyFlags |= 1048576L;
                } else {
                    dirtyFlags |= 524288L;
                }
            }
            // The extra image is enabled when the model reports not enabled; with no model, the
            // false default flips to true.
            if ((dirtyFlags & 24578) != 0) {
                if (panelModel != null) {
                    detailsEnabledX2 = panelModel.isEnabled();
                }
                detailsEnabledX2 = !detailsEnabledX2;
            }
        }

        Drawable detailsNavigatingSpeakerOn = null;
        Drawable detailsMutedMuteOn = null;
        Drawable detailsMutedMuteOff = null;
        Drawable iconViewAndroidDrawableDrawable = null;
        // 1671168 = 1048576 + 524288 + 65536 + 32768, the four branch bits that choose a theme
        // selector; the paused branch bits are not part of it.
        if ((dirtyFlags & 1671168L) != 0) {
            if ((dirtyFlags & 65536L) != 0 && speedLimit != null) {
                detailsNavigatingSpeakerOn = speedLimit.getQuickSettingsSpeakerOnSelector();
            }
            if ((dirtyFlags & 1048576L) != 0 && speedLimit != null) {
                detailsMutedMuteOn = speedLimit.getQuickSettingsMuteOnSelector();
            }
            if ((dirtyFlags & 524288L) != 0 && speedLimit != null) {
                detailsMutedMuteOff = speedLimit.getQuickSettingsMuteOffSelector();
            }
            if ((dirtyFlags & 32768L) != 0 && speedLimit != null) {
                iconViewAndroidDrawableDrawable = speedLimit.getQuickSettingsSpeakerOffSelector();
            }
        }
        // Navigating shows the speaker-on selector; otherwise the speaker-off selector read above
        // stays. When this mask misses, the icon is not rewritten below either.
        if ((dirtyFlags & 20675) != 0) {
            if (detailsNavigating) {
                iconViewAndroidDrawableDrawable = detailsNavigatingSpeakerOn;
            }
        } else {
            iconViewAndroidDrawableDrawable = null;
        }
        // Muted sets 1048576, so the mute-on selector is read and shown; not muted sets 524288, so
        // mute-off is shown.
        Drawable leftImageAndroidDrawableDrawable = (dirtyFlags & 18483) != 0 ? ((detailsMuted) ? detailsMutedMuteOn : detailsMutedMuteOff) : null;

        if ((dirtyFlags & 16389) != 0) {
            this.iconView3.setImageDrawable(iconView3AndroidDrawableDrawable);
        }
        if ((dirtyFlags & 17410) != 0) {
            // View.setAlpha exists from API 11, hence the SDK check; the enabled state is set on
            // every SDK.
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                this.iconView.setAlpha(iconViewAlpha);
                this.leftImage.setAlpha(iconViewAlpha);
            }

            this.iconView.setEnabled(iconViewEnabled);
            this.leftImage.setEnabled(iconViewEnabled);
            this.rightImage.setEnabled(iconViewEnabled);
        }
        // Click listeners are wired only on a full rebind: the constructor's invalidateAll and any
        // later full invalidation.
        if ((dirtyFlags & 16384) != 0) {
            // With the ids set in the constructor, iconView toggles mute, leftImage restarts,
            // rightImage resumes and extraImage pauses.
            TextViewUtils.setClickListenerWithBeep(this.iconView, this.listenerThree);
            TextViewUtils.setClickListenerWithBeep(this.leftImage, this.listenerTwo);
            TextViewUtils.setClickListenerWithBeep(this.rightImage, this.listenerFour);
            TextViewUtils.setClickListenerWithBeep(this.extraImage, this.listenerOne);
        }
        if ((dirtyFlags & 20675) != 0) {
            this.iconView.setImageDrawable(iconViewAndroidDrawableDrawable);
        }
        if ((dirtyFlags & 18483) != 0) {
            this.leftImage.setImageDrawable(leftImageAndroidDrawableDrawable);
        }
        if ((dirtyFlags & 16897) != 0) {
            this.rightImage.setImageDrawable(rightImageAndroidDrawableDrawable);
        }
        if ((dirtyFlags & 16393) != 0) {
            // The divider takes the item's bottom-right background drawable, which item field 1034
            // (bit 8) refreshes.
            this.dividerView.setBackground(containerGetBackgroundAndroidDrawableDrawable);
        }
        if ((dirtyFlags & 16641) != 0) {
            this.extraImage.setImageDrawable(extraImageAndroidDrawableDrawable);
        }
        if ((dirtyFlags & 24578) != 0) {
            this.extraImage.setEnabled(detailsEnabledX2);
        }
    }
}
