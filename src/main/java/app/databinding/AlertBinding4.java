/*
 * Binds an alert row made of a title text, an icon and a subtitle, and styles it with colors read
 * from a MapThemeResources item. Each setter stores its value, ORs one bit into dirtyFlags under
 * the object lock and requests a rebind. executeBindings later takes and clears those bits in one
 * locked step, and touches only the views whose bits are set. Changes inside a registered item
 * arrive through onFieldChange and onChangeItem, which turn the item's field ids into bits of
 * their own. Bit 512, set by invalidateAll, is part of every mask, so a full rebind refreshes
 * every view.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenlerix.android.view.AutoResizeOutlineTextView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import alert.MapThemeResources;
import app.binding.BindingTags;
import app.ui.listeners.TextViewUtils;

public final class AlertBinding4 extends OutlineTextBinding {
    /**
     * Bits are 1 item, 2 text, 4 icon, 8 subtitle, 16 label, 64, 128 and 256 for item color
     * fields, and 512 for a full rebind. The field starts with every bit set, and the
     * constructor's invalidateAll replaces that with 512.
     */
    private long dirtyFlags = -1L;

    public AlertBinding4(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 4, null, null));
    }

    // Receives the views found once by mapBindings
    private AlertBinding4(DataBindingComponent component, View root, Object[] viewChildren) {
        super(component, root, (AutoResizeOutlineTextView) viewChildren[2], (ImageView) viewChildren[1], (AutoResizeOutlineTextView) viewChildren[3]);
        // Clears the layout tags that mapBindings used to locate these views.
        this.titleView.setTag(null);
        this.iconView.setTag(null);
        this.subtitleView.setTag(null);
        ((ConstraintLayout) viewChildren[0]).setTag(null);
        // Stores this binding on the root under BindingTags.dataBinding so it can be looked up
        // from the view.
        root.setTag(BindingTags.dataBinding, this);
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
            this.dirtyFlags = 512L;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int bindingField) {
        // Slot 0 is the only registration, made in setItem; changes from any other slot are
        // reported as not handled.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeItem((MapThemeResources) object, bindingField);
    }

    @Override
    public final void setText(String text) {
        this.text = text;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(384);
        requestRebind();
    }

    @Override
    public final void setIcon(Drawable icon) {
        this.icon = icon;
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        notifyPropertyChanged(388);
        requestRebind();
    }

    /**
     * Only stores the value: it sets no bit and requests no rebind, and executeBindings never
     * reads it.
     */
    @Override
    public final void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public final void setItem(MapThemeResources item) {
        // Moves the slot-0 observer to the new item so that its field changes reach onFieldChange.
        updateRegistration(0, item);
        this.item = item;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(956);
        requestRebind();
    }

    /**
     * Stores into the subtitle field and marks bit 8, which drives the text of subtitleView.
     */
    @Override
    public final void setLabel(String subtitle) {
        this.subtitle = subtitle;
        synchronized (this) {
            this.dirtyFlags |= 8L;
        }
        notifyPropertyChanged(1023);
        requestRebind();
    }

    /**
     * Stores into the label field and marks bit 16, which is read only by the styled-text call at
     * the end of executeBindings.
     */
    @Override
    public final void setSubtitle(String label) {
        this.label = label;
        synchronized (this) {
            this.dirtyFlags |= 16L;
        }
        notifyPropertyChanged(1025);
        requestRebind();
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags;
        int color1 = 0;
        int color2 = 0;
        int color3 = 0;
        // Swaps the flags out under the lock, so a setter that runs during the view updates marks
        // a fresh bit and triggers another pass instead of being lost.
        synchronized (this) {
            long flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
            dirtyFlags = flags;
        }

        String text = this.text;
        Drawable icon = this.icon;
        String subtitle = this.subtitle;
        String label = this.label;
        MapThemeResources item = this.item;

        boolean isTextEmpty = false;
        int textVisibility = 0;
        boolean isIconPresent = false;
        int iconVisibility = 0;

        // Mask 514 is text (2) or a full rebind (512). A null text counts as non-empty and shows
        // the title, while an empty string hides it: text "" gives textVisibility 8 (GONE).
        if ((dirtyFlags & 514L) != 0) {
            if (text != null) {
                isTextEmpty = text.isEmpty();
            }
            if ((dirtyFlags & 514L) != 0) {
                dirtyFlags |= isTextEmpty ? 8192L : 4096L;
            }
            textVisibility = isTextEmpty ? 8 : 0;
        }

        // Mask 516 is icon (4) or a full rebind; a null icon hides iconView, and any drawable
        // shows it.
        if ((dirtyFlags & 516L) != 0) {
            isIconPresent = icon != null;
            if ((dirtyFlags & 516L) != 0) {
                dirtyFlags |= isIconPresent ? 2048L : 1024L;
            }
            iconVisibility = isIconPresent ? 0 : 8;
        }

        // 536 = 512 | 16 | 8, so the styled subtitle is redone when either of the two strings
        // changes.
        long itemFlags = dirtyFlags & 536L;

        // 961 covers the item (1), its three color fields (64, 128, 256) and a full rebind. Each
        // getter runs only when its own field, the item or a full rebind is dirty; for example 641
        // = 512 | 128 | 1. With a null item every color stays 0, and 0 is what the views receive.
        if ((dirtyFlags & 961L) != 0) {
            if ((dirtyFlags & 641L) != 0 && item != null) {
                color1 = item.getAlertProgressBackgroundColor();
            }
            if ((dirtyFlags & 577L) != 0 && item != null) {
                color2 = item.getAlertHeaderTextColor();
            }
            if ((dirtyFlags & 769L) != 0 && item != null) {
                color3 = item.getAlertValueTextColor();
            }
        }

        if ((514L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.titleView, text);
            this.titleView.setVisibility(textVisibility);
        }
        if ((dirtyFlags & 577L) != 0) {
            this.titleView.setTextColor(color2);
        }
        // The progress-background color becomes the outline color of both text views.
        if ((dirtyFlags & 641L) != 0) {
            this.titleView.setOutlineColor(color1);
            this.subtitleView.setOutlineColor(color1);
        }
        // The outline width is applied only on a full rebind.
        if ((512L & dirtyFlags) != 0) {
            this.titleView.setOutlineWidth(4.0f);
            this.subtitleView.setOutlineWidth(4.0f);
        }
        if ((516L & dirtyFlags) != 0) {
            this.iconView.setImageDrawable(icon);
            this.iconView.setVisibility(iconVisibility);
        }
        if ((520L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, subtitle);
        }
        if ((dirtyFlags & 769L) != 0) {
            this.subtitleView.setTextColor(color3);
        }
        // Runs last, after the plain subtitle text and its color, and passes both the subtitle and
        // the label fields.
        if (itemFlags != 0) {
            TextViewUtils.setStyledText(this.subtitleView, subtitle, label, 0.0f, 0.6f);
        }
    }

    @Override
    public final boolean setVariable(int bindingVariable, Object value) {
        // Dispatches by binding variable id to the matching setter; an unknown id returns false.
        if (384 == bindingVariable) {
            setText((String) value);
            return true;
        } else if (388 == bindingVariable) {
            setIcon((Drawable) value);
            return true;
        } else if (1023 == bindingVariable) {
            setLabel((String) value);
            return true;
        } else if (1025 == bindingVariable) {
            setSubtitle((String) value);
            return true;
        } else if (956 == bindingVariable) {
            setItem((MapThemeResources) value);
            return true;
        } else if (899 != bindingVariable) {
            return false;
        } else {
            // Sets the field directly, as setSelected does; a null value would fail when unboxed.
            this.selected = (Boolean) value;
            return true;
        }
    }

    /**
     * Turns item field ids into bits: 0 (the whole item) sets 1, 38 sets 64 (header text color),
     * 53 sets 128 (progress background) and 62 sets 256 (value text color). Any other id returns
     * false, so no rebind follows.
     */
    private boolean onChangeItem(MapThemeResources item, int bindingField) {
        if (bindingField == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
        } else if (bindingField == 38) {
            synchronized (this) {
                this.dirtyFlags |= 64L;
            }
        } else if (bindingField == 53) {
            synchronized (this) {
                this.dirtyFlags |= 128L;
            }
        } else if (bindingField != 62) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 256L;
            }
        }
        return true;
    }
}
