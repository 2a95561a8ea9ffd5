/*
 * Binds a screen made of a RelativeLayout root, an included header binding and a RecyclerView. The
 * three setters store a DrawerViewModel, a JalvenorInstructionFactory and a MapThemeResources, set
 * dirty bits and request a rebind. Observed objects report changes through onFieldChange, which
 * sets further bits. executeBindings takes and clears the bits, then applies the background color,
 * the header models and the list adapter only where a matching bit is set. It ends by running the
 * header's own pending bindings. Every read or write of mDirtyFlags happens inside
 * synchronized(this), because changes can arrive from other threads while a pass is running.
 */
package app.databinding;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.RelativeLayout;

import alert.MapThemeResources;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import app.jalvenor.JalvenorInstructionBinding;
import app.jalvenor.JalvenorInstructionFactory;
import viewmodel.DrawerViewModel;
import com.fenlerix.android.R;

import me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;

/**
 * Binds the jalvenor screen: a background from the theme, an included header and a RecyclerView
 * filled from the drawer model's items.
 */
public final class JalvenorBinding2 extends SubscriptionListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;

    /**
     * The dirty bits are 0x1 header changed, 0x2 drawer model, 0x4 theme, 0x8 menu list or drawer
     * property 401, 0x10 list factory, 0x20 theme property 555, and 0x40 full pass. Starting at -1
     * sets every bit, so nothing is skipped before the first pass.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final RelativeLayout jalvenorLayout;

    static {
        // Three bound slots: index 0 is the root layout, 1 is the RecyclerView, and 2 is the
        // included bar binding placed inside view 0.
        INCLUDES = new ViewDataBinding.IncludedLayouts(3);
        INCLUDES.setIncludes(0, new String[] {"jalvenor_button_bar"}, new int[] {2},
            new int[] {R.layout.jalvenor_button_bar});
    }

    public JalvenorBinding2(@Nullable final DataBindingComponent bindingComponent,
            @NonNull final View root) {
        // mapBindings returns the array in the slot order declared by INCLUDES, so bindings[2] is
        // the included header and bindings[1] is the list.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, INCLUDES, null));
    }

    // The views are mapped once and handed on to the superclass.
    private JalvenorBinding2(@Nullable final DataBindingComponent bindingComponent,
            @NonNull final View root, final Object[] bindings) {
        super(bindingComponent, root,
            (app.databinding.ProductItemBinding) bindings[2],
            (androidx.recyclerview.widget.RecyclerView) bindings[1]);
        this.jalvenorLayout = (RelativeLayout) bindings[0];
        // Clears the tag that mapBindings used to find this view, so that tag is not mistaken for
        // binding data later.
        this.jalvenorLayout.setTag(null);
        // Registers the header as a child of this binding, so its rebind requests are routed
        // through this one.
        this.setContainedBinding(this.header);
        this.list.setTag(null);
        // Stores this binding on the root so it can be looked up again from the view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Sets the full-pass bit so the first executeBindings applies every view.
        this.invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Pending work is reported if this binding has any bit set or if the included header still
        // has its own work.
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 64 is in every mask in executeBindings, so this forces a full pass. It replaces the other bits.
            this.mDirtyFlags = 64L;
        }
        // The header is invalidated as well, so its views are fully refreshed by executeBindingsOn
        // at the end of the next pass.
        this.header.invalidateAll();
        this.requestRebind();
    }

    @Override
    protected final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Slot 0 is the header, 1 the drawer model, 2 the theme and 3 the menu list; these numbers
        // must match the updateRegistration calls.
        switch (localFieldId) {
            case 0: {
                return this.onChangeHeader((ProductItemBinding) object, fieldId);
            }
            case 1: {
                return this.onChangeItem((DrawerViewModel) object, fieldId);
            }
            case 2: {
                return this.onChangeViewModel((MapThemeResources) object, fieldId);
            }
            case 3: {
                return this.onChangeStatusButtonBar((ObservableList) object, fieldId);
            }
            default: {
                return false;
            }
        }
    }

    @Override
    public final void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        // These ids are the same ones the setters pass to notifyPropertyChanged. An unknown id
        // returns false, so the caller can tell the variable does not belong to this layout.
        if (741 == variableId) {
            this.setHeaderModel((DrawerViewModel) variable);
        } else if (1027 == variableId) {
            this.setListModel((JalvenorInstructionFactory) variable);
        } else if (956 == variableId) {
            this.setStateModel((MapThemeResources) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    private boolean onChangeHeader(final ProductItemBinding header, final int fieldId) {
        // A fieldId of 0 means the whole object changed. Bit 0x1 is in none of the executeBindings
        // masks, so it only causes a rebind that reaches executeBindingsOn(header).
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeItem(final DrawerViewModel item, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 401) {
            synchronized (this) {
                this.mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModel(final MapThemeResources viewModel, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 555) {
            synchronized (this)
            {
                this.mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeStatusButtonBar(final ObservableList statusButtonBar, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setHeaderModel(@Nullable final DrawerViewModel itemState) {
        // Replaces the observer in slot 1: it stops watching the old model and watches the new
        // one, or watches nothing if the value is null.
        this.updateRegistration(1, itemState);
        this.item = itemState;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(741);
        this.requestRebind();
    }

    @Override
    public final void setStateModel(@Nullable final MapThemeResources viewModel) {
        this.updateRegistration(2, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(956);
        this.requestRebind();
    }

    @Override
    public final void setListModel(@Nullable final JalvenorInstructionFactory status) {
        // The factory is not registered in any slot, so changes inside it after this call are not
        // seen; only calling this setter again sets 0x10.
        this.status = status;
        synchronized (this) {
            this.mDirtyFlags |= 0x10L;
        }
        this.notifyPropertyChanged(1027);
        this.requestRebind();
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags = 0L;
        // The bits are taken and cleared under the lock. A change that arrives during the pass
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final DrawerViewModel state = this.item;
        final JalvenorInstructionFactory buttonBarState = this.status;
        final MapThemeResources viewModel = this.viewModel;
        ObservableList menuItems = null;
        JalvenorInstructionBinding menuItemAdapter = null;
        int menuItemBackgroundOdd = 0;
        // 0x5a is 0x40|0x10|0x8|0x2. For example, a bare list change (0x8) gives 0x8, which is
        // non-zero, so the items and adapter are reloaded, while a theme-only change (0x4) gives 0
        // and skips this block.
        final long dirtyFlagsGroup1 = dirtyFlags & 0x5aL;
        if (dirtyFlagsGroup1 != 0L) {
            if (state != null) {
                menuItems = state.getMenuItems();
            }
            // Runs even when the drawer model is null; registering null drops the observer on the
            // previous list.
            this.updateRegistration(3, menuItems);
            if (buttonBarState != null) {
                menuItemAdapter = buttonBarState.itemBinding;
            }
        }
        // 0x64 is 0x40|0x20|0x4, so the background is redone on a full pass, on a theme change or
        // on theme property 555.
        final long dirtyFlagsGroup2 = dirtyFlags & 0x64L;
        if (dirtyFlagsGroup2 != 0L && viewModel != null) {
            // If the theme is null, the color stays 0 and the background becomes a fully
            // transparent ColorDrawable.
            menuItemBackgroundOdd = viewModel.getColor(R.color.MenuLineBackgroundOddColor);
        }
        if (dirtyFlagsGroup2 != 0L) {
            this.jalvenorLayout.setBackground((android.graphics.drawable.Drawable) new ColorDrawable(menuItemBackgroundOdd));
        }
        // 0x42 means the drawer model changed or a full pass is running; 0x44 does the same for
        // the theme.
        if ((dirtyFlags & 0x42L) != 0x0L) {
            this.header.setItem(state);
        }
        if ((dirtyFlags & 0x44L) != 0x0L) {
            this.header.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x40L) != 0x0L) {
            // The item animator is removed only on a full pass (0x40), which is set in the
            // constructor and by invalidateAll.
            this.list.setItemAnimator(null);
        }
        if (dirtyFlagsGroup1 != 0x0L) {
            final RecyclerView list = this.list;
            // The adapter is set again with the current item binding and items, either of which
            // may be null when its source model is null.
            BindingRecyclerViewAdapters.setAdapter(list, BindingCollectionAdapters.toItemBinding(menuItemAdapter), menuItems, null, null, null, null);
        }
        // Runs the header's pending work now, so it shows the models handed to it above in this
        // same pass.
        ViewDataBinding.executeBindingsOn(this.header);
    }
}
