package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import app.bindingadapters.TextViewBinding;
import app.binding.BindingTags;

/**
 * Binds one TextView to text. Bit 0x1 is the text variable and 0x2 the full rebind, so mask 0x3 in
 * s2 covers both.
 */
public final class SingleTextBinding extends StringBindingBase {

    private final TextView textView1;
    private long dirtyFlags;

    public SingleTextBinding(DataBindingComponent component, View view) {
        this(component, view, H2(component, view, 1, null, null));
    }

    private SingleTextBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view);
        // All bits stay set until E2 replaces them with 0x2.
        dirtyFlags = -1L;
        textView1 = (TextView) bindings[0];
        textView1.setTag(null);
        view.setTag(BindingTags.dataBinding, this);
        E2();
    }

    @Override
    public final boolean D2() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final void E2() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        K2();
    }

    @Override
    protected final boolean I2(int i, Object p1, int i1) {
        // Nothing here is observed, so no slot ever marks a bit.
        return false;
    }

    @Override
    public final boolean P2(int variableId, Object value) {
        // Only id 223 is accepted. A value that is not a String throws ClassCastException.
        if (223 == variableId) {
            text = ((String) value);
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            notifyPropertyChanged(223);
            K2();
            return true;
        }
        return false;
    }

    @Override
    protected final void s2() {
        long textFlag;
        synchronized (this) {
            textFlag = dirtyFlags;
            dirtyFlags = 0L;
        }
        String text = this.text;

        if ((textFlag & 0x3L) != 0L) {
            TextViewBinding.setTextIfChanged(textView1, text);
        }
    }
}
