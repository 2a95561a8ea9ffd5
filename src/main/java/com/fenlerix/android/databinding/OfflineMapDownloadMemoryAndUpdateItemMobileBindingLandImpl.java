/*
 * Keeps a download-and-update row in step with two observable view models. The offline-maps model
 * supplies download state, progress, memory usage and update status. The theme model supplies
 * colors, the memory icon and backgrounds. Setters and property-change callbacks only set bits in
 * mDirtyFlags and ask for a rebind. executeBindings then takes and clears those bits and
 * recomputes just the values whose bits are set. It adds extra bits to its local copy to remember
 * which branch it chose for the button text and for visibility. A tap on the action button goes
 * through the numbered callback back to the offline-maps model.
 */
package com.fenlerix.android.databinding;

import android.content.res.ColorStateList;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.SpannableStringBuilder;
import android.view.Gravity;
import android.view.View;

import com.fenlerix.android.icoyote.view.utils.RoundedRectDrawableUtils;
import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel;
import com.fenlerix.androidCommons.utils.TextBuilder;
import com.fenlerix.androidCommons.viewModel.offlineMaps.OfflineMapsViewModel;
import com.fenlerix.coyote.commons.MemorySize;

/**
 * Takes a seven-slot view array, passes six slots to the parent's fields and keeps slot 0 as its
 * own root. It is also the target of its single click callback.
 */
public class OfflineMapDownloadMemoryAndUpdateItemMobileBindingLandImpl extends OfflineMapDownloadMemoryAndUpdateItemMobileBinding implements OnClickListener.Listener {

    /**
     * Both tables are null, so mapBindings has no include table or id-only view list to consult
     * for this layout.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout rootLayout3;
    /**
     * Created once in the constructor with source id 1. executeBindings attaches it to
     * actionButton only together with the button's enabled state.
     */
    @Nullable
    private final android.view.View.OnClickListener callback2;

    /**
     * Bits 0x1 and 0x2 mark the offline-maps and theme models as a whole. Bits 0x4 to 0x200 mark
     * single offline-maps fields, 0x400 to 0x20000 single theme fields, and 0x40000 a full rebind.
     * The starting value -1 marks everything pending until the constructor's invalidateAll narrows
     * it to 0x40000.
     */
    private long mDirtyFlags = -1L;

    public OfflineMapDownloadMemoryAndUpdateItemMobileBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    /**
     * Slot order differs from the parent's parameter order: 1 is rootLayout, 2 textView, 3
     * imageView, 4 subtitleView, 5 progressBar and 6 actionButton.
     */
    private OfflineMapDownloadMemoryAndUpdateItemMobileBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (com.fenlerix.android.view.ColorizableProgressBar) bindings[5]
            , (android.support.constraint.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.Button) bindings[6]
            );
        // Tags are cleared once the views are mapped. Only the root gets a tag back, through
        // setRootTag, so the binding can be found from its root view.
        this.textView.setTag(null);
        this.imageView.setTag(null);
        this.rootLayout3 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout3.setTag(null);
        this.progressBar.setTag(null);
        this.rootLayout.setTag(null);
        this.subtitleView.setTag(null);
        this.actionButton.setTag(null);
        setRootTag(root);
        // listeners
        callback2 = new OnClickListener(this, 1);
        // Leaves only the full-rebind bit set, so the first executeBindings pass writes every
        // view, including the progress bar settings that are applied only on a full rebind.
        invalidateAll();
    }

    /**
     * Replaces the flags instead of ORing into them. 0x40000 is part of every mask that tests
     * model bits, and the branch bits follow from it, so this one bit recomputes everything.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40000L;
        }
        requestRebind();
    }

    /**
     * True while any bit is left, the full-rebind bit included. Pending changes are therefore
     * reported until executeBindings clears them.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Id 513 routes to the offline-maps setter and id 810 to the theme setter. Any other id
     * returns false, so the caller knows this layout has no such variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (513 == variableId) {
            setOfflineMapsViewModel((OfflineMapsViewModel) variable);
        }
        else if (810 == variableId) {
            setMobileThemeViewModel((MobileThemeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Order matters. updateRegistration moves the property listener to the new object in slot 0,
     * so its changes reach onFieldChange case 0. Then the field is stored, bit 0x1 marks every
     * offline-maps value stale, and a rebind is requested. Passing null unregisters the old model
     * and makes executeBindings fall back to defaults.
     */
    @Override
    public final void setOfflineMapsViewModel(@Nullable OfflineMapsViewModel OfflineMapsViewModel) {
        updateRegistration(0, OfflineMapsViewModel);
        this.offlineMapsViewModel = OfflineMapsViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(513);
        super.requestRebind();
    }
    /**
     * Same sequence as the offline-maps setter, but with slot 1 and bit 0x2. Bit 0x2 appears in
     * every theme-value mask in executeBindings.
     */
    @Override
    public final void setMobileThemeViewModel(@Nullable MobileThemeViewModel MobileThemeViewModel) {
        updateRegistration(1, MobileThemeViewModel);
        this.mobileThemeViewModel = MobileThemeViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(810);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot given to updateRegistration. Returning true tells the binding a
     * rebind is needed. Unknown slots return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeOfflineMapsViewModel(fieldId);
            case 1 :
                return onChangeMobileThemeViewModel(fieldId);
        }
        return false;
    }
    /**
     * Maps an offline-maps field id to its dirty bit, and id 0 (the whole object) to 0x1. For
     * example, id 594 sets only 0x4. In executeBindings only the visibility masks 0x40205 and
     * 0x40005 test that bit, so just rootLayout and actionButton visibility are recomputed. Ids
     * not listed return false and cause no rebind.
     */
    private boolean onChangeOfflineMapsViewModel(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 594) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 824) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 91) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 283) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 837) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 840) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 841) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 836) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Maps a theme field id to its dirty bit, and id 0 to 0x2. For example, id 839 sets 0x20000.
     * Only mask 0x60002 tests that bit, so just the action button text color is reapplied.
     */
    private boolean onChangeMobileThemeViewModel(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 86) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 90) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 390) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 89) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 87) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 88) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == 838) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        else if (fieldId == 839) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a change that arrives during the
        // pass sets fresh bits and schedules another pass. Everything after this works on the
        // local copy: values are read and views written only for masks that match.
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OfflineMapsViewModel viewModel = this.offlineMapsViewModel;
        MobileThemeViewModel themeViewModel = this.mobileThemeViewModel;
        // Stays 0 (View.VISIBLE). It is the visibility given to the action button when the button
        // is shown.
        int visible = 0;
        boolean downloading;
        boolean downloadInfoVisible;
        int downloadProgress;
        int notDownloading;
        SpannableStringBuilder memorySizeText;
        int downloadInfoVisibility;
        // Entered when any offline-maps bit or the full-rebind bit is set. Otherwise every value
        // from that model keeps its default and is not applied.
        if ((dirtyFlags & 0x403fdL) != 0L) {
            // 0x401c1 covers the object and fields 837, 840 and 841, which are the inputs of the
            // action button text.
            long downloadingFlags = dirtyFlags & 0x401c1L;
            if (downloadingFlags != 0L) {
                if (viewModel != null) {
                    downloading = viewModel.isDownloading();
                } else {
                    downloading = false;
                }
                // selects which button text gets computed below
                if (downloadingFlags != 0L) {
                    // Branch bit: 0x100000 when downloading, which builds the progress label
                    // below, or 0x80000 when not, which reads the status text. While downloading,
                    // the upToDate block further down is skipped entirely.
                    dirtyFlags = downloading ? dirtyFlags | 0x100000L : dirtyFlags | 0x80000L;
                }
                // The enabled state depends on the object and fields 837 and 840 only. A change to
                // field 841 alone updates the button text but not its enabled state.
                long enabledFlags = dirtyFlags & 0x400c1L;
                if (enabledFlags != 0L) {
                    if (!downloading) {
                        notDownloading = 1;
                    } else {
                        notDownloading = 0;
                    }
                    if (enabledFlags != 0L) {
                        if (notDownloading != 0) {
                            // Bit 0x400000 asks the upToDate block to compute notUpToDate. While
                            // downloading the button is disabled anyway, so isUpToDate is not read
                            // for it.
                            dirtyFlags |= 0x400000L;
                        } else {
                            dirtyFlags |= 0x200000L;
                        }
                    }
                } else {
                    notDownloading = 0;
                }
            } else {
                downloading = false;
                notDownloading = 0;
            }
            // Progress is read for the object or field 283. With no model it is 0.
            if ((dirtyFlags & 0x40021L) != 0L && viewModel != null) {
                downloadProgress = viewModel.getDownloadProgress();
            } else {
                downloadProgress = 0;
            }
            // The memory text depends on the object and fields 824 and 91. With no model, both
            // sizes and their texts are null.
            if ((dirtyFlags & 0x40019L) != 0L) {
                MemorySize usedMemory;
                MemorySize totalMemory;
                if (viewModel != null) {
                    usedMemory = viewModel.getUsedMemory();
                    totalMemory = viewModel.getTotalMemory();
                } else {
                    usedMemory = null;
                    totalMemory = null;
                }
                String usedValue;
                String usedUnit;
                if (usedMemory != null) {
                    usedUnit = usedMemory.getUnitText();
                    usedValue = usedMemory.getValueText();
                } else {
                    usedValue = null;
                    usedUnit = null;
                }
                String totalUnit;
                String totalValue;
                if (totalMemory != null) {
                    totalValue = totalMemory.getValueText();
                    totalUnit = totalMemory.getUnitText();
                } else {
                    totalUnit = null;
                    totalValue = null;
                }
                // "<used> <unit> / <total> <unit>", units in a smaller size than the values
                String usedUnitText = " " + usedUnit;
                // Built from four appends. If any append returns null, the null checks leave
                // memorySizeText null.
                TextBuilder usedValueBuilder = TextBuilder.of(usedValue);
                String totalValueText = " / " + totalValue;
                String totalUnitText = " " + totalUnit;
                TextBuilder usedUnitBuilder = usedValueBuilder.append(usedUnitText, 19.0F);
                TextBuilder totalValueBuilder;
                if (usedUnitBuilder != null) {
                    totalValueBuilder = usedUnitBuilder.append(totalValueText, 24.0F);
                } else {
                    totalValueBuilder = null;
                }
                TextBuilder totalUnitBuilder;
                if (totalValueBuilder != null) {
                    totalUnitBuilder = totalValueBuilder.append(totalUnitText, 19.0F);
                } else {
                    totalUnitBuilder = null;
                }
                if (totalUnitBuilder != null) {
                    memorySizeText = totalUnitBuilder.build();
                } else {
                    memorySizeText = null;
                }
            } else {
                memorySizeText = null;
            }
            // The object and fields 594 and 836 decide visibility. Field 836 (0x200) reaches only
            // the button, because the rootLayout mask 0x40005 lacks it.
            long visibilityFlags = dirtyFlags & 0x40205L;
            if (visibilityFlags != 0L) {
                if (viewModel != null) {
                    downloadInfoVisible = viewModel.isDownloadInfoVisible();
                } else {
                    downloadInfoVisible = false;
                }
                if (visibilityFlags != 0L) {
                    if (downloadInfoVisible) {
                        // 0x1000000 is set only when the info block is visible. It gates the
                        // isActionButtonVisible read further down, so a hidden block never queries
                        // the button state.
                        dirtyFlags |= 0x1000000L;
                    } else {
                        dirtyFlags |= 0x800000L;
                    }
                }
                if ((dirtyFlags & 0x40005L) != 0L) {
                    dirtyFlags = downloadInfoVisible ? dirtyFlags | 0x40000000L : dirtyFlags | 0x20000000L;
                }
                if ((dirtyFlags & 0x40005L) != 0L) {
                    if (downloadInfoVisible) {
                        // 0 shows rootLayout, and 8 (View.GONE) removes it from the layout.
                        downloadInfoVisibility = 0;
                    } else {
                        downloadInfoVisibility = 8;
                    }
                } else {
                    downloadInfoVisibility = 0;
                }
            } else {
                downloadInfoVisible = false;
                downloadInfoVisibility = 0;
            }
        } else {
            downloading = false;
            downloadInfoVisible = false;
            downloadProgress = 0;
            downloadInfoVisibility = 0;
            memorySizeText = null;
            notDownloading = 0;
        }
        int backgroundProgressBarColor;
        int titleTextColor;
        Drawable memoryIcon;
        int progressBarColor;
        ShapeDrawable downloadInfoBackground;
        int memorySizeTextColor;
        Drawable actionButtonBackground;
        ColorStateList actionButtonTextColor;
        // Each theme value has its own mask made of 0x2, 0x40000 and one field bit; for example,
        // 0x42002 adds field 89 for the memory text color. A null theme model yields 0 colors and
        // null drawables.
        if ((dirtyFlags & 0x7fc02L) != 0L) {
            if ((dirtyFlags & 0x42002L) != 0L && themeViewModel != null) {
                memorySizeTextColor = themeViewModel.getMemorySizeTextColor();
            } else {
                memorySizeTextColor = 0;
            }
            if ((dirtyFlags & 0x60002L) != 0L && themeViewModel != null) {
                actionButtonTextColor = themeViewModel.getActionButtonTextColor();
            } else {
                actionButtonTextColor = null;
            }
            if ((dirtyFlags & 0x40802L) != 0L && themeViewModel != null) {
                titleTextColor = themeViewModel.getTitleTextColor();
            } else {
                titleTextColor = 0;
            }
            if ((dirtyFlags & 0x41002L) != 0L && themeViewModel != null) {
                memoryIcon = themeViewModel.getMemoryIcon();
            } else {
                memoryIcon = null;
            }
            if ((dirtyFlags & 0x48002L) != 0L && themeViewModel != null) {
                progressBarColor = themeViewModel.getProgressBarColor();
            } else {
                progressBarColor = 0;
            }
            backgroundProgressBarColor = (dirtyFlags & 0x44002L) != 0L && themeViewModel != null ? themeViewModel.getBackgroundProgressBarColor() : 0;
            // Unlike the other theme values, the background drawable is built even with no theme
            // model, using color 0. rootLayout therefore gets a fresh drawable whenever this mask
            // matches.
            if ((dirtyFlags & 0x40402L) != 0L) {
                int downloadInfoBackgroundColor = themeViewModel != null ? themeViewModel.getDownloadInfoBackgroundColor() : 0;
                downloadInfoBackground = RoundedRectDrawableUtils.createUniformRoundRectShapeDrawableForView(this.rootLayout, 3.8F, downloadInfoBackgroundColor);
            } else {
                downloadInfoBackground = null;
            }
            if ((dirtyFlags & 0x50002L) != 0L && themeViewModel != null) {
                actionButtonBackground = themeViewModel.getActionButtonBackground();
            } else {
                actionButtonBackground = null;
            }
        } else {
            backgroundProgressBarColor = 0;
            titleTextColor = 0;
            memoryIcon = null;
            progressBarColor = 0;
            downloadInfoBackground = null;
            memorySizeTextColor = 0;
            actionButtonBackground = null;
            actionButtonTextColor = null;
        }
        boolean notUpToDate;
        String statusText;
        // Entered only on the not-downloading path, through branch bit 0x80000 or 0x400000, so
        // isUpToDate is read at most once per pass.
        if ((dirtyFlags & 0x480000L) != 0L) {
            boolean upToDate;
            if (viewModel != null) {
                upToDate = viewModel.isUpToDate();
            } else {
                upToDate = false;
            }
            if ((dirtyFlags & 0x80000L) != 0L) {
                dirtyFlags = upToDate ? dirtyFlags | 0x4000000L : dirtyFlags | 0x2000000L;
            }
            // Chooses one of two string resources by upToDate, looked up through actionButton's
            // Resources.
            if ((dirtyFlags & 0x80000L) != 0L) {
                if (upToDate) {
                    statusText = this.actionButton.getResources().getString(2131690323);
                } else {
                    statusText = this.actionButton.getResources().getString(2131690339);
                }
            } else {
                statusText = null;
            }
            if ((dirtyFlags & 0x400000L) != 0L) {
                // Feeds buttonEnabled, so an up-to-date map leaves the button disabled.
                notUpToDate = !upToDate;
            } else {
                notUpToDate = false;
            }
        } else {
            statusText = null;
            notUpToDate = false;
        }
        boolean actionButtonVisible;
        // Read only while the info block is visible. Otherwise the button counts as hidden.
        if ((dirtyFlags & 0x1000000L) != 0L && viewModel != null) {
            actionButtonVisible = viewModel.isActionButtonVisible();
        } else {
            actionButtonVisible = false;
        }
        String buttonText;
        // While downloading, the text is a resource label, a space, the percent and "%". A
        // getDownloadPercent of 42 gives text ending in " 42%". With no model the percent is 0.
        if ((dirtyFlags & 0x100000L) != 0L) {
            int downloadPercent = viewModel != null ? viewModel.getDownloadPercent() : 0;
            String progressLabel = this.actionButton.getResources().getString(2131690321) + " " + downloadPercent;
            buttonText = progressLabel + "%";
        } else {
            buttonText = null;
        }
        // When not downloading, the status text replaces the progress label. When no text bit is
        // set, the text is null and is not applied below.
        if ((dirtyFlags & 0x401c1L) != 0L) {
            if (!downloading) {
                buttonText = statusText;
            }
        } else {
            buttonText = null;
        }
        boolean buttonEnabled;
        if ((dirtyFlags & 0x400c1L) != 0L) {
            // Enabled only when idle and not up to date. For example, downloading false and
            // isUpToDate false gives true, while downloading true gives false without reading
            // isUpToDate.
            buttonEnabled = notDownloading == 0 ? false : notUpToDate;
        } else {
            buttonEnabled = false;
        }
        long buttonVisibilityFlags = dirtyFlags & 0x40205L;
        int actionButtonVisibility;
        if (buttonVisibilityFlags != 0L) {
            // A hidden info block forces the button hidden even if the model reports it visible.
            if (!downloadInfoVisible) {
                actionButtonVisible = false;
            }
            if (buttonVisibilityFlags != 0L) {
                dirtyFlags = actionButtonVisible ? dirtyFlags | 0x10000000L : dirtyFlags | 0x8000000L;
            }
            // 8 is View.GONE. Otherwise the button uses visible (0).
            actionButtonVisibility = !actionButtonVisible ? 8 : visible;
        } else {
            actionButtonVisibility = 0;
        }
        if ((dirtyFlags & 0x40802L) != 0L) {
            this.textView.setTextColor(titleTextColor);
        }
        if ((dirtyFlags & 0x41002L) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(this.imageView, memoryIcon);
        }
        if ((dirtyFlags & 0x40021L) != 0L) {
            this.progressBar.setProgress(downloadProgress);
        }
        if ((dirtyFlags & 0x44002L) != 0L) {
            this.progressBar.setBackgroundProgressBarColor(backgroundProgressBarColor);
        }
        // Fixed settings, written only on a full rebind such as the first pass after construction.
        if ((dirtyFlags & 0x40000L) != 0L) {
            this.progressBar.setGravity(Gravity.RIGHT);
            this.progressBar.setRounded(true);
        }
        if ((dirtyFlags & 0x48002L) != 0L) {
            this.progressBar.setProgressBarColor(progressBarColor);
        }
        if ((dirtyFlags & 0x40402L) != 0L) {
            ViewBindingAdapter.setBackground(this.rootLayout, downloadInfoBackground);
        }
        if ((dirtyFlags & 0x40005L) != 0L) {
            this.rootLayout.setVisibility(downloadInfoVisibility);
        }
        if ((dirtyFlags & 0x40019L) != 0L) {
            TextViewBindingAdapter.setText(this.subtitleView, memorySizeText);
        }
        if ((dirtyFlags & 0x42002L) != 0L) {
            this.subtitleView.setTextColor(memorySizeTextColor);
        }
        if ((dirtyFlags & 0x50002L) != 0L) {
            ViewBindingAdapter.setBackground(this.actionButton, actionButtonBackground);
        }
        if ((dirtyFlags & 0x400c1L) != 0L) {
            this.actionButton.setEnabled(buttonEnabled);
            // Written together with setEnabled. buttonEnabled is also the clickable flag here, so
            // a disabled button does not react to taps.
            ViewBindingAdapter.setOnClick(this.actionButton, this.callback2, buttonEnabled);
        }
        if ((dirtyFlags & 0x401c1L) != 0L) {
            TextViewBindingAdapter.setText(this.actionButton, buttonText);
        }
        if ((dirtyFlags & 0x60002L) != 0L) {
            this.actionButton.setTextColor(actionButtonTextColor);
        }
        // Uses the same mask as the computation above, so the 0 default from the else branch never
        // reaches the view.
        if ((dirtyFlags & 0x40205L) != 0L) {
            this.actionButton.setVisibility(actionButtonVisibility);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        OfflineMapsViewModel viewModel = offlineMapsViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull1 = false;
        // viewModel != null
        viewModelJavaLangObjectNull1 = (viewModel) != (null);
        // A tap while no offline-maps model is set does nothing. sourceId is not checked because
        // callback2 is the only callback.
        if (viewModelJavaLangObjectNull1) {




            viewModel.onActionButtonClicked();
        }
    }
}
