package app.databinding;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import alert.MapThemeResources;
import app.models.SearchPresenter;
import app.models.SearchResultItem;
import com.fenlerix.android.R;
import app.binding.BindingTags;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.adapters.Converters;

/**
 * Binding for a panel with a title and two frames.
 * The panel is only visible in history mode of the status model; its colors come from the item model.
 */
public final class StatusPanelBinding2 extends AbstractDownloadItemBinding {
    // Bits of the bindings that still have to be executed
    private long dirtyFlags = -1L;
    @NonNull
    private final LinearLayout panelLayout;

    public StatusPanelBinding2(@Nullable DataBindingComponent _bindingComponent, @NonNull View _root) {
        // The 4 is the number of bound views; index 0 is the panel layout and the rest go to the
        // base binding.
        this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 4, null, null));
    }

    private StatusPanelBinding2(@Nullable DataBindingComponent _bindingComponent, @NonNull View _root,
                                final Object[] bindings) {
        super(_bindingComponent, _root,
                (TextView) bindings[2],
                (FrameLayout) bindings[1],
                (FrameLayout) bindings[3]);

        // Tags are cleared once the views have been mapped.
        this.titleView.setTag(null);
        this.nameView.setTag(null);
        this.detailView.setTag(null);
        this.panelLayout = (LinearLayout) bindings[0];
        this.panelLayout.setTag(null);
        _root.setTag(BindingTags.dataBinding, this);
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
            // This replaces the initial -1, so only the full-rebind bit 64 is pending.
            dirtyFlags = 64L;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(final int localFieldId, final Object _notUsedObservable, final int fieldId) {
        // Slot 0 is the item, slot 1 the status model and slot 2 the item model, matching the
        // updateRegistration calls in the setters.
        switch (localFieldId) {
            case 1: {
                return this.onChangeStatusModel((SearchPresenter) _notUsedObservable, fieldId);
            }
            case 0: {
                return this.onChangeItem((SearchResultItem) _notUsedObservable, fieldId);
            }
            case 2: {
                return this.onChangeItemModel((MapThemeResources) _notUsedObservable, fieldId);
            }
        }

        return false;
    }

    private boolean onChangeStatusModel(final SearchPresenter model, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            return true;
        } else if (408 == fieldId) {
            synchronized (this) {
                this.dirtyFlags |= 8L;
            }
            return true;
        }

        return false;
    }

    private boolean onChangeItem(final SearchResultItem model, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }

        return false;
    }

    private boolean onChangeItemModel(final MapThemeResources model, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }
            return true;
        } else if (810 == fieldId) {
            synchronized (this) {
                this.dirtyFlags |= 0x10L;
            }
            return true;
        } else if (821 == fieldId) {
            synchronized (this) {
                this.dirtyFlags |= 0x20L;
            }
            return true;
        }

        return false;
    }

    @Override
    public final boolean setVariable(final int bindIndex, final Object object) {
        // The cast still throws ClassCastException for a non-null object of another type.
        if (843 == bindIndex) {
            // This layout binds no data from the item
            final SearchResultItem item = (SearchResultItem) object;
        } else if (825 == bindIndex) {
            this.setStatusModel((SearchPresenter) object);
        } else {
            if (956 != bindIndex) return false;
            this.setItemModel((MapThemeResources) object);
        }

        return true;
    }

    public final void setStatusModel(@Nullable final SearchPresenter model) {
        this.updateRegistration(1, model);
        this.statusModel = model;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(825);
        requestRebind();
    }

    public final void setItemModel(@Nullable final MapThemeResources model) {
        this.updateRegistration(2, model);
        this.itemModel = model;
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        this.notifyPropertyChanged(956);
        requestRebind();
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags;
        int uiTextColor;
        int uiBackgroundColor;
        int onlineVisibility;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final SearchPresenter statusModel = this.statusModel;
        final MapThemeResources itemModel = this.itemModel;

        // 74 = 64|8|2: a full rebind, field 408 of the status model, or a new status model. Only
        // these recompute visibility.
        if ((74L & dirtyFlags) != 0L) {
            boolean onlineMode = false;
            if (statusModel != null) {
                onlineMode = statusModel.isHistoryMode();
            }

            if ((74L & dirtyFlags) != 0L) {
                // The 256 and 128 bits record the branch taken; no later test in this method reads
                // them.
                dirtyFlags |= onlineMode ? 256L : 128L;
            }

            // 0 is View.VISIBLE and 8 is View.GONE; a null status model counts as not in history
            // mode and hides the panel.
            onlineVisibility = onlineMode ? 0 : 8;
        } else {
            onlineVisibility = 0;
        }

        // 116 = 64|32|16|4 covers every color input: a full rebind, item model fields 821 and 810,
        // or a new item model.
        if ((116L & dirtyFlags) != 0L) {
            // Without an item model both colors stay 0, which as an ARGB value is fully
            // transparent.
            uiTextColor = 0;
            // 100 = 64|32|4, so field 821 refreshes only the text colors.
            if ((dirtyFlags & 100L) != 0L && itemModel != null) {
                uiTextColor = itemModel.getColor(R.color.SearchHistoryTitleColor);
            }
            uiBackgroundColor = 0;
            // 84 = 64|16|4, so field 810 refreshes only the background.
            if ((dirtyFlags & 84L) != 0L && itemModel != null) {
                uiBackgroundColor = itemModel.getSearchEvenRowColor();
            }
        } else {
            uiBackgroundColor = 0;
            uiTextColor = 0;
        }

        if ((100L & dirtyFlags) != 0L) {
            this.titleView.setTextColor(uiTextColor);
            ViewBindingAdapter.setBackground(this.nameView, Converters.convertColorToDrawable(uiTextColor));
            ViewBindingAdapter.setBackground(this.detailView, Converters.convertColorToDrawable(uiTextColor));
        }

        if ((dirtyFlags & 84L) != 0L) {
            this.panelLayout.setBackground(new ColorDrawable(uiBackgroundColor));
        }

        if ((dirtyFlags & 74L) != 0L) {
            this.panelLayout.setVisibility(onlineVisibility);
        }
    }
}
