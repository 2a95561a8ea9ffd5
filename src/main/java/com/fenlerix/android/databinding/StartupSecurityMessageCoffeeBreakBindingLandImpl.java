/*
 * Binds the landscape coffee-break startup message to a theme view model. setVariable stores and
 * observes the model, onChangeViewModel records each reported property change as a bit in
 * mDirtyFlags, and executeBindings reads and clears those bits to update only the affected views.
 * Bit 0x1 marks a new or wholly changed model, 0x2, 0x4 and 0x8 mark single properties, and 0x10
 * is the full-invalidation bit. All reads and writes of mDirtyFlags take a lock on this binding,
 * so flag updates never interleave with the read-and-clear step.
 */
package com.fenlerix.android.databinding;

import androidx.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.fenlerix.android.R;

public class StartupSecurityMessageCoffeeBreakBindingLandImpl extends StartupSecurityMessageCoffeeBreakBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Two spacer views have no bound expressions but are still looked up by id: the top margin
     * goes to slot 4 and the bottom margin to slot 5, after the bound views in slots 0 to 3.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_margin_top, 4);
        sViewsWithIds.put(R.id.title_margin_bottom, 5);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout frameLayout;
    @NonNull
    private final android.widget.ImageView firstIcon;
    @NonNull
    private final android.widget.TextView titleText;
    @NonNull
    private final android.widget.ImageView secondIcon;

    public StartupSecurityMessageCoffeeBreakBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private StartupSecurityMessageCoffeeBreakBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class receives the bottom margin space (slot 5) before the top one (slot 4).
        super(bindingComponent, root
            , (android.widget.Space) bindings[5]
            , (android.widget.Space) bindings[4]
            );
        this.frameLayout = (android.widget.FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        this.firstIcon = (android.widget.ImageView) bindings[1];
        this.firstIcon.setTag(null);
        this.titleText = (android.widget.TextView) bindings[2];
        this.titleText.setTag(null);
        this.secondIcon = (android.widget.ImageView) bindings[3];
        this.secondIcon.setTag(null);
        setRootTag(root);
        // Field initializers have already set mDirtyFlags to all ones; invalidateAll replaces that
        // with 0x10 and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 by itself is enough because each of the three masks in executeBindings
                // contains it, so every view is refreshed.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 810 is the id of the view model variable
        if (810 == variableId) {
            com.fenlerix.android.mobile.app.theme.MobileThemeViewModel ViewModel = (com.fenlerix.android.mobile.app.theme.MobileThemeViewModel) variable;
            // Observes the model in slot 0, so its property changes come back through
            // onFieldChange with localFieldId 0; the cast accepts null.
            updateRegistration(0, ViewModel);
            this.mThemeViewModel = ViewModel;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(810);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel(fieldId);
        }
        return false;
    }
    // fieldId 0 means the whole view model changed, the others are single properties
    private boolean onChangeViewModel(int fieldId) {
        // Property 779 sets 0x2 (first icon), 803 sets 0x4 (title color) and 781 sets 0x8 (second
        // icon); field id 0 sets 0x1, which refreshes everything, and any other id sets nothing
        // and returns false.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 779: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 803: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 781: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing in one locked step means that a change arriving while the views are
        // updated leaves a fresh bit for the next pass instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int contentMediumTextColor = 0;
        android.graphics.drawable.Drawable firstIconUrl = null;
        android.graphics.drawable.Drawable secondIconUrl = null;
        com.fenlerix.android.mobile.app.theme.MobileThemeViewModel viewModel = this.mThemeViewModel;

        // Worked example: a change to 803 leaves only 0x4. Because 0x4 & 0x15 is nonzero, the
        // color is read and applied; 0x4 & 0x13 and 0x4 & 0x19 are zero, so neither icon is
        // touched.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x15L) != 0) {
                    // With no model the color stays 0 and the drawables stay null, and those
                    // defaults are still written to the views.
                    if (viewModel != null) {
                        // read viewModel.contentMediumTextColor
                        contentMediumTextColor = viewModel.getContentMediumTextColor();
                    }
            }
            if ((dirtyFlags & 0x13L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.coffeeBreakLandFirstIcon
                        firstIconUrl = viewModel.getCoffeeBreakLandFirstIcon();
                    }
            }
            if ((dirtyFlags & 0x19L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.coffeeBreakLandSecondIcon
                        secondIconUrl = viewModel.getCoffeeBreakLandSecondIcon();
                    }
            }
        }
        if ((dirtyFlags & 0x13L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.firstIcon, firstIconUrl);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            this.titleText.setTextColor(contentMediumTextColor);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.secondIcon, secondIconUrl);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
