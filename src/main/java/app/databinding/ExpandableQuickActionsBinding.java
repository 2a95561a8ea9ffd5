/*
 * Keeps an expandable quick-actions view in step with a volume menu view model and a theme
 * resources object. Setters and observed property changes set bits in dirtyFlags and request a
 * rebind. executeBindings later copies the bits, clears them, and pushes only the affected values
 * into the view. The view model is observed as field 0 and the theme as field 1, and their bits
 * decide whether the view gets a new model, a new theme, or fresh muted and volume-step state.
 */
package app.databinding;

import android.view.View;

import alert.MapThemeResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.account.VolumeMenuViewModel;
import com.fenlerix.android.mobile.view.menu.ExpandableQuickActionsView;
import app.binding.BindingTags;

public final class ExpandableQuickActionsBinding extends ScoutLayoutBinding {
    /**
     * Bit 1 marks a new or wholly changed view model, 2 the theme, 4 and 8 view model properties
     * 234 and 903, and 16 a full invalidation. The -1 set in the constructor is replaced by 16 in
     * invalidateAll.
     */
    private long dirtyFlags;
    private final ExpandableQuickActionsView quickActionsView;

    public ExpandableQuickActionsBinding(DataBindingComponent dataBindingComponent, View view) {
        super(dataBindingComponent, view);
        this.dirtyFlags = -1;
        Object[] mapBindings = ViewDataBinding.mapBindings(dataBindingComponent, view, 1, null, null);
        this.quickActionsView = (ExpandableQuickActionsView) mapBindings[0];
        this.quickActionsView.setTag(null);
        view.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int i, Object obj, int i2) {
        if (i != 0) {
            if (i != 1) {
                return false;
            }
            if (i2 == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 2;
                }
                return true;
            }
        }
        else {
            if (i2 == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 1;
                }
                return true;
            } else if (i2 == 234) {
                synchronized (this) {
                    this.dirtyFlags |= 4;
                }
                return true;
            } else if (i2 == 903) {
                synchronized (this) {
                    this.dirtyFlags |= 8;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        boolean z = true;
        if (561 == i) {
            setViewModel((VolumeMenuViewModel) obj);
        } else if (956 != i) {
            z = false;
        } else {
            setTheme((MapThemeResources) obj);
        }
        return z;
    }

    public final void setViewModel(VolumeMenuViewModel volumeMenuViewModel) {
        // Registering as field 0 routes later property changes on the view model into
        // onFieldChange. Bit 1 then makes the next pass both hand the model to the view and
        // recompute its state.
        updateRegistration(0, volumeMenuViewModel);
        this.presenter = volumeMenuViewModel;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(561);
        requestRebind();
    }

    public final void setTheme(MapThemeResources mapThemeResources) {
        updateRegistration(1, mapThemeResources);
        this.style = mapThemeResources;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(956);
        requestRebind();
    }

    @Override
    protected final void executeBindings() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        VolumeMenuViewModel volumeMenuViewModel = this.presenter;
        MapThemeResources mapThemeResources = this.style;
        // 29 is bits 1, 4, 8 and 16, so muted and volume-step state is recomputed for a new model,
        // for property 234 or 903, or on full invalidation. For example, a change to property 234
        // leaves j at 4: 4 & 29 is 4, so updateState runs, while 4 & 17 is 0, so the view keeps
        // its current model.
        long j2 = j & 29;
        boolean z = false;
        boolean z2 = false;
        // With a null view model both flags stay false, and the view is still updated with not
        // muted and no volume increase.
        if (j2 != 0 && volumeMenuViewModel != null) {
            z2 = volumeMenuViewModel.canIncreaseVolumeStep();
            z = volumeMenuViewModel.isMuted();
        }
        if ((j & 17) != 0) {
            this.quickActionsView.setViewModel(volumeMenuViewModel);
        }
        if ((j & 18) != 0) {
            this.quickActionsView.setTheme(mapThemeResources);
        }
        if (j2 != 0) {
            this.quickActionsView.updateState(z, z2);
        }
    }
}
