/*
 * Binds a MapThemeResources theme and a TitledActionViewModel details model onto a FrameLayout
 * placeholder and a MenuStatusBarView. The theme is observed as local field 0 and the details as
 * local field 1; their notifications set dirtyFlags bits through onFieldChange, and the setters
 * set the same bits before requesting a rebind. executeBindings clears the bits and applies the
 * title, back and close commands, status bar theme and placeholder background color, each only
 * when its mask matches. BackListener and CloseListener adapt the details model's primary and
 * secondary triggers to the Command type the status bar accepts.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import alert.MapThemeResources;
import app.settings.TitledActionViewModel;
import app.binding.BindingTags;
import asset.copy.Command;

import com.fenlerix.android.mobile.view.menu.MenuStatusBarView;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.adapters.Converters;

public final class MenuBinding
        extends PlaceholderBinding {
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEW_ID_MAP;

    static {
        VIEW_ID_MAP = new SparseIntArray();
        // android.R.id.list is located into slot 2, but no field keeps it.
        VIEW_ID_MAP.put(android.R.id.list, 2);
    }

    /**
     * Kept across rebinds so the status bar receives the same listener objects each time, pointed
     * at the current details.
     */
    private BackListener backListener;
    private CloseListener closeListener;
    /**
     * Bits: 1 theme, 2 details, 4 theme property 861, 8 full invalidation. invalidateAll replaces
     * the initial -1 with 8.
     */
    private long dirtyFlags = -1L;
    private final MenuStatusBarView statusBar;

    public MenuBinding(DataBindingComponent paramDataBindingComponent, View view) {
        // Finds 3 views: slot 0 placeholder, 1 status bar, 2 list.
        this(paramDataBindingComponent, view, ViewDataBinding.mapBindings(paramDataBindingComponent, view, 3, INCLUDES, VIEW_ID_MAP));
    }

    private MenuBinding(DataBindingComponent paramDataBindingComponent, View view, Object[] arrayOfObject) {
        super(paramDataBindingComponent, view, (FrameLayout) arrayOfObject[0]);

        statusBar = (MenuStatusBarView) arrayOfObject[1];
        statusBar.setTag(null);

        this.placeholder.setTag(null);

        view.setTag(BindingTags.dataBinding, this);

        invalidateAll();
    }

    /**
     * Only a whole-object notification (id 0) from the details marks bit 2. Specific property ids
     * return false and cause no rebind.
     */
    private boolean onChangeDetails(TitledActionViewModel paramTitledActionViewModel, int paramInt) {
        if (paramInt == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Id 0 sets bit 1, which refreshes both the status bar theme and the placeholder color. Id 861
     * sets bit 4, which refreshes only the placeholder color.
     */
    private boolean onChangeViewModel(MapThemeResources paramMainMenuTheme, int paramInt) {
        if (paramInt == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        if (paramInt == 861) {
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long l1;
        synchronized (this) {
            l1 = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        MapThemeResources mapTheme = this.viewModel;
        int i = 0;

        TitledActionViewModel viewModel = this.detailsModel;
        // Mask 0xD (bits 1, 4, 8) gates the color. With a null theme it stays 0 and is still
        // applied to the placeholder.
        if (((l1 & 0xD) != 0L) && (mapTheme != null)) {
            i = mapTheme.getSettingsBackgroundColor();
        }

        String str = null;
        BackListener backListenerVar = null;
        CloseListener closeListenerVar = null;

        // Mask 0xA (bits 2, 8). With null details, the title and both listeners stay null, and the
        // status bar is handed those nulls below.
        if (((l1 & 0xA) != 0L) &&
                (viewModel != null)) {
            str = viewModel.getTitle();

            // listeners are created once and rebound to the current details
            backListenerVar = this.backListener;
            if (backListener == null) {
                backListenerVar = new BackListener();
                this.backListener = backListenerVar;
            }
            // setItem returns the same listener instance, so a rebind only changes which details
            // model it calls into.
            backListenerVar.setItem(viewModel);
            closeListenerVar = this.closeListener;
            if (closeListener == null) {
                closeListenerVar = new CloseListener();
                this.closeListener = closeListenerVar;
            }
            closeListenerVar.setItem(viewModel);
        }


        if ((l1 & 0xA) != 0L) {
            statusBar.setOnBackClicked(backListenerVar);
            statusBar.setOnCloseClicked(closeListenerVar);
            statusBar.setTitle(str);
        }
        // Mask 0x9 leaves out bit 4, so a property 861 change does not re-apply the theme to the
        // status bar.
        if ((l1 & 0x9) != 0L) {
            statusBar.setTheme(mapTheme);
        }
        if ((l1 & 0xD) != 0L) {
            // The int color is turned into a drawable before it is set as the placeholder
            // background.
            ViewBindingAdapter.setBackground(placeholder, Converters.convertColorToDrawable(i));
        }
    }

    /**
     * Field 1 is the details model. Field 0 leaves the switch and reaches the theme handler; other
     * ids return false.
     */
    @Override
    protected boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2) {
        switch (paramInt1) {
            default:
                return false;
            case 1:
                return onChangeDetails((TitledActionViewModel) paramObject, paramInt2);
            case 0:
        }
        return onChangeViewModel((MapThemeResources) paramObject, paramInt2);
    }

    @Override
    public boolean setVariable(int paramInt, Object paramObject) {
        if (956 == paramInt) {
            setViewModel((MapThemeResources) paramObject);
            return true;
        }
        if (886 == paramInt) {
            setDetails((TitledActionViewModel) paramObject);
            return true;
        }
        return false;
    }

    /**
     * Registers under local field 1 before storing, so details notifications arrive in
     * onChangeDetails.
     */
    @Override
    public void setDetails(TitledActionViewModel details) {
        updateRegistration(1, details);
        this.detailsModel = details;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(886);
        requestRebind();
    }

    @Override
    public void setViewModel(MapThemeResources viewModel) {
        // Registers under local field 0, which onFieldChange routes to onChangeViewModel.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(956);
        requestRebind();
    }

    /**
     * Command given to the status bar's back click. Its execute calls triggerPrimary on the
     * details bound during the last executeBindings.
     */
    public static final class BackListener
            implements Command {
        private TitledActionViewModel item;

        public BackListener setItem(TitledActionViewModel item) {
            this.item = item;
            return this;
        }

        @Override
        public void execute() {
            this.item.triggerPrimary();
        }
    }


    /**
     * Command given to the status bar's close click. Its execute calls triggerSecondary on the
     * same bound details.
     */
    public static final class CloseListener
            implements Command {
        private TitledActionViewModel item;

        public CloseListener setItem(TitledActionViewModel item) {
            this.item = item;
            return this;
        }

        @Override
        public void execute() {
            this.item.triggerSecondary();
        }
    }


}
