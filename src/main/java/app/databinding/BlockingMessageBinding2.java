/*
 * Binds a blocking message layout to a theme, an enabled-state provider and a message dialog view
 * model, which together drive its text color, background, picto, icon, label text and visibility.
 * Each setter and each observed change ORs a bit into dirtyFlags and requests a rebind.
 * executeBindings then takes and clears the mask under the lock and recomputes only the values
 * whose mask intersects it. The theme and the dialog view model are observed through
 * updateRegistration, while the provider's LiveData is registered again whenever the icon is
 * recomputed.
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

import app.bindingadapters.TextViewBinding;
import com.fenlerix.android.R;
import app.message.MessageDialogViewModel;
import app.status.EnabledProvider;
import app.binding.BindingTags;
import alert.MapThemeResources;

public final class BlockingMessageBinding2 extends CompactAlertBinding {
    private final RelativeLayout rootLayout;
    private final ImageView pictoImage;
    // Bit mask of the bindings that still have to be re-evaluated
    private long dirtyFlags;

    public BlockingMessageBinding2(DataBindingComponent dataBindingComponent, View view) {
        // mapBindings fills a 4-slot array from the root view: slot 0 is the root layout, 1 the
        // icon, 2 the picto and 3 the label, as the private constructor casts them.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 4, null, null));
    }

    private BlockingMessageBinding2(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, (ImageView) objArr[1], (TextView) objArr[3]);
        // The -1 start value is replaced by invalidateAll at the end of the constructor, so the
        // first pass runs with only the full-refresh bit 2048.
        this.dirtyFlags = -1;
        this.icon.setTag(null);
        this.label.setTag(null);
        this.rootLayout = (RelativeLayout) objArr[0];
        this.rootLayout.setTag(null);
        this.pictoImage = (ImageView) objArr[2];
        this.pictoImage.setTag(null);
        view.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 2048 is the full-refresh bit, and every mask that guards a view update includes it,
            // so all views are rewritten on the next pass.
            this.dirtyFlags = 2048;
        }
        requestRebind();
    }

    /**
     * localFieldId picks the observed object: 0 is the theme, 1 the enabled LiveData, 2 the dialog
     * view model. fieldId 0 means the whole object changed and marks its base bit (1, 2 or 4),
     * known field ids mark narrower bits so only dependent views refresh, and unknown ids return
     * false.
     */
    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    return false;
                }
                MessageDialogViewModel messageDialogViewModel = (MessageDialogViewModel) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 4;
                    }
                    return true;
                } else if (fieldId == 373) {
                    synchronized (this) {
                        this.dirtyFlags |= 512;
                    }
                    return true;
                } else if (fieldId != 98) {
                    return false;
                } else {
                    synchronized (this) {
                        this.dirtyFlags |= 1024;
                    }
                    return true;
                }
            }
            LiveData<?> liveData = (LiveData<?>) object;
            if (fieldId != 0) {
                return false;
            }
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        }
        MapThemeResources theme = (MapThemeResources) object;
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == 96) {
            synchronized (this) {
                this.dirtyFlags |= 16;
            }
            return true;
        } else if (fieldId == 696) {
            synchronized (this) {
                this.dirtyFlags |= 32;
            }
            return true;
        } else if (fieldId == 692) {
            synchronized (this) {
                this.dirtyFlags |= 64;
            }
            return true;
        } else if (fieldId == 97) {
            synchronized (this) {
                this.dirtyFlags |= 128;
            }
            return true;
        } else if (fieldId != 99) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 256;
            }
            return true;
        }
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        // Each variable id is routed to its typed setter, whose cast fails if the object has the
        // wrong type; an unknown id returns false.
        if (956 == i) {
            setAlertStateViewModel((MapThemeResources) obj);
        } else if (523 == i) {
            setAlertTextModel((EnabledProvider) obj);
        } else if (857 != i) {
            return false;
        } else {
            setSoundViewModel((MessageDialogViewModel) obj);
        }
        return true;
    }

    @Override
    public final void setAlertTextModel(EnabledProvider enabledProvider) {
        // The provider is not registered as an observable itself; its LiveData is registered in
        // executeBindings, and that registration sets bit 2 when the value changes.
        this.mAlertTextModel = enabledProvider;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(523);
        requestRebind();
    }

    @Override
    public final void setSoundViewModel(MessageDialogViewModel messageDialogViewModel) {
        // Registering slot 2 lets later property changes of the dialog view model reach
        // onFieldChange with localFieldId 2.
        updateRegistration(2, messageDialogViewModel);
        this.mSoundViewModel = messageDialogViewModel;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(857);
        requestRebind();
    }

    @Override
    public final void setAlertStateViewModel(MapThemeResources theme) {
        updateRegistration(0, theme);
        this.mStateViewModel = theme;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(956);
        requestRebind();
    }

    @Override
    protected final void executeBindings() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        MapThemeResources theme = this.mStateViewModel;
        EnabledProvider enabledProvider = this.mAlertTextModel;
        MessageDialogViewModel messageDialogViewModel = this.mSoundViewModel;
        int textColor;
        int backgroundColor;
        Drawable pictoDrawable;
        if ((2449 & j) != 0) {
            // A theme value is fetched only when its mask intersects the dirty bits and the theme
            // is non-null; otherwise the value falls back to 0 or null, and that fallback is still
            // applied.
            textColor = (j & 2305) != 0 && theme != null ? theme.getColor(R.color.BlockingMessageTextColor) : 0;
            backgroundColor = (j & 2065) != 0 && theme != null ? theme.getColor(R.color.BlockingMessageBackgroundColor) : 0;
            pictoDrawable = (j & 2177) != 0 && theme != null ? theme.getDrawable(R.drawable.blocking_message_picto) : null;
        } else {
            pictoDrawable = null;
            textColor = 0;
            backgroundColor = 0;
        }
        long iconDirty = j & 2155;
        boolean checked;
        if (iconDirty != 0) {
            LiveData<Boolean> checkedData;
            if (enabledProvider != null) {
                checkedData = enabledProvider.getEnabled();
            } else {
                checkedData = null;
            }
            // Registering again on each recompute keeps slot 1 pointed at the current provider's
            // LiveData, and a null provider passes null here.
            updateLiveDataRegistration(1, checkedData);
            checked = ViewDataBinding.safeUnbox(checkedData != null ? checkedData.getValue() : null);
            if (iconDirty != 0) {
                if (checked) {
                    // Bit 32768 (checked) or 16384 (unchecked) decides which menu drawable the
                    // next block fetches, so only the drawable actually shown is read from the
                    // theme.
                    j |= 32768;
                } else {
                    j |= 16384;
                }
            }
        } else {
            checked = false;
        }
        String text;
        int visibility;
        if ((3588 & j) != 0) {
            long persistentDirty = j & 2564;
            if (persistentDirty != 0) {
                boolean persistent;
                if (messageDialogViewModel != null) {
                    persistent = messageDialogViewModel.isPersistent();
                } else {
                    persistent = false;
                }
                if (persistentDirty != 0) {
                    j |= persistent ? 8192 : 4096;
                }
                if (!persistent) {
                    // A null view model counts as non-persistent, so the root becomes INVISIBLE
                    // (4) and keeps its layout space; a persistent message gives VISIBLE (0).
                    visibility = 4;
                } else {
                    visibility = 0;
                }
            } else {
                // This default is never written to the view: the branch runs only when mask 2564
                // is clear, and the visibility is applied only when 2564 is set.
                visibility = 0;
            }
            text = (j & 3076) != 0 && messageDialogViewModel != null ? messageDialogViewModel.getMessageText() : null;
        } else {
            text = null;
            visibility = 0;
        }
        Drawable menuIconDrawable;
        Drawable newMenuIconDrawable;
        if ((j & 49152) != 0) {
            menuIconDrawable = (j & 16384) != 0 && theme != null ? theme.getMenuIconDrawable() : null;
            newMenuIconDrawable = (j & 32768) != 0 && theme != null ? theme.getNewMenuIconDrawable() : null;
        } else {
            newMenuIconDrawable = null;
            menuIconDrawable = null;
        }
        long iconUpdate = j & 2155;
        // Example: an enabled value of true sets 32768, so the icon shows
        // getNewMenuIconDrawable(); a false or null value shows getMenuIconDrawable().
        Drawable iconDrawable = iconUpdate != 0 ? checked ? newMenuIconDrawable : menuIconDrawable : null;
        if (iconUpdate != 0) {
            this.icon.setImageDrawable(iconDrawable);
        }
        if ((3076 & j) != 0) {
            TextViewBinding.setTextIfChanged(this.label, text);
        }
        if ((2305 & j) != 0) {
            this.label.setTextColor(textColor);
        }
        if ((j & 2065) != 0) {
            this.rootLayout.setBackground(new ColorDrawable(backgroundColor));
        }
        if ((j & 2564) != 0) {
            this.rootLayout.setVisibility(visibility);
        }
        if ((j & 2177) != 0) {
            this.pictoImage.setImageDrawable(pictoDrawable);
        }
    }
}
