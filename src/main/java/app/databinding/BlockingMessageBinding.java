/*
 * Binds a compact alert row to three models. A theme-resource model supplies the colours and
 * drawables, an enabled-state provider's LiveData chooses between two icons, and a message model
 * supplies the text and the visibility. Setters and onFieldChange only OR bits into mDirtyFlags
 * and request a rebind. executeBindings later takes and clears those bits under the object lock
 * and updates only the views whose masks intersect them. Bit 0x800, set by invalidateAll, is part
 * of every view mask, so a full invalidation refreshes every view.
 */
package app.databinding;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import alert.MapThemeResources;
import app.bindingadapters.TextViewBinding;
import app.message.MessageDialogViewModel;
import app.status.EnabledProvider;
import app.binding.BindingTags;
import com.fenlerix.android.R;

public final class BlockingMessageBinding extends CompactAlertBinding {
    /**
     * Pending-work bits, guarded by synchronized(this). 0x1, 0x2 and 0x4 mark whole-object changes
     * of the state model, the enabled LiveData and the message model. 0x8 marks a new enabled
     * provider, 0x10 to 0x100 single state-model properties, 0x200 and 0x400 message-model
     * properties, and 0x800 a full refresh. Bits 0x1000 to 0x8000 only ever appear in the local
     * copy inside executeBindings.
     */
    private long mDirtyFlags = -1L;
    private final RelativeLayout rootLayout;
    private final ImageView pictoView;

    public BlockingMessageBinding(final DataBindingComponent dataBindingComponent, final View view) {
        // Maps four views with no included layouts: index 0 is the root layout and index 2 the
        // picture view. Indexes 1 and 3 are the ImageView and TextView handed to the superclass.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 4, null, null));
    }

    private BlockingMessageBinding(final DataBindingComponent dataBindingComponent, final View view, Object[] bindings) {
        super(dataBindingComponent, view, (ImageView)bindings[1], (TextView)bindings[3]);
        this.icon.setTag(null);
        this.label.setTag(null);
        this.rootLayout = (RelativeLayout)bindings[0];
        final RelativeLayout rootLayout = this.rootLayout;
        rootLayout.setTag(null);
        final ImageView pictoView = (ImageView)bindings[2];
        (this.pictoView = pictoView).setTag(null);
        // Stores this binding on the root view under BindingTags.dataBinding. invalidateAll then
        // schedules the first full bind with bit 0x800.
        view.setTag(BindingTags.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set, including right after construction, because the
            // constructor's invalidateAll leaves 0x800 set.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x800 alone is enough, because every view mask in
            // executeBindings contains it.
            this.mDirtyFlags = 2048L;
        }
        this.requestRebind();
    }

    // Marks the bindings that depend on the changed observable as dirty.
    @Override
    protected final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Local id 0 is the state model, 1 the enabled LiveData and 2 the message model, matching
        // the ids given to updateRegistration and updateLiveDataRegistration. Field id 0 means the
        // whole object changed; each other known id maps to one property bit. Returns true only
        // when a bit was set. For example, state field 99 sets 0x100 and only the text colour is
        // redone, while an unrecognised field id returns false and causes no rebind.
        boolean changed = false;
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    return false;
                }
                final MessageDialogViewModel changedSoundViewModel = (MessageDialogViewModel)object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x4L;
                    }
                }
                else if (fieldId == 373) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x200L;
                    }
                }
                else {
                    if (fieldId != 98) {
                        return changed;
                    }
                    synchronized (this) {
                        this.mDirtyFlags |= 0x400L;
                    }
                }
                return true;
            }
            // Only field id 0 is handled for the LiveData. It sets 0x2, which lies only in the
            // icon mask 0x86b.
            final LiveData<?> changedEnabled = (LiveData<?>)object;
            if (fieldId == 0) {
                synchronized (this) {
                    this.mDirtyFlags |= 0x2L;
                    changed = true;
                }
            }
            return changed;
        }
        final MapThemeResources changedStateViewModel = (MapThemeResources)object;
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
        }
        else if (fieldId == 96) {
            synchronized (this) {
                this.mDirtyFlags |= 0x10L;
            }
        }
        else if (fieldId == 696) {
            synchronized (this) {
                this.mDirtyFlags |= 0x20L;
            }
        }
        else if (fieldId == 692) {
            synchronized (this) {
                this.mDirtyFlags |= 0x40L;
            }
        }
        else if (fieldId == 97) {
            synchronized (this) {
                this.mDirtyFlags |= 0x80L;
            }
        }
        else {
            if (fieldId != 99) {
                return changed;
            }
            synchronized (this) {
                this.mDirtyFlags |= 0x100L;
            }
        }
        return true;
    }

    @Override
    public final boolean setVariable(final int variableId, final Object variable) {
        // Returns false for an id this layout does not declare, so the caller can tell the
        // variable was not accepted.
        if (956 == variableId) {
            this.setAlertStateViewModel((MapThemeResources)variable);
        }
        else if (523 == variableId) {
            this.setAlertTextModel((EnabledProvider)variable);
        }
        else {
            if (857 != variableId) {
                return false;
            }
            this.setSoundViewModel((MessageDialogViewModel)variable);
        }
        return true;
    }

    @Override
    public final void setAlertTextModel(final EnabledProvider alertTextModel) {
        // No observer is registered here. The provider's LiveData is registered in
        // executeBindings, where it is re-read whenever bit 0x8 is set.
        this.mAlertTextModel = alertTextModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x8L;
        }
        this.notifyPropertyChanged(523);
        this.requestRebind();
    }

    @Override
    public final void setSoundViewModel(final MessageDialogViewModel soundViewModel) {
        // Registering under local id 2 before storing the field makes later property changes of
        // this model arrive in onFieldChange.
        this.updateRegistration(2, soundViewModel);
        this.mSoundViewModel = soundViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(857);
        this.requestRebind();
    }

    @Override
    public final void setAlertStateViewModel(final MapThemeResources stateViewModel) {
        // Local id 0 routes theme property changes to onFieldChange. Bit 0x1 is in every
        // theme-derived mask, so a new model refreshes the colours, the picture and the icon.
        this.updateRegistration(0, stateViewModel);
        this.mStateViewModel = stateViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(956);
        this.requestRebind();
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshots and clears the flags under the lock. Bits set while the views are being
            // updated survive for the next pass instead of being wiped.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final MapThemeResources stateViewModel = this.mStateViewModel;
        final EnabledProvider alertTextModel = this.mAlertTextModel;
        final MessageDialogViewModel soundViewModel = this.mSoundViewModel;
        int textColor;
        int backgroundColor;
        Drawable pictoDrawable;
        // Theme values are read only when some theme bit is dirty. For example, flags 0x10 alone
        // yield only a background colour; textColor and pictoDrawable keep their defaults and are
        // not applied, because masks 0x901 and 0x881 don't match.
        if ((dirtyFlags & 0x991L) != 0x0L) {
            textColor = (dirtyFlags & 0x901L) != 0x0L && stateViewModel != null ? stateViewModel.getColor(R.color.BlockingMessageTextColor) : 0;
            backgroundColor = (dirtyFlags & 0x811L) != 0x0L && stateViewModel != null ? stateViewModel.getColor(R.color.BlockingMessageBackgroundColor) : 0;
            pictoDrawable = (dirtyFlags & 0x881L) != 0x0L && stateViewModel != null ? stateViewModel.getDrawable(R.drawable.blocking_message_picto) : null;
        }
        else {
            pictoDrawable = null;
            textColor = 0;
            backgroundColor = 0;
        }
        // Mask 0x86b covers every input of the icon: a new state model, a LiveData change, a new
        // provider, the two icon properties 0x20 and 0x40, or a full refresh.
        final long enabledFlags = dirtyFlags & 0x86bL;
        boolean enabled;
        if (enabledFlags != 0x0L) {
            final LiveData<Boolean> enabledData = (alertTextModel != null) ? alertTextModel.getEnabled() : null;
            // Re-registers the observer on whatever LiveData the current provider returns, so its
            // later value changes set 0x2.
            this.updateLiveDataRegistration(1, enabledData);
            // A null provider, a null LiveData or a null value all unbox to false, which selects
            // the disabled icon.
            enabled = ViewDataBinding.safeUnbox((enabledData != null) ? enabledData.getValue() : null);
            if (enabledFlags != 0x0L) {
                // Sets 0x8000 or 0x4000 in the local copy to record which icon drawable must be
                // fetched below, so only one of the two is loaded.
                if (enabled) {
                    dirtyFlags |= 0x8000L;
                }
                else {
                    dirtyFlags |= 0x4000L;
                }
            }
        }
        else {
            enabled = false;
        }
        String messageText;
        int visibility;
        if ((dirtyFlags & 0xe04L) != 0x0L) {
            final long persistentFlags = dirtyFlags & 0xa04L;
            if (persistentFlags != 0x0L) {
                final boolean persistent = soundViewModel != null && soundViewModel.isPersistent();
                if (persistentFlags != 0x0L) {
                    if (persistent) {
                        dirtyFlags |= 0x2000L;
                    }
                    else {
                        dirtyFlags |= 0x1000L;
                    }
                }
                // A null message model counts as not persistent, so the root layout becomes
                // INVISIBLE and still keeps its space.
                visibility = persistent ? View.VISIBLE : View.INVISIBLE;
            }
            else {
                // Never applied: mask 0xa04 does not match on this path, so the visibility update
                // below is skipped.
                visibility = 0;
            }
            // The text is read for a new message model, for its text property (0x400) or for a
            // full refresh.
            messageText = (dirtyFlags & 0xc04L) != 0x0L && soundViewModel != null ? soundViewModel.getMessageText() : null;
        }
        else {
            messageText = null;
            visibility = 0;
        }
        Drawable disabledIcon;
        Drawable enabledIcon;
        if ((dirtyFlags & 0xc000L) != 0x0L) {
            disabledIcon = (dirtyFlags & 0x4000L) != 0x0L && stateViewModel != null ? stateViewModel.getMenuIconDrawable() : null;
            enabledIcon = (dirtyFlags & 0x8000L) != 0x0L && stateViewModel != null ? stateViewModel.getNewMenuIconDrawable() : null;
        }
        else {
            enabledIcon = null;
            disabledIcon = null;
        }
        final long iconFlags = dirtyFlags & 0x86bL;
        // Example: when the provider's value is true, 0x8000 was set, so getNewMenuIconDrawable is
        // shown; when it is false or null, getMenuIconDrawable is shown. A null state model leaves
        // both icons null, which clears the image.
        final Drawable drawable = iconFlags != 0x0L ? (enabled ? enabledIcon : disabledIcon) : null;
        if (iconFlags != 0x0L) {
            this.icon.setImageDrawable(drawable);
        }
        if ((dirtyFlags & 0xc04L) != 0x0L) {
            TextViewBinding.setTextIfChanged(this.label, messageText);
        }
        if ((dirtyFlags & 0x901L) != 0x0L) {
            this.label.setTextColor(textColor);
        }
        if ((dirtyFlags & 0x811L) != 0x0L) {
            // A new ColorDrawable is built on each change. With no state model the colour is 0,
            // which gives a fully transparent background.
            this.rootLayout.setBackground(new ColorDrawable(backgroundColor));
        }
        if ((dirtyFlags & 0xa04L) != 0x0L) {
            this.rootLayout.setVisibility(visibility);
        }
        if ((dirtyFlags & 0x881L) != 0x0L) {
            this.pictoView.setImageDrawable(pictoDrawable);
        }
    }
}
