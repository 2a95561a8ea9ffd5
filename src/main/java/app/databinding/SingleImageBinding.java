/*
 * Binds a layout whose only bound view is one image view, with no variables and no observed
 * fields, so a rebind only clears the pending flag.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.BindingTags;

public final class SingleImageBinding extends ImageBaseBinding {
    /**
     * Starts at -1 so hasPendingBindings reports true before the constructor's invalidateAll
     * narrows it to 1.
     */
    private long pendingFlags = -1;

    public SingleImageBinding(DataBindingComponent dataBindingComponent, View view) {
        super(dataBindingComponent, view, (ImageView) ViewDataBinding.mapBindings(dataBindingComponent, view, 1, null, null)[0]);
        this.imageView.setTag((Object) null);
        view.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.pendingFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.pendingFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        // Reports every variable id as accepted without storing the value.
        return true;
    }

    @Override
    protected final void executeBindings() {
        synchronized (this) {
            this.pendingFlags = 0;
        }
    }
}
