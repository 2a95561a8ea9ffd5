package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import binding.BindingTags;

/**
 * Binding with one image view and no variables. Its update pass binds nothing and only clears the
 * pending flag.
 */
public final class SingleImageBinding extends ImageBaseBinding {
    private long pendingFlags = -1;

    public SingleImageBinding(DataBindingComponent dataBindingComponent, View view) {
        // Element 0 of the bound-view array is the image view that the base class receives.
        super(dataBindingComponent, view, (ImageView) ViewDataBinding.H2(dataBindingComponent, view, 1, null, null)[0]);
        this.imageView.setTag((Object) null);
        view.setTag(BindingTags.dataBinding, this);
        E2();
    }

    @Override
    public final boolean D2() {
        synchronized (this) {
            if (this.pendingFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void E2() {
        synchronized (this) {
            // A single bit is enough here, because there is no per-property state.
            this.pendingFlags = 1;
        }
        K2();
    }

    @Override
    protected final boolean I2(int i, Object obj, int i2) {
        // Nothing is observed, so no change is ever reported.
        return false;
    }

    @Override
    public final boolean P2(int i, Object obj) {
        // Accepts every variable id and ignores its value.
        return true;
    }

    @Override
    protected final void s2() {
        synchronized (this) {
            this.pendingFlags = 0;
        }
    }
}
