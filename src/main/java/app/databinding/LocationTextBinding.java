/*
 * Binds a theme object (MapThemeResources) and a click Command to a button panel layout. The theme
 * values colour and style the primary button, the container background, the secondary icon and the
 * label, and a click on the primary button runs the current command. Setters and observable
 * callbacks set bits in mDirtyFlags and request a rebind. executeBindings later takes and clears
 * those bits under the lock and refreshes only the views whose mask matches. The viewModel is
 * observed through registration slot 0, while the command is read only when a click happens.
 */
package app.databinding;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import alert.MapThemeResources;

import asset.copy.Command;

import com.fenlerix.android.R;

public final class LocationTextBinding extends ButtonPanelBinding implements app.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps location_text to array index 4 so that mapBindings can place it in bindings[4]. The
     * other views are found through their binding tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * A single listener instance, created in the constructor and attached on a full rebind. Each
     * click it receives comes back through _internalCallbackOnClick.
     */
    private final app.generated.callback.OnClickListener mCallback1;
    // 0x1 viewModel, 0x2 command, 0x4..0x20 viewModel properties, 0x40 full rebind
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.location_text, 4);
    }

    public LocationTextBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the size of the bindings array, so indexes 0 to 4 are filled.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private LocationTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 is the button, 0 the root container, 1 the icon and 2 the label. The three null
        // arguments leave those base-class views unset.
        super(bindingComponent, root, (Button) bindings[3], (ConstraintLayout) bindings[0], null, null, null, (ImageView) bindings[1], (TextView) bindings[2]);
        // Clears the binding markers that mapBindings used to find these views.
        this.primaryButton.setTag(null);
        this.container.setTag(null);
        this.secondaryIcon.setTag(null);
        this.secondaryLabel.setTag(null);
        setRootTag(root);
        mCallback1 = new app.generated.callback.OnClickListener(this, 1);
        // Marks a full rebind, so the first executeBindings sets every view, including the click
        // listener.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero value means some change has not yet reached the views.
            return mDirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x40 alone is enough, because every mask tested in
                // executeBindings contains 0x40.
                mDirtyFlags = 64L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Returns false for any other id, so the caller can tell that this layout has no such
        // variable.
        if (957 == variableId) {
            setViewModel((MapThemeResources) variable);
        }
        else if (1032 == variableId) {
            setCommand((Command) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered slot, the one setViewModel passes to updateRegistration.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((MapThemeResources) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(MapThemeResources ViewModel, int fieldId) {
        // fieldId 0 reports the whole observable as changed. It sets 0x1, which every viewModel
        // mask contains, so every themed view refreshes.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 633) {
            // Each specific property id maps to a single bit. For example, 633 sets 0x4, and only
            // the 0x45 mask (the secondary icon) contains it.
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 647) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 309) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 306) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // Any other property id returns false, so no rebind is requested.
        return false;
    }

    @Override
    public void setViewModel(@Nullable MapThemeResources ViewModel) {
        // Moves the slot 0 listener from the previous viewModel to the new one. A null value only
        // unregisters it.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(957);
        requestRebind();
    }
    @Override
    public void setCommand(@Nullable Command Command) {
        // The command is not registered, so changes inside a Command are not observed.
        this.command = Command;
        synchronized(this) {
            // No mask in executeBindings contains 0x2, so setting a command alone changes no view;
            // the click handler reads this.command at click time.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1032);
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear happen under one lock, so bits set while views are being updated
            // stay in mDirtyFlags for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MapThemeResources viewModel = this.viewModel;
        int onboardingTitleColor = 0;
        ColorStateList genericPrimaryButtonTextColors = null;
        Drawable iconDrawable = null;
        Drawable primaryButtonDisabledSmallBackground = null;
        Drawable onboardingBackgroundGradient = null;

        // 0x7d covers every bit except 0x2, so a command-only change skips all theme lookups.
        if ((dirtyFlags & 0x7dL) != 0) {
                if ((dirtyFlags & 0x45L) != 0) {
                        // With a null viewModel the locals keep null or 0, so the views receive
                        // null drawables or colours and a text colour of 0.
                        if (viewModel != null) {
                                iconDrawable = viewModel.getDrawable(R.drawable.onboarding_speed_limit_discovery);
                        }
                }
                if ((dirtyFlags & 0x51L) != 0) {
                        if (viewModel != null) {
                                genericPrimaryButtonTextColors = viewModel.getGenericPrimaryButtonTextColors();
                        }
                }
                // Example: property 647 sets 0x8. 0x8 & 0x7d is nonzero, but only the 0x49 branch
                // matches, so only getOnboardingTitleColor is called and only secondaryLabel
                // changes.
                if ((dirtyFlags & 0x49L) != 0) {
                        if (viewModel != null) {
                                onboardingTitleColor = viewModel.getOnboardingTitleColor();
                        }
                }
                // 0x41 contains no property bit, so the gradient refreshes only on a new
                // viewModel, a fieldId 0 change or a full rebind.
                if ((dirtyFlags & 0x41L) != 0) {
                        if (viewModel != null) {
                                onboardingBackgroundGradient = viewModel.getOnboardingBackgroundGradient();
                        }
                }
                if ((dirtyFlags & 0x61L) != 0) {
                        if (viewModel != null) {
                                primaryButtonDisabledSmallBackground = viewModel.getPrimaryButtonDisabledSmallBackground();
                        }
                }
        }
        if ((dirtyFlags & 0x51L) != 0) {
            this.primaryButton.setTextColor(genericPrimaryButtonTextColors);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            this.primaryButton.setBackground(primaryButtonDisabledSmallBackground);
        }
        // The listener object never changes, so it is attached only on a full rebind.
        if ((dirtyFlags & 0x40L) != 0) {
            this.primaryButton.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x41L) != 0) {
            this.container.setBackground(onboardingBackgroundGradient);
        }
        if ((dirtyFlags & 0x45L) != 0) {
            this.secondaryIcon.setImageDrawable(iconDrawable);
        }
        if ((dirtyFlags & 0x49L) != 0) {
            this.secondaryLabel.setTextColor(onboardingTitleColor);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId) {
        // sourceId is not consulted because only one callback exists. A null command makes the
        // click do nothing.
        Command command = this.command;
        if (command != null) {
            command.execute();
        }
    }
}
