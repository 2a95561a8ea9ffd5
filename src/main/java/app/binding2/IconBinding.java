/*
 * Binds an icon row: an image, a label and its color, a background on the root layout, and the
 * visibility of a second image. Setters store into the IconBindingBase fields, set one dirtyFlags
 * bit (0x1 visible, 0x2 icon, 0x4 text color, 0x8 background, 0x10 label, 0x20 full rebind) and
 * request a rebind. executeBindings applies only the views whose masks match the bits taken in
 * that pass.
 */
package app.binding2;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.bindingadapters.TextViewBinding;
import app.binding.BindingTags;

public final class IconBinding extends IconBindingBase {
    private final ImageView iconView4;
    private long dirtyFlags;

    public IconBinding(DataBindingComponent component, View view) {
        this(component, view, mapBindings(component, view, 4, null, null));
    }

    private IconBinding(DataBindingComponent component, View view, Object[] bindings) {
        // Slots 0 to 2 go to the base as the root, icon and label. Slot 3 is kept here as the
        // second image.
        super(component, view, (ImageView) bindings[1],
                (AppCompatTextView) bindings[2], (ConstraintLayout) bindings[0]);
        dirtyFlags = -1L;
        iconView4 = (ImageView) bindings[3];
        iconView4.setTag(null);
        iconView.setTag(null);
        labelView.setTag(null);
        root.setTag(null);
        view.setTag(BindingTags.dataBinding, this);
        // Sets dirtyFlags to 0x20 alone. Every mask in executeBindings includes that bit, so the
        // first pass writes all five view properties.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int i, Object p1, int i1) {
        // No observable fields are registered, so no field change is ever reported.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Background (84) has no abstract setter in the base, so its steps are written out inline,
        // while the other ids use the setters. For 417 the value is unboxed into an int, so a null
        // Integer throws.
        if (414 == variableId) {
            setVisible(((Boolean) value));
        } else if (413 == variableId) {
            setIcon(((Drawable) value));
        } else if (417 == variableId) {
            setTextColor(((Integer) value));
        } else if (84 == variableId) {
            background = ((Drawable) value);
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            notifyPropertyChanged(84);
            requestRebind();
        } else if (416 == variableId) {
            setLabel(((String) value));
        } else return false;
        return true;
    }

    @Override
    public final void setIcon(Drawable icon) {
        this.icon = icon;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(413);
        requestRebind();
    }

    @Override
    public final void setVisible(Boolean visible) {
        this.visible = visible;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(414);
        requestRebind();
    }

    @Override
    public final void setLabel(String label) {
        this.label = label;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(416);
        requestRebind();
    }

    @Override
    public final void setTextColor(int textColor) {
        this.textColor = textColor;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(417);
        requestRebind();
    }

    @Override
    protected final void executeBindings() {
        int hideChoice = 0;
        long l;
        synchronized (this) {
            // Taken and cleared under the lock, so a setter that runs during the pass keeps its
            // bit for the next pass.
            l = dirtyFlags;
            dirtyFlags = 0L;
        }

        // Each setter writes its field before setting its bit. A value written after the snapshot
        // may therefore appear now and again on the next pass, but it is never missed.
        Boolean visible = this.visible;
        Drawable icon = this.icon;
        int textColor = this.textColor;
        Drawable background = this.background;
        String label = this.label;

        // visible drives iconView4 only, not iconView. It is shown (0) when safeUnbox yields true and
        // otherwise set to View.GONE (8).
        if ((l & 0x21L) != 0L) {
            boolean showIndicator = ViewDataBinding.safeUnbox(visible);

            if ((l & 0x21L) != 0L) {
                if (showIndicator) {
                    l |= 0x80L;
                } else {
                    l |= 0x40L;
                }
            }
            hideChoice = showIndicator ? 0 : 8;
        }

        if ((l & 0x21L) != 0L) {
            iconView4.setVisibility(hideChoice);
        }
        if ((l & 0x22L) != 0L) {
            // A null icon clears the image.
            iconView.setImageDrawable(icon);
        }
        if ((l & 0x30L) != 0L) {
            TextViewBinding.setTextIfChanged(labelView, label);
        }
        if ((l & 0x24L) != 0L) {
            // The color is written whenever bit 0x4 or the full-rebind bit is set, including a
            // full rebind that happens before any setTextColor call.
            labelView.setTextColor(textColor);
        }
        if ((l & 0x28L) != 0L) {
            // A null background removes the root's background.
            root.setBackground(background);
        }
    }
}
