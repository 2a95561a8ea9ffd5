/*
 * Keeps one offline-map package row in sync with two observable view models: a map package that
 * supplies name, size, progress and state flags, and a theme that supplies colors and icon
 * sources. Setters and property-change notifications only OR bits into a shared dirty mask under a
 * lock and then request a rebind. executeBindings later takes and clears that mask, recomputes
 * only the values whose bits are set, and writes them to the views. Clicking the row forwards to
 * the package view model through a numbered click callback, and the constructor ends with
 * invalidateAll so the first pass fills every view.
 */
package com.fenlerix.android.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.fenlerix.android.R;
import com.fenlerix.android.bindingextensions.DataBindingExtensions;
import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel;
import com.fenlerix.androidCommons.utils.DrawableFilter;
import com.fenlerix.androidCommons.viewModel.offlineMaps.MapPackageViewModel;
import com.fenlerix.coyote.commons.MemorySize;

import theme.ThemeBoundCallback;

/**
 * Implements the callback listener so the single click callback built in the constructor, with
 * source id 1, comes back into onCallbackClick.
 */
public class OfflineMapDownloadMapPackageMobileBindingImpl extends OfflineMapDownloadMapPackageMobileBinding implements com.fenlerix.android.generated.callback.OnClickListener.Listener {

    /**
     * Tells mapBindings to find the guideline by its view id and store it in slot 7 of the
     * bindings array; the other slots are filled from the layout's binding tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 7 matches the bindings[7] cast passed to the superclass as the guideline.
        sViewsWithIds.put(R.id.item_button_guideline, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The ImageView shows the state icon and the LoadingView shows the spinner; executeBindings
     * makes at most one of them visible at a time.
     */
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final com.fenlerix.android.icoyote.view.loading.LoadingView mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback356;
    // dirty flags, all bits set until the first binding
    private long mDirtyFlags = -1L;

    public OfflineMapDownloadMapPackageMobileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 8 is the size of the bindings array, covering indices 0 to 7, which the private
        // constructor casts one by one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private OfflineMapDownloadMapPackageMobileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 matches the two observable slots used with updateRegistration: slot 0 for the map
        // package and slot 1 for the theme.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (com.fenlerix.android.view.ColorizableProgressBar) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings used to locate this view, so the view's tag no longer
        // carries a binding marker.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.fenlerix.android.icoyote.view.loading.LoadingView) bindings[2];
        this.mboundView2.setTag(null);
        this.progressBar.setTag(null);
        this.nameText.setTag(null);
        this.sizeText.setTag(null);
        this.statusText.setTag(null);
        // Sets the tag on the root, which lets the binding be looked up again from the root view.
        setRootTag(root);
        // listeners
        mCallback356 = new com.fenlerix.android.generated.callback.OnClickListener(this, 1);
        // Must come last, after every view field is assigned, because it schedules the first
        // executeBindings pass that reads them all.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock is needed because setters and change callbacks may write mDirtyFlags from other
        // threads while this is read.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x400000 belongs to most of the masks in executeBindings and is the only bit
                // that installs the click listener and rounds the progress bar, so a full rebind
                // rewrites each bound view. It replaces the dirty mask rather than ORing into it;
                // the scoped bits are not needed once this bit is set.
                mDirtyFlags = 0x400000L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The localFieldId is the slot given to updateRegistration: 0 is the map package and 1 is
        // the theme. Any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeMapPackage((com.fenlerix.androidCommons.viewModel.offlineMaps.MapPackageViewModel) object, fieldId);
            case 1 :
                return onChangeTheme((com.fenlerix.android.mobile.app.theme.MobileThemeViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMapPackage(com.fenlerix.androidCommons.viewModel.offlineMaps.MapPackageViewModel MapPackage, int fieldId) {
        // Field id 0 means the whole object changed, so it sets the same bit 0x1 that
        // setMapPackage uses. Each other property id gets its own bit from 0x4 to 0x1000, so
        // executeBindings redoes only the views that depend on that property. Returning true asks
        // for a rebind, and unknown ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 320) {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
        }
        else if (fieldId == 122) {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
        }
        else if (fieldId == 399) {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
        }
        else if (fieldId == 979) {
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
        }
        else if (fieldId == 395) {
                synchronized(this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
        }
        else if (fieldId == 603) {
                synchronized(this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
        }
        else if (fieldId == 1022) {
                synchronized(this) {
                    mDirtyFlags |= 0x100L;
                }
                return true;
        }
        else if (fieldId == 899) {
                synchronized(this) {
                    mDirtyFlags |= 0x200L;
                }
                return true;
        }
        else if (fieldId == 225) {
                synchronized(this) {
                    mDirtyFlags |= 0x400L;
                }
                return true;
        }
        else if (fieldId == 224) {
                synchronized(this) {
                    mDirtyFlags |= 0x800L;
                }
                return true;
        }
        else if (fieldId == 665) {
                synchronized(this) {
                    mDirtyFlags |= 0x1000L;
                }
                return true;
        }
    return false;
    }
    private boolean onChangeTheme(com.fenlerix.android.mobile.app.theme.MobileThemeViewModel Theme, int fieldId) {
        // This follows the same scheme as onChangeMapPackage. Id 0 sets bit 0x2, the bit setTheme
        // uses, and each color or progress-color property gets one bit from 0x2000 to 0x200000.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 872) {
                synchronized(this) {
                    mDirtyFlags |= 0x2000L;
                }
                return true;
        }
        else if (fieldId == 479) {
                synchronized(this) {
                    mDirtyFlags |= 0x4000L;
                }
                return true;
        }
        else if (fieldId == 482) {
                synchronized(this) {
                    mDirtyFlags |= 0x8000L;
                }
                return true;
        }
        else if (fieldId == 480) {
                synchronized(this) {
                    mDirtyFlags |= 0x10000L;
                }
                return true;
        }
        else if (fieldId == 487) {
                synchronized(this) {
                    mDirtyFlags |= 0x20000L;
                }
                return true;
        }
        else if (fieldId == 484) {
                synchronized(this) {
                    mDirtyFlags |= 0x40000L;
                }
                return true;
        }
        else if (fieldId == 485) {
                synchronized(this) {
                    mDirtyFlags |= 0x80000L;
                }
                return true;
        }
        else if (fieldId == 488) {
                synchronized(this) {
                    mDirtyFlags |= 0x100000L;
                }
                return true;
        }
        else if (fieldId == 486) {
                synchronized(this) {
                    mDirtyFlags |= 0x200000L;
                }
                return true;
        }
    return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The ids 490 and 938 are the same ids the two setters pass to notifyPropertyChanged. A
        // false return tells the caller that this layout has no such variable.
        if (490 == variableId) {
            setMapPackage((com.fenlerix.androidCommons.viewModel.offlineMaps.MapPackageViewModel) variable);
        }
        else if (938 == variableId) {
            setTheme((com.fenlerix.android.mobile.app.theme.MobileThemeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMapPackage(@Nullable com.fenlerix.androidCommons.viewModel.offlineMaps.MapPackageViewModel MapPackage) {
        // Moves observer slot 0 from any previously held package to the new one, or to none when
        // it is null. After that, its property changes reach onChangeMapPackage.
        updateRegistration(0, MapPackage);
        this.mMapPackage = MapPackage;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(490);
        super.requestRebind();
    }
    @Override
    public void setTheme(@Nullable com.fenlerix.android.mobile.app.theme.MobileThemeViewModel Theme) {
        updateRegistration(1, Theme);
        this.mTheme = Theme;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(938);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot of the mask and clears it under the lock, so a change that arrives
        // during this pass sets fresh bits and schedules another pass instead of being lost. From
        // here on, bits above 0x400000 are only ORed into the local copy. They record which branch
        // was chosen, such as 0x400000000 for not installed, 0x10000000 for whole area, or
        // 0x10000000000 for downloading.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        MapPackageViewModel mapPackage = mMapPackage;
        MobileThemeViewModel theme = mTheme;
        String statusLabel = null;
        boolean mapPackageVisibleIconDownload;
        boolean mapPackageIsManagingFiles;
        boolean mapPackageVisibleIconUpdate;
        boolean mapPackageDownloading;
        String mapPackageName;
        boolean mapPackageInstalled;
        boolean mapPackageNotInstalled;
        int iconVisibility;
        boolean mapPackageWholeArea;
        int loadingVisibility;
        int mapPackageProgress;

        // For example, when only the property with field id 395 changes, dirtyFlags is 0x40. Among
        // the write masks at the end, only 0x400041 matches, so just the icon and LoadingView
        // visibilities are recomputed and written.
        if ((dirtyFlags & 0x41ffffL) != 0) {
            // The three icon flags are read only when the icon mask matches. A null package leaves
            // them false, so no icon state is chosen.
            if ((dirtyFlags & 0x41e03fL) != 0 && mapPackage != null) {
                mapPackageVisibleIconDownload = mapPackage.getVisibleIconDownload();
                mapPackageIsManagingFiles = mapPackage.getIsManagingFiles();
                mapPackageVisibleIconUpdate = mapPackage.getVisibleIconUpdate();
            } else {
                mapPackageVisibleIconDownload = false;
                mapPackageIsManagingFiles = false;
                mapPackageVisibleIconUpdate = false;
            }
            // Reads the downloading state used by the progress bar and the status label. The
            // 0x40000000 and 0x10000000000 markers set here pick the downloading branches further
            // down.
            if ((dirtyFlags & 0x400c05L) != 0) {
                if (mapPackage != null) {
                    mapPackageDownloading = mapPackage.isDownloading();
                } else {
                    mapPackageDownloading = false;
                }
                if ((dirtyFlags & 0x400000000L) != 0) {
                    if (mapPackageDownloading) {
                        dirtyFlags |= 0x4000000L;
                    } else {
                        dirtyFlags |= 0x2000000L;
                    }
                }
                if ((dirtyFlags & 0x400405L) != 0) {
                    dirtyFlags |= mapPackageDownloading ? 0x40000000L : 0x20000000L;
                }
                if ((dirtyFlags & 0x400c01L) != 0) {
                    if (mapPackageDownloading) {
                        dirtyFlags |= 0x10000000000L;
                    } else {
                        dirtyFlags |= 0x8000000000L;
                    }
                }
            } else {
                mapPackageDownloading = false;
            }
            mapPackageName = (dirtyFlags & 0x400081L) != 0 && mapPackage != null ? mapPackage.getName() : null;
            if ((dirtyFlags & 0x400801L) != 0 && mapPackage != null) {
                mapPackageProgress = mapPackage.getProgress();
            } else {
                mapPackageProgress = 0;
            }
            // Reads the installed state. The not-installed result is needed only by the progress
            // bar and status masks (0x401405), which in turn set the 0x400000000 not-installed
            // marker that later steps test.
            if ((dirtyFlags & 0x41f43fL) != 0) {
                if (mapPackage != null) {
                    mapPackageInstalled = mapPackage.isInstalled();
                } else {
                    mapPackageInstalled = false;
                }
                long installedFlags = 0x401405L & dirtyFlags;
                if (installedFlags != 0) {
                    mapPackageNotInstalled = !mapPackageInstalled;
                    if (installedFlags != 0) {
                        if (mapPackageNotInstalled) {
                            dirtyFlags |= 0x400000000L;
                        } else {
                            dirtyFlags |= 0x200000000L;
                        }
                    }
                } else {
                    mapPackageNotInstalled = false;
                }
            } else {
                mapPackageNotInstalled = false;
                mapPackageInstalled = false;
            }
            // The loading state decides the two visibilities as mirror images. If loading, the
            // spinner is VISIBLE and the icon is GONE; otherwise the reverse.
            long loadingFlags = dirtyFlags & 0x400041L;
            if (loadingFlags != 0) {
                boolean mapPackageLoading;
                if (mapPackage != null) {
                    mapPackageLoading = mapPackage.isLoading();
                } else {
                    mapPackageLoading = false;
                }
                if (loadingFlags != 0) {
                    dirtyFlags |= mapPackageLoading ? 0x1000000000L : 0x800000000L;
                }
                boolean mapPackageNotLoading = !mapPackageLoading;
                loadingVisibility = mapPackageLoading ? View.VISIBLE : View.GONE;
                if ((0x400041L & dirtyFlags) != 0) {
                    dirtyFlags |= mapPackageNotLoading ? 0x4000000000L : 0x2000000000L;
                }
                iconVisibility = mapPackageNotLoading ? View.VISIBLE : View.GONE;
            } else {
                iconVisibility = 0;
                loadingVisibility = 0;
            }
            // The whole-area marker 0x10000000 later chooses the long size label, and 0x8000000
            // chooses the plain size.
            long wholeAreaFlags = dirtyFlags & 0x400301L;
            if (wholeAreaFlags != 0) {
                if (mapPackage != null) {
                    mapPackageWholeArea = mapPackage.isWholeArea();
                } else {
                    mapPackageWholeArea = false;
                }
                if (wholeAreaFlags != 0) {
                    if (mapPackageWholeArea) {
                        dirtyFlags |= 0x10000000L;
                    } else {
                        dirtyFlags |= 0x8000000L;
                    }
                }
            } else {
                mapPackageWholeArea = false;
            }
        } else {
            mapPackageName = null;
            mapPackageVisibleIconDownload = false;
            iconVisibility = 0;
            mapPackageNotInstalled = false;
            loadingVisibility = 0;
            mapPackageWholeArea = false;
            mapPackageProgress = 0;
            mapPackageIsManagingFiles = false;
            mapPackageVisibleIconUpdate = false;
            mapPackageDownloading = false;
            mapPackageInstalled = false;
        }

        Drawable iconDrawable;
        int themeProgressColor;
        int themeGetColorMapDownloaderProgressBackgroundColor;
        int themeGetColorMapDownloaderPackageNameTextColor;
        int themeGetColorMapDownloaderProgressTextColor;
        int themeGetColorMapDownloaderPackageSizeTextColor;
        // Theme values are read only when the theme is non-null. A color that is not needed, or a
        // missing theme, is left as 0.
        if ((dirtyFlags & 0x7fe03fL) != 0) {
            if ((dirtyFlags & 0x500002L) != 0 && theme != null) {
                themeGetColorMapDownloaderProgressTextColor = theme.getColor(R.color.MapDownloaderProgressTextColor);
            } else {
                themeGetColorMapDownloaderProgressTextColor = 0;
            }
            if ((dirtyFlags & 0x41e03fL) != 0) {
                ThemeBoundCallback updateIconCallback;
                ThemeBoundCallback downloadIconCallback;
                ThemeBoundCallback installedIconCallback;
                ThemeBoundCallback managingFilesIconCallback;
                if (theme != null) {
                    // Each of the four icon states gets its own callback, bound to the theme with
                    // a distinct index. When there is no theme, all four stay null.
                    downloadIconCallback = new ThemeBoundCallback(theme, 1);
                    managingFilesIconCallback = new ThemeBoundCallback(theme, 2);
                    installedIconCallback = new ThemeBoundCallback(theme, 4);
                    updateIconCallback = new ThemeBoundCallback(theme, 6);
                } else {
                    downloadIconCallback = null;
                    updateIconCallback = null;
                    installedIconCallback = null;
                    managingFilesIconCallback = null;
                }
                // picks the icon matching the package state
                DrawableFilter filter = DrawableFilter.create(Boolean.TRUE);
                // The four state flags are paired with their callbacks in a fixed order, and build
                // produces the drawable set on the ImageView below.
                filter.add(mapPackageVisibleIconDownload, downloadIconCallback);
                filter.add(mapPackageIsManagingFiles, managingFilesIconCallback);
                filter.add(mapPackageVisibleIconUpdate, updateIconCallback);
                filter.add(mapPackageInstalled, installedIconCallback);
                iconDrawable = filter.build();
            } else {
                iconDrawable = null;
            }
            if ((dirtyFlags & 0x420002L) != 0 && theme != null) {
                themeProgressColor = theme.getProgressColor();
            } else {
                themeProgressColor = 0;
            }
            themeGetColorMapDownloaderProgressBackgroundColor = (dirtyFlags & 0x600002L) != 0 && theme != null ? theme.getColor(R.color.MapDownloaderProgressBackgroundColor) : 0;
            if ((dirtyFlags & 0x480002L) != 0 && theme != null) {
                themeGetColorMapDownloaderPackageSizeTextColor = theme.getColor(R.color.MapDownloaderPackageSizeTextColor);
            } else {
                themeGetColorMapDownloaderPackageSizeTextColor = 0;
            }
            themeGetColorMapDownloaderPackageNameTextColor = (dirtyFlags & 0x440002L) != 0 && theme != null ? theme.getColor(R.color.MapDownloaderPackageNameTextColor) : 0;
        } else {
            iconDrawable = null;
            themeProgressColor = 0;
            themeGetColorMapDownloaderPackageNameTextColor = 0;
            themeGetColorMapDownloaderProgressBackgroundColor = 0;
            themeGetColorMapDownloaderPackageSizeTextColor = 0;
            themeGetColorMapDownloaderProgressTextColor = 0;
        }

        String mapPackageSizeReadable;
        String sizeLabel;
        // This runs only when the not-installed or whole-area markers were set above. The
        // downloading state is read again, so the downloading and pending branches below see a
        // current value.
        if ((dirtyFlags & 0x418000000L) != 0) {
            long notInstalledFlags = dirtyFlags & 0x400000000L;
            if (notInstalledFlags != 0) {
                if (mapPackage != null) {
                    mapPackageDownloading = mapPackage.isDownloading();
                }
                if (notInstalledFlags != 0) {
                    dirtyFlags |= !mapPackageDownloading ? 0x2000000L : 0x4000000L;
                }
                if ((dirtyFlags & 0x400405L) != 0) {
                    dirtyFlags |= !mapPackageDownloading ? 0x20000000L : 0x40000000L;
                }
                if ((dirtyFlags & 0x400c01L) != 0) {
                    dirtyFlags |= mapPackageDownloading ? 0x10000000000L : 0x8000000000L;
                }
            }
            if ((dirtyFlags & 0x18000000L) != 0) {
                MemorySize mapPackageSize;
                if (mapPackage != null) {
                    mapPackageSize = mapPackage.getSize();
                } else {
                    mapPackageSize = null;
                }
                if (mapPackageSize != null) {
                    mapPackageSizeReadable = mapPackageSize.toReadableString();
                } else {
                    mapPackageSizeReadable = null;
                }
                if ((dirtyFlags & 0x10000000L) != 0) {
                    // Builds the whole-area text, a bullet and the readable size. For example, if
                    // toReadableString returns "120 MB", the label is the whole-area string
                    // followed by " • 120 MB".
                    sizeLabel = this.sizeText.getResources().getString(R.string.map_downloader_whole_area) + " \u2022 " + mapPackageSizeReadable;
                } else {
                    sizeLabel = null;
                }
            } else {
                sizeLabel = null;
                mapPackageSizeReadable = null;
            }
        } else {
            sizeLabel = null;
            mapPackageSizeReadable = null;
        }
        if ((dirtyFlags & 0x400301L) != 0) {
            // When the package does not cover the whole area, the label is just the readable size,
            // with no prefix.
            if (!mapPackageWholeArea) {
                sizeLabel = mapPackageSizeReadable;
            }
        } else {
            sizeLabel = null;
        }

        boolean statusVisible;
        // The pending state is read only under marker 0x2000000, which is set when the package is
        // not installed and not downloading.
        if ((dirtyFlags & 0x2000000L) != 0 && mapPackage != null) {
            statusVisible = mapPackage.isPending();
        } else {
            statusVisible = false;
        }
        String downloadingLabel;
        if ((dirtyFlags & 0x10000000000L) != 0) {
            if (mapPackage != null) {
                mapPackageProgress = mapPackage.getProgress();
            }
            // For example, with progress 42 the label is the downloading string followed by "
            // 42%".
            downloadingLabel = this.statusText.getResources().getString(R.string.map_downloader_downloading) + " " + mapPackageProgress + "%";
        } else {
            downloadingLabel = null;
        }
        long progressBarFlags = dirtyFlags & 0x400405L;
        int progressBarVisibility;
        if (progressBarFlags != 0) {
            boolean progressBarVisible;
            // The progress bar is shown only when the package is downloading and not installed.
            // Otherwise it is GONE.
            if (mapPackageDownloading) {
                progressBarVisible = mapPackageNotInstalled;
            } else {
                progressBarVisible = false;
            }
            if (progressBarFlags != 0) {
                dirtyFlags |= progressBarVisible ? 0x1000000L : 0x800000L;
            }
            if (!progressBarVisible) {
                progressBarVisibility = View.GONE;
            } else {
                progressBarVisibility = View.VISIBLE;
            }
        } else {
            progressBarVisibility = 0;
        }
        // Taken with the step above and the one below, the status text ends up visible only when
        // the package is not installed and is either downloading or pending.
        if ((dirtyFlags & 0x400000000L) != 0) {
            if (mapPackageDownloading) {
                statusVisible = true;
            }
        } else {
            statusVisible = false;
        }
        if ((dirtyFlags & 0x400c01L) != 0) {
            if (mapPackageDownloading) {
                statusLabel = downloadingLabel;
            } else {
                // When the package is not downloading, the status shows the hang-on string in
                // place of a percentage.
                statusLabel = this.statusText.getResources().getString(R.string.map_downloader_hang_on);
            }
        }
        long statusFlags = dirtyFlags & 0x401405L;
        int statusVisibility;
        if (statusFlags != 0) {
            if (!mapPackageNotInstalled) {
                statusVisible = false;
            }
            if (statusFlags != 0) {
                dirtyFlags |= statusVisible ? 0x100000000L : 0x80000000L;
            }
            statusVisibility = statusVisible ? View.VISIBLE : View.GONE;
        } else {
            statusVisibility = 0;
        }

        // batch finished
        if ((dirtyFlags & 0x400000L) != 0) {
            // Both the click callback and the rounding are fixed for the life of the binding, so
            // they are applied only on a full invalidation.
            DataBindingExtensions.setOnClickListener(this.mboundView0, mCallback356);
            this.progressBar.setRounded(true);
        }
        // Each write below is guarded by the same mask that computed its value, so views whose
        // inputs did not change are left alone.
        if ((dirtyFlags & 0x41e03fL) != 0) {
            this.mboundView1.setImageDrawable(iconDrawable);
        }
        if ((dirtyFlags & 0x400041L) != 0) {
            this.mboundView1.setVisibility(iconVisibility);
            this.mboundView2.setVisibility(loadingVisibility);
        }
        if ((dirtyFlags & 0x420002L) != 0) {
            // One theme progress color tints both the spinner and the progress bar, so they always
            // match.
            this.mboundView2.setLoadingColor(themeProgressColor);
            this.progressBar.setProgressBarColor(themeProgressColor);
        }
        if ((dirtyFlags & 0x400801L) != 0) {
            this.progressBar.setProgress(mapPackageProgress);
        }
        if ((dirtyFlags & 0x400405L) != 0) {
            this.progressBar.setVisibility(progressBarVisibility);
        }
        if ((dirtyFlags & 0x600002L) != 0) {
            this.progressBar.setBackgroundProgressBarColor(themeGetColorMapDownloaderProgressBackgroundColor);
        }
        if ((dirtyFlags & 0x400081L) != 0) {
            TextViewBindingAdapter.setText(this.nameText, mapPackageName);
        }
        if ((dirtyFlags & 0x440002L) != 0) {
            this.nameText.setTextColor(themeGetColorMapDownloaderPackageNameTextColor);
        }
        if ((dirtyFlags & 0x400301L) != 0) {
            // The size text may be set to null when no size was computed in this pass.
            TextViewBindingAdapter.setText(this.sizeText, sizeLabel);
        }
        if ((dirtyFlags & 0x480002L) != 0) {
            this.sizeText.setTextColor(themeGetColorMapDownloaderPackageSizeTextColor);
        }
        if ((dirtyFlags & 0x400c01L) != 0) {
            TextViewBindingAdapter.setText(this.statusText, statusLabel);
        }
        if ((dirtyFlags & 0x500002L) != 0) {
            this.statusText.setTextColor(themeGetColorMapDownloaderProgressTextColor);
        }
        if ((dirtyFlags & 0x401405L) != 0) {
            this.statusText.setVisibility(statusVisibility);
        }
    }
    // callback impls
    @Override
    public final void onCallbackClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.fenlerix.androidCommons.viewModel.offlineMaps.MapPackageViewModel mapPackage = mMapPackage;
        // Copies the field into a local first, so a concurrent setMapPackage cannot swap it
        // between the null check and the call.
        boolean mapPackageJavaLangObjectNull = false;



        mapPackageJavaLangObjectNull = (mapPackage) != (null);

        if (mapPackageJavaLangObjectNull) {


            // The sourceId is not checked because only one click callback exists. A click while no
            // package is set does nothing.
            mapPackage.onDownloadInstallClic();
        }
    }
}
