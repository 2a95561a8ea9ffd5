/*
 * Binds one map-package row to a MapPackageItem and a MapThemeResources, filling an icon, a
 * loading view, a progress bar and three text views. Setters and recognized property changes OR a
 * bit into dirtyFlags under the object lock and request a rebind; executeBindings then takes and
 * clears those bits and refreshes only the views whose masks intersect them. While computing, it
 * also ORs higher, local-only bits that record which branch a condition took (downloading,
 * expandable, proxy) so later steps can choose text and visibility. Bit 0x400000, set by
 * invalidateAll, rewrites every view property and also runs the one-time click and progress-bar
 * setup.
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
import androidx.databinding.ViewDataBinding;

import com.fenlerix.android.R;
import com.fenlerix.android.view.ColorizableProgressBar;
import com.fenlerix.android.icoyote.view.loading.LoadingView;
import com.fenlerix.coyote.commons.MemorySize;
import app.bindingadapters.TextViewBinding;
import app.binding.BindingTags;
import app.downloads.MapPackageItem;
import alert.MapUpdateIconSupplier;
import app.util2.ConditionalDrawableBuilder;
import app.listeners.PositionClickListener;
import alert.MapThemeResources;
import app.ui.listeners.TextViewUtils;

public final class MapDownloaderItemBindingImpl extends ProgressBarBinding implements PositionClickListener.ClickCallback {

    /**
     * Maps a view id to its slot in the bindings array; the guideline lands at index 7 so the
     * private constructor can cast it from there.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_button_guideline, 7);
    }
    private final ConstraintLayout rootLayout;
    private final ImageView iconView;
    private final LoadingView loadingView;
    /**
     * Created with this binding as its ClickCallback; it is attached to the row only when a full
     * rebind (bit 0x400000) runs.
     */
    private final PositionClickListener clickHandler;

    public MapDownloaderItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated layout and returns an array of 8 views, which the private
        // constructor unpacks by index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private MapDownloaderItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indexes 3 to 6 go to the superclass constructor, which holds the progress bar and the
        // three text views; indexes 0 to 2 are kept in this class's own fields.
        super(bindingComponent, root, (ColorizableProgressBar) bindings[6]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
        );
        Guideline buttonGuideline = (Guideline) bindings[7];
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clearing each bound view's tag removes the marker that mapBindings used to locate it.
        this.rootLayout.setTag(null);
        this.iconView = (ImageView) bindings[1];
        this.iconView.setTag(null);
        this.loadingView = (LoadingView) bindings[2];
        this.loadingView.setTag(null);
        this.progressBar.setTag(null);
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        this.thirdText.setTag(null);
        // Stores this binding on the root view under BindingTags.dataBinding, so code that holds
        // only the view can get back to the binding.
        root.setTag(BindingTags.dataBinding, this);
        clickHandler = new PositionClickListener(this, 1);
        // Comes after every view field is assigned, since executeBindings reads them; it replaces
        // the field's all-ones initial value with 0x400000 and schedules the first full bind.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, including one left by a setter whose rebind has not run yet, means
        // executeBindings still has work; the lock is the same one the writers use.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR: earlier pending bits can be dropped because 0x400000
                // appears in every view-update mask in executeBindings and so covers them all.
                dirtyFlags = 0x400000L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration, 0 for the item and 1 for the
        // settings; returning true tells ViewDataBinding to request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangePrimaryModel((MapPackageItem) object, fieldId);
            case 1 :
                return onChangeSettings((MapThemeResources) object, fieldId);
        }
        return false;
    }
    /**
     * Turns a property id from the item into its own dirty bit: id 0 (a whole-object change) sets
     * 0x1, and the other listed ids set 0x4 through 0x1000. An id that is not listed returns
     * false, so no rebind follows. Example: id 601 sets 0x80, and among the view writes only the
     * name-text mask 0x400081 contains that bit.
     */
    private boolean onChangePrimaryModel(MapPackageItem PrimaryModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 318) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 118) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 395) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 999) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 391) {
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 601) {
            synchronized(this) {
                    dirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 1046) {
            synchronized(this) {
                    dirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 906) {
            synchronized(this) {
                    dirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 221) {
            synchronized(this) {
                    dirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 220) {
            synchronized(this) {
                    dirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 669) {
            synchronized(this) {
                    dirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same scheme for the settings: id 0 sets 0x2 and each listed id sets one bit from 0x2000 to
     * 0x200000. Example: id 486 sets 0x200000, which of the view-write masks only 0x600002
     * contains, so only the progress bar's background color is recomputed and reapplied.
     */
    private boolean onChangeSettings(MapThemeResources Settings, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 877) {
            synchronized(this) {
                    dirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 479) {
            synchronized(this) {
                    dirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 482) {
            synchronized(this) {
                    dirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == 480) {
            synchronized(this) {
                    dirtyFlags |= 0x10000L;
            }
            return true;
        }
        else if (fieldId == 487) {
            synchronized(this) {
                    dirtyFlags |= 0x20000L;
            }
            return true;
        }
        else if (fieldId == 484) {
            synchronized(this) {
                    dirtyFlags |= 0x40000L;
            }
            return true;
        }
        else if (fieldId == 485) {
            synchronized(this) {
                    dirtyFlags |= 0x80000L;
            }
            return true;
        }
        else if (fieldId == 488) {
            synchronized(this) {
                    dirtyFlags |= 0x100000L;
            }
            return true;
        }
        else if (fieldId == 486) {
            synchronized(this) {
                    dirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (490 == variableId) {
            setPrimaryModel((MapPackageItem) variable);
        }
        else if (956 == variableId) {
            setSettings((MapThemeResources) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPrimaryModel(MapPackageItem PrimaryModel) {
        // Registering in slot 0 makes property changes on the new item arrive in onFieldChange
        // case 0, and it replaces any earlier registration held in that slot.
        updateRegistration(0, PrimaryModel);
        this.primaryModel = PrimaryModel;
        synchronized(this) {
            // Bit 0x1 is in every mask that reads the item, so a new item refreshes every
            // item-driven view.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(490);
        super.requestRebind();
    }
    @Override
    public void setSettings(MapThemeResources Settings) {
        // Slot 1 routes settings changes to onChangeSettings; bit 0x2 is in the icon mask and in
        // every color mask, so new settings restyle the whole row.
        updateRegistration(1, Settings);
        this.settingsModel = Settings;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(956);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under the lock, so bits that other threads set during the rest of
            // this method stay in the field for the next pass. From here on, the local copy also
            // gains derived bits from 0x800000 upward that never go back to the field.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        MapPackageItem primaryModel = this.primaryModel;
        MapThemeResources settingsModel = this.settingsModel;
        // Hidden unless the busy check further down makes it visible.
        int thirdTextVisibility = View.GONE;
        String thirdTextValue = null;
        boolean primaryModelUpdate;
        boolean primaryModelInstalled;
        boolean primaryModelPendingDownload;
        boolean primaryModelDownloading;
        boolean primaryModelExpandable;
        boolean primaryModelNotExpandable;
        int loadingViewVisibility;
        int iconViewVisibility;
        boolean primaryModelProxy;
        String primaryModelName;
        int primaryModelProgress;

        // 0x41ffff covers the item bits, the invalidate bit and the lower settings bits; when none
        // of these is set, the else branch zeroes every item-derived value.
        if ((dirtyFlags & 0x41ffffL) != 0) {
            // These three flags feed only the icon choice, so they are read under the icon mask
            // 0x41e03f; a null item reads as all false.
            if ((dirtyFlags & 0x41e03fL) != 0 && primaryModel != null) {
                primaryModelUpdate = primaryModel.isUpdateAvailable();
                primaryModelInstalled = primaryModel.isInstalled();
                primaryModelPendingDownload = primaryModel.isPendingDownload();
            } else {
                primaryModelUpdate = false;
                primaryModelInstalled = false;
                primaryModelPendingDownload = false;
            }
            if ((dirtyFlags & 0x400c05L) != 0) {
                if (primaryModel != null) {
                    // Read under 0x400c05 because downloading decides both the progress-bar
                    // visibility (0x400405) and the third text (0x400c01); a null item counts as
                    // not downloading.
                    primaryModelDownloading = primaryModel.isDownloading();
                } else {
                    primaryModelDownloading = false;
                }
                if ((dirtyFlags & 0x400000000L) != 0) {
                    if (primaryModelDownloading) {
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                    }
                }
                if ((dirtyFlags & 0x400405L) != 0) {
                    if (primaryModelDownloading) {
                            dirtyFlags |= 0x40000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000000L;
                    }
                }
                // Records the downloading branch as a local bit: 0x10000000000 makes the progress
                // text get built further down, and otherwise 0x8000000000 is set.
                if ((dirtyFlags & 0x400c01L) != 0) {
                    if (primaryModelDownloading) {
                            dirtyFlags |= 0x10000000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000000L;
                    }
                }
            } else {
                primaryModelDownloading = false;
            }
            if ((dirtyFlags & 0x400081L) != 0 && primaryModel != null) {
                primaryModelName = primaryModel.getName();
            } else {
                primaryModelName = null;
            }
            // Progress falls back to 0 when there is no item; the same variable is reused when the
            // progress text is built.
            if ((dirtyFlags & 0x400801L) != 0 && primaryModel != null) {
                primaryModelProgress = primaryModel.getProgress();
            } else {
                primaryModelProgress = 0;
            }
            if ((dirtyFlags & 0x41f43fL) != 0) {
                if (primaryModel != null) {
                    primaryModelExpandable = primaryModel.isExpandable();
                } else {
                    primaryModelExpandable = false;
                }
                // Only the progress-bar and third-text mask (0x401405) needs the negation; its
                // result is stored as bit 0x400000000 for an item that is not expandable, or
                // 0x200000000 otherwise, and later steps test the former.
                long expandableFlags = dirtyFlags & 0x401405L;
                if (expandableFlags != 0) {
                    primaryModelNotExpandable = !primaryModelExpandable;
                    if (expandableFlags != 0) {
                        if (primaryModelNotExpandable) {
                                dirtyFlags |= 0x400000000L;
                        }
                        else {
                                dirtyFlags |= 0x200000000L;
                        }
                    }
                } else {
                    primaryModelNotExpandable = false;
                }
            } else {
                primaryModelNotExpandable = false;
                primaryModelExpandable = false;
            }
            // Idle and not idle swap the two views: an idle item shows the loading view and hides
            // the icon, and any other item shows the icon and hides the loading view. A null item
            // counts as not idle, so the icon shows.
            long idleFlags = dirtyFlags & 0x400041L;
            if (idleFlags != 0) {
                boolean primaryModelIdle;
                if (primaryModel != null) {
                    primaryModelIdle = primaryModel.isIdle();
                } else {
                    primaryModelIdle = false;
                }
                if (idleFlags != 0) {
                    if (primaryModelIdle) {
                            dirtyFlags |= 0x1000000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000000L;
                    }
                }
                boolean primaryModelNotIdle = !primaryModelIdle;
                loadingViewVisibility = ((primaryModelIdle) ? (View.VISIBLE) : (View.GONE));
                if ((dirtyFlags & 0x400041L) != 0) {
                    if (primaryModelNotIdle) {
                            dirtyFlags |= 0x4000000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000000L;
                    }
                }
                iconViewVisibility = ((primaryModelNotIdle) ? (View.VISIBLE) : (View.GONE));
            } else {
                // 0 equals View.VISIBLE, but these values are applied only under the same 0x400041
                // mask, which is clear in this branch.
                iconViewVisibility = 0;
                loadingViewVisibility = 0;
            }
            // The proxy state picks the second-text format and is recorded as bit 0x10000000 for a
            // proxy, or 0x8000000 otherwise.
            long proxyFlags = dirtyFlags & 0x400301L;
            if (proxyFlags != 0) {
                if (primaryModel != null) {
                    primaryModelProxy = primaryModel.isProxy();
                } else {
                    primaryModelProxy = false;
                }
                if (proxyFlags != 0) {
                    if (primaryModelProxy) {
                            dirtyFlags |= 0x10000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000L;
                    }
                }
            } else {
                primaryModelProxy = false;
            }
        } else {
            primaryModelName = null;
            primaryModelUpdate = false;
            iconViewVisibility = 0;
            primaryModelNotExpandable = false;
            primaryModelProgress = 0;
            primaryModelExpandable = false;
            loadingViewVisibility = 0;
            primaryModelInstalled = false;
            primaryModelPendingDownload = false;
            primaryModelDownloading = false;
            primaryModelProxy = false;
        }

        Drawable iconDrawable;
        int progressBackgroundColor;
        int packageSizeTextColor;
        int progressColor;
        int packageNameTextColor;
        int progressTextColor;
        if ((dirtyFlags & 0x7fe03fL) != 0) {
            // Each theme color is looked up only when its own settings bit, 0x2 or the invalidate
            // bit is set, and it stays 0 when there is no settings model.
            if ((dirtyFlags & 0x500002L) != 0 && settingsModel != null) {
                progressTextColor = settingsModel.getColor(R.color.MapDownloaderProgressTextColor);
            } else {
                progressTextColor = 0;
            }
            // Rebuilt when any item-state bit or theme bit in 0x41e03f changes; the four booleans
            // come from the item section above and are all false when the item was null.
            if ((dirtyFlags & 0x41e03fL) != 0) {
                // the first matching state decides the icon
                ConditionalDrawableBuilder builder = ConditionalDrawableBuilder.create();
                builder.ifMatches(primaryModelUpdate, settingsModel != null ? new MapUpdateIconSupplier(settingsModel, 1) : null);
                builder.ifMatches(primaryModelInstalled, settingsModel != null ? settingsModel::getSettingsNextPageSelector : null);
                builder.ifMatches(primaryModelPendingDownload, settingsModel != null ? () -> settingsModel.getDrawable(R.drawable.map_update_download) : null);
                builder.ifMatches(primaryModelExpandable, settingsModel != null ? new MapUpdateIconSupplier(settingsModel, 0) : null);
                iconDrawable = builder.getDrawable();
            } else {
                iconDrawable = null;
            }
            if ((dirtyFlags & 0x420002L) != 0 && settingsModel != null) {
                progressColor = settingsModel.getMapDownloaderProgressColor();
            } else {
                progressColor = 0;
            }
            // Same pattern written as conditional expressions: the background color under 0x600002
            // and the size-text color under 0x480002.
            progressBackgroundColor = (dirtyFlags & 0x600002L) != 0 && settingsModel != null ? settingsModel.getColor(R.color.MapDownloaderProgressBackgroundColor) : 0;
            packageSizeTextColor = (dirtyFlags & 0x480002L) != 0 && settingsModel != null ? settingsModel.getColor(R.color.MapDownloaderPackageSizeTextColor) : 0;
            if ((dirtyFlags & 0x440002L) != 0 && settingsModel != null) {
                packageNameTextColor = settingsModel.getColor(R.color.MapDownloaderPackageNameTextColor);
            } else {
                packageNameTextColor = 0;
            }
        } else {
            iconDrawable = null;
            packageNameTextColor = 0;
            progressTextColor = 0;
            progressBackgroundColor = 0;
            packageSizeTextColor = 0;
            progressColor = 0;
        }

        String primaryModelSizeFormatWithUnit;
        String secondTextValue;
        // This step runs on bits derived above: not expandable (0x400000000), and proxy or not
        // proxy (0x18000000).
        if ((dirtyFlags & 0x418000000L) != 0) {
            long notExpandableFlags = dirtyFlags & 0x400000000L;
            // Now that the not-expandable bit is known, downloading is read again and 0x4000000 or
            // 0x2000000 is set; 0x2000000 (not downloading) is what makes isBusy get read below.
            if (notExpandableFlags != 0) {
                if (primaryModel != null) {
                    primaryModelDownloading = primaryModel.isDownloading();
                }
                if (notExpandableFlags != 0) {
                    if (primaryModelDownloading) {
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                    }
                }
                if ((dirtyFlags & 0x400405L) != 0) {
                    dirtyFlags |= !primaryModelDownloading ? 0x20000000L : 0x40000000L;
                }
                if ((dirtyFlags & 0x400c01L) != 0) {
                    if (primaryModelDownloading) {
                            dirtyFlags |= 0x10000000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000000L;
                    }
                }
            }
            if ((dirtyFlags & 0x18000000L) != 0) {
                MemorySize primaryModelSize;
                if (primaryModel != null) {
                    primaryModelSize = primaryModel.getSize2();
                } else {
                    primaryModelSize = null;
                }
                // A null item or a null size leaves the size text null.
                if (primaryModelSize != null) {
                    primaryModelSizeFormatWithUnit = primaryModelSize.formatWithUnit();
                } else {
                    primaryModelSizeFormatWithUnit = null;
                }
                if ((dirtyFlags & 0x10000000L) != 0) {
                    // Example: if formatWithUnit() gives "12 MB", a proxy item shows the
                    // whole-area string followed by " • 12 MB". Java string concatenation turns a
                    // null size into the text null after the bullet.
                    secondTextValue = secondText.getResources().getString(R.string.map_downloader_whole_area) + " \u2022 " + primaryModelSizeFormatWithUnit;
                } else {
                    secondTextValue = null;
                }
            } else {
                secondTextValue = null;
                primaryModelSizeFormatWithUnit = null;
            }
        } else {
            secondTextValue = null;
            primaryModelSizeFormatWithUnit = null;
        }
        // A non-proxy item shows the size alone, and a proxy item keeps the combined text built
        // above. Outside mask 0x400301 the value is null, and it is not written then either.
        if ((dirtyFlags & 0x400301L) != 0) {
            if (!primaryModelProxy) {
                secondTextValue = primaryModelSizeFormatWithUnit;
            }
        } else {
            secondTextValue = null;
        }

        boolean primaryModelBusy;
        // isBusy is read only for an item that is not expandable and is not downloading, the case
        // that set bit 0x2000000.
        if ((dirtyFlags & 0x2000000L) != 0 && primaryModel != null) {
            primaryModelBusy = primaryModel.isBusy();
        } else {
            primaryModelBusy = false;
        }

        String downloadingText;
        if ((dirtyFlags & 0x10000000000L) != 0) {
            if (primaryModel != null) {
                primaryModelProgress = primaryModel.getProgress();
            }
            // The progress is re-read from the item first. Example: a progress of 42 gives the
            // downloading string followed by " 42%".
            downloadingText = thirdText.getResources().getString(R.string.map_downloader_downloading) + " " + primaryModelProgress + "%";
        } else {
            downloadingText = null;
        }

        long progressBarFlags = dirtyFlags & 0x400405L;
        int progressBarVisibility;
        // The progress bar shows only for an item that is downloading and not expandable; every
        // other state, including a null item, hides it.
        if (progressBarFlags != 0) {
            boolean showProgressBar;
            if (primaryModelDownloading) {
                showProgressBar = primaryModelNotExpandable;
            } else {
                showProgressBar = false;
            }
            if (progressBarFlags != 0) {
                if (showProgressBar) {
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x800000L;
                }
            }
            if (!showProgressBar) {
                progressBarVisibility = View.GONE;
            } else {
                progressBarVisibility = View.VISIBLE;
            }
        } else {
            progressBarVisibility = 0;
        }

        // For an item that is not expandable, downloading counts as busy, and otherwise isBusy
        // decides; without the not-expandable bit, busy is false.
        if ((dirtyFlags & 0x400000000L) != 0) {
            if (primaryModelDownloading) {
                primaryModelBusy = true;
            }
        } else {
            primaryModelBusy = false;
        }
        // The third text holds the progress text while downloading and the hang-on string
        // otherwise.
        if ((dirtyFlags & 0x400c01L) != 0) {
            if (primaryModelDownloading) {
                thirdTextValue = downloadingText;
            } else {
                thirdTextValue = thirdText.getResources().getString(R.string.map_downloader_hang_on);
            }
        }
        // An expandable item always hides the third text, so in the end it is visible only when
        // the item is not expandable and is either downloading or reports isBusy().
        long thirdTextFlags = dirtyFlags & 0x401405L;
        if (thirdTextFlags != 0) {
            if (!primaryModelNotExpandable) {
                primaryModelBusy = false;
            }
            if (thirdTextFlags != 0) {
                if (primaryModelBusy) {
                        dirtyFlags |= 0x100000000L;
                }
                else {
                        dirtyFlags |= 0x80000000L;
                }
            }
            if (primaryModelBusy) {
                thirdTextVisibility = View.VISIBLE;
            }
        } else {
            // This value is not applied, because the visibility write below uses the same 0x401405
            // mask.
            thirdTextVisibility = View.VISIBLE;
        }

        // Only a full invalidate attaches the click handler to the row and rounds the progress
        // bar, so these run once per invalidateAll rather than on every property change.
        if ((dirtyFlags & 0x400000L) != 0) {
            TextViewUtils.setClickListenerWithBeep(this.rootLayout, this.clickHandler);
            this.progressBar.setRounded(true);
        }
        if ((dirtyFlags & 0x41e03fL) != 0) {
            this.iconView.setImageDrawable(iconDrawable);
        }
        if ((dirtyFlags & 0x400041L) != 0) {
            this.iconView.setVisibility(iconViewVisibility);
            this.loadingView.setVisibility(loadingViewVisibility);
        }
        if ((dirtyFlags & 0x420002L) != 0) {
            // One progress color drives both the loading view and the progress bar.
            this.loadingView.setLoadingColor(progressColor);
            this.progressBar.setProgressBarColor(progressColor);
        }
        if ((dirtyFlags & 0x400801L) != 0) {
            this.progressBar.setProgress(primaryModelProgress);
        }
        if ((dirtyFlags & 0x400405L) != 0) {
            this.progressBar.setVisibility(progressBarVisibility);
        }
        if ((dirtyFlags & 0x600002L) != 0) {
            this.progressBar.setBackgroundProgressBarColor(progressBackgroundColor);
        }
        if ((dirtyFlags & 0x400081L) != 0) {
            TextViewBinding.setTextIfChanged(this.firstText, primaryModelName);
        }
        if ((dirtyFlags & 0x440002L) != 0) {
            this.firstText.setTextColor(packageNameTextColor);
        }
        if ((dirtyFlags & 0x400301L) != 0) {
            TextViewBinding.setTextIfChanged(this.secondText, secondTextValue);
        }
        if ((dirtyFlags & 0x480002L) != 0) {
            this.secondText.setTextColor(packageSizeTextColor);
        }
        if ((dirtyFlags & 0x400c01L) != 0) {
            TextViewBinding.setTextIfChanged(this.thirdText, thirdTextValue);
        }
        if ((dirtyFlags & 0x500002L) != 0) {
            this.thirdText.setTextColor(progressTextColor);
        }
        if ((dirtyFlags & 0x401405L) != 0) {
            this.thirdText.setVisibility(thirdTextVisibility);
        }
    }

    @Override
    public final void onItemClick(int callbackArg_0) {
         MapPackageItem primaryModel = this.primaryModel;
        boolean primaryModelJavaLangObjectNull = false;

        primaryModelJavaLangObjectNull = (primaryModel) != (null);
        if (primaryModelJavaLangObjectNull) {

            primaryModel.dispatchAction();
        }
    }
    /**
     * Starts with every bit set; the invalidateAll call in the constructor overwrites it with
     * 0x400000.
     */
    private  long dirtyFlags = 0xffffffffffffffffL;
}
