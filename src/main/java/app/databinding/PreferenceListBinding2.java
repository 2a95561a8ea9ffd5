/*
 * Binds a preference list screen whose root frame holds a PreferenceListView and an included
 * top-bar layout, driven by an item of theme resources and a TitledActionViewModel. Setters and
 * field-change callbacks only set bits in dirtyFlags (1 item, 2 model, 4 everything) and request a
 * rebind; executeBindings then clears the bits and updates just what those bits touch. A model
 * change pushes the title and two reusable command objects, retargeted at the model, into the top
 * bar; an item change refreshes the list adapter and hands the item to the top bar as its state
 * model.
 */
package app.databinding;

import android.view.View;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ListAdapter;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.fenlerix.android.R;
import com.fenlerix.android.preference.PreferenceListView;

import alert.MapThemeResources;
import app.settings.TitledActionViewModel;
import asset.copy.Command;
import app.binding.BindingTags;

public final class PreferenceListBinding2 extends PreferenceListBinding {

    /**
     * Describes one include: the view in binding slot 0 contains simple_string_top_bar_mobile,
     * whose binding lands in slot 2 of the three-slot array.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    static {
        String[] layouts = new String[] {"simple_string_top_bar_mobile"};
        int[] indexes = new int[] {2};
        ViewDataBinding.IncludedLayouts includes = sIncludes = new ViewDataBinding.IncludedLayouts(3);

        includes.setIncludes(0, layouts, indexes, new int[]{R.layout.simple_string_top_bar_mobile});
    }

    /**
     * Created on first use and only retargeted afterwards, so the top bar keeps receiving the same
     * command instances across rebinds.
     */
    private PreferenceListBinding2.SecondaryActionCommand secondaryCommand;
    private PreferenceListBinding2.PrimaryActionCommand primaryCommand;
    /**
     * Starts with all bits set so the binding reads as pending until the constructor's
     * invalidateAll replaces the value with 4.
     */
    private long dirtyFlags = -1L;
    private final OnboardingImagesBinding topBar;

    public PreferenceListBinding2(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills three slots: 0 the root FrameLayout, 1 the list view, 2 the included
        // top bar's binding.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, PreferenceListBinding2.sIncludes, null));
    }

    private PreferenceListBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (PreferenceListView) bindings[1], (FrameLayout) bindings[0]);

        this.preferenceListView.setTag((Object)null);

        OnboardingImagesBinding topBarBinding = (OnboardingImagesBinding)bindings[2];
        this.topBar = topBarBinding;
        this.setContainedBinding(topBarBinding);

        this.containerLayout.setTag((Object)null);

        // Tags the root with this binding so code holding only the view can retrieve it.
        root.setTag(BindingTags.dataBinding, this);

        this.invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        return this.topBar.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 4 is part of both masks tested in executeBindings (5 and 6), so this one bit reruns
            // every block.
            this.dirtyFlags = 4L;
        }

        this.topBar.invalidateAll();
        this.requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls: 0 for item, 1 for the preference model.
        switch (localFieldId) {
        case 0:
            return this.onChangeItem(fieldId, (MapThemeResources) object);
        case 1:
            return this.onChangePreferenceModel(fieldId, (TitledActionViewModel) object);
        default:
            return false;
        }
    }
    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.topBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (956 == variableId) {
            this.setItem((MapThemeResources) variable);
        } else {
            if (886 != variableId) {
                return false;
            }

            this.setPreferenceModel((TitledActionViewModel) variable);
        }

        return true;
    }

    public final boolean onChangePreferenceModel(int fieldId, TitledActionViewModel preferenceModel) {
        // Only field id 0 marks the model dirty; a change to any single property returns false and
        // schedules nothing.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }

            return true;
        }
        return false;
    }

    public final boolean onChangeItem(int fieldId, MapThemeResources item) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }

            return true;
        }
        return false;
    }

    @Override
    public final void setPreferenceModel(TitledActionViewModel preferenceModel) {
        // Moves slot 1's observation from the old model to the new one before storing it, so later
        // changes reach onChangePreferenceModel.
        this.updateRegistration(1, preferenceModel);
        this.preferenceModel = preferenceModel;

        synchronized (this) {
            this.dirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(886);
        this.requestRebind();
    }

    @Override
    public final void setItem(MapThemeResources item) {
        this.updateRegistration(0, item);
        this.item = item;

        synchronized (this) {
            this.dirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(956);
        this.requestRebind();
    }

    @Override
    protected final void executeBindings() {
        long flags;
        synchronized (this) {
            // Snapshot and clear under the lock; a setter that runs during binding sets fresh bits
            // and requests another pass.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        MapThemeResources item = this.item;
        TitledActionViewModel model = this.preferenceModel;
        String title = null;
        PreferenceListBinding2.SecondaryActionCommand secondaryAction = null;
        PreferenceListBinding2.PrimaryActionCommand primaryAction = null;
        // Mask 6 is model (2) or full rebind (4). With a null model, title and both actions stay
        // null, and those nulls are still passed to the top bar.
        if ((6L & flags) != 0L && model != null) {
            title = model.getTitle();
            if (secondaryCommand == null) {
                secondaryCommand = new SecondaryActionCommand();
            }
            secondaryAction = secondaryCommand.withTarget(model);
            if (primaryCommand == null) {
                primaryCommand = new PrimaryActionCommand();
            }
            primaryAction = primaryCommand.withTarget(model);
        }

        // Mask 5 is item (1) or full rebind. Example: setItem alone leaves flags at 1, so 1 & 6 is
        // 0 and the title block is skipped while the adapter is notified.
        if ((flags & 5L) != 0L) {
            ListAdapter adapter = preferenceListView.getAdapter();
            if (adapter != null && adapter instanceof BaseAdapter) {
                ((BaseAdapter)adapter).notifyDataSetChanged();
            }
            topBar.setStateModel(item);
        }

        if ((flags & 6L) != 0L) {
            // SecondaryActionCommand calls triggerPrimary, so the top bar's primary slot fires the
            // model's primary action, and the reverse holds for the secondary slot.
            topBar.setPrimaryItem(secondaryAction);
            topBar.setSecondaryItem(primaryAction);
            topBar.setLabel(title);

        }

        // Runs the include's pending bindings within this same pass.
        executeBindingsOn(this.topBar);
    }

    /**
     * Adapts Command to the model: execute needs withTarget to have set a non-null model first,
     * then calls triggerSecondary on it.
     */
    public static final class PrimaryActionCommand implements Command {
        private TitledActionViewModel target;

        @Override
        public final void execute() {
            this.target.triggerSecondary();
        }

        public final PreferenceListBinding2.PrimaryActionCommand withTarget(TitledActionViewModel target) {
            this.target = target;
            return this;
        }
    }

    /**
     * Same shape as PrimaryActionCommand, but execute calls triggerPrimary.
     */
    public static final class SecondaryActionCommand implements Command {
        private TitledActionViewModel target;

        @Override
        public final void execute() {
            this.target.triggerPrimary();
        }

        public final PreferenceListBinding2.SecondaryActionCommand withTarget(TitledActionViewModel target) {
            this.target = target;
            return this;
        }
    }
}
