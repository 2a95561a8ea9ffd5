/*
 * Binds one offline map package row in a landscape layout to a MapPackageViewModel and a
 * MobileThemeViewModel. The package's state flags become an icon, a loading spinner or icon, a
 * progress bar, and the name, size and status texts, and the theme supplies the colors of those
 * views. Setters and observed property changes only OR bits into the shared mDirtyFlags under the
 * instance lock and ask for a rebind. executeBindings later takes and clears those bits, then
 * recomputes and applies only the values whose bits are set. Clicks on the root layout go through
 * a numbered callback to the package's performAction.
 */
package com.fenlerix.android.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.fenlerix.android.R;
import com.fenlerix.android.bindingextensions.DataBindingExtensions;
import com.fenlerix.android.generated.callback.OnClickListener;
import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel;
import com.fenlerix.androidCommons.utils.DrawableFilter;
import com.fenlerix.androidCommons.viewModel.offlineMaps.MapPackageViewModel;
import com.fenlerix.coyote.commons.MemorySize;

import callbacks.ThemeBoundCallback;

public class OfflineMapDownloadMapPackageMobileBindingLandImpl extends OfflineMapDownloadMapPackageMobileBinding implements OnClickListener.Listener {

    /**
     * Maps view ids that carry no binding expression to their slot in the bindings array; the
     * guideline lands in slot 7, which the constructor hands to the superclass.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.item_button_guideline, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.ImageView imageView;
    @NonNull
    private final com.fenlerix.android.icoyote.view.loading.LoadingView loadingView;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener callback;
    /**
     * Bits of pending change: 0x1 and 0x2 stand for the two variables, 0x4 through 0x1000 for
     * single package properties, 0x2000 through 0x200000 for single theme properties, and 0x400000
     * for a full rebind. It is guarded by synchronized(this). The all-ones start value is
     * overwritten by invalidateAll in the constructor, and bits above 0x400000 are only ever set
     * on the local copy inside executeBindings.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public OfflineMapDownloadMapPackageMobileBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated root and collects 8 views into an array, placed by their
        // binding tags or, through sViewsWithIds, by their id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private OfflineMapDownloadMapPackageMobileBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: slot 0 for the package and slot 1 for the
        // theme, matching updateRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (com.fenlerix.android.view.ColorizableProgressBar) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The binding tags only served to locate these views during mapBindings, so they are
        // cleared once the views are held in fields.
        this.rootLayout.setTag(null);
        this.imageView = (android.widget.ImageView) bindings[1];
        this.imageView.setTag(null);
        this.loadingView = (com.fenlerix.android.icoyote.view.loading.LoadingView) bindings[2];
        this.loadingView.setTag(null);
        this.progressBar.setTag(null);
        this.nameText.setTag(null);
        this.sizeText.setTag(null);
        this.statusText.setTag(null);
        // Stores this binding on the root under the library's dataBinding tag, so it can be looked
        // up from the view later.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // listeners
        callback = new OnClickListener(this, 1);
        // Marks everything dirty, so the first executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, which discards earlier bits. That is enough
                // because every view update in executeBindings is gated by a mask that includes
                // 0x400000.
                mDirtyFlags = 0x400000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any change bit waits, including a pending full rebind.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 490 and 938 are the same ids the two setters pass to notifyPropertyChanged; any
        // other id is not a variable of this layout and yields false.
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
        // Observes the new package as local field slot 0, so its property changes reach
        // onFieldChange with localFieldId 0.
        updateRegistration(0, MapPackage);
        this.mapPackage = MapPackage;
        synchronized(this) {
            // Bit 0x1 is in every mask that reads the package, so a new package recomputes every
            // package-driven view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(490);
        super.requestRebind();
    }
    @Override
    public void setTheme(@Nullable com.fenlerix.android.mobile.app.theme.MobileThemeViewModel Theme) {
        // Observes the theme as local field slot 1, which onFieldChange routes to onChangeTheme.
        updateRegistration(1, Theme);
        this.theme = Theme;
        synchronized(this) {
            // Bit 0x2 is in every theme color mask and in the icon mask 0x41e03f, so a new theme
            // recolors all views and rebuilds the icon.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(938);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. Returning true tells the base
        // class the change concerns this binding, so a rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeMapPackage((com.fenlerix.androidCommons.viewModel.offlineMaps.MapPackageViewModel) object, fieldId);
            case 1 :
                return onChangeTheme((com.fenlerix.android.mobile.app.theme.MobileThemeViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMapPackage(com.fenlerix.androidCommons.viewModel.offlineMaps.MapPackageViewModel MapPackage, int fieldId) {
        // Field id 0 is the data binding id for a change of all properties, so it marks the whole
        // package dirty like setMapPackage. Every other id marks a single bit that only the views
        // reading that property test.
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
            // Example: id 603 sets 0x80, and apart from the outer gate only the name mask 0x400081
            // contains 0x80, so only nameText is rewritten.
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
        // Property ids not listed here are ignored and report no change.
        return false;
    }
    private boolean onChangeTheme(com.fenlerix.android.mobile.app.theme.MobileThemeViewModel Theme, int fieldId) {
        // Field id 0 marks the whole theme dirty, as setTheme does.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 872) {
            // Ids 872, 479, 482 and 480 set bits 0x2000 to 0x10000, which no color mask contains;
            // they only lead to the themed icon being rebuilt.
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
            // Example: id 488 sets 0x100000, which apart from the outer theme gate only mask
            // 0x500002 tests, so only the status text color is read again.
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
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the pending bits in one locked step. A change that arrives while views
        // are being set adds fresh bits and asks for another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MapPackageViewModel mapPackage = this.mapPackage;
        MobileThemeViewModel theme = this.theme;
        String statusTextValue = null;
        boolean mapPackageDownloadAvailable;
        boolean mapPackageUpdateAvailable;
        boolean mapPackageDownloadPending;
        boolean mapPackageDownloading;
        String mapPackageName;
        boolean mapPackageGroup;
        boolean mapPackageNotGroup;
        int imageViewVisibility;
        boolean mapPackageShallow;
        int loadingViewVisibility;
        int mapPackageProgress;

        // The outer gate covers the package bits and also the theme bits that feed the icon,
        // because the icon needs the package flags as well. Without a match every package-derived
        // local falls to its neutral default below.
        if ((dirtyFlags & 0x41ffffL) != 0) {
            // The three icon flags are read whenever the icon mask is set; a null package leaves
            // them false.
            if ((dirtyFlags & 0x41e03fL) != 0 && mapPackage != null) {
                // read mapPackage.downloadAvailable
                mapPackageDownloadAvailable = mapPackage.getDownloadAvailable();
                // read mapPackage.updateAvailable
                mapPackageUpdateAvailable = mapPackage.getUpdateAvailable();
                // read mapPackage.downloadPending
                mapPackageDownloadPending = mapPackage.getDownloadPending();
            }
            else {
                mapPackageDownloadAvailable = false;
                mapPackageUpdateAvailable = false;
                mapPackageDownloadPending = false;
            }
            // downloading feeds the progress bar (0x400405) and the status text (0x400c01). The
            // high bits set next only record which branch was taken, for the later steps to test.
            if ((dirtyFlags & 0x400c05L) != 0) {
                if (mapPackage != null) {
                    // read mapPackage.downloading
                    mapPackageDownloading = mapPackage.getDownloading();
                }
                else {
                    mapPackageDownloading = false;
                }
                if ((dirtyFlags & 0x400000000L) != 0) {
                    if (mapPackageDownloading) {
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                    }
                }
                if ((dirtyFlags & 0x400405L) != 0) {
                    if (mapPackageDownloading) {
                            dirtyFlags |= 0x40000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000000L;
                    }
                }
                // 0x10000000000 asks for the downloading-with-percent string, and 0x8000000000
                // records the not-downloading side.
                if ((dirtyFlags & 0x400c01L) != 0) {
                    if (mapPackageDownloading) {
                            dirtyFlags |= 0x10000000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000000L;
                    }
                }
            }
            else {
                mapPackageDownloading = false;
            }
            if ((dirtyFlags & 0x400081L) != 0 && mapPackage != null) {
                // read mapPackage.name
                mapPackageName = mapPackage.getName();
            }
            else {
                mapPackageName = null;
            }
            if ((dirtyFlags & 0x400801L) != 0 && mapPackage != null) {
                // read mapPackage.progress
                mapPackageProgress = mapPackage.getProgress();
            }
            else {
                mapPackageProgress = 0;
            }
            // group is needed by the icon, the progress bar and the status text. When the package
            // is not a group, bit 0x400000000 is set, which later opens the size block and the
            // status text logic.
            if ((dirtyFlags & 0x41f43fL) != 0) {
                if (mapPackage != null) {
                    // read mapPackage.group
                    mapPackageGroup = mapPackage.getGroup();
                }
                else {
                    mapPackageGroup = false;
                }
                if ((dirtyFlags & 0x401405L) != 0) {
                    mapPackageNotGroup = !mapPackageGroup;
                    if (mapPackageNotGroup) {
                            dirtyFlags |= 0x400000000L;
                    }
                    else {
                            dirtyFlags |= 0x200000000L;
                    }
                }
                else {
                    mapPackageNotGroup = false;
                }
            }
            else {
                mapPackageNotGroup = false;
                mapPackageGroup = false;
            }
            // idle shows the loading spinner and hides the icon, and otherwise the reverse; for
            // example, idle true gives loadingView VISIBLE and imageView GONE.
            if ((dirtyFlags & 0x400041L) != 0) {
                boolean mapPackageIsIdle;
                if (mapPackage != null) {
                    // read mapPackage.idle
                    mapPackageIsIdle = mapPackage.getIdle();
                }
                else {
                    mapPackageIsIdle = false;
                }
                if (mapPackageIsIdle) {
                        dirtyFlags |= 0x1000000000L;
                }
                else {
                        dirtyFlags |= 0x800000000L;
                }
                boolean mapPackageNotIdle = !mapPackageIsIdle;
                // read mapPackage.idle ? View.VISIBLE : View.GONE
                loadingViewVisibility = ((mapPackageIsIdle) ? (View.VISIBLE) : (View.GONE));
                if ((dirtyFlags & 0x400041L) != 0) {
                    if (mapPackageNotIdle) {
                            dirtyFlags |= 0x4000000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000000L;
                    }
                }
                // read mapPackage.idle ? View.GONE : View.VISIBLE
                imageViewVisibility = ((mapPackageNotIdle) ? (View.VISIBLE) : (View.GONE));
            }
            else {
                // These zero defaults are never applied, because the visibility setters at the end
                // use this same mask.
                imageViewVisibility = 0;
                loadingViewVisibility = 0;
            }
            // shallow selects the form of the size text: it sets 0x10000000 when true and
            // 0x8000000 when false, and either bit opens the size block.
            if ((dirtyFlags & 0x400301L) != 0) {
                if (mapPackage != null) {
                    // read mapPackage.shallow
                    mapPackageShallow = mapPackage.getShallow();
                }
                else {
                    mapPackageShallow = false;
                }
                if (mapPackageShallow) {
                        dirtyFlags |= 0x10000000L;
                }
                else {
                        dirtyFlags |= 0x8000000L;
                }
            }
            else {
                mapPackageShallow = false;
            }
        }
        else {
            mapPackageName = null;
            mapPackageDownloadAvailable = false;
            imageViewVisibility = 0;
            mapPackageNotGroup = false;
            loadingViewVisibility = 0;
            mapPackageShallow = false;
            mapPackageProgress = 0;
            mapPackageUpdateAvailable = false;
            mapPackageDownloadPending = false;
            mapPackageDownloading = false;
            mapPackageGroup = false;
        }
        Drawable drawable;
        int theme_mapDownloaderProgressColor;
        int theme_mapDownloaderProgressBackgroundColor;
        int theme_mapDownloaderPackageNameTextColor;
        int theme_mapDownloaderProgressTextColor;
        int theme_mapDownloaderPackageSizeTextColor;
        // Theme values are gated like the package ones; with a null theme each color stays 0 and
        // each icon candidate is null.
        if ((dirtyFlags & 0x7fe03fL) != 0) {
            if ((dirtyFlags & 0x500002L) != 0 && theme != null) {
                // read theme.getColor(@color/MapDownloaderProgressTextColor)
                theme_mapDownloaderProgressTextColor = theme.getColor(R.color.MapDownloaderProgressTextColor);
            }
            else {
                theme_mapDownloaderProgressTextColor = 0;
            }
            // Each ThemeBoundCallback wraps the theme with its own id, one per icon; the icon is
            // rebuilt when a package flag, an icon-related theme bit or a variable changes.
            if ((dirtyFlags & 0x41e03fL) != 0) {
                ThemeBoundCallback downloadAvailableIcon;
                ThemeBoundCallback updateAvailableIcon;
                ThemeBoundCallback groupIcon;
                ThemeBoundCallback downloadPendingIcon;
                if (theme != null) {
                    downloadAvailableIcon = new ThemeBoundCallback(theme, 1);
                    updateAvailableIcon = new ThemeBoundCallback(theme, 2);
                    groupIcon = new ThemeBoundCallback(theme, 4);
                    downloadPendingIcon = new ThemeBoundCallback(theme, 6);
                }
                else {
                    downloadAvailableIcon = null;
                    downloadPendingIcon = null;
                    groupIcon = null;
                    updateAvailableIcon = null;
                }
                // The filter is keyed on Boolean.TRUE and handed each package flag with its themed
                // icon, in the order download available, update available, download pending,
                // group. Whatever getDrawable returns is what imageView shows.
                DrawableFilter drawableFilterForKeyTrue = DrawableFilter.forKey(Boolean.TRUE);
                drawableFilterForKeyTrue.setDrawableIfKeyMatches(mapPackageDownloadAvailable, downloadAvailableIcon);
                drawableFilterForKeyTrue.setDrawableIfKeyMatches(mapPackageUpdateAvailable, updateAvailableIcon);
                drawableFilterForKeyTrue.setDrawableIfKeyMatches(mapPackageDownloadPending, downloadPendingIcon);
                drawableFilterForKeyTrue.setDrawableIfKeyMatches(mapPackageGroup, groupIcon);
                drawable = drawableFilterForKeyTrue.getDrawable();
            }
            else {
                drawable = null;
            }
            if ((dirtyFlags & 0x420002L) != 0 && theme != null) {
                // read theme.getMapDownloaderProgressColor()
                theme_mapDownloaderProgressColor = theme.getMapDownloaderProgressColor();
            }
            else {
                theme_mapDownloaderProgressColor = 0;
            }
            if ((dirtyFlags & 0x600002L) != 0 && theme != null) {
                // read theme.getColor(@color/MapDownloaderProgressBackgroundColor)
                theme_mapDownloaderProgressBackgroundColor = theme.getColor(R.color.MapDownloaderProgressBackgroundColor);
            }
            else {
                theme_mapDownloaderProgressBackgroundColor = 0;
            }
            if ((dirtyFlags & 0x480002L) != 0 && theme != null) {
                // read theme.getColor(@color/MapDownloaderPackageSizeTextColor)
                theme_mapDownloaderPackageSizeTextColor = theme.getColor(R.color.MapDownloaderPackageSizeTextColor);
            }
            else {
                theme_mapDownloaderPackageSizeTextColor = 0;
            }
            if ((dirtyFlags & 0x440002L) != 0 && theme != null) {
                // read theme.getColor(@color/MapDownloaderPackageNameTextColor)
                theme_mapDownloaderPackageNameTextColor = theme.getColor(R.color.MapDownloaderPackageNameTextColor);
            }
            else {
                theme_mapDownloaderPackageNameTextColor = 0;
            }
        }
        else {
            drawable = null;
            theme_mapDownloaderProgressColor = 0;
            theme_mapDownloaderPackageNameTextColor = 0;
            theme_mapDownloaderProgressBackgroundColor = 0;
            theme_mapDownloaderPackageSizeTextColor = 0;
            theme_mapDownloaderProgressTextColor = 0;
        }
        String formattedSize;
        String sizeTextValue;
        // The size block is entered once shallow has been resolved either way, or when the package
        // is not a group. In the latter case downloading is read again and its branch bits are set
        // again, so the later status steps can see them.
        if ((dirtyFlags & 0x418000000L) != 0) {
            if ((dirtyFlags & 0x400000000L) != 0) {
                if (mapPackage != null) {
                    // read mapPackage.downloading
                    mapPackageDownloading = mapPackage.getDownloading();
                }
                if (mapPackageDownloading) {
                        dirtyFlags |= 0x4000000L;
                }
                else {
                        dirtyFlags |= 0x2000000L;
                }
                if ((dirtyFlags & 0x400405L) != 0) {
                    if (mapPackageDownloading) {
                            dirtyFlags |= 0x40000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000000L;
                    }
                }
                if ((dirtyFlags & 0x400c01L) != 0) {
                    if (mapPackageDownloading) {
                            dirtyFlags |= 0x10000000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000000L;
                    }
                }
            }
            if ((dirtyFlags & 0x18000000L) != 0) {
                MemorySize localVarMapPackageSize;
                if (mapPackage != null) {
                    // read mapPackage.size
                    localVarMapPackageSize = mapPackage.getSize();
                }
                else {
                    localVarMapPackageSize = null;
                }
                // A null size gives a null formatted size.
                if (localVarMapPackageSize != null) {
                    formattedSize = localVarMapPackageSize.toFormattedString();
                }
                else {
                    formattedSize = null;
                }
                // Example: a shallow package whose size formats as S gets the whole-area label, a
                // spaced bullet and S. A non-shallow package keeps only S, which is taken at the
                // next step.
                if ((dirtyFlags & 0x10000000L) != 0) {
                    // read @string/map_downloader_whole_area
                    sizeTextValue = sizeText.getResources().getString(R.string.map_downloader_whole_area) + " \u2022 " + formattedSize;
                }
                else {
                    sizeTextValue = null;
                }
            }
            else {
                sizeTextValue = null;
                formattedSize = null;
            }
        }
        else {
            sizeTextValue = null;
            formattedSize = null;
        }
        if ((dirtyFlags & 0x400301L) != 0) {
            // a shallow package shows the whole-area label, otherwise the size only
            if (!mapPackageShallow) {
                sizeTextValue = formattedSize;
            }
        }
        else {
            // Outside the shallow mask the value goes unused, since sizeText is only set under
            // that same mask.
            sizeTextValue = null;
        }
        boolean statusTextShown;
        // updateAsked is read only for a non-group package that is not downloading (bit 0x2000000
        // from the size block), and it becomes the first guess at whether the status text shows.
        if ((dirtyFlags & 0x2000000L) != 0 && mapPackage != null) {
            // read mapPackage.updateAsked
            statusTextShown = mapPackage.getUpdateAsked();
        }
        else {
            statusTextShown = false;
        }
        String downloadingText;
        // Example: a package at progress 42 gives the downloading label, a space and "42%".
        // Progress is read again here when a package exists, so the number is current even if the
        // progress mask did not fire.
        if ((dirtyFlags & 0x10000000000L) != 0) {
            if (mapPackage != null) {
                // read mapPackage.progress
                mapPackageProgress = mapPackage.getProgress();
            }
            // read @string/map_downloader_downloading
            downloadingText = statusText.getResources().getString(R.string.map_downloader_downloading) + " " + mapPackageProgress + "%";
        }
        else {
            downloadingText = null;
        }
        int progressBarVisibility;
        // The progress bar shows only for a non-group package that is downloading, so a
        // downloading group keeps it GONE. Bits 0x1000000 and 0x800000 only record the branch.
        if ((dirtyFlags & 0x400405L) != 0) {
            boolean progressBarShown;
            if (mapPackageDownloading) {
                progressBarShown = mapPackageNotGroup;
            }
            else {
                progressBarShown = false;
            }
            if (progressBarShown) {
                    dirtyFlags |= 0x1000000L;
            }
            else {
                    dirtyFlags |= 0x800000L;
            }
            progressBarVisibility = ((progressBarShown) ? (View.VISIBLE) : (View.GONE));
        }
        else {
            progressBarVisibility = 0;
        }
        // A downloading non-group package always shows the status text. When the not-group bit is
        // absent, the earlier guess is reset to false.
        if ((dirtyFlags & 0x400000000L) != 0) {
            if (mapPackageDownloading) {
                statusTextShown = true;
            }
        }
        else {
            statusTextShown = false;
        }
        // The status text is the percent string while downloading and the hang-on string
        // otherwise. statusTextValue stays null outside this mask, where it is not applied.
        if ((dirtyFlags & 0x400c01L) != 0) {
            // read mapPackage.downloading ? downloadingText : @string/map_downloader_hang_on
            if (mapPackageDownloading) {
                statusTextValue = downloadingText;
            }
            else {
                statusTextValue = statusText.getResources().getString(R.string.map_downloader_hang_on);
            }
        }
        int statusTextVisibility;
        // Groups never show the status text. Taken together, it ends up visible only for a
        // non-group package that is downloading or has updateAsked set. For example, an idle
        // non-group package with updateAsked true gives VISIBLE, and the same package as a group
        // gives GONE.
        if ((dirtyFlags & 0x401405L) != 0) {
            if (!mapPackageNotGroup) {
                statusTextShown = false;
            }
            if (statusTextShown) {
                    dirtyFlags |= 0x100000000L;
            }
            else {
                    dirtyFlags |= 0x80000000L;
            }
            statusTextVisibility = ((statusTextShown) ? (View.VISIBLE) : (View.GONE));
        }
        else {
            statusTextVisibility = 0;
        }
        // Only a full rebind sets the click listener and the rounded progress bar, so this runs
        // once per invalidateAll rather than on each property change.
        if ((dirtyFlags & 0x400000L) != 0) {
                DataBindingExtensions.setOnClickListener(this.rootLayout, callback);
                this.progressBar.setRounded(true);
        }
        // Each view setter below uses the same mask as the value computed for it above, so the
        // placeholder defaults never reach a view.
        if ((dirtyFlags & 0x41e03fL) != 0) {
                this.imageView.setImageDrawable(drawable);
        }
        if ((dirtyFlags & 0x400041L) != 0) {
                this.imageView.setVisibility(imageViewVisibility);
                this.loadingView.setVisibility(loadingViewVisibility);
        }
        // One theme color tints both the loading spinner and the progress bar.
        if ((dirtyFlags & 0x420002L) != 0) {
                this.loadingView.setLoadingColor(theme_mapDownloaderProgressColor);
                this.progressBar.setProgressBarColor(theme_mapDownloaderProgressColor);
        }
        if ((dirtyFlags & 0x400801L) != 0) {
                this.progressBar.setProgress(mapPackageProgress);
        }
        if ((dirtyFlags & 0x400405L) != 0) {
                this.progressBar.setVisibility(progressBarVisibility);
        }
        if ((dirtyFlags & 0x600002L) != 0) {
                this.progressBar.setBackgroundProgressBarColor(theme_mapDownloaderProgressBackgroundColor);
        }
        if ((dirtyFlags & 0x400081L) != 0) {
                TextViewBindingAdapter.setText(this.nameText, mapPackageName);
        }
        if ((dirtyFlags & 0x440002L) != 0) {
                this.nameText.setTextColor(theme_mapDownloaderPackageNameTextColor);
        }
        if ((dirtyFlags & 0x400301L) != 0) {
                TextViewBindingAdapter.setText(this.sizeText, sizeTextValue);
        }
        if ((dirtyFlags & 0x480002L) != 0) {
                this.sizeText.setTextColor(theme_mapDownloaderPackageSizeTextColor);
        }
        if ((dirtyFlags & 0x400c01L) != 0) {
                TextViewBindingAdapter.setText(this.statusText, statusTextValue);
        }
        if ((dirtyFlags & 0x500002L) != 0) {
                this.statusText.setTextColor(theme_mapDownloaderProgressTextColor);
        }
        if ((dirtyFlags & 0x401405L) != 0) {
                this.statusText.setVisibility(statusTextVisibility);
        }
    }
    // callback impls
    @Override
    public final void onCallbackClick(int callbackArg_0, android.view.View callbackArg_1) {
        // Reads the field once into a local, so the null check and the call use the same package;
        // a click with no package bound does nothing.
        com.fenlerix.androidCommons.viewModel.offlineMaps.MapPackageViewModel mapPackage = this.mapPackage;
        // mapPackage != null
        boolean mapPackageJavaLangObjectNull = false;



        mapPackageJavaLangObjectNull = (mapPackage) != (null);
        if (mapPackageJavaLangObjectNull) {



            mapPackage.performAction();
        }
    }
}
