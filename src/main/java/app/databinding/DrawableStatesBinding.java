/*
 * Keeps seven views in step with two observed objects: a MapThemeResources that supplies drawables
 * and a MenuViewModel that supplies booleans and click actions. Setters and property-change
 * callbacks only set bits in mDirtyFlags and request a rebind. executeBindings then takes and
 * clears those bits under the lock, reads only the values behind them, and updates only the views
 * they touch. Some reads add extra bits, local to one pass, that choose which of two selectors to
 * fetch. Taps on four image views come back through onItemClick, which forwards them to the
 * current MenuViewModel.
 */
package app.databinding;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import alert.MapThemeResources;
import app.listeners.PositionClickListener;
import app.navigation.menu.MenuViewModel;
import app.ui.listeners.TextViewUtils;

/**
 * Binds seven views to an MapThemeResources, which supplies the drawables, and a MenuViewModel,
 * which supplies state and click actions. Both are observed, in slots 0 and 1.
 */
public final class DrawableStatesBinding extends ItemBaseBinding2 implements PositionClickListener.ClickCallback {
    /**
     * Image view at binding index 1; its only binding is the black-to-transparent gradient set in
     * executeBindings.
     */
    private final ImageView mboundView0;

    /**
     * Each listener calls onItemClick with its fixed id: 1 restarts, 2 toggles mute, 3 resumes and
     * 4 pauses, acting on whichever MenuViewModel is set at tap time.
     */
    private final PositionClickListener mListener4;

    private final PositionClickListener mListener2;

    private final PositionClickListener mListener3;

    private final PositionClickListener mListener1;

    /**
     * Bit layout: 0x1 is the whole item, 0x2 the whole details, 0x4 to 0x200 single item
     * properties, 0x400 to 0x4000 single details properties, and 0x8000 everything. The field
     * starts at -1, but the constructor replaces that with 0x8000 through invalidateAll.
     */
    private long mDirtyFlags = -1;

    /**
     * Maps the seven views under root into an array, indexed as the private constructor expects.
     */
    public DrawableStatesBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, null));
    }

    private DrawableStatesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class takes the views at indexes 4, 3, 5, 2 and 6; index 0 is a FrameLayout and
        // index 1 the gradient image.
        super(bindingComponent, root, ((ImageView)bindings[4]), ((ImageView)bindings[3]), ((ImageView)bindings[5]), ((LinearLayout)bindings[2]), ((ImageView)bindings[6]));
        ((FrameLayout) bindings[0]).setTag(null);
        this.mboundView0 = ((ImageView)bindings[1] ) ;
        this.mboundView0.setTag(null);
        this.iconView.setTag(null);
        this.leftImage.setTag(null);
        this.rightImage.setTag(null);
        this.dividerView.setTag(null);
        this.extraImage.setTag(null);
        // Ties the root view to this binding once every mapped view has had its tag cleared.
        setRootTag(root);
        // Listeners
        mListener4 = new PositionClickListener(this, 4);
        mListener2 = new PositionClickListener(this, 2);
        mListener3 = new PositionClickListener(this, 3);
        mListener1 = new PositionClickListener(this, 1);
        // Called last, after every listener exists, so the first full pass can attach them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8000L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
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

    /**
     * Observes item in slot 0, so its property changes reach onChangeItem; bit 0x1 redraws every
     * view that depends on item. A null item leaves every item-derived drawable null on the next
     * pass.
     */
    public void setItem(MapThemeResources item) {
        updateRegistration(0, item);
        this.speedLimit = item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(956);
        super.requestRebind();
    }
    /**
     * Observes details in slot 1; bit 0x2 refreshes every state-driven view. With null details,
     * all booleans read as false and taps do nothing.
     */
    public void setDetails(MenuViewModel details) {
        updateRegistration(1, details);
        this.menuViewModel = details;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1039);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((MapThemeResources) object, fieldId);
            case 1 :
                return onChangeDetails((MenuViewModel) object, fieldId);
        }
        return false;
    }
    // fieldId values are the generated property ids, 0 meaning all properties
    private boolean onChangeItem(MapThemeResources item, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 1035) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 1033) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 562) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 563) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 564) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 565) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 566) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 568) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        // Unknown property ids return false and leave the flags alone, so no rebind follows.
        return false;
    }
    /**
     * Each bit set here feeds one read in executeBindings: 0x400 navigating, 0x800 ready, 0x1000
     * muted, 0x2000 paused and 0x4000 enabled.
     */
    private boolean onChangeDetails(MenuViewModel details, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 137) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 583) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 361) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 582) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 526) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void onItemClick(int sourceId) {
        switch(sourceId) {
            case 4: {
                // details
                MenuViewModel details = this.menuViewModel;
                // details != null
                boolean detailsJavaLangObjectNull = false;



                detailsJavaLangObjectNull = (details) != (null);
                if (detailsJavaLangObjectNull) {


                    details.pause();
                }
                break;
            }
            case 2: {
                // details
                MenuViewModel details = this.menuViewModel;
                // details != null
                boolean detailsJavaLangObjectNull = false;



                detailsJavaLangObjectNull = (details) != (null);
                if (detailsJavaLangObjectNull) {


                    details.toggleMute();
                }
                break;
            }
            case 3: {
                // details
                MenuViewModel details = this.menuViewModel;
                // details != null
                boolean detailsJavaLangObjectNull = false;



                detailsJavaLangObjectNull = (details) != (null);
                if (detailsJavaLangObjectNull) {


                    details.resume();
                }
                break;
            }
            case 1: {
                // details
                MenuViewModel details = this.menuViewModel;
                // details != null
                boolean detailsJavaLangObjectNull = false;



                detailsJavaLangObjectNull = (details) != (null);
                if (detailsJavaLangObjectNull) {


                    details.restart();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means changes that arrive during a pass set
        // fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field item
        MapThemeResources item = this.speedLimit;
        // field details
        MenuViewModel details = this.menuViewModel;
        // field details.navigating
        boolean detailsNavigating = false;
        // field item.quickSettingsMuteOnSelector
        Drawable itemQuickSettingsMuteOnSelector = null;
        // field details.muted
        boolean detailsMuted = false;
        // field details.ready
        boolean detailsReady = false;
        // field details.enabled
        boolean detailsEnabled = false;
        // field item.menuVolumePlusSelector
        Drawable itemMenuVolumePlusSelector = null;
        // field item.quickSettingsSpeakerOnSelector
        Drawable itemQuickSettingsSpeakerOnSelector = null;
        // field details.paused
        boolean detailsPaused = false;
        // field item.menuVolumeLessSelector
        Drawable itemMenuVolumeLessSelector = null;
        // field item.footerBackground
        Drawable itemFooterBackground = null;
        // field item.quickSettingsMuteOffSelector
        Drawable itemQuickSettingsMuteOffSelector = null;
        // field item.quickSettingsSpeakerOffSelector
        Drawable itemQuickSettingsSpeakerOffSelector = null;
        // gradient shown behind the controls
        GradientDrawable itemSecondaryBackground = null;
        // mute selector picked by details.muted
        Drawable detailsMutedSelector = null;
        // speaker selector picked by details.navigating
        Drawable detailsNavigatingSelector = null;

        // Locals keep their null or false defaults when the object is null or its bits are clean,
        // and only views whose masks match are touched. 0x830d is the union of the four item-only
        // masks below.
        if ((dirtyFlags & 0x830dL) != 0) {
            // read item.menuVolumeLessSelector
            if ((dirtyFlags & 0x8101L) != 0 && item != null) {
                itemMenuVolumeLessSelector =
                        item.getMenuVolumeLessSelector();
            }
            // read item.menuVolumePlusSelector
            if ((dirtyFlags & 0x8201L) != 0 && item != null) {
                itemMenuVolumePlusSelector =
                        item.getMenuVolumePlusSelector();
            }
            // read item.footerBackground
            if ((dirtyFlags & 0x8009L) != 0 && item != null) {
                itemFooterBackground =
                        item.getMenuVolumeBottomRightBackground();
            }
            // black to transparent, bottom to top
            if ((dirtyFlags & 0x8005L) != 0 && item != null) {
                // Built only when item is non-null, even though it reads nothing from item; a null
                // item leaves the gradient view empty.
                itemSecondaryBackground =
                        new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, new int[] {Color.BLACK, Color.TRANSPARENT});

            }
        }
        // 0xfcf3 is the union of the five details masks. Reading muted or navigating also adds a
        // bit, local to this pass, that names the outcome. For example, muted true adds 0x20000
        // and muted false adds 0x10000.
        if ((dirtyFlags & 0xfcf3L) != 0) {
            // read details.ready
            if ((dirtyFlags & 0x8802L) != 0) {
                if (details != null) {
                    detailsReady =
                            details.isReady();
                }
                if (detailsReady) {
                    dirtyFlags |= 0x80000L;
                } else {
                    dirtyFlags |= 0x40000L;
                }
            }


            // read details.paused
            if ((dirtyFlags & 0xa002L) != 0 && details != null) {
                detailsPaused =
                        details.isPaused();
            }


            // read details.muted
            if ((dirtyFlags & 0x90c3L) != 0) {
                // Item bits are in this mask because the chosen selector comes from item, so
                // replacing item re-reads muted to learn which selector to fetch.
                if (details != null) {
                    detailsMuted =
                            details.isMuted();
                }
                if (detailsMuted) {
                    dirtyFlags |= 0x20000L;
                } else {
                    dirtyFlags |= 0x10000L;
                }
            }


            // read details.navigating
            if ((dirtyFlags & 0x8433L) != 0) {
                if (details != null) {
                    detailsNavigating =
                            details.isNavigating();
                }
                if (detailsNavigating) {
                    dirtyFlags |= 0x200000L;
                } else {
                    dirtyFlags |= 0x100000L;
                }
            }


            // read details.enabled
            if ((dirtyFlags & 0xc002L) != 0 && details != null) {
                detailsEnabled =
                        details.isEnabled();
            }


        }
        // Fetches only the selectors the outcome bits point at. Example: property 564 changes, so
        // dirtyFlags is 0x40. The item block is skipped and muted is read; if it is false, 0x10000
        // is added, so only the mute-off selector is read and set on iconView.
        if ((dirtyFlags & 0x330000L) != 0) {
            // read item.quickSettingsMuteOnSelector
            if ((dirtyFlags & 0x20000L) != 0 && item != null) {
                itemQuickSettingsMuteOnSelector =
                        item.getQuickSettingsMuteOnSelector();
            }
            // read item.quickSettingsSpeakerOnSelector
            if ((dirtyFlags & 0x200000L) != 0 && item != null) {
                itemQuickSettingsSpeakerOnSelector =
                        item.getQuickSettingsSpeakerOnSelector();
            }
            // read item.quickSettingsSpeakerOffSelector
            if ((dirtyFlags & 0x100000L) != 0 && item != null) {
                itemQuickSettingsSpeakerOffSelector =
                        item.getQuickSettingsSpeakerOffSelector();
            }
            // read item.quickSettingsMuteOffSelector
            if ((dirtyFlags & 0x10000L) != 0 && item != null) {
                itemQuickSettingsMuteOffSelector =
                        item.getQuickSettingsMuteOffSelector();
            }
        }
        if ((dirtyFlags & 0x90c3L) != 0) {
            detailsMutedSelector = detailsMuted ? itemQuickSettingsMuteOnSelector : itemQuickSettingsMuteOffSelector;
        }
        if ((dirtyFlags & 0x8433L) != 0) {
            detailsNavigatingSelector = detailsNavigating ? itemQuickSettingsSpeakerOnSelector : itemQuickSettingsSpeakerOffSelector;
        }
        if ((dirtyFlags & 0x8005L) != 0) {
            this.mboundView0.setImageDrawable(itemSecondaryBackground);
        }
        // When details reports ready, the icon fades to 0.40 alpha and both the icon and the left
        // image are disabled. With null details, ready is false, so both stay enabled at full
        // alpha.
        if ((dirtyFlags & 0x8802L) != 0) {
            // View.setAlpha exists only from API 11, so older builds skip the fade but still
            // disable the views.
            if(getBuildSdkInt() >= 11) {
                this.iconView.setAlpha((detailsReady) ? 0.40f : 1.0f);
            }
            this.iconView.setEnabled(!detailsReady);
            this.leftImage.setEnabled(!detailsReady);
        }
        // Listeners are attached only on a full pass, after invalidateAll, since the listener
        // fields are final and never change.
        if ((dirtyFlags & 0x8000L) != 0) {
            TextViewUtils.setClickListenerWithBeep(this.iconView, mListener2);
            TextViewUtils.setClickListenerWithBeep(this.leftImage, mListener1);
            TextViewUtils.setClickListenerWithBeep(this.rightImage, mListener3);
            TextViewUtils.setClickListenerWithBeep(this.extraImage, mListener4);
        }
        if ((dirtyFlags & 0x90c3L) != 0) {
            this.iconView.setImageDrawable(detailsMutedSelector);
        }
        if ((dirtyFlags & 0x8433L) != 0) {
            this.leftImage.setImageDrawable(detailsNavigatingSelector);
        }
        if ((dirtyFlags & 0x8101L) != 0) {
            this.rightImage.setImageDrawable(itemMenuVolumeLessSelector);
        }
        if ((dirtyFlags & 0xa002L) != 0) {
            // The right image is disabled while details reports paused; it stays enabled when
            // details is null.
            this.rightImage.setEnabled(!detailsPaused);
        }
        if ((dirtyFlags & 0x8009L) != 0) {
            this.dividerView.setBackground(itemFooterBackground);
        }
        if ((dirtyFlags & 0x8201L) != 0) {
            this.extraImage.setImageDrawable(itemMenuVolumePlusSelector);
        }
        // The extra image is enabled only while details reports not enabled; with null details it
        // stays enabled.
        if ((dirtyFlags & 0xc002L) != 0) {
            this.extraImage.setEnabled(!detailsEnabled);
        }
    }
}
