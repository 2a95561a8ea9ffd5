/*
 * Binds the same blocking-message views, with the same bits, masks and model slots, as
 * BlockingMessageMobileBindingImpl. The theme model in slot 0 supplies the icon, pictogram, text
 * color and background; the server message in slot 1 supplies the text and visibility. Setters and
 * change handlers only OR bits into mDirtyFlags and request a rebind. executeBindings then
 * snapshots and clears the bits, reads only what the set bits call for, and writes the matching
 * views. Bit 0x100 from invalidateAll is part of every mask and forces a full refresh.
 */
package com.fenlerix.android.databinding;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.library.R;

import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel;
import com.fenlerix.androidCommons.viewModel.message.ServerMessageViewModel;

public class BlockingMessageMobileBindingLandImpl extends BlockingMessageMobileBinding {

    /**
     * All bits set at first, so the binding counts as pending before the constructor replaces the
     * value with 0x100; every access holds the lock on this.
     */
    private long mDirtyFlags = -1L;
    /**
     * Root layout; its background follows the theme color and its visibility follows the server
     * message.
     */
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * Image view for the theme pictogram, separate from the blocking-message icon held in
     * iconImage.
     */
    @NonNull
    private final ImageView mboundView2;

    public BlockingMessageMobileBindingLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four bound views: index 0 is the root layout, 1 the icon, 2 the pictogram and 3 the
        // message text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }
    private BlockingMessageMobileBindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 2 matches the two observed models in slots 0 and 1.
        super(bindingComponent, root, 2
            , (ImageView) bindings[1]
            , (TextView) bindings[3]
            );
        this.iconImage.setTag(null);
        this.messageText.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        // Tagging the root with this binding under R.id.dataBinding lets it be retrieved from the
        // view.
        root.setTag(R.id.dataBinding, this);
        // Requests the first full bind for the freshly captured views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, since 0x100 alone matches every mask that
                // executeBindings tests.
                mDirtyFlags = 0x100L;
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
        // Ids other than the two handled here return false and leave the binding unchanged.
        boolean variableSet = true;
        if (938 == variableId) {
            setThemeViewModel((MobileThemeViewModel) variable);
        }
        else if (852 == variableId) {
            setServerMessage((ServerMessageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setThemeViewModel(@Nullable MobileThemeViewModel ThemeViewModel) {
        // Re-targets slot 0 at the new theme model so that its property changes arrive as
        // localFieldId 0.
        updateRegistration(0, ThemeViewModel);
        this.themeViewModel = ThemeViewModel;
        synchronized(this) {
            // 0x1 appears in the icon, pictogram, text color and background masks, so all four are
            // refreshed.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(938);
        super.requestRebind();
    }
    @Override
    public void setServerMessage(@Nullable ServerMessageViewModel ServerMessage) {
        updateRegistration(1, ServerMessage);
        this.serverMessageViewModel = ServerMessage;
        synchronized(this) {
            // 0x2 appears in the text and visibility masks.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(852);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeThemeViewModel((MobileThemeViewModel) object, fieldId);
            case 1 :
                return onChangeServerMessage((ServerMessageViewModel) object, fieldId);
        }
        // Slots other than 0 and 1 are not observed and report no change.
        return false;
    }
    private boolean onChangeThemeViewModel(MobileThemeViewModel ThemeViewModel, int fieldId) {
        // fieldId 0 means the whole model changed, the same bit as setting a new one.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 97) {
            // 0x4 is tested only by mask 0x105, the background color.
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 686) {
            // 0x8 is tested by mask 0x109, the icon.
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 98) {
            // 0x10 is tested by mask 0x111, the pictogram.
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 100) {
            // 0x20 is tested by mask 0x121, the text color.
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // Any other theme property returns false, so no rebind follows.
        return false;
    }
    private boolean onChangeServerMessage(ServerMessageViewModel ServerMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 375) {
            // 0x40 drives mask 0x142, the visibility.
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 99) {
            // 0x80 drives mask 0x182, the message text.
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset under one lock, so bits set during this pass survive for the next
        // rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MobileThemeViewModel themeViewModel = this.themeViewModel;
        ServerMessageViewModel serverMessage = serverMessageViewModel;
        int colorInt = 0;
        Drawable iconImageAndroidDrawableIcon = null;
        String serverMessageMessage = null;
        int messageTextAndroidColorBlockingMessageTextColor = 0;
        int androidVisibilityServerMessageVisibleBooleanTrue4View8 = 0;
        boolean serverMessageVisible = false;
        Drawable pictoViewAndroidSrcBlockingMessagePicto = null;

        // Worked case: only server property 99 changed, so the bits are 0x80. 0x80 & 0x13d is 0,
        // so no theme value is read; 0x80 passes 0x1c2 and 0x182 but not 0x142, so only the
        // message text is read and set.
        if ((dirtyFlags & 0x13dL) != 0) {


            if ((dirtyFlags & 0x109L) != 0) {
                    // A null theme model leaves the locals at null and 0, and those defaults are
                    // written to the views.
                    if (themeViewModel != null) {
                        // read themeViewModel.blockingMessageIcon
                        iconImageAndroidDrawableIcon = themeViewModel.getBlockingMessageIcon();
                    }
            }
            if ((dirtyFlags & 0x121L) != 0) {
                    if (themeViewModel != null) {
                        messageTextAndroidColorBlockingMessageTextColor = themeViewModel.getColor(com.fenlerix.android.R.color.BlockingMessageTextColor);
                    }
            }
            if ((dirtyFlags & 0x105L) != 0) {
                    if (themeViewModel != null) {
                        colorInt = themeViewModel.getColor(com.fenlerix.android.R.color.BlockingMessageBackgroundColor);
                    }
            }
            if ((dirtyFlags & 0x111L) != 0) {
                    if (themeViewModel != null) {
                        pictoViewAndroidSrcBlockingMessagePicto = themeViewModel.getDrawable(com.fenlerix.android.R.drawable.blocking_message_picto);
                    }
            }
        }
        // 0x1c2 covers 0x100, 0x2, 0x40 and 0x80.
        if ((dirtyFlags & 0x1c2L) != 0) {


            if ((dirtyFlags & 0x142L) != 0) {

                    // A null server message leaves visible false, so the layout becomes INVISIBLE.
                    if (serverMessage != null) {
                        // read serverMessage.visible
                        serverMessageVisible = serverMessage.isVisible();
                    }
                if((dirtyFlags & 0x142L) != 0) {
                    if(serverMessageVisible) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                    // read serverMessage.visible ? View.VISIBLE : View.INVISIBLE
                    androidVisibilityServerMessageVisibleBooleanTrue4View8 = ((serverMessageVisible) ? (View.VISIBLE) : (View.INVISIBLE));
            }
            if ((dirtyFlags & 0x182L) != 0) {


                    if (serverMessage != null) {
                        // read serverMessage.message
                        serverMessageMessage = serverMessage.getMessage();
                    }
            }
        }
        // All view writes happen after the reads, each guarded by the same mask as its read.
        if ((dirtyFlags & 0x109L) != 0) {
            this.iconImage.setImageDrawable(iconImageAndroidDrawableIcon);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            TextViewBindingAdapter.setText(this.messageText, serverMessageMessage);
        }
        if ((dirtyFlags & 0x121L) != 0) {
            this.messageText.setTextColor(messageTextAndroidColorBlockingMessageTextColor);
        }
        if ((dirtyFlags & 0x105L) != 0) {
            this.mboundView0.setBackground(new ColorDrawable(colorInt));
        }
        if ((dirtyFlags & 0x142L) != 0) {
            // INVISIBLE keeps the layout's space while hiding it.
            this.mboundView0.setVisibility(androidVisibilityServerMessageVisibleBooleanTrue4View8);
        }
        if ((dirtyFlags & 0x111L) != 0) {
            this.mboundView2.setImageDrawable(pictoViewAndroidSrcBlockingMessagePicto);
        }
    }
}
