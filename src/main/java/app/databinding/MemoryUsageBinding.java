/*
 * Binds a storage usage card to theme resources and an offline maps download view model. The card
 * has a disk icon, a progress bar showing the overall percent, a styled available/total size text,
 * and its own background and visibility. Both variables are observed, and each recognised property
 * change sets its own bit in dirtyFlags. executeBindings applies only the values whose mask
 * contains a set bit. Every mask includes 0x1000, the bit invalidateAll sets, so a full refresh
 * also reapplies the rounded progress style.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.bindingadapters.TextViewBinding;
import app.binding.BindingTags;
import com.fenlerix.android.R;
import com.fenlerix.android.view.ColorizableProgressBar;
import com.fenlerix.android.icoyote.view.utils.RoundedRectDrawableUtils;
import com.fenlerix.coyote.commons.MemorySize;
import app.downloads.OfflineMapsDownloadViewModel;
import eta.ThemedImageProvider;
import app.util2.StyledTextBuilder;
import alert.MapThemeResources;

public final class MemoryUsageBinding extends SpeedProgressBinding {

    /**
     * Bits 0x1 and 0x4 to 0x80 come from the theme object, 0x2 and 0x100 to 0x800 from the data
     * model, and 0x1000 is a full refresh. The initial -1 marks everything until the constructor
     * calls invalidateAll.
     */
    private long dirtyFlags = -1;

    public MemoryUsageBinding(DataBindingComponent bindingComponent, View root) {
        // Six views are mapped, with no included layouts and no id-only views, so bindings holds
        // slots 0 to 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, null));
    }

    private MemoryUsageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
            (ImageView) bindings[3],
            (ColorizableProgressBar) bindings[5],
            (ConstraintLayout) bindings[1],
            (TextView) bindings[4],
            (TextView) bindings[2]);

        this.icon.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.progressBar.setTag(null);
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);

        root.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long flags;
        // Taking and clearing the bits under the lock keeps changes made during this pass for the
        // next one.
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        final ThemedImageProvider itemModel = this.itemModel;
        final OfflineMapsDownloadViewModel dataModel = this.dataModel;

        int colorAvailableMemorySubtitleTextColor;
        Drawable diskIcon;
        int colorUsedMemoryProgressBackgroundColor;
        int colorAvailableMemoryTitleTextColor;
        int colorUsedMemoryProgressColor;
        ShapeDrawable backgroundDrawable;
        // 0x10fd covers every theme bit and a full refresh. Each value loads only under its own
        // bit, 0x1 or 0x1000, so a change to property 1011 (0x40) reloads just the progress
        // background color.
        if ((0x10fdL & flags) != 0L) {
            colorAvailableMemorySubtitleTextColor = (0x1021L & flags) != 0L && itemModel != null
                ? itemModel.getColor(R.color.AvailableMemorySubtitleTextColor) : 0;
            diskIcon = (flags & 0x1011L) != 0L && itemModel != null
                ? itemModel.getDrawable(R.drawable.map_update_hard_drive) : null;
            colorUsedMemoryProgressBackgroundColor = (flags & 0x1041L) != 0L && itemModel != null
                ? itemModel.getColor(R.color.UsedMemoryProgressBackgroundColor) : 0;
            colorAvailableMemoryTitleTextColor = (flags & 0x1009L) != 0L && itemModel != null
                ? itemModel.getColor(R.color.AvailableMemoryTitleTextColor) : 0;
            colorUsedMemoryProgressColor = (flags & 0x1081L) != 0L && itemModel != null
                ? itemModel.getColor(R.color.UsedMemoryProgressColor) : 0;
            // The background is built for rootLayout with 3.8F and the theme's background color;
            // with no theme the color is 0.
            if ((0x1005L & flags) != 0L) {
                int colorAvailableMemoryBackgroundColor = itemModel != null
                    ? itemModel.getColor(R.color.AvailableMemoryBackgroundColor) : 0;
                backgroundDrawable = RoundedRectDrawableUtils.createUniformRoundRectShapeDrawableForView(this.rootLayout, 3.8F, colorAvailableMemoryBackgroundColor);
            } else {
                backgroundDrawable = null;
            }
        } else {
            backgroundDrawable = null;
            colorAvailableMemorySubtitleTextColor = 0;
            colorAvailableMemoryTitleTextColor = 0;
            colorUsedMemoryProgressColor = 0;
            diskIcon = null;
            colorUsedMemoryProgressBackgroundColor = 0;
        }

        SpannableStringBuilder memoryText;
        int rootVisibility;
        int overallPercent;
        // 0x1f02 covers the data model itself (0x2), its four tracked properties (0x100 to 0x800)
        // and a full refresh.
        if ((0x1f02L & flags) != 0L) {
            if ((flags & 0x1802L) != 0L && dataModel != null) {
                overallPercent = dataModel.getOverallPercent();
            } else {
                overallPercent = 0;
            }
            // Either size property (0x200 or 0x400) rebuilds the whole text from both sizes.
            if ((flags & 0x1602L) != 0L) {
                MemorySize totalSize;
                MemorySize availableSize;
                if (dataModel != null) {
                    totalSize = dataModel.getTotalSize();
                    availableSize = dataModel.getAvailableSize();
                } else {
                    totalSize = null;
                    availableSize = null;
                }
                String totalValue;
                String totalUnit;
                if (totalSize != null) {
                    totalValue = totalSize.formatValue();
                    totalUnit = totalSize.getUnitName();
                } else {
                    totalValue = null;
                    totalUnit = null;
                }
                String availableUnit;
                String availableValue;
                if (availableSize != null) {
                    availableUnit = availableSize.getUnitName();
                    availableValue = availableSize.formatValue();
                } else {
                    availableValue = null;
                    availableUnit = null;
                }
                // For example, an available size of 12 GB and a total of 64 GB give the pieces
                // "12", " GB", " / 64" and " GB", shown as 12 GB / 64 GB.
                String totalValueText = " / " + totalValue;
                String totalUnitText = " " + totalUnit;
                String availableUnitText = " " + availableUnit;
                // "<available> <unit> / <total> <unit>", values larger than units
                StyledTextBuilder textBuilder = StyledTextBuilder.create(availableValue, 24.0F);
                textBuilder.regular(availableUnitText, 19.0F);
                textBuilder.regular(totalValueText, 24.0F);
                textBuilder.regular(totalUnitText, 19.0F);
                memoryText = textBuilder.build();
            } else {
                memoryText = null;
            }
            // A missing data model counts as not selected, so the card is shown only when
            // isRootSelected returns true.
            long rootSelectedFlags = flags & 0x1102L;
            if (rootSelectedFlags != 0L) {
                boolean rootSelected;
                if (dataModel != null) {
                    rootSelected = dataModel.isRootSelected();
                } else {
                    rootSelected = false;
                }
                if (rootSelectedFlags != 0L) {
                    flags |= rootSelected ? 16384L : 8192L;
                }
                if (!rootSelected) {
                    rootVisibility = View.GONE;
                } else {
                    rootVisibility = View.VISIBLE;
                }
            } else {
                rootVisibility = 0;
            }
        } else {
            memoryText = null;
            overallPercent = 0;
            rootVisibility = 0;
        }

        if ((0x1011L & flags) != 0L) {
            this.icon.setImageDrawable(diskIcon);
        }
        if ((flags & 0x1802L) != 0L) {
            this.progressBar.setProgress(overallPercent);
        }
        if ((0x1041L & flags) != 0L) {
            this.progressBar.setBackgroundProgressBarColor(colorUsedMemoryProgressBackgroundColor);
        }
        if ((flags & 0x1081L) != 0L) {
            this.progressBar.setProgressBarColor(colorUsedMemoryProgressColor);
        }
        // The rounded style depends on no variable, so it is applied only on a full refresh.
        if ((0x1000L & flags) != 0L) {
            this.progressBar.setRounded(true);
        }
        if ((0x1005L & flags) != 0L) {
            this.rootLayout.setBackground(backgroundDrawable);
        }
        if ((flags & 0x1102L) != 0L) {
            this.rootLayout.setVisibility(rootVisibility);
        }
        if ((flags & 0x1602L) != 0L) {
            TextViewBinding.setTextIfChanged(this.titleText, memoryText);
        }
        // The color loaded under the subtitle name and bit 0x20 goes to titleText; the title-named
        // color under 0x8 goes to subtitleText.
        if ((0x1021L & flags) != 0L) {
            this.titleText.setTextColor(colorAvailableMemorySubtitleTextColor);
        }
        if ((flags & 0x1009L) != 0L) {
            this.subtitleText.setTextColor(colorAvailableMemoryTitleTextColor);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if ( dirtyFlags !=  0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1000 is in every apply mask, so the next pass rewrites all views.
            this.dirtyFlags = 4096;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int index, final Object localFieldObj, final int fieldId) {
        switch(index) {
            case 0 : {
                return itemBlur((MapThemeResources) localFieldObj, fieldId);
            }
            case 1 : {
                return dataBlur((OfflineMapsDownloadViewModel) localFieldObj, fieldId);
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        boolean variableSet = true;
        // Ids 956 and 629 select the two setters; any other id returns false.
        if (956 == variableId) {
            setItemModel((MapThemeResources) variable);
        }
        else if (629 == variableId) {
            setDataModel((OfflineMapsDownloadViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItemModel(MapThemeResources ItemModel) {
        // Registering slot 0 routes the theme object's property changes to itemBlur; 0x1 refreshes
        // every theme value.
        updateRegistration(0, ItemModel);
        this.itemModel = ItemModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(956);
        requestRebind();
    }

    @Override
    public void setDataModel(OfflineMapsDownloadViewModel DataModel) {
        // Observing the data model sends its property changes to dataBlur; 0x2 refreshes the
        // progress, the text and the visibility.
        updateRegistration(1, DataModel);
        this.dataModel = DataModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(629);
        requestRebind();
    }

    /**
     * Id 0 marks the whole object, and each other id maps to one bit. For example, 75 sets 0x4,
     * which by mask 0x1005 rebuilds only the card background.
     */
    private boolean itemBlur(MapThemeResources ItemModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 75) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 1014) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 483) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 1013) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 1011) {
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 1012) {
            synchronized(this) {
                    dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 0 sets 0x2. 742 drives visibility, 975 and 1015 the size text, and 1016 the progress,
     * matching masks 0x1102, 0x1602 and 0x1802.
     */
    private boolean dataBlur(OfflineMapsDownloadViewModel DataModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 742) {
            synchronized(this) {
                    dirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 975) {
            synchronized(this) {
                    dirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 1015) {
            synchronized(this) {
                    dirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 1016) {
            synchronized(this) {
                    dirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

}
