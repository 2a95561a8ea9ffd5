/*
 * Keeps the views of a storage-usage list item in step with two observable view models: a theme
 * model that supplies colors and an icon, and an offline-maps model that supplies a used percent,
 * available and total space, and a root-selected flag. Setters and property callbacks only set
 * bits in dirtyFlags and ask for a rebind. executeBindings later takes and clears those bits,
 * recomputes only the values whose bits are set, then pushes them to the views. Every check
 * includes bit 0x1000, so invalidateAll forces a full refresh.
 */
package com.fenlerix.android.databinding;


import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.library.R;

import com.fenlerix.android.icoyote.view.utils.RoundedRectDrawableUtils;
import com.fenlerix.android.jump.activity.utils.BaseThemeViewModel;
import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel;
import com.fenlerix.android.view.ColorizableProgressBar;
import com.fenlerix.androidCommons.utils.TextBuilder;
import com.fenlerix.androidCommons.viewModel.offlineMaps.OfflineMapsViewModel;
import com.fenlerix.coyote.commons.MemorySize;

public class OfflineMapDownloadMemoryItemMobileBindingImpl extends OfflineMapDownloadMemoryItemMobileBinding  {

    // One bit per binding that still has to be evaluated
    private long dirtyFlags = -1L;

    /**
     * Collects the six tagged views of the inflated layout into an array and hands it to the
     * private constructor. The slots are: 0 root, 1 container, 2 name text, 3 icon, 4 status text,
     * 5 progress bar.
     */
    public OfflineMapDownloadMemoryItemMobileBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 6, null, null));
    }

    private OfflineMapDownloadMemoryItemMobileBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] mapBindings) {
        // The 2 is the number of observed local fields. Slot 0 is the theme model and slot 1 is
        // the offline-maps model, which are the same ids used by updateRegistration and
        // onFieldChange.
        super(dataBindingComponent, view, 2, (ImageView) mapBindings[3], (ColorizableProgressBar) mapBindings[5], (ConstraintLayout) mapBindings[1], (TextView) mapBindings[4], (TextView) mapBindings[2]);
        this.icon.setTag(null);
        ((ConstraintLayout) mapBindings[0]).setTag(null);
        this.progressBar.setTag(null);
        this.container.setTag(null);
        this.statusText.setTag(null);
        this.nameText.setTag(null);
        // Stores this binding on the root view under the data binding id, so the library can later
        // return this instance for the view.
        view.setTag(R.id.dataBinding, this);
        // Comes last so that the first pass sets every view. It replaces the initial all-ones
        // value with the single full-refresh bit.
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        // Reads the bits under the same lock the writers use. Any set bit counts as pending.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x1000 alone is enough. Every mask tested in
            // executeBindings contains it, so all values are recomputed and all views are set,
            // including the one-off setRounded call.
            dirtyFlags = 0x1000L;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean isChanged = false;
        // The local field id is the slot that was passed to updateRegistration. Any other id
        // leaves isChanged false, so no rebind follows.
        switch (localFieldId) {
            case 0 :
                {
                    isChanged = onChangeThemeViewModel((MobileThemeViewModel) object, fieldId);
                    break;
                }
            case 1 :
                {
                    isChanged = onChangeOfflineMapsViewModel((OfflineMapsViewModel) object, fieldId);
                    break;
                }
        }
        return isChanged;
    }
    private boolean onChangeThemeViewModel(MobileThemeViewModel ThemeViewModel, int fieldId) {
        // Field id 0 is the library's id for all properties at once, so its bit 0x1 appears in
        // every theme mask. Each other recognised id maps to exactly one bit; for example, 483
        // sets 0x10, and only the icon check (0x1011) tests that bit. Unknown ids return false.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 77) {
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 994) {
            synchronized (this) {
                this.dirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 483) {
            synchronized (this) {
                this.dirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 993) {
            synchronized (this) {
                this.dirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 991) {
            synchronized (this) {
                this.dirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 992) {
            synchronized (this) {
                this.dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOfflineMapsViewModel(OfflineMapsViewModel OfflineMapsViewModel, int fieldId) {
        // Uses the same scheme for the offline-maps model: 0x2 for a whole-object change, then one
        // bit per property. For example, 996 sets 0x800, which only masks 0x1f02 and 0x1802
        // contain, so the next pass re-reads getUsedPercent, calls setProgress and leaves every
        // other view alone.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 736) {
            synchronized (this) {
                this.dirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 957) {
            synchronized (this) {
                this.dirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 995) {
            synchronized (this) {
                this.dirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 996) {
            synchronized (this) {
                this.dirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean isVariableSet = true;
        // Routes a value by its variable id. A value of the wrong type throws ClassCastException
        // at the cast. An unknown id returns false, so the caller knows nothing was bound.
        if (938 == variableId) {
            setThemeViewModel((MobileThemeViewModel) variable);
        }
        else if (628 == variableId) {
            setOfflineMapsViewModel((OfflineMapsViewModel) variable);
        }
        else {
            isVariableSet = false;
        }
        return isVariableSet;
    }
    @Override
    public void setOfflineMapsViewModel(@Nullable OfflineMapsViewModel OfflineMapsViewModel) {
        // Moves the slot-1 change listener from the previous model to the new one, so that later
        // property changes on the new model reach onFieldChange.
        updateRegistration(1, OfflineMapsViewModel);
        this.offlineMapsViewModel = OfflineMapsViewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        // Marks the bit before requesting the rebind, so the scheduled pass sees it.
        notifyPropertyChanged(628);
        requestRebind();
    }
    @Override
    public void setThemeViewModel(@Nullable MobileThemeViewModel ThemeViewModel) {
        // Bit 0x1 is in every theme mask, so swapping the theme model recomputes all the colors,
        // the icon and the background.
        updateRegistration(0, ThemeViewModel);
        this.themeViewModel = ThemeViewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(938);
        requestRebind();
    }
    @Override
    protected void executeBindings() {
        long localDirtyFlags;
        // Copying and zeroing the bits in one locked step means a change that arrives while this
        // pass runs sets a fresh bit and triggers another pass, instead of being wiped out.
        synchronized (this) {
            localDirtyFlags = dirtyFlags;
            dirtyFlags = 0;
        }
        BaseThemeViewModel themeViewModel = this.themeViewModel;
        OfflineMapsViewModel offlineMapsViewModel = this.offlineMapsViewModel;
        SpannableStringBuilder statusTextValue = null;
        String offlineMapsViewModelGetAvailableSpaceValue = null;
        String offlineMapsViewModelGetTotalSpaceValue = null;
        String offlineMapsViewModelGetAvailableSpaceUnit = null;
        String offlineMapsViewModelGetTotalSpaceUnit = null;
        MemorySize offlineMapsViewModelGetTotalSpace = null;
        boolean rootSelected = false;
        int statusTextColor = 0;
        Drawable mapDownloadListIcon = null;
        int progressBackgroundProgressBarColor = 0;
        MemorySize offlineMapsViewModelGetAvailableSpace = null;
        int nameTextColor = 0;
        int progressBarColor = 0;
        int mapDownloadItemBackgroundColor = 0;
        int containerVisibility = 0;
        ShapeDrawable mapDownloadItemBackground = null;
        int progress = 0;
        // 0x10fd is the union of every theme bit plus 0x1000, and the nested checks pick out
        // single properties. With a null theme model, the colors stay 0 and the icon stays null,
        // and those defaults are still applied to the views.
        if ((localDirtyFlags & 0x10fdL) != 0) {
            if ((localDirtyFlags & 0x1021L) != 0) {
                if (themeViewModel != null) {
                    statusTextColor = themeViewModel.getColor(com.fenlerix.android.R.color.AvailableMemorySubtitleTextColor);
                }
            }
            if ((localDirtyFlags & 0x1011L) != 0) {
                if (themeViewModel != null) {
                    mapDownloadListIcon = themeViewModel.getDrawable(com.fenlerix.android.R.drawable.map_update_hard_drive);
                }
            }
            if ((localDirtyFlags & 0x1041L) != 0) {
                if (themeViewModel != null) {
                    progressBackgroundProgressBarColor = themeViewModel.getColor(com.fenlerix.android.R.color.UsedMemoryProgressBackgroundColor);
                }
            }
            if ((localDirtyFlags & 0x1009L) != 0) {
                if (themeViewModel != null) {
                    nameTextColor = themeViewModel.getColor(com.fenlerix.android.R.color.AvailableMemoryTitleTextColor);
                }
            }
            if ((localDirtyFlags & 0x1081L) != 0) {
                if (themeViewModel != null) {
                    progressBarColor = themeViewModel.getColor(com.fenlerix.android.R.color.UsedMemoryProgressColor);
                }
            }
            if ((localDirtyFlags & 0x1005L) != 0) {
                if (themeViewModel != null) {
                    mapDownloadItemBackgroundColor = themeViewModel.getColor(com.fenlerix.android.R.color.AvailableMemoryBackgroundColor);
                }
                // Built whenever bit 0x4, 0x1 or 0x1000 is set, even without a theme model, in
                // which case the shape gets color 0. The container view and 3.8f are passed to the
                // utility along with the color.
                mapDownloadItemBackground = RoundedRectDrawableUtils.createUniformRoundRectShapeDrawableForView(this.container, 3.8f, mapDownloadItemBackgroundColor);
            }
        }
        if ((localDirtyFlags & 0x1f02L) != 0) {
            if ((localDirtyFlags & 0x1802L) != 0) {
                if (offlineMapsViewModel != null) {
                    progress = offlineMapsViewModel.getUsedPercent();
                }
            }
            // A change to either space property (957 or 995) rebuilds the whole status text,
            // because both sizes go into one string.
            if ((localDirtyFlags & 0x1602L) != 0) {
                if (offlineMapsViewModel != null) {
                    offlineMapsViewModelGetTotalSpace = offlineMapsViewModel.getTotalSpace();
                    offlineMapsViewModelGetAvailableSpace = offlineMapsViewModel.getAvailableSpace();
                }
                if (offlineMapsViewModelGetTotalSpace != null) {
                    offlineMapsViewModelGetTotalSpaceValue = offlineMapsViewModelGetTotalSpace.getValue();
                    offlineMapsViewModelGetTotalSpaceUnit = offlineMapsViewModelGetTotalSpace.getUnit();
                }
                if (offlineMapsViewModelGetAvailableSpace != null) {
                    offlineMapsViewModelGetAvailableSpaceUnit = offlineMapsViewModelGetAvailableSpace.getUnit();
                    offlineMapsViewModelGetAvailableSpaceValue = offlineMapsViewModelGetAvailableSpace.getValue();
                }
                // Appends four pieces in order at sizes 24, 19, 24 and 19. For example, an
                // available value of 12 with unit GB and a total of 64 GB gives "12 GB / 64 GB",
                // with the numbers at 24 and the units at 19.
                String formatTotalSpace = " / " + offlineMapsViewModelGetTotalSpaceValue;
                String formatTotalSpaceUnit = " " + offlineMapsViewModelGetTotalSpaceUnit;
                String formatAvailableSpaceUnit = " " + offlineMapsViewModelGetAvailableSpaceUnit;
                TextBuilder statusTextValueTemp = TextBuilder.create(offlineMapsViewModelGetAvailableSpaceValue, 24.0f);
                statusTextValueTemp.appendText(formatAvailableSpaceUnit, 19.0f);
                statusTextValueTemp.appendText(formatTotalSpace, 24.0f);
                statusTextValueTemp.appendText(formatTotalSpaceUnit, 19.0f);
                statusTextValue = statusTextValueTemp.build();
            }
            if ((localDirtyFlags & 0x1102L) != 0) {
                if (offlineMapsViewModel != null) {
                    rootSelected = offlineMapsViewModel.isRootSelected();
                }
                if ((localDirtyFlags & 0x1102L) != 0) {
                    localDirtyFlags |= rootSelected ? 0x4000L : 0x2000L;
                }
                // 0 is View.VISIBLE, so the container shows only when the root is selected. A
                // false flag, which is also what a null model leaves, hides it with GONE.
                containerVisibility = rootSelected ? 0 : View.GONE;
            }
        }
        // In the apply phase, each view setter is guarded by the same mask as the value it uses,
        // so views whose inputs did not change keep their current state.
        if ((localDirtyFlags & 0x1011L) != 0) {
            this.icon.setImageDrawable(mapDownloadListIcon);
        }
        if ((localDirtyFlags & 0x1802L) != 0) {
            this.progressBar.setProgress(progress);
        }
        if ((localDirtyFlags & 0x1041L) != 0) {
            this.progressBar.setBackgroundProgressBarColor(progressBackgroundProgressBarColor);
        }
        if ((localDirtyFlags & 0x1081L) != 0) {
            this.progressBar.setProgressBarColor(progressBarColor);
        }
        if ((localDirtyFlags & 0x1000L) != 0) {
            // Depends on no variable, so it runs only on a full invalidation.
            this.progressBar.setRounded(true);
        }
        if ((localDirtyFlags & 0x1005L) != 0) {
            this.container.setBackground(mapDownloadItemBackground);
        }
        if ((localDirtyFlags & 0x1102L) != 0) {
            this.container.setVisibility(containerVisibility);
        }
        if ((localDirtyFlags & 0x1602L) != 0) {
            // Sets the text through TextViewBindingAdapter instead of calling setText directly;
            // the adapter skips the update when the text is unchanged.
            TextViewBindingAdapter.setText(this.statusText, statusTextValue);
        }
        if ((localDirtyFlags & 0x1021L) != 0) {
            this.statusText.setTextColor(statusTextColor);
        }
        if ((localDirtyFlags & 0x1009L) != 0) {
            this.nameText.setTextColor(nameTextColor);
        }
    }
}
