/*
 * Binds a screen whose root frame holds an included top-bar layout and a list view. A theme object
 * and a details object are each watched through a registered listener. Each change sets a bit in
 * dirtyFlags, and executeBindings later turns those bits into a background color on the
 * placeholder and into label, commands and state model on the included binding. Two reusable
 * command objects forward clicks to the details' primary and secondary triggers. Dirty bits are
 * set and cleared under the binding's lock, and the included binding is refreshed whenever this
 * one is.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.fenlerix.android.R;

import alert.MapThemeResources;
import asset.copy.Command;
import app.settings.TitledActionViewModel;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.adapters.Converters;

public final class ListScreenBinding extends PlaceholderBinding {
    /**
     * Describes one included layout at root index 0, bound into slot 1 of the bindings array; 3 is
     * the total slot count given to mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(3);
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes.setIncludes(0, new String[]{"simple_string_top_bar_mobile"}, new int[]{1},
                new int[]{R.layout.simple_string_top_bar_mobile});
        sViewsWithIds = new SparseIntArray();
        // The list view is found by its platform id and goes to slot 2, so it needs no binding
        // tag.
        sViewsWithIds.put(android.R.id.list, 2);
    }
    /**
     * Created lazily on the first bind with details and then only retargeted, so the included
     * layout keeps receiving the same command instances.
     */
    private PrimaryCommandImpl mPrimaryCommand;
    private SecondaryCommandImpl mSecondaryCommand;
    /**
     * Bits: 0x1 view model, 0x2 details, 0x4 settings background color, 0x8 full refresh. It
     * starts with every bit set until the constructor's invalidateAll sets it to 0x8.
     */
    private long dirtyFlags = -1;
    private final OnboardingImagesBinding mboundView0;

    public ListScreenBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ListScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (FrameLayout) bindings[0]);
        this.mboundView0 = (OnboardingImagesBinding) bindings[1];
        // Makes this binding the container of the included one, so rebind requests from the
        // included layout go through this binding.
        setContainedBinding(this.mboundView0);
        // Clears the tag the layout placed on the placeholder for view lookup, now that the view
        // is held in a field.
        this.placeholder.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout counts too, because executeBindings runs it through
        // executeBindingsOn.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 0x8L;
        }
        // The included layout is fully refreshed as well, so neither side keeps stale values.
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local id 0 is the view model registered in setViewModel and 1 the details
                // registered in setDetails; any other id reports no change.
                return onChangeViewModel((MapThemeResources) object, fieldId);
            case 1 :
                return onChangeDetails((TitledActionViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(MapThemeResources ViewModel, int fieldId) {
        // Field id 0 means the object changed as a whole; returning true lets the base class
        // schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        // settings background color
        else if (fieldId == 861) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDetails(TitledActionViewModel Details, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids this layout does not declare return false, so the caller knows the value was not
        // taken.
        if (956 == variableId) {
            setViewModel((MapThemeResources) variable);
        }
        else if (886 == variableId) {
            setDetails((TitledActionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDetails(@Nullable TitledActionViewModel Details) {
        // Registering under local id 1 moves the change listener to the new object, so its later
        // changes reach onChangeDetails.
        updateRegistration(1, Details);
        this.detailsModel = Details;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(886);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable MapThemeResources ViewModel) {
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(956);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed under the lock, so a change that arrives during
            // binding sets fresh bits and triggers another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
            MapThemeResources viewModel = this.viewModel;
        int viewModelSettingsBackgroundColor = 0;
            TitledActionViewModel details = this.detailsModel;
        // 0xd is view model (0x1), background color (0x4) and full refresh (0x8). For example,
        // setViewModel sets 0x1, which passes this mask and 0x9 but not 0xa, so the details
        // outputs are not pushed again.
        long backgroundDirtyFlags = dirtyFlags & 0xdL;
        if (backgroundDirtyFlags != 0 && viewModel != null) {
            // read viewModel.settingsBackgroundColor
            viewModelSettingsBackgroundColor = viewModel.getSettingsBackgroundColor();
        }
        long detailsDirtyFlags = dirtyFlags & 0xaL;
        PrimaryCommandImpl detailsPrimaryCommand = null;
        SecondaryCommandImpl detailsSecondaryCommand;
        String detailsTitle;
        // With null details the title and both commands stay null and are still pushed to the
        // included layout whenever the details bit is set.
        if (detailsDirtyFlags != 0 && details != null) {
            detailsTitle = details.getTitle();
            detailsPrimaryCommand = mPrimaryCommand;
            if (detailsPrimaryCommand == null) {
                detailsPrimaryCommand = new PrimaryCommandImpl();
                mPrimaryCommand = detailsPrimaryCommand;
            }
            // Only the target details of the reused command are swapped.
            detailsPrimaryCommand.setValue(details);
            detailsSecondaryCommand = mSecondaryCommand;
            if (detailsSecondaryCommand == null) {
                detailsSecondaryCommand = new SecondaryCommandImpl();
                mSecondaryCommand = detailsSecondaryCommand;
            }
            detailsSecondaryCommand.setValue(details);
        } else {
            detailsTitle = null;
            detailsSecondaryCommand = null;
        }
        if (detailsDirtyFlags != 0) {
            this.mboundView0.setPrimaryItem(detailsPrimaryCommand);
            this.mboundView0.setSecondaryItem(detailsSecondaryCommand);
            this.mboundView0.setLabel(detailsTitle);
        }
        // 0x9 is the view model bit plus full refresh, so a color-only change (0x4) does not
        // resend the state model.
        if ((dirtyFlags & 0x9L) != 0) {
            this.mboundView0.setStateModel(viewModel);
        }
        if (backgroundDirtyFlags != 0) {
            // A null view model leaves the color at 0, which gives a fully transparent color
            // drawable.
            ViewBindingAdapter.setBackground(this.placeholder, Converters.convertColorToDrawable(viewModelSettingsBackgroundColor));
        }
        // Runs the included layout's pending bindings now, after its new inputs were set above.
        executeBindingsOn(mboundView0);
    }

    /**
     * Forwards execute to triggerSecondary of the details it was last given.
     */
    public static final class SecondaryCommandImpl implements Command {
        private TitledActionViewModel value;

        public final SecondaryCommandImpl setValue(TitledActionViewModel value) {
            this.value = value;
            return this;
        }

        @Override
        public final void execute() {
            value.triggerSecondary();
        }
    }

    /**
     * Forwards execute to triggerPrimary of the details it was last given.
     */
    public static final class PrimaryCommandImpl implements Command {
        private TitledActionViewModel value;

        public final PrimaryCommandImpl setValue(TitledActionViewModel value) {
            this.value = value;
            return this;
        }

        @Override
        public final void execute() {
            value.triggerPrimary();
        }
    }
}
