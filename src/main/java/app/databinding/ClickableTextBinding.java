/*
 * Binds one text view to a string and passes a tap on it to a login view model. Setters and change
 * callbacks only set bits in dirtyFlags and call requestRebind. executeBindings later takes and
 * clears those bits under the same lock, and updates only the parts whose bits are set. The view
 * model is kept in bindingComponent: setViewModel writes it there and onItemClick reads it back.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import alert.MapThemeResources;
import app.bindingadapters.TextViewBinding;
import app.listeners.PositionClickListener;
import app.lifecycle4.LoginViewModel2;
import app.binding.BindingTags;

/**
 * Binding for a single clickable text view.
 * A click passes the bound text to the view model.
 */
public final class ClickableTextBinding extends ContentBinding implements PositionClickListener.ClickCallback {
    // Bits of the bindings that still have to be executed
    private long dirtyFlags = -1L;

    @NonNull
    private final TextView textView;

    @NonNull
    private final PositionClickListener clickListener;

    public ClickableTextBinding(@Nullable DataBindingComponent _bindingComponent, @NonNull View _root) {
        super(_bindingComponent, _root);

        // A count of 1 makes mapBindings collect the layout's single tagged view into slot 0.
        Object[] bindings = ViewDataBinding.mapBindings(_bindingComponent, _root, 1, null, null);

        this.textView = (TextView) bindings[0];
        this.textView.setTag(null);

        // Storing this binding on the root under this key lets it be found again from the view.
        _root.setTag(BindingTags.dataBinding, this);
        // The listener calls back into onItemClick, which ignores the position it is given.
        clickListener = new PositionClickListener(this, 1);
        // This replaces the initial all-ones flags with bit 8 alone, so the first pass sets the
        // text and attaches the click listener.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 8 marks a full pass, and executeBindings tests it for both the text and the
            // listener.
            dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(final int localFieldId, final Object _notUsedObservable, final int fieldId) {
        boolean object;
        // Local field 1 is the view model registered in setViewModel and local field 0 is the item
        // model. Any other id reports no change.
        switch (localFieldId) {
            case 1: {
                object = this.onChangeViewModel((LoginViewModel2) _notUsedObservable, fieldId);
                return object;
            }
            case 0: {
                object = this.onChangeItemModel((MapThemeResources) _notUsedObservable, fieldId);
                return object;
            }
        }

        return false;
    }

    private boolean onChangeViewModel(final LoginViewModel2 model, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 2 schedules a pass, but executeBindings tests only bits 4 and 8, so a view
                // model change does not touch the text view.
                this.dirtyFlags |= 2L;
            }
            return true;
        }

        return false;
    }

    private boolean onChangeItemModel(final MapThemeResources model, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }

        return false;
    }

    @Override
    public final boolean setVariable(final int bindIndex, final Object object) {
        if (956 == bindIndex) {
            this.primaryButton = (MapThemeResources) object;
        } else if (708 == bindIndex) {
            this.setViewModel((LoginViewModel2) object);
        } else {
            // Ids other than 956, 708 and 849 return false, which tells the caller this binding
            // does not own that variable.
            if (849 != bindIndex) return false;
            this.boundView = (String) object;
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }
            this.notifyPropertyChanged(849);
            requestRebind();
        }

        return true;
    }

    public final void setViewModel(@Nullable final LoginViewModel2 model) {
        // Registering the model under local field 1 routes its change notifications to
        // onChangeViewModel through onFieldChange.
        this.updateRegistration(1, model);
        this.bindingComponent = model;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(708);
        requestRebind();
    }

    @Override
    public final void onItemClick(int _notUsedPosition) {
        final LoginViewModel2 viewModel = (LoginViewModel2) this.bindingComponent;
        final String boundView = (String) this.boundView;
        final boolean dataBindingComponent = viewModel != null;

        // With no view model set, a tap does nothing. Otherwise the current text, which may be
        // null, becomes the country name.
        if (dataBindingComponent) {
            viewModel.setCountryName(boundView);
        }
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and zeroed inside the lock, so a change that arrives during
            // this pass sets new bits for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        final String boundView = (String) this.boundView;

        // 0xc is bits 4 and 8. For example, after setVariable(849, "x") the flags are 4: 4 & 0xc
        // is nonzero, so the text is set, while 4 & 8 is zero, so the listener is not attached
        // again.
        if ((0xcL & dirtyFlags) != 0L) {
            TextViewBinding.setTextIfChanged(this.textView, boundView);
        }
        if ((dirtyFlags & 8L) != 0L) {
            this.textView.setOnClickListener(this.clickListener);
        }
    }
}
