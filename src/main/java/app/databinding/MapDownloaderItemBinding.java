/*
 * Binds one map-package row: a package item and theme resources drive an icon, a loading spinner,
 * a progress bar and three text lines (name, size, status). The two setters and onFieldChange only
 * set bits in pendingFlags and request a rebind. executeBindings later takes and clears those bits
 * under the lock, computes only the values whose inputs changed, and writes only the views whose
 * mask overlaps the collected bits. Clicks on the row root go through one PositionClickListener to
 * the current item's dispatchAction. The constructor depends on the fixed slot order that
 * mapBindings fills.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;

import app.bindingadapters.TextViewBinding;
import app.listeners.PositionClickListener;
import app.ui.listeners.TextViewUtils;
import app.util2.ConditionalDrawableBuilder;
import alert.MapThemeResources;
import alert.MapUpdateIconSupplier;
import app.downloads.MapPackageItem;
import com.fenlerix.android.R;
import com.fenlerix.android.view.ColorizableProgressBar;
import com.fenlerix.android.icoyote.view.loading.LoadingView;
import com.fenlerix.coyote.commons.MemorySize;
import app.binding.BindingTags;

public final class MapDownloaderItemBinding extends ProgressBarBinding implements PositionClickListener.ClickCallback {
    /**
     * Puts the guideline id at slot 7 of the eight-slot array that the constructor casts from.
     */
    private static final SparseIntArray viewIdIndexes;
    private final PositionClickListener clickListener;
    /**
     * Bitmask of pending rebind work; it is read and written only inside synchronized(this),
     * because setters and property callbacks can run outside the binding pass.
     */
    private long pendingFlags;
    private final ConstraintLayout rootLayout;
    private final ImageView mapImage;
    private final LoadingView loadingView;

    static {
        viewIdIndexes = new SparseIntArray();
        viewIdIndexes.put(R.id.item_button_guideline, 7);
    }

    public MapDownloaderItemBinding(DataBindingComponent dataBindingComponent, View root) {
        // Eight slots, in this order: 0 root layout, 1 icon image, 2 loading view, 3 to 5 the
        // three text views, 6 progress bar, 7 guideline.
        this(dataBindingComponent, root, mapBindings(dataBindingComponent, root, 8, null, viewIdIndexes));
    }

    private MapDownloaderItemBinding(DataBindingComponent dataBindingComponent, View root, Object[] objArr) {
        // Slots 6, 3, 4 and 5 become progressBar, firstText, secondText and thirdText in the
        // superclass; executeBindings writes the name, the size line and the status into those
        // three texts.
        super(dataBindingComponent, root, (ColorizableProgressBar) objArr[6], (TextView) objArr[3], (TextView) objArr[4], (TextView) objArr[5]);
        this.pendingFlags = -1L;
        Guideline guideline = (Guideline) objArr[7];
        this.rootLayout = (ConstraintLayout) objArr[0];
        // Clearing the layout tags that mapBindings used to find these views leaves the tag slot
        // free on each bound view.
        this.rootLayout.setTag(null);
        this.mapImage = (ImageView) objArr[1];
        this.mapImage.setTag(null);
        this.loadingView = (LoadingView) objArr[2];
        this.loadingView.setTag(null);
        this.progressBar.setTag(null);
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        this.thirdText.setTag(null);
        // Stores this binding on the root view under BindingTags.dataBinding, so code that holds
        // only the view can get the binding back.
        root.setTag(BindingTags.dataBinding, this);
        // Built once and reused; it is attached to the root only in the full-rebind branch of
        // executeBindings.
        this.clickListener = new PositionClickListener(this, 1);
        // Sets the full-rebind bit so the first binding pass writes every view and also wires the
        // click listener.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit counts, including one set by a setter that has not been executed yet.
            if (this.pendingFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the mask rather than OR-ing into it; the mask guarding every view write
            // contains 0x400000, so this one bit forces every view to be rewritten.
            this.pendingFlags = 4194304L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the package item and 1 is the theme, matching the updateRegistration ids
        // in the two setters. Field id 0 (whole object changed) sets the same bit as the setter,
        // and each recognised property sets its own bit. An unknown id returns false, so no rebind
        // is requested.
        if (localFieldId == 0) {
            MapPackageItem object2 = (MapPackageItem) object;
            if (fieldId == 0) {
                synchronized (this) {
                    this.pendingFlags |= 1L;
                }
                return true;
            } else if (fieldId == 318) {
                synchronized (this) {
                    this.pendingFlags |= 4L;
                }
                return true;
            } else if (fieldId == 118) {
                synchronized (this) {
                    this.pendingFlags |= 8L;
                }
                return true;
            } else if (fieldId == 395) {
                synchronized (this) {
                    this.pendingFlags |= 16L;
                }
                return true;
            } else if (fieldId == 999) {
                synchronized (this) {
                    this.pendingFlags |= 32L;
                }
                return true;
            } else if (fieldId == 391) {
                synchronized (this) {
                    this.pendingFlags |= 64L;
                }
                return true;
            } else if (fieldId == 601) {
                synchronized (this) {
                    this.pendingFlags |= 128L;
                }
                return true;
            } else if (fieldId == 1046) {
                synchronized (this) {
                    this.pendingFlags |= 256L;
                }
                return true;
            } else if (fieldId == 906) {
                synchronized (this) {
                    this.pendingFlags |= 512L;
                }
                return true;
            } else if (fieldId == 221) {
                synchronized (this) {
                    this.pendingFlags |= 1024L;
                }
                return true;
            } else if (fieldId == 220) {
                synchronized (this) {
                    this.pendingFlags |= 2048L;
                }
                return true;
            } else if (fieldId != 669) {
                return false;
            } else {
                synchronized (this) {
                    this.pendingFlags |= 4096L;
                }
                return true;
            }
        } else if (localFieldId != 1) {
            return false;
        } else {
            MapThemeResources settings = (MapThemeResources) object;
            // Theme properties use bit 0x2 and bits 0x2000 through 0x200000, which do not overlap
            // the package-item bits 0x1 and 0x4 through 0x1000.
            if (fieldId == 0) {
                synchronized (this) {
                    this.pendingFlags |= 2L;
                }
                return true;
            } else if (fieldId == 877) {
                synchronized (this) {
                    this.pendingFlags |= 8192L;
                }
                return true;
            } else if (fieldId == 479) {
                synchronized (this) {
                    this.pendingFlags |= 16384L;
                }
                return true;
            } else if (fieldId == 482) {
                synchronized (this) {
                    this.pendingFlags |= 32768L;
                }
                return true;
            } else if (fieldId == 480) {
                synchronized (this) {
                    this.pendingFlags |= 65536L;
                }
                return true;
            } else if (fieldId == 487) {
                synchronized (this) {
                    this.pendingFlags |= 131072L;
                }
                return true;
            } else if (fieldId == 484) {
                synchronized (this) {
                    this.pendingFlags |= 262144L;
                }
                return true;
            } else if (fieldId == 485) {
                synchronized (this) {
                    this.pendingFlags |= 524288L;
                }
                return true;
            } else if (fieldId == 488) {
                synchronized (this) {
                    this.pendingFlags |= 1048576L;
                }
                return true;
            } else if (fieldId != 486) {
                return false;
            } else {
                synchronized (this) {
                    this.pendingFlags |= 2097152L;
                }
                return true;
            }
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object obj) {
        // The same two ids are passed to notifyPropertyChanged by the setters; returning false for
        // any other id tells the caller this binding has no such variable.
        if (490 == variableId) {
            setPrimaryModel((MapPackageItem) obj);
            return true;
        } else if (956 != variableId) {
            return false;
        } else {
            setSettings((MapThemeResources) obj);
            return true;
        }
    }

    @Override // app.databinding.ProgressBarBinding
    public void setPrimaryModel(MapPackageItem primaryModel) {
        // Moves the change listener from the previous item to the new one under local id 0, so
        // onFieldChange hears only about the current item.
        updateRegistration(0, primaryModel);
        this.primaryModel = primaryModel;
        synchronized (this) {
            this.pendingFlags |= 1L;
        }
        notifyPropertyChanged(490);
        // Schedules executeBindings instead of running it now, so setting both models in a row
        // produces a single pass.
        requestRebind();
    }

    @Override // app.databinding.ProgressBarBinding
    public void setSettings(MapThemeResources settings) {
        updateRegistration(1, settings);
        this.settingsModel = settings;
        synchronized (this) {
            this.pendingFlags |= 2L;
        }
        notifyPropertyChanged(956);
        requestRebind();
    }

    @Override // app.listeners.PositionClickListener.ClickCallback
    public final void onItemClick(int sourceId) {
        // Reads the model at click time, so a click after the item is replaced acts on the new
        // item; with no item the click does nothing.
        MapPackageItem mapPackageItem = this.primaryModel;
        boolean hasItem = mapPackageItem != null;
        if (hasItem) {
            mapPackageItem.dispatchAction();
        }
    }

    // Bit 0x1 marks the package item, bit 0x2 the theme settings, bit 0x400000 a full rebind;
    // the higher bits record which side of each condition was taken.
    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing the bits in one locked step means a change that arrives during
            // this pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = this.pendingFlags;
            this.pendingFlags = 0;
        }
        MapPackageItem mapPackageItem = this.primaryModel;
        MapThemeResources mapThemeResources = this.settingsModel;
        // 8 is View.GONE and 0 is View.VISIBLE; the status line starts hidden and is shown only
        // when the rules below allow it.
        int statusVisibility = 8;
        String statusText = null;
        // The "downloading" side bit, OR-ed in later when the download state is recomputed.
        long downloadingFlag = 1073741824L;
        boolean updateAvailable;
        boolean paused;
        boolean available;
        boolean downloading;
        boolean installed;
        boolean notInstalled;
        int loadingVisibility;
        int imageVisibility;
        boolean wholeArea;
        String name;
        int progress;
        if ((dirtyFlags & 0x41ffffL) != 0) {
            // The icon state is read for the item bits 0x1 and 0x4 to 0x20, the theme bit 0x2 and
            // the theme icon bits, because the chosen icon depends on both models.
            if ((dirtyFlags & 0x41e03fL) != 0 && mapPackageItem != null) {
                updateAvailable = mapPackageItem.isUpdateAvailable();
                paused = mapPackageItem.isPendingDownload();
                available = mapPackageItem.isExpandable();
            } else {
                updateAvailable = false;
                paused = false;
                available = false;
            }
            if ((dirtyFlags & 0x400c05L) != 0) {
                downloading = mapPackageItem != null ? mapPackageItem.isDownloading() : false;
                if ((dirtyFlags & 0x400000000L) != 0) {
                    dirtyFlags = downloading ? dirtyFlags | 0x4000000L : dirtyFlags | 0x2000000L;
                }
                // These side bits record whether the item is downloading, so later stages know
                // whether to build the percentage text or the "hang on" text.
                if ((dirtyFlags & 0x400405L) != 0) {
                    dirtyFlags = downloading ? dirtyFlags | 1073741824L : dirtyFlags | 536870912L;
                }
                if ((dirtyFlags & 0x400c01L) != 0) {
                    dirtyFlags = downloading ? dirtyFlags | 0x10000000000L : dirtyFlags | 0x8000000000L;
                }
            } else {
                downloading = false;
            }
            if ((dirtyFlags & 0x400081L) != 0 && mapPackageItem != null) {
                name = mapPackageItem.getName();
            } else {
                name = null;
            }
            if ((dirtyFlags & 0x400801L) != 0 && mapPackageItem != null) {
                progress = mapPackageItem.getProgress();
            } else {
                progress = 0;
            }
            if ((dirtyFlags & 0x41f43fL) != 0) {
                installed = mapPackageItem != null ? mapPackageItem.isInstalled() : false;
                // When the item is not installed, side bit 0x400000000 is set; the size/status
                // stage at the next block reads it to recompute the download state for the status
                // line.
                long installedFlags = dirtyFlags & 0x401405L;
                if (installedFlags != 0) {
                    notInstalled = !installed;
                    if (installedFlags != 0) {
                        dirtyFlags = notInstalled ? dirtyFlags | 0x400000000L : dirtyFlags | 0x200000000L;
                    }
                } else {
                    notInstalled = false;
                }
            } else {
                notInstalled = false;
                installed = false;
            }
            // Example: isBusy true gives loadingVisibility 0 and imageVisibility 8, and false
            // gives the reverse, so the spinner and the icon are never shown together.
            long loadingFlags = dirtyFlags & 0x400041L;
            if (loadingFlags != 0) {
                boolean loading = mapPackageItem != null ? mapPackageItem.isBusy() : false;
                if (loadingFlags != 0) {
                    dirtyFlags = loading ? dirtyFlags | 68719476736L : dirtyFlags | 34359738368L;
                }
                boolean notLoading = !loading;
                loadingVisibility = loading ? 0 : 8;
                if ((dirtyFlags & 0x400041L) != 0) {
                    dirtyFlags = notLoading ? dirtyFlags | 274877906944L : dirtyFlags | 137438953472L;
                }
                imageVisibility = notLoading ? 0 : 8;
            } else {
                imageVisibility = 0;
                loadingVisibility = 0;
            }
            // The whole-area result picks side bit 0x10000000 or 0x8000000, and either one causes
            // the size text to be formatted further down.
            long areaFlags = dirtyFlags & 0x400301L;
            if (areaFlags != 0) {
                wholeArea = mapPackageItem != null ? mapPackageItem.isProxy() : false;
                if (areaFlags != 0) {
                    dirtyFlags = wholeArea ? dirtyFlags | 0x10000000L : dirtyFlags | 0x8000000L;
                }
            } else {
                wholeArea = false;
            }
        } else {
            name = null;
            updateAvailable = false;
            imageVisibility = 0;
            notInstalled = false;
            progress = 0;
            installed = false;
            loadingVisibility = 0;
            paused = false;
            available = false;
            downloading = false;
            wholeArea = false;
        }
        Drawable drawable;
        int progressBackgroundColor;
        int sizeTextColor;
        int progressColor;
        int nameTextColor;
        int progressTextColor;
        if ((dirtyFlags & 0x7fe03fL) != 0) {
            // Each theme color is fetched only when the theme object changed (0x2), on a full
            // rebind, or when its own property bit is set.
            if ((dirtyFlags & 0x500002L) != 0 && mapThemeResources != null) {
                progressTextColor = mapThemeResources.getColor(R.color.MapDownloaderProgressTextColor);
            } else {
                progressTextColor = 0;
            }
            if ((dirtyFlags & 0x41e03fL) != 0) {
                java.util.function.Supplier<Drawable> installedIcon;
                MapUpdateIconSupplier availableIcon;
                MapUpdateIconSupplier updateIcon;
                java.util.function.Supplier<Drawable> pausedIcon;
                // Without a theme all four suppliers stay null; each condition is still passed to
                // the builder together with its null supplier.
                if (mapThemeResources != null) {
                    updateIcon = new MapUpdateIconSupplier(mapThemeResources, 1);
                    pausedIcon = () -> mapThemeResources.getDrawable(R.drawable.map_update_download);
                    installedIcon = mapThemeResources::getSettingsNextPageSelector;
                    availableIcon = new MapUpdateIconSupplier(mapThemeResources, 0);
                } else {
                    installedIcon = null;
                    updateIcon = null;
                    pausedIcon = null;
                    availableIcon = null;
                }
                // Condition and supplier pairs are given in this order: update available, pending
                // download, expandable, installed. Which one getDrawable returns is decided by
                // ConditionalDrawableBuilder.
                ConditionalDrawableBuilder builder = ConditionalDrawableBuilder.create();
                builder.ifMatches(updateAvailable, updateIcon);
                builder.ifMatches(paused, pausedIcon);
                builder.ifMatches(available, availableIcon);
                builder.ifMatches(installed, installedIcon);
                drawable = builder.getDrawable();
            } else {
                drawable = null;
            }
            if ((dirtyFlags & 0x420002L) != 0 && mapThemeResources != null) {
                // One color is used both for the loading spinner and for the progress bar.
                progressColor = mapThemeResources.getMapDownloaderProgressColor();
            } else {
                progressColor = 0;
            }
            progressBackgroundColor = (dirtyFlags & 0x600002L) != 0 && mapThemeResources != null
                    ? mapThemeResources.getColor(R.color.MapDownloaderProgressBackgroundColor) : 0;
            sizeTextColor = (dirtyFlags & 0x480002L) != 0 && mapThemeResources != null
                    ? mapThemeResources.getColor(R.color.MapDownloaderPackageSizeTextColor) : 0;
            if ((dirtyFlags & 0x440002L) != 0 && mapThemeResources != null) {
                nameTextColor = mapThemeResources.getColor(R.color.MapDownloaderPackageNameTextColor);
            } else {
                nameTextColor = 0;
            }
        } else {
            drawable = null;
            nameTextColor = 0;
            progressTextColor = 0;
            progressBackgroundColor = 0;
            sizeTextColor = 0;
            progressColor = 0;
        }
        String sizeText;
        String sizeLine;
        // This stage runs when the not-installed side bit or either whole-area side bit was set
        // above.
        if ((dirtyFlags & 0x418000000L) != 0) {
            long statusCheckFlags = dirtyFlags & 0x400000000L;
            if (statusCheckFlags != 0) {
                if (mapPackageItem != null) {
                    downloading = mapPackageItem.isDownloading();
                }
                if (statusCheckFlags != 0) {
                    dirtyFlags = downloading ? dirtyFlags | 0x4000000L : dirtyFlags | 0x2000000L;
                }
                if ((dirtyFlags & 0x400405L) != 0) {
                    dirtyFlags |= !downloading ? 536870912L : downloadingFlag;
                }
                if ((dirtyFlags & 0x400c01L) != 0) {
                    dirtyFlags = downloading ? dirtyFlags | 0x10000000000L : dirtyFlags | 0x8000000000L;
                }
            }
            // For a whole-area item the line reads the whole-area label, " • ", then the formatted
            // size; otherwise it is only the formatted size.
            if ((dirtyFlags & 0x18000000L) != 0) {
                MemorySize size = mapPackageItem != null ? mapPackageItem.getSize2() : null;
                sizeText = size != null ? size.formatWithUnit() : null;
                if ((dirtyFlags & 0x10000000L) != 0) {
                    sizeLine = this.secondText.getResources().getString(R.string.map_downloader_whole_area) + " \u2022 " + sizeText;
                } else {
                    sizeLine = null;
                }
            } else {
                sizeLine = null;
                sizeText = null;
            }
        } else {
            sizeLine = null;
            sizeText = null;
        }
        // A non-whole-area item overrides the prefixed line with the bare size text.
        if ((dirtyFlags & 0x400301L) != 0) {
            if (!wholeArea) {
                sizeLine = sizeText;
            }
        } else {
            sizeLine = null;
        }
        boolean showStatus;
        // A pending download can show the status line only on the "not downloading" path marked by
        // 0x2000000.
        if ((dirtyFlags & 0x2000000L) != 0 && mapPackageItem != null) {
            showStatus = mapPackageItem.isPendingDownload();
        } else {
            showStatus = false;
        }
        String downloadingText;
        // Example: progress 42 gives the downloading label followed by " 42%".
        if ((dirtyFlags & 0x10000000000L) != 0) {
            if (mapPackageItem != null) {
                progress = mapPackageItem.getProgress();
            }
            downloadingText = this.thirdText.getResources().getString(R.string.map_downloader_downloading) + " " + progress + "%";
        } else {
            downloadingText = null;
        }
        long progressBarFlags = dirtyFlags & 0x400405L;
        int progressBarVisibility;
        if (progressBarFlags != 0) {
            // The bar is shown only while downloading and not installed; for example downloading
            // and installed gives visibility 8.
            boolean showProgressBar = downloading ? notInstalled : false;
            if (progressBarFlags != 0) {
                dirtyFlags = showProgressBar ? dirtyFlags | 16777216L : dirtyFlags | 8388608L;
            }
            progressBarVisibility = !showProgressBar ? 8 : 0;
        } else {
            progressBarVisibility = 0;
        }
        if ((dirtyFlags & 0x400000000L) != 0) {
            if (downloading) {
                showStatus = true;
            }
        } else {
            showStatus = false;
        }
        if ((dirtyFlags & 0x400c01L) != 0) {
            // While downloading the status shows the percentage, otherwise the "hang on" string.
            statusText = downloading ? downloadingText : this.thirdText.getResources().getString(R.string.map_downloader_hang_on);
        }
        // Example: not installed, not downloading but pending gives showStatus true and
        // statusVisibility 0; any installed item keeps the status line at 8.
        long statusFlags = dirtyFlags & 0x401405L;
        if (statusFlags != 0) {
            if (!notInstalled) {
                showStatus = false;
            }
            if (statusFlags != 0) {
                dirtyFlags = showStatus ? dirtyFlags | 4294967296L : dirtyFlags | 2147483648L;
            }
            if (showStatus) {
                statusVisibility = 0;
            }
        } else {
            statusVisibility = 0;
        }
        // Done only on a full rebind, so the listener is attached and the bar rounded once, not on
        // each model change.
        if ((dirtyFlags & 0x400000L) != 0) {
            PositionClickListener clickCallback = this.clickListener;
            TextViewUtils.setClickListenerWithBeep(this.rootLayout, clickCallback);
            this.progressBar.setRounded(true);
        }
        if ((dirtyFlags & 0x41e03fL) != 0) {
            this.mapImage.setImageDrawable(drawable);
        }
        if ((dirtyFlags & 0x400041L) != 0) {
            this.mapImage.setVisibility(imageVisibility);
            this.loadingView.setVisibility(loadingVisibility);
        }
        if ((dirtyFlags & 0x420002L) != 0) {
            this.loadingView.setLoadingColor(progressColor);
            this.progressBar.setProgressBarColor(progressColor);
        }
        if ((dirtyFlags & 0x400801L) != 0) {
            this.progressBar.setProgress(progress);
        }
        // Uses the same mask as the showProgressBar calculation, so the visibility written here is
        // always the freshly computed one.
        if ((dirtyFlags & 0x400405L) != 0) {
            this.progressBar.setVisibility(progressBarVisibility);
        }
        if ((dirtyFlags & 0x600002L) != 0) {
            this.progressBar.setBackgroundProgressBarColor(progressBackgroundColor);
        }
        if ((dirtyFlags & 0x400081L) != 0) {
            TextViewBinding.setTextIfChanged(this.firstText, name);
        }
        if ((dirtyFlags & 0x440002L) != 0) {
            this.firstText.setTextColor(nameTextColor);
        }
        if ((dirtyFlags & 0x400301L) != 0) {
            TextViewBinding.setTextIfChanged(this.secondText, sizeLine);
        }
        if ((dirtyFlags & 0x480002L) != 0) {
            this.secondText.setTextColor(sizeTextColor);
        }
        if ((dirtyFlags & 0x400c01L) != 0) {
            TextViewBinding.setTextIfChanged(this.thirdText, statusText);
        }
        if ((dirtyFlags & 0x500002L) != 0) {
            this.thirdText.setTextColor(progressTextColor);
        }
        // Visibility uses the installed and download mask, independently of the text written from
        // mask 0x400c01 just above.
        if ((dirtyFlags & 0x401405L) != 0) {
            this.thirdText.setVisibility(statusVisibility);
        }
    }
}
