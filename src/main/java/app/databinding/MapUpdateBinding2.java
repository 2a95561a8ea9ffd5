/*
 * Binds a map-update settings screen to two observable sources. An OfflineMapsViewModel supplies
 * update state, progress and texts, and a MapThemeResources supplies colors and drawables. Setters
 * and property-change callbacks only record what changed as bits in mDirtyFlags and request a
 * rebind. executeBindings later takes those bits, recomputes only the values whose bits are set,
 * and writes them to the views. An included inner binding receives a title label, a Command that
 * starts the update, and the theme object, and is executed at the end of each pass; clicks on the
 * icon and the action button come back through onItemClick.
 */
package app.databinding;

import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import alert.MapThemeResources;
import app.bindingadapters.TextViewBinding;
import app.downloads.OfflineMapsViewModel;
import com.fenlerix.android.mobile.bindingextensions.MapUpdateBindingExtensions;
import app.listeners.PositionClickListener;
import app.binding.BindingTags;
import app.ui.listeners.TextViewUtils;
import asset.copy.Command;

import com.fenlerix.android.R;
import com.fenlerix.android.view.ColorizableProgressBar;
import com.fenlerix.android.icoyote.view.loading.LoadingView;

/**
 * Implements the click callback so that both PositionClickListener instances can report back to
 * one method with their fixed source id, 1 or 2.
 */
public final class MapUpdateBinding2 extends MenuStatusBarBinding3 implements PositionClickListener.ClickCallback {

    /**
     * Describes the one included layout, which mapBindings places in binding slot 16 instead of
     * treating it as a plain view.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that carry an id but no binding expression; the two guidelines land in slots 17 and 18
     * of the bindings array.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Source id 1; attached to the action button in the first full pass, and onItemClick maps it
     * to cancel.
     */
    private final PositionClickListener mCallback1;
    /**
     * Source id 2; attached to the icon view in the first full pass, and onItemClick maps it to
     * resume.
     */
    private final PositionClickListener mCallback2;
    /**
     * Created lazily in executeBindings and then reused, so the inner binding keeps one command
     * instance while only its view model is replaced.
     */
    private UpdateAction mAction;
    /**
     * Views without an id, taken from fixed slots of the bindings array; mBoundView2 and
     * mBoundView3 belong to the group shown while no update is shown, mBoundView4 and mBoundView5
     * to the update group.
     */
    private final ConstraintLayout mBoundView0;
    private final ConstraintLayout mBoundView1;
    private final ImageView mBoundView2;
    private final TextView mBoundView3;
    private final TextView mBoundView4;
    private final TextView mBoundView5;
    /**
     * Pending-change bits, read and written only inside synchronized(this): bit 1 is the view
     * model as a whole, 2 the inner binding, 4 the theme object, 8 through 1024 single view-model
     * properties, 2048 through 4194304 single theme properties, and 0x800000 a full invalidation.
     * It starts with every bit set until the constructor's invalidateAll replaces it.
     */
    private long mDirtyFlags = -1L;

    static {
        // Nineteen slots: 0 to 15 for views, 16 for the include and 17 to 18 for the guidelines;
        // the constructor's casts depend on this numbering.
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(19);
        sIncludes = includedLayouts;
        // The include belongs to the root view (slot 0) and its binding is stored in slot 16.
        includedLayouts.setIncludes(0, new String[]{"simple_string_top_bar_mobile"}, new int[]{16}, new int[]{R.layout.simple_string_top_bar_mobile});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.guideline_left, 17);
        sparseIntArray.put(R.id.guideline_right, 18);
    }

    public MapUpdateBinding2(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree once and fills a 19-element array indexed by slot; the
        // private constructor then reads every view from that array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private MapUpdateBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each field receives the view at a fixed slot index, so reordering bindings in the layout
        // without changing these indices would cast the wrong view.
        super(bindingComponent, root, (ImageView) bindings[12], null, null, (TextView) bindings[3], (Button) bindings[10],
                (TextView) bindings[9], (LoadingView) bindings[14], (ImageView) bindings[5],
                (ColorizableProgressBar) bindings[11], (TextView) bindings[13], (TextView) bindings[15],
                (TextView) bindings[7], (OnboardingImagesBinding) bindings[16], null);
        // Clears the tag each view carried so that mapBindings could match it to its slot.
        this.iconView.setTag(null);
        this.mBoundView0 = (ConstraintLayout) bindings[0];
        this.mBoundView0.setTag(null);
        this.mBoundView1 = (ConstraintLayout) bindings[1];
        this.mBoundView1.setTag(null);
        this.mBoundView2 = (ImageView) bindings[2];
        this.mBoundView2.setTag(null);
        this.mBoundView3 = (TextView) bindings[4];
        this.mBoundView3.setTag(null);
        this.mBoundView4 = (TextView) bindings[6];
        this.mBoundView4.setTag(null);
        this.mBoundView5 = (TextView) bindings[8];
        this.mBoundView5.setTag(null);
        this.subtitleView.setTag(null);
        this.actionButton.setTag(null);
        this.valueView.setTag(null);
        this.loadingView.setTag(null);
        this.thirdIconView.setTag(null);
        this.progressBar.setTag(null);
        this.firstLabel.setTag(null);
        this.secondLabel.setTag(null);
        this.thirdLabel.setTag(null);
        // Registers the included binding as a child of this one, so its pending state is tied to
        // this binding.
        setContainedBinding(this.innerBinding);
        // Stores this binding on the root view under a fixed key so it can be found again from the
        // root.
        root.setTag(BindingTags.dataBinding, this);
        this.mCallback1 = new PositionClickListener(this, 1);
        this.mCallback2 = new PositionClickListener(this, 2);
        // Runs last, after every field is assigned, because it schedules a pass that touches all
        // of these views.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.innerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x800000 is part of every mask tested in executeBindings,
            // so the next pass recomputes every value and also runs the one-time setup block.
            this.mDirtyFlags = 0x800000L;
        }
        this.innerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0) {
            return onChangeMenuData((OfflineMapsViewModel) object, fieldId);
        }
        if (localFieldId == 1) {
            return onChangeInnerBinding((OnboardingImagesBinding) object, fieldId);
        }
        if (localFieldId != 2) {
            return false;
        }
        return onChangeSpeedData((MapThemeResources) object, fieldId);
    }

    /**
     * Property id 0 means the whole object changed and sets bit 1, which every view-model mask
     * includes, so all derived values recompute. Every other known id sets one bit; for example id
     * 1008 sets 1024, which only the progress mask 0x800401 tests. Unknown ids return false and
     * cause no rebind.
     */
    private boolean onChangeMenuData(OfflineMapsViewModel menuData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == 303) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        } else if (fieldId == 1003) {
            synchronized (this) {
                this.mDirtyFlags |= 16;
            }
            return true;
        } else if (fieldId == 1002) {
            synchronized (this) {
                this.mDirtyFlags |= 32;
            }
            return true;
        } else if (fieldId == 74) {
            synchronized (this) {
                this.mDirtyFlags |= 64;
            }
            return true;
        } else if (fieldId == 1006) {
            synchronized (this) {
                this.mDirtyFlags |= 128;
            }
            return true;
        } else if (fieldId == 907) {
            synchronized (this) {
                this.mDirtyFlags |= 256;
            }
            return true;
        } else if (fieldId == 381) {
            synchronized (this) {
                this.mDirtyFlags |= 512;
            }
            return true;
        } else if (fieldId != 1008) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 1024;
            }
            return true;
        }
    }

    /**
     * Only a whole-object change of the inner binding (id 0) is recorded, as bit 2.
     */
    private boolean onChangeInnerBinding(OnboardingImagesBinding innerBinding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    /**
     * Same scheme for the theme object: id 0 sets bit 4, read by every theme mask, and each other
     * id sets one bit. For example, id 861 sets 2048, which only the background-color mask
     * 0x800804 reads.
     */
    private boolean onChangeSpeedData(MapThemeResources speedData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        } else if (fieldId == 861) {
            synchronized (this) {
                this.mDirtyFlags |= 2048;
            }
            return true;
        } else if (fieldId == 513) {
            synchronized (this) {
                this.mDirtyFlags |= 4096;
            }
            return true;
        } else if (fieldId == 515) {
            synchronized (this) {
                this.mDirtyFlags |= 8192;
            }
            return true;
        } else if (fieldId == 517) {
            synchronized (this) {
                this.mDirtyFlags |= 16384;
            }
            return true;
        } else if (fieldId == 514) {
            synchronized (this) {
                this.mDirtyFlags |= 32768;
            }
            return true;
        } else if (fieldId == 306) {
            synchronized (this) {
                this.mDirtyFlags |= 65536;
            }
            return true;
        } else if (fieldId == 309) {
            synchronized (this) {
                this.mDirtyFlags |= 131072;
            }
            return true;
        } else if (fieldId == 521) {
            synchronized (this) {
                this.mDirtyFlags |= 262144;
            }
            return true;
        } else if (fieldId == 76) {
            synchronized (this) {
                this.mDirtyFlags |= 524288;
            }
            return true;
        } else if (fieldId == 77) {
            synchronized (this) {
                this.mDirtyFlags |= 1048576;
            }
            return true;
        } else if (fieldId == 512) {
            synchronized (this) {
                this.mDirtyFlags |= 2097152;
            }
            return true;
        } else if (fieldId != 487) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 4194304;
            }
            return true;
        }
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the inner binding so both observe data under one lifecycle.
        this.innerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Variable id 522 selects the view model and 956 the theme object; any other id returns
        // false so the caller knows this binding does not own that variable.
        if (522 == variableId) {
            setMenuData((OfflineMapsViewModel) variable);
        } else if (956 != variableId) {
            return false;
        } else {
            setSpeedData((MapThemeResources) variable);
        }
        return true;
    }

    @Override
    public final void setMenuData(OfflineMapsViewModel menuData) {
        // Moves the change listener from the previous view model to the new one under local id 0
        // before the field is replaced. Null is accepted: executeBindings then treats every flag
        // as false and every text as null.
        updateRegistration(0, menuData);
        this.menuData = menuData;
        synchronized (this) {
            // Bit 1 is part of every view-model mask, so a new object refreshes all views that
            // depend on it.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(522);
        requestRebind();
    }

    @Override
    public final void setSpeedData(MapThemeResources speedData) {
        // Same order as setMenuData, with local id 2 and bit 4, which every theme mask includes.
        updateRegistration(2, speedData);
        this.speedData = speedData;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(956);
        requestRebind();
    }

    @Override
    public final void onItemClick(int sourceId) {
        OfflineMapsViewModel localMenuData;
        // Any source id other than 1 or 2, or a missing view model, does nothing.
        if (sourceId != 1) {
            if (sourceId == 2 && (localMenuData = this.menuData) != null) {
                localMenuData.resume();
            }
        } else {
            OfflineMapsViewModel cancelMenuData = this.menuData;
            if (cancelMenuData != null) {
                cancelMenuData.cancel();
            }
        }
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Takes the bits and clears them under the lock, so a change that arrives during this
            // pass sets fresh bits and leads to another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Local copies keep the whole pass working on the same two objects even if a setter runs
        // meanwhile.
        OfflineMapsViewModel localMenuData = this.menuData;
        MapThemeResources localSpeedData = this.speedData;
        // Bits above 0x800000 are scratch markers that exist only in the local dirtyFlags for this
        // pass and record which branch was taken. Only 0x20000000000, 0x1000000 and 0x10000000 are
        // read again, in the action-button block further down.
        long updateAvailableFlag = 0x20000000000L;
        int goneVisibility = 8;
        int updatingVisibility;
        boolean updateAvailable;
        boolean downloadable;
        String titleText;
        UpdateAction action;
        int availableSizeVisibility;
        String availableSizeText;
        boolean updating;
        boolean actionEnabled;
        String displayTitleText;
        int progress;
        // Runs only if the view model or a full invalidation is dirty; otherwise the defaults in
        // the else branch stand, and none of them is applied to a view because every setter below
        // is guarded by the same bits.
        if ((dirtyFlags & 0x8007f9L) != 0L) {
            if ((dirtyFlags & 0x800401L) != 0L && localMenuData != null) {
                progress = localMenuData.getProgress();
            } else {
                progress = 0;
            }
            long updatingDirty = dirtyFlags & 0x800011L;
            // Drives the icon, progress bar and first label, which are VISIBLE (0) while updating
            // and GONE (8) otherwise.
            if (updatingDirty != 0L) {
                if (localMenuData != null) {
                    updating = localMenuData.isUpdating();
                } else {
                    updating = false;
                }
                if (updatingDirty != 0L) {
                    if (updating) {
                        dirtyFlags |= 0x200000000L;
                    } else {
                        dirtyFlags |= 0x100000000L;
                    }
                }
                if (updating) {
                    updatingVisibility = 0;
                } else {
                    updatingVisibility = 8;
                }
            } else {
                updatingVisibility = 0;
                updating = false;
            }
            long updateAvailableDirty = dirtyFlags & 0x800031L;
            if (updateAvailableDirty != 0L) {
                if (localMenuData != null) {
                    updateAvailable = localMenuData.isUpdatePossible();
                } else {
                    updateAvailable = false;
                }
                if (updateAvailableDirty != 0L) {
                    long flagged;
                    if (updateAvailable) {
                        flagged = dirtyFlags | 0x2000000L;
                    } else {
                        flagged = dirtyFlags | 0x1000000L;
                        // Without an available update, this swaps the marker so that bit
                        // 0x20000000000 stays clear and the action-button block below yields
                        // false.
                        updateAvailableFlag = 0x10000000000L;
                    }
                    dirtyFlags = flagged | updateAvailableFlag;
                }
            } else {
                updateAvailable = false;
            }
            if ((dirtyFlags & 0x800101L) != 0L && localMenuData != null) {
                displayTitleText = localMenuData.getDisplayTitle();
            } else {
                displayTitleText = null;
            }
            if ((dirtyFlags & 0x800001L) != 0L && localMenuData != null) {
                // The command is built only when a view model exists; otherwise null is passed to
                // the inner binding as its secondary item.
                action = this.mAction;
                if (action == null) {
                    action = new UpdateAction();
                    this.mAction = action;
                }
                action.setViewModel(localMenuData);
            } else {
                action = null;
            }
            long availableSizeDirty = dirtyFlags & 0x800081L;
            if (availableSizeDirty != 0L) {
                String sizeText;
                if (localMenuData != null) {
                    sizeText = localMenuData.getAvailableSizeText();
                } else {
                    sizeText = null;
                }
                boolean hasSizeText = sizeText != null;
                // When the size text is null, the label is set to INVISIBLE (4) rather than GONE,
                // so it keeps its space in the layout.
                availableSizeText = sizeText + " \u2022 ";
                if (availableSizeDirty != 0L) {
                    dirtyFlags |= hasSizeText ? 0x800000000L : 0x400000000L;
                }
                if (!hasSizeText) {
                    availableSizeVisibility = 4;
                } else {
                    availableSizeVisibility = 0;
                }
            } else {
                availableSizeText = null;
                availableSizeVisibility = 0;
            }
            if ((dirtyFlags & 0x800201L) != 0L) {
                // The button is enabled unless the view model reports cancelled; with no view
                // model, this counts as not cancelled, so the button is enabled.
                actionEnabled = !(localMenuData != null ? localMenuData.isCancelled() : false);
            } else {
                actionEnabled = false;
            }
            long downloadableDirty = dirtyFlags & 0x800019L;
            if (downloadableDirty != 0L) {
                if (localMenuData != null) {
                    downloadable = localMenuData.isDownloadable();
                } else {
                    downloadable = false;
                }
                if (downloadableDirty != 0L) {
                    dirtyFlags |= downloadable ? 0x20000000L : 0x10000000L;
                }
            } else {
                downloadable = false;
            }
            titleText = (dirtyFlags & 0x800041L) != 0L && localMenuData != null ? localMenuData.getTitle() : null;
        } else {
            action = null;
            availableSizeText = null;
            titleText = null;
            displayTitleText = null;
            progress = 0;
            availableSizeVisibility = 0;
            updatingVisibility = 0;
            updating = false;
            actionEnabled = false;
            downloadable = false;
            updateAvailable = false;
        }
        Drawable updateAvailableIcon;
        Drawable updatingIcon;
        int memoryProgressColor;
        Drawable checkOkIcon;
        int memoryProgressBackgroundColor;
        Drawable progressBackground;
        int backgroundColor;
        int loadingColor;
        Drawable buttonBackground;
        ColorStateList buttonTextColors;
        int versionTextColor;
        int textColor;
        // Each theme value has its own bit; a null theme object gives color 0 and null drawables.
        if ((dirtyFlags & 0xfff804L) != 0L) {
            backgroundColor = (dirtyFlags & 0x800804L) != 0L && localSpeedData != null ? localSpeedData.getSettingsBackgroundColor() : 0;
            if ((dirtyFlags & 0x804004L) != 0L && localSpeedData != null) {
                versionTextColor = localSpeedData.getColor(R.color.MapUpdateVersionTextColor);
            } else {
                versionTextColor = 0;
            }
            textColor = (dirtyFlags & 0x802004L) != 0L && localSpeedData != null ? localSpeedData.getColor(R.color.MapUpdateTextColor) : 0;
            buttonBackground = (dirtyFlags & 0x810004L) != 0L && localSpeedData != null ? localSpeedData.getPrimaryButtonDisabledBackground() : null;
            // A new ColorDrawable is built on every pass in which this bit is set.
            progressBackground = (dirtyFlags & 0x840004L) != 0L && localSpeedData != null ? new android.graphics.drawable.ColorDrawable(localSpeedData.getColor(R.color.AvailableMemoryProgressBackgroundStrokeColor)) : null;
            updatingIcon = (dirtyFlags & 0xa00004L) != 0L && localSpeedData != null ? localSpeedData.getMapUpdateCancelSelector() : null;
            loadingColor = (dirtyFlags & 0xc00004L) != 0L && localSpeedData != null ? localSpeedData.getMapDownloaderProgressColor() : 0;
            buttonTextColors = (dirtyFlags & 0x820004L) != 0L && localSpeedData != null ? localSpeedData.getGenericPrimaryButtonTextColors() : null;
            if ((dirtyFlags & 0x900004L) != 0L && localSpeedData != null) {
                memoryProgressColor = localSpeedData.getColor(R.color.AvailableMemoryProgressColor);
            } else {
                memoryProgressColor = 0;
            }
            if ((dirtyFlags & 0x880004L) != 0L && localSpeedData != null) {
                memoryProgressBackgroundColor = localSpeedData.getColor(R.color.AvailableMemoryProgressBackgroundColor);
            } else {
                memoryProgressBackgroundColor = 0;
            }
            if ((dirtyFlags & 0x801004L) != 0L && localSpeedData != null) {
                checkOkIcon = localSpeedData.getDrawable(R.drawable.map_update_check_ok);
            } else {
                checkOkIcon = null;
            }
            if ((dirtyFlags & 0x808004L) != 0L && localSpeedData != null) {
                updateAvailableIcon = localSpeedData.getDrawable(R.drawable.map_update_available);
            } else {
                updateAvailableIcon = null;
            }
        } else {
            checkOkIcon = null;
            updateAvailableIcon = null;
            loadingColor = 0;
            versionTextColor = 0;
            memoryProgressBackgroundColor = 0;
            buttonBackground = null;
            progressBackground = null;
            buttonTextColors = null;
            textColor = 0;
            backgroundColor = 0;
            updatingIcon = null;
            memoryProgressColor = 0;
        }
        boolean showActionButton;
        // Entered whenever update availability was recomputed, or when the view model is not
        // downloadable. isUpdating is read again here because the first block reads it only for
        // bits 1 and 16. If only property 1002 changed, updating would still be false and the
        // button would show during a running update.
        if ((dirtyFlags & 0x20011000000L) != 0L) {
            if (localMenuData != null) {
                updating = localMenuData.isUpdating();
            }
            if ((dirtyFlags & 0x800011L) != 0L) {
                if (updating) {
                    dirtyFlags |= 0x200000000L;
                } else {
                    dirtyFlags |= 0x100000000L;
                }
            }
            if ((dirtyFlags & 0x20000000000L) != 0L) {
                showActionButton = !updating;
            } else {
                showActionButton = false;
            }
        } else {
            showActionButton = false;
        }
        long updateStateDirty = dirtyFlags & 0x800031L;
        int actionButtonVisibility;
        int updateVisibility;
        int idleVisibility;
        if (updateStateDirty != 0L) {
            boolean updateShown;
            // Example: update possible and not updating gives updateShown true and
            // showActionButton true. The update group is shown, the idle group is gone and the
            // button is visible. Once updating starts, the button hides but the update group
            // stays.
            if (updateAvailable) {
                updateShown = true;
            } else {
                updateShown = updating;
            }
            // the action button is only offered while an update is available and not running
            if (!updateAvailable) {
                showActionButton = false;
            }
            if (updateStateDirty != 0L) {
                long flagged;
                long extraFlag;
                if (updateShown) {
                    flagged = dirtyFlags | 0x2000000000L;
                    extraFlag = 0x8000000000L;
                } else {
                    flagged = dirtyFlags | 0x1000000000L;
                    extraFlag = 0x4000000000L;
                }
                dirtyFlags = flagged | extraFlag;
            }
            if ((dirtyFlags & 0x800031L) != 0L) {
                dirtyFlags |= showActionButton ? 0x80000000000L : 0x40000000000L;
            }
            actionButtonVisibility = showActionButton ? 0 : 8;
            updateVisibility = updateShown ? 0 : 8;
            // With neither an available update nor a running one, including when there is no view
            // model, only the idle group (check icon, title, subtitle) is visible.
            idleVisibility = updateShown ? 8 : 0;
        } else {
            actionButtonVisibility = 0;
            updateVisibility = 0;
            idleVisibility = 0;
        }
        long contentDirty = dirtyFlags & 0x800019L;
        int loadingVisibility;
        int contentVisibility;
        if (contentDirty != 0L) {
            // Reuses updating as "downloadable or updating". If true, the content container shows
            // and the loading view and second label are GONE. If false, including when there is no
            // view model, only the loading view and the second label show.
            if (downloadable) {
                updating = true;
            }
            if (contentDirty != 0L) {
                long flagged;
                long extraFlag;
                if (updating) {
                    flagged = dirtyFlags | 0x8000000L;
                    extraFlag = 0x80000000L;
                } else {
                    flagged = dirtyFlags | 0x4000000L;
                    extraFlag = 0x40000000L;
                }
                dirtyFlags = flagged | extraFlag;
            }
            loadingVisibility = !updating ? 0 : goneVisibility;
            contentVisibility = updating ? 0 : 8;
        } else {
            contentVisibility = 0;
            loadingVisibility = 0;
        }
        // one-time setup after a full invalidation
        if ((dirtyFlags & 0x800000L) != 0L) {
            // The icon view resumes (id 2) and the action button cancels (id 1) through
            // onItemClick; the button's listener is installed through a helper that also plays a
            // beep.
            this.iconView.setOnClickListener(this.mCallback2);
            TextViewUtils.setClickListenerWithBeep(this.actionButton, this.mCallback1);
            this.progressBar.setGravity(Gravity.LEFT);
            this.progressBar.setRounded(true);
            // The label text is resolved from the root view's resources and passed to the inner
            // binding.
            this.innerBinding.setLabel(getRoot().getResources().getString(R.string.settings_update_maps));
        }
        if ((dirtyFlags & 0xa00004L) != 0L) {
            this.iconView.setImageDrawable(updatingIcon);
        }
        if ((dirtyFlags & 0x800011L) != 0L) {
            this.iconView.setVisibility(updatingVisibility);
            this.progressBar.setVisibility(updatingVisibility);
            this.firstLabel.setVisibility(updatingVisibility);
        }
        if ((dirtyFlags & 0x800804L) != 0L) {
            // With no theme object, color 0 is fully transparent, so the root gets a transparent
            // background.
            this.mBoundView0.setBackground(new ColorDrawable(backgroundColor));
        }
        if ((dirtyFlags & 0x800019L) != 0L) {
            this.mBoundView1.setVisibility(contentVisibility);
            this.loadingView.setVisibility(loadingVisibility);
            this.secondLabel.setVisibility(loadingVisibility);
        }
        if ((dirtyFlags & 0x801004L) != 0L) {
            this.mBoundView2.setImageDrawable(checkOkIcon);
        }
        // The idle group takes idleVisibility, the update group takes updateVisibility, and the
        // button follows showActionButton.
        if ((dirtyFlags & 0x800031L) != 0L) {
            this.mBoundView2.setVisibility(idleVisibility);
            this.mBoundView3.setVisibility(idleVisibility);
            this.mBoundView4.setVisibility(updateVisibility);
            this.mBoundView5.setVisibility(updateVisibility);
            this.subtitleView.setVisibility(idleVisibility);
            this.actionButton.setVisibility(actionButtonVisibility);
            this.valueView.setVisibility(updateVisibility);
            this.thirdIconView.setVisibility(updateVisibility);
        }
        if ((dirtyFlags & 0x800041L) != 0L) {
            // The text helper is used for every text assignment in this pass.
            TextViewBinding.setTextIfChanged(this.mBoundView3, titleText);
        }
        if ((dirtyFlags & 0x804004L) != 0L) {
            this.mBoundView3.setTextColor(versionTextColor);
            this.mBoundView5.setTextColor(versionTextColor);
            this.thirdLabel.setTextColor(versionTextColor);
        }
        if ((dirtyFlags & 0x802004L) != 0L) {
            this.mBoundView4.setTextColor(textColor);
            this.subtitleView.setTextColor(textColor);
            this.valueView.setTextColor(textColor);
            this.firstLabel.setTextColor(textColor);
            this.secondLabel.setTextColor(textColor);
        }
        if ((dirtyFlags & 0x800101L) != 0L) {
            TextViewBinding.setTextIfChanged(this.mBoundView5, displayTitleText);
        }
        if ((dirtyFlags & 0x810004L) != 0L) {
            this.actionButton.setBackground(buttonBackground);
        }
        if ((dirtyFlags & 0x820004L) != 0L) {
            this.actionButton.setTextColor(buttonTextColors);
        }
        if ((dirtyFlags & 0x800201L) != 0L) {
            this.actionButton.setEnabled(actionEnabled);
        }
        if ((dirtyFlags & 0xc00004L) != 0L) {
            this.loadingView.setLoadingColor(loadingColor);
        }
        if ((dirtyFlags & 0x808004L) != 0L) {
            this.thirdIconView.setImageDrawable(updateAvailableIcon);
        }
        if ((dirtyFlags & 0x840004L) != 0L) {
            this.progressBar.setBackground(progressBackground);
        }
        if ((dirtyFlags & 0x800401L) != 0L) {
            // The same integer goes to the bar and, through an extension helper, to the first
            // label.
            this.progressBar.setProgress(progress);
            MapUpdateBindingExtensions.setDownloadProgress(this.firstLabel, progress);
        }
        if ((dirtyFlags & 0x880004L) != 0L) {
            this.progressBar.setBackgroundProgressBarColor(memoryProgressBackgroundColor);
        }
        if ((dirtyFlags & 0x900004L) != 0L) {
            this.progressBar.setProgressBarColor(memoryProgressColor);
        }
        if ((dirtyFlags & 0x800081L) != 0L) {
            TextViewBinding.setTextIfChanged(this.thirdLabel, availableSizeText);
            // The size text and its visibility are applied together, so a null size never shows a
            // visible label.
            this.thirdLabel.setVisibility(availableSizeVisibility);
        }
        if ((dirtyFlags & 0x800001L) != 0L) {
            // Hands the inner binding the command whose execute starts the update on the current
            // view model.
            this.innerBinding.setSecondaryItem(action);
        }
        if ((dirtyFlags & 0x800004L) != 0L) {
            // The inner binding styles itself from the same theme object, including when it is
            // null.
            this.innerBinding.setStateModel(localSpeedData);
        }
        // Runs the inner binding's pending work right after this binding's views are set, so both
        // appear updated in the same pass.
        ViewDataBinding.executeBindingsOn(this.innerBinding);
    }

    /**
     * Command given to the inner binding. setViewModel must be called before execute, and returns
     * this to allow chaining; executeBindings always calls it right after creating the command.
     */
    public static final class UpdateAction implements Command {
        private OfflineMapsViewModel viewModel;

        public final UpdateAction setViewModel(OfflineMapsViewModel viewModel) {
            this.viewModel = viewModel;
            return this;
        }

        @Override
        public final void execute() {
            // Delegates to the view model set most recently by executeBindings, so after a
            // view-model swap it starts the update on the new object.
            this.viewModel.startUpdate();
        }
    }
}
