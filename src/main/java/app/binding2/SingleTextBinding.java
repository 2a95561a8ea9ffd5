/*
 * Shows one string variable in a single TextView, using the same store-mark-rebind cycle as the
 * other bindings in this package.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import app.bindingadapters.TextViewBinding;
import app.binding.BindingTags;

/**
 * Binds one TextView to text. Bit 0x1 is the text variable and 0x2 the full rebind, so mask 0x3 in
 * executeBindings covers both.
 */
public final class SingleTextBinding extends StringBindingBase {

    private final TextView textView1;
    private long dirtyFlags;

    public SingleTextBinding(DataBindingComponent component, View view) {
        this(component, view, mapBindings(component, view, 1, null, null));
    }

    private SingleTextBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view);
        // All bits stay set until invalidateAll replaces them with 0x2.
        dirtyFlags = -1L;
        textView1 = (TextView) bindings[0];
        textView1.setTag(null);
        view.setTag(BindingTags.dataBinding, this);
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
            // Assigns 0x2 alone, so the next pass always writes the text.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int i, Object p1, int i1) {
        // Nothing is observed, so no field change is ever reported.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Only id 223 is accepted. The value is stored in the base's text field and bit 0x1 is
        // marked. Every other id returns false.
        if (223 == variableId) {
            text = ((String) value);
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            notifyPropertyChanged(223);
            requestRebind();
            return true;
        }
        return false;
    }

    @Override
    protected final void executeBindings() {
        long textFlag;
        synchronized (this) {
            textFlag = dirtyFlags;
            dirtyFlags = 0L;
        }
        String text = this.text;

        // For example, after setVariable(223, value) the flags are 0x1, and 0x1 & 0x3 is non-zero,
        // so the view updates. A null text is passed through unchanged.
        if ((textFlag & 0x3L) != 0L) {
            TextViewBinding.setTextIfChanged(textView1, text);
        }
    }
}
