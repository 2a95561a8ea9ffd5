/*
 * Binds a memory-usage card to two observable models. A theme model supplies the icon, text
 * colors, progress colors and rounded background. A download view model supplies the overall
 * percent, the available and total sizes, and whether the card is shown. Setters and onFieldChange
 * only set bits in dirtyFlags and request a rebind. executeBindings later takes those bits under
 * the lock, reads each value whose bit is set and touches only the matching views. Bit 4096 means
 * a full refresh and is part of every mask, so invalidateAll redraws every view.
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
import alert.MapThemeResources;
import app.util2.StyledTextBuilder;
import eta.ThemedImageProvider;

public final class MemoryStatsBinding extends SpeedProgressBinding {
    /**
     * Starts with every bit set, so the binding counts as pending before the constructor's
     * invalidateAll narrows it to the full-refresh bit 4096. Bits 1 and 4 to 128 track the theme
     * model, and bits 2 and 256 to 2048 track the download model.
     */
    private long dirtyFlags = -1;

    public MemoryStatsBinding(DataBindingComponent dataBindingComponent, View view) {
        // mapBindings collects six views from the inflated layout, and their slot positions decide
        // which view becomes which field in the private constructor.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 6, null, null));
    }

    private MemoryStatsBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Slots 3, 5, 1, 4 and 2 become icon, progressBar, rootLayout, titleText and subtitleText.
        // Slot 0 is the outer layout, used here only to clear its tag.
        super(dataBindingComponent, view, (ImageView) bindings[3], (ColorizableProgressBar) bindings[5],
                (ConstraintLayout) bindings[1], (TextView) bindings[4], (TextView) bindings[2]);
        // Clearing the tags removes the layout markers that mapBindings read, leaving the binding
        // tag set below as the one stored on the root.
        this.icon.setTag((Object) null);
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        this.progressBar.setTag((Object) null);
        this.rootLayout.setTag((Object) null);
        this.titleText.setTag((Object) null);
        this.subtitleText.setTag((Object) null);
        // Stores this binding on the root view so it can be looked up again from that view.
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
            // Replaces the flags rather than ORing into them, so any partial bits collapse into
            // the single full-refresh bit that every mask in executeBindings includes.
            this.dirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    // Marks the dirty bit that belongs to the changed property of an observed model.
    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean handled = false;
        if (localFieldId != 0) {
            if (localFieldId == 1) {
                OfflineMapsDownloadViewModel offlineMapsDownloadViewModel = (OfflineMapsDownloadViewModel) object;
                // Field id 0 means the whole download model changed and sets the same bit as
                // setDataModel. For example, id 1015 sets 1024, and since 1024 is in mask 5634 but
                // not in 6146 or 4354, only the memory text is rebuilt.
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 2;
                    }
                    return true;
                } else if (fieldId == 742) {
                    synchronized (this) {
                        this.dirtyFlags |= 256;
                    }
                    return true;
                } else if (fieldId == 975) {
                    synchronized (this) {
                        this.dirtyFlags |= 512;
                    }
                    return true;
                } else if (fieldId == 1015) {
                    synchronized (this) {
                        this.dirtyFlags |= 1024;
                    }
                    return true;
                } else if (fieldId != 1016) {
                    return false;
                } else {
                    synchronized (this) {
                        this.dirtyFlags |= 2048;
                    }
                    return true;
                }
            }
        } else {
            // Theme model: id 0 marks the whole model, like setItemModel, and each other handled
            // id maps to exactly one color, drawable or background bit.
            MapThemeResources mapThemeResources = (MapThemeResources) object;
            if (fieldId == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 1;
                }
                handled = true;
            } else if (fieldId == 75) {
                synchronized (this) {
                    this.dirtyFlags |= 4;
                }
                handled = true;
            } else if (fieldId == 1014) {
                synchronized (this) {
                    this.dirtyFlags |= 8;
                }
                handled = true;
            } else if (fieldId == 483) {
                synchronized (this) {
                    this.dirtyFlags |= 16;
                }
                handled = true;
            } else if (fieldId == 1013) {
                synchronized (this) {
                    this.dirtyFlags |= 32;
                }
                handled = true;
            } else if (fieldId == 1011) {
                synchronized (this) {
                    this.dirtyFlags |= 64;
                }
                handled = true;
            } else if (fieldId != 1012) {
                return false;
            } else {
                synchronized (this) {
                    this.dirtyFlags |= 128;
                }
                handled = true;
            }
        }
        return handled;
    }

    @Override
    public final void setItemModel(MapThemeResources mapThemeResources) {
        // updateRegistration moves the change listener to the new model under local id 0, so its
        // later field changes reach onFieldChange.
        updateRegistration(0, mapThemeResources);
        this.itemModel = mapThemeResources;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        // 956 is the variable id that setVariable routes to this setter.
        notifyPropertyChanged(956);
        requestRebind();
    }

    @Override
    public final void setDataModel(OfflineMapsDownloadViewModel offlineMapsDownloadViewModel) {
        // Same order as setItemModel, using local id 1 and variable id 629.
        updateRegistration(1, offlineMapsDownloadViewModel);
        this.dataModel = offlineMapsDownloadViewModel;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(629);
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Returns false for any other id to signal that this layout has no such variable. Values
        // are cast without checks, so a wrong type throws ClassCastException.
        if (956 == variableId) {
            setItemModel((MapThemeResources) value);
        } else if (629 != variableId) {
            return false;
        } else {
            setDataModel((OfflineMapsDownloadViewModel) value);
        }
        return true;
    }

    @Override
    protected final void executeBindings() {
        long flags;
        // Snapshot and clear under the lock: a change arriving during the pass sets fresh bits and
        // schedules another pass instead of being lost.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ThemedImageProvider themedImageProvider = this.itemModel;
        OfflineMapsDownloadViewModel offlineMapsDownloadViewModel = this.dataModel;
        int subtitleColor;
        Drawable iconDrawable;
        int progressBackgroundColor;
        int titleColor;
        int progressColor;
        ShapeDrawable backgroundDrawable;
        // 4349 is 4096 plus every theme bit. When none of them is set, all theme values stay at
        // their defaults and none is applied below.
        if ((4349 & flags) != 0) {
            // Each value is read only if its own bit, bit 1 or bit 4096 is set. For example, mask
            // 4129 is 4096 + 32 + 1, so field 1013 alone reloads just this color. A null theme
            // yields 0 or null.
            if ((flags & 4129) == 0 || themedImageProvider == null) {
                subtitleColor = 0;
            } else {
                subtitleColor = themedImageProvider.getColor(R.color.AvailableMemorySubtitleTextColor);
            }
            if ((flags & 4113) == 0 || themedImageProvider == null) {
                iconDrawable = null;
            } else {
                iconDrawable = themedImageProvider.getDrawable(R.drawable.map_update_hard_drive);
            }
            if ((flags & 4161) == 0 || themedImageProvider == null) {
                progressBackgroundColor = 0;
            } else {
                progressBackgroundColor = themedImageProvider.getColor(R.color.UsedMemoryProgressBackgroundColor);
            }
            if ((flags & 4105) == 0 || themedImageProvider == null) {
                titleColor = 0;
            } else {
                titleColor = themedImageProvider.getColor(R.color.AvailableMemoryTitleTextColor);
            }
            if ((flags & 4225) == 0 || themedImageProvider == null) {
                progressColor = 0;
            } else {
                progressColor = themedImageProvider.getColor(R.color.UsedMemoryProgressColor);
            }
            // Unlike the colors, the background is built whenever its bits are set, falling back
            // to color 0 when there is no theme and passing 3.8f as the corner value for
            // rootLayout.
            if ((flags & 4101) != 0) {
                int backgroundColor = themedImageProvider != null
                        ? themedImageProvider.getColor(R.color.AvailableMemoryBackgroundColor) : 0;
                backgroundDrawable = RoundedRectDrawableUtils.createUniformRoundRectShapeDrawableForView(this.rootLayout, 3.8f, backgroundColor);
            } else {
                backgroundDrawable = null;
            }
        } else {
            iconDrawable = null;
            titleColor = 0;
            backgroundDrawable = null;
            progressBackgroundColor = 0;
            subtitleColor = 0;
            progressColor = 0;
        }
        SpannableStringBuilder memoryText;
        int progress;
        int visibility;
        // 7938 is 4096 plus bit 2 plus every download-model field bit.
        if ((flags & 7938) != 0) {
            // 6146 is 4096 + 2048 + 2, so only a percent change, a new model or a full refresh
            // reloads the progress.
            if ((flags & 6146) == 0 || offlineMapsDownloadViewModel == null) {
                progress = 0;
            } else {
                progress = offlineMapsDownloadViewModel.getOverallPercent();
            }
            // 5634 is 4096 + 1024 + 512 + 2, covering the two size fields plus a new model or a
            // full refresh.
            long textFlags = flags & 5634;
            if (textFlags != 0) {
                MemorySize memorySize;
                MemorySize memorySize2;
                if (offlineMapsDownloadViewModel != null) {
                    memorySize = offlineMapsDownloadViewModel.getTotalSize();
                    memorySize2 = offlineMapsDownloadViewModel.getAvailableSize();
                } else {
                    memorySize2 = null;
                    memorySize = null;
                }
                String totalValue;
                String totalUnit;
                if (memorySize != null) {
                    totalValue = memorySize.formatValue();
                    totalUnit = memorySize.getUnitName();
                } else {
                    totalValue = null;
                    totalUnit = null;
                }
                String availableValue;
                String availableUnit;
                if (memorySize2 != null) {
                    availableUnit = memorySize2.getUnitName();
                    availableValue = memorySize2.formatValue();
                } else {
                    availableValue = null;
                    availableUnit = null;
                }
                // "<available> <unit> / <total> <unit>", values larger than units
                String totalValueText = " / " + totalValue;
                String totalUnitText = " " + totalUnit;
                String availableUnitText = " " + availableUnit;
                // Values use size 24 and units size 19. If formatValue gives 12.4 and 64 and both
                // units are GB, the text reads "12.4 GB / 64 GB" with the numbers drawn larger.
                StyledTextBuilder builder = StyledTextBuilder.create(availableValue, 24.0f);
                builder.regular(availableUnitText, 19.0f);
                builder.regular(totalValueText, 24.0f);
                builder.regular(totalUnitText, 19.0f);
                memoryText = builder.build();
            } else {
                memoryText = null;
            }
            // 4354 is 4096 + 256 + 2. A null model counts as not selected.
            long visibilityFlags = flags & 4354;
            if (visibilityFlags != 0) {
                boolean rootSelected;
                if (offlineMapsDownloadViewModel != null) {
                    rootSelected = offlineMapsDownloadViewModel.isRootSelected();
                } else {
                    rootSelected = false;
                }
                if (visibilityFlags != 0) {
                    flags |= rootSelected ? 16384L : 8192L;
                }
                // A selected root shows the card (View.VISIBLE, 0); otherwise the card is removed
                // from layout (View.GONE, 8).
                visibility = rootSelected ? 0 : 8;
            } else {
                visibility = 0;
            }
        } else {
            memoryText = null;
            progress = 0;
            visibility = 0;
        }
        // The apply steps reuse the masks from the read steps, so a view is only touched in the
        // passes where its value was actually read.
        if ((flags & 4113) != 0) {
            this.icon.setImageDrawable(iconDrawable);
        }
        if ((flags & 6146) != 0) {
            this.progressBar.setProgress(progress);
        }
        if ((flags & 4161) != 0) {
            this.progressBar.setBackgroundProgressBarColor(progressBackgroundColor);
        }
        if ((flags & 4225) != 0) {
            this.progressBar.setProgressBarColor(progressColor);
        }
        // Rounding depends on no model field, so it is set only on a full refresh.
        if ((flags & 4096) != 0) {
            this.progressBar.setRounded(true);
        }
        if ((flags & 4101) != 0) {
            this.rootLayout.setBackground(backgroundDrawable);
        }
        if ((flags & 4354) != 0) {
            this.rootLayout.setVisibility(visibility);
        }
        if ((flags & 5634) != 0) {
            TextViewBinding.setTextIfChanged(this.titleText, memoryText);
        }
        if ((flags & 4129) != 0) {
            // titleText, which holds the memory text, gets the color read from the subtitle
            // resource under mask 4129, and subtitleText gets the title resource color under mask
            // 4105.
            this.titleText.setTextColor(subtitleColor);
        }
        if ((flags & 4105) != 0) {
            this.subtitleText.setTextColor(titleColor);
        }
    }
}
