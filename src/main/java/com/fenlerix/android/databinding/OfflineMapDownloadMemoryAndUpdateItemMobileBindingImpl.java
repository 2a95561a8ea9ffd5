/*
 * Binds two observable view models to a download item row: one supplies download, memory and
 * update state, the other supplies colors, drawables and icons. Setting a model, or a change in
 * one of its observed properties, ORs a bit into a shared 64-bit dirty mask under the object's
 * lock and asks for a rebind. executeBindings later takes and clears that mask, reads only the
 * properties whose bits are set, and derives extra branch bits. It then pushes values only to the
 * views those bits touch. Clicks on the validation button go through a callback object back into
 * this class, which forwards them to the download view model.
 */
package com.fenlerix.android.databinding;

import android.content.res.ColorStateList;
import androidx.databinding.ViewDataBinding;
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
import com.fenlerix.androidCommons.utils.TextBuilder;
import com.fenlerix.coyote.commons.MemorySize;

/**
 * Bit 0x40000 stands for a full refresh: invalidateAll sets only that bit, and every mask tested
 * in executeBindings includes it, so one full pass rewrites every view. Bits from 0x80000 upward
 * are never stored in mDirtyFlags; executeBindings adds them only to its local copy to record
 * which side of a boolean was taken.
 */
public class OfflineMapDownloadMemoryAndUpdateItemMobileBindingImpl extends OfflineMapDownloadMemoryAndUpdateItemMobileBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // dirty flag
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    /**
     * Set once in the constructor and routed back to _internalCallbackOnClick with source id 1; it
     * is attached to the validation button together with the button's enabled state.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public OfflineMapDownloadMemoryAndUpdateItemMobileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 7 views into an array whose index order the private constructor
        // depends on: index 0 is the root layout, and indices 1 to 6 are the child views handed to
        // the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private OfflineMapDownloadMemoryAndUpdateItemMobileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (com.fenlerix.android.view.ColorizableProgressBar) bindings[5]
            , (android.support.constraint.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.Button) bindings[6]
            );
        // Tags are cleared once each view has been captured; setRootTag then ties the root view to
        // this binding.
        this.label.setTag(null);
        this.logo.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressBar.setTag(null);
        this.progressText.setTag(null);
        this.subtitleView.setTag(null);
        this.validationButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // invalidateAll comes last so the first binding pass runs only after every view field and
        // the click callback are in place.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which also discards the initial -1 value; the 0x40000
                // bit alone is enough, because every mask in executeBindings contains it.
                mDirtyFlags = 0x40000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings clears the mask, and again
            // after any setter or observed property change sets a bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 513 selects the download view model and 810 the theme view model; any other id leaves
        // both models untouched and returns false, telling the caller the variable is not part of
        // this layout.
        if (513 == variableId) {
            setOfflineMapsViewModel((com.fenlerix.androidCommons.viewModel.offlineMaps.OfflineMapsViewModel) variable);
        }
        else if (810 == variableId) {
            setMobileThemeViewModel((com.fenlerix.android.mobile.app.theme.MobileThemeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setOfflineMapsViewModel(@Nullable com.fenlerix.androidCommons.viewModel.offlineMaps.OfflineMapsViewModel OfflineMapsViewModel) {
        // Registration slot 0 is what later arrives as localFieldId 0 in onFieldChange;
        // registering replaces whatever was observed in that slot, including when null is passed.
        updateRegistration(0, OfflineMapsViewModel);
        this.mOfflineMapsViewModel = OfflineMapsViewModel;
        synchronized(this) {
            // Bit 0x1 is part of every download-related mask, so a new model, or null, redoes the
            // progress, memory text, progress text and validation button outputs.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(513);
        super.requestRebind();
    }
    @Override
    public final void setMobileThemeViewModel(@Nullable com.fenlerix.android.mobile.app.theme.MobileThemeViewModel MobileThemeViewModel) {
        // Slot 1 routes this model's property changes to updateThemeViewModelDirty.
        updateRegistration(1, MobileThemeViewModel);
        this.mMobileThemeViewModel = MobileThemeViewModel;
        synchronized(this) {
            // Bit 0x2 is in every theme mask, so a new theme model refreshes every color, drawable
            // and icon at once.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(810);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration slot used by the setters; a true return reports that
        // the changed property affects this layout, false that it is ignored.
        switch (localFieldId) {
            case 0 :
                return updateViewModelDirty(fieldId);
            case 1 :
                return updateThemeViewModelDirty(fieldId);
        }
        return false;
    }
    /**
     * Field id 0 means the whole model changed and maps to the same bit as replacing it. Each
     * other listed id maps to one bit feeding a subset of outputs: 0x4 the progress text and
     * button visibility, 0x8 and 0x10 the memory text, 0x20 the progress bar, 0x40 and 0x80 the
     * button text and enabled state, 0x100 only the button text, 0x200 only button visibility.
     */
    private boolean updateViewModelDirty(int fieldId) {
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
     * Same scheme for the theme model: 0x400 the progress text background, 0x800 title color,
     * 0x1000 icon, 0x2000 subtitle color, 0x4000 progress bar background color, 0x8000 progress
     * bar color, 0x10000 button background, 0x20000 button text colors.
     */
    private boolean updateThemeViewModelDirty(int fieldId) {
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
        // The mask is copied and zeroed in one locked step, so a bit set while this pass runs
        // lands in the fresh mask and triggers a later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.fenlerix.androidCommons.viewModel.offlineMaps.OfflineMapsViewModel offlineMapsViewModel = mOfflineMapsViewModel;
        com.fenlerix.android.mobile.app.theme.MobileThemeViewModel mobileThemeViewModel = mMobileThemeViewModel;
        // Named for View.VISIBLE, whose value is 0. These defaults (false, 0 or null) are what the
        // views receive when a model is null.
        int androidViewViewVISIBLE = 0;
        boolean offlineMapsViewModelIsDownloading = false;
        boolean offlineMapsViewModelIsDownloadingNot = false;
        boolean offlineMapsViewModelIsMemoryVisible = false;
        int offlineMapsViewModelDownloadProgress = 0;
        int progressTextVisibility = 0;
        SpannableStringBuilder memoryText = null;
        int mobileThemeViewModelTitleTextColor = 0;
        int mobileThemeViewModelSubtitleTextColor = 0;
        int mobileThemeViewModelProgressBarColor = 0;
        int mobileThemeViewModelProgressBarBackgroundColor = 0;
        Drawable mobileThemeViewModelMemoryIcon = null;
        Drawable mobileThemeViewModelButtonBackground = null;
        ShapeDrawable progressTextBackground = null;
        ColorStateList mobileThemeViewModelButtonTextColors = null;
        boolean offlineMapsViewModelIsUpToDateNot = false;
        String upToDateText = null;
        boolean offlineMapsViewModelIsUpdateButtonVisible = false;
        String validationButtonText = null;
        boolean validationButtonEnabled = false;
        int validationButtonVisibility = 0;

        // 0x403fd is the union of all download-related masks (bit 0x1, bits 0x4 to 0x200, and
        // 0x40000); nothing in this block touches the theme model.
        if ((dirtyFlags & 0x403fdL) != 0) {

            if ((dirtyFlags & 0x401c1L) != 0) {
                if (offlineMapsViewModel != null) {
                    offlineMapsViewModelIsDownloading = offlineMapsViewModel.isDownloading();
                }
                if ((dirtyFlags & 0x401c1L) != 0) {
                    // Exactly one branch bit is added: 0x100000 (downloading) makes the percentage
                    // label get built below, while 0x80000 (not downloading) makes the up-to-date
                    // text get built instead.
                    dirtyFlags = offlineMapsViewModelIsDownloading
                            ? (dirtyFlags | 0x100000L)
                            : (dirtyFlags | 0x80000L);
                }
                if ((dirtyFlags & 0x400c1L) != 0) {
                    offlineMapsViewModelIsDownloadingNot = !offlineMapsViewModelIsDownloading;
                    if ((dirtyFlags & 0x400c1L) != 0) {
                        // 0x400000 (not downloading) makes the later block compute the negated
                        // up-to-date flag needed for the enabled state; 0x200000 (downloading)
                        // skips that read.
                        dirtyFlags = offlineMapsViewModelIsDownloadingNot
                                ? (dirtyFlags | 0x400000L)
                                : (dirtyFlags | 0x200000L);
                    }
                }
            }
            if ((dirtyFlags & 0x40021L) != 0 && offlineMapsViewModel != null) {
                offlineMapsViewModelDownloadProgress = offlineMapsViewModel.getDownloadProgress();
            }
            // Example: used value "1.2" with unit "GB" and total "8" with unit "GB" give "1.2 GB /
            // 8 GB". The unit appends pass 19F and the " / total" append passes 24F.
            if ((dirtyFlags & 0x40019L) != 0) {
                MemorySize offlineMapsViewModelUsedMemory = null;
                MemorySize offlineMapsViewModelTotalMemory = null;
                if (offlineMapsViewModel != null) {
                    offlineMapsViewModelUsedMemory = offlineMapsViewModel.getUsedMemory();
                    offlineMapsViewModelTotalMemory = offlineMapsViewModel.getTotalMemory();
                }
                String usedMemoryValue = null;
                String usedMemoryUnit = null;
                if (offlineMapsViewModelUsedMemory != null) {
                    usedMemoryUnit = offlineMapsViewModelUsedMemory.getUnitText();
                    usedMemoryValue = offlineMapsViewModelUsedMemory.getValueText();
                }
                String totalMemoryUnit = null;
                String totalMemoryValue = null;
                if (offlineMapsViewModelTotalMemory != null) {
                    totalMemoryValue = offlineMapsViewModelTotalMemory.getValueText();
                    totalMemoryUnit = offlineMapsViewModelTotalMemory.getUnitText();
                }
                // String concatenation turns a null unit or total value into the text "null"
                // rather than failing, so a missing MemorySize still yields a string here.
                String usedMemoryUnitText = " " + usedMemoryUnit;
                TextBuilder usedMemoryValueBuilder = TextBuilder.from(usedMemoryValue);
                String totalMemoryValueText = " / " + totalMemoryValue;
                String totalMemoryUnitText = " " + totalMemoryUnit;
                // the units are drawn smaller than the values
                TextBuilder usedMemoryBuilder = usedMemoryValueBuilder.append(usedMemoryUnitText, 19.0F);
                TextBuilder totalMemoryValueBuilder = null;
                // Each step runs only if the previous append returned a builder; a null anywhere
                // leaves memoryText null, and that null is what the subtitle receives.
                if (usedMemoryBuilder != null) {
                    totalMemoryValueBuilder = usedMemoryBuilder.append(totalMemoryValueText, 24.0F);
                }
                TextBuilder totalMemoryBuilder = null;
                if (totalMemoryValueBuilder != null) {
                    totalMemoryBuilder = totalMemoryValueBuilder.append(totalMemoryUnitText, 19.0F);
                }
                if (totalMemoryBuilder != null) {
                    memoryText = totalMemoryBuilder.build();
                }
            }
            if ((dirtyFlags & 0x40205L) != 0) {
                if (offlineMapsViewModel != null) {
                    offlineMapsViewModelIsMemoryVisible = offlineMapsViewModel.isMemoryVisible();
                }
                if ((dirtyFlags & 0x40205L) != 0) {
                    // 0x1000000 (memory visible) is the only case in which isUpdateButtonVisible
                    // is read further down; 0x800000 leaves the validation button hidden.
                    dirtyFlags = offlineMapsViewModelIsMemoryVisible
                            ? (dirtyFlags | 0x1000000L)
                            : (dirtyFlags | 0x800000L);
                }
                if ((dirtyFlags & 0x40005L) != 0) {
                    dirtyFlags = offlineMapsViewModelIsMemoryVisible
                            ? (dirtyFlags | 0x40000000L)
                            : (dirtyFlags | 0x20000000L);
                }
                if ((dirtyFlags & 0x40005L) != 0) {
                    // 0 is View.VISIBLE, so the progress text shows only while memory is visible
                    // and is otherwise removed from layout.
                    progressTextVisibility = offlineMapsViewModelIsMemoryVisible ? 0 : View.GONE;
                }
            }
        }
        // 0x7fc02 is the union of the theme masks: bit 0x2, bits 0x400 to 0x20000, and 0x40000.
        if ((dirtyFlags & 0x7fc02L) != 0) {

            if ((dirtyFlags & 0x42002L) != 0 && mobileThemeViewModel != null) {
                mobileThemeViewModelSubtitleTextColor = mobileThemeViewModel.getSubtitleTextColor();
            }
            if ((dirtyFlags & 0x60002L) != 0 && mobileThemeViewModel != null) {
                mobileThemeViewModelButtonTextColors = mobileThemeViewModel.getButtonTextColors();
            }
            if ((dirtyFlags & 0x40802L) != 0 && mobileThemeViewModel != null) {
                mobileThemeViewModelTitleTextColor = mobileThemeViewModel.getTitleTextColor();
            }
            if ((dirtyFlags & 0x41002L) != 0 && mobileThemeViewModel != null) {
                mobileThemeViewModelMemoryIcon = mobileThemeViewModel.getMemoryIcon();
            }
            if ((dirtyFlags & 0x48002L) != 0 && mobileThemeViewModel != null) {
                mobileThemeViewModelProgressBarColor = mobileThemeViewModel.getProgressBarColor();
            }
            if ((dirtyFlags & 0x44002L) != 0 && mobileThemeViewModel != null) {
                mobileThemeViewModelProgressBarBackgroundColor = mobileThemeViewModel.getProgressBarBackgroundColor();
            }
            if ((dirtyFlags & 0x40402L) != 0) {
                // With no theme model the color is 0, which is fully transparent in Android's ARGB
                // ints. A new drawable is built for progressText on each such pass, from the 3.8F
                // argument and that color.
                int mobileThemeViewModelContainerBackgroundColor = mobileThemeViewModel != null ? mobileThemeViewModel.getContainerBackgroundColor() : 0;
                progressTextBackground = RoundedRectDrawableUtils.createUniformRoundRectShapeDrawableForView(this.progressText, 3.8F, mobileThemeViewModelContainerBackgroundColor);
            }
            if ((dirtyFlags & 0x50002L) != 0 && mobileThemeViewModel != null) {
                mobileThemeViewModelButtonBackground = mobileThemeViewModel.getButtonBackground();
            }
        }
        // Entered when either the not-downloading text (0x80000) or the enabled state (0x400000)
        // needs isUpToDate, so the getter is called at most once per pass for both.
        if ((dirtyFlags & 0x480000L) != 0) {
            boolean offlineMapsViewModelIsUpToDate = false;
            if (offlineMapsViewModel != null) {
                offlineMapsViewModelIsUpToDate = offlineMapsViewModel.isUpToDate();
            }
            if ((dirtyFlags & 0x80000L) != 0) {
                dirtyFlags = offlineMapsViewModelIsUpToDate
                        ? (dirtyFlags | 0x4000000L)
                        : (dirtyFlags | 0x2000000L);
            }
            if ((dirtyFlags & 0x80000L) != 0) {
                // The strings are looked up through the button's own Resources; the up-to-date
                // flag picks one of two, and it is shown only when not downloading.
                upToDateText = offlineMapsViewModelIsUpToDate
                        ? this.validationButton.getResources().getString(2131690323)
                        : this.validationButton.getResources().getString(2131690339);
            }
            if ((dirtyFlags & 0x400000L) != 0) {
                offlineMapsViewModelIsUpToDateNot = !offlineMapsViewModelIsUpToDate;
            }
        }
        // Read only on the memory-visible branch; otherwise the flag stays false.
        if ((dirtyFlags & 0x1000000L) != 0 && offlineMapsViewModel != null) {
            offlineMapsViewModelIsUpdateButtonVisible = offlineMapsViewModel.isUpdateButtonVisible();
        }
        if ((dirtyFlags & 0x100000L) != 0) {
            int offlineMapsViewModelDownloadPercentage = offlineMapsViewModel != null ? offlineMapsViewModel.getDownloadPercentage() : 0;
            // Example: a download percentage of 42 gives the looked-up label followed by " 42%".
            // With no model, the percentage is 0.
            String downloadingLabel = this.validationButton.getResources().getString(2131690321) + " " + offlineMapsViewModelDownloadPercentage;
            validationButtonText = downloadingLabel + "%";
        }
        if ((dirtyFlags & 0x401c1L) != 0) {
            // When not downloading, the up-to-date text replaces the percentage label, which was
            // not built on this path anyway.
            if (!offlineMapsViewModelIsDownloading) {
                validationButtonText = upToDateText;
            }
        } else {
            validationButtonText = null;
        }
        if ((dirtyFlags & 0x400c1L) != 0) {
            // Enabled only when not downloading and not up to date. For example, downloading=false
            // and upToDate=false give true, while downloading=true gives false without isUpToDate
            // being read.
            validationButtonEnabled = offlineMapsViewModelIsDownloadingNot ? offlineMapsViewModelIsUpToDateNot : false;
        }
        if ((dirtyFlags & 0x40205L) != 0) {
            // Memory hidden forces the button hidden, whatever the model reports for the update
            // button.
            if (!offlineMapsViewModelIsMemoryVisible) {
                offlineMapsViewModelIsUpdateButtonVisible = false;
            }
            if ((dirtyFlags & 0x40205L) != 0) {
                dirtyFlags = offlineMapsViewModelIsUpdateButtonVisible
                        ? (dirtyFlags | 0x10000000L)
                        : (dirtyFlags | 0x8000000L);
            }
            // The button is shown only when memory is visible and the model also says the update
            // button is visible; either false gives View.GONE.
            validationButtonVisibility = !offlineMapsViewModelIsUpdateButtonVisible ? View.GONE : androidViewViewVISIBLE;
        }
        // batch finished
        if ((dirtyFlags & 0x40802L) != 0) {
            this.label.setTextColor(mobileThemeViewModelTitleTextColor);
        }
        if ((dirtyFlags & 0x41002L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.logo, mobileThemeViewModelMemoryIcon);
        }
        if ((dirtyFlags & 0x40021L) != 0) {
            this.progressBar.setProgress(offlineMapsViewModelDownloadProgress);
        }
        if ((dirtyFlags & 0x44002L) != 0) {
            this.progressBar.setBackgroundProgressBarColor(mobileThemeViewModelProgressBarBackgroundColor);
        }
        if ((dirtyFlags & 0x40000L) != 0) {
            // Only a full refresh (bit 0x40000) reaches here, so gravity and rounding are applied
            // once per invalidateAll and never depend on either model.
            this.progressBar.setGravity(Gravity.RIGHT);
            this.progressBar.setRounded(true);
        }
        if ((dirtyFlags & 0x48002L) != 0) {
            this.progressBar.setProgressBarColor(mobileThemeViewModelProgressBarColor);
        }
        if ((dirtyFlags & 0x40402L) != 0) {
            ViewBindingAdapter.setBackground(this.progressText, progressTextBackground);
        }
        if ((dirtyFlags & 0x40005L) != 0) {
            this.progressText.setVisibility(progressTextVisibility);
        }
        if ((dirtyFlags & 0x40019L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, memoryText);
        }
        if ((dirtyFlags & 0x42002L) != 0) {
            this.subtitleView.setTextColor(mobileThemeViewModelSubtitleTextColor);
        }
        if ((dirtyFlags & 0x50002L) != 0) {
            ViewBindingAdapter.setBackground(this.validationButton, mobileThemeViewModelButtonBackground);
        }
        if ((dirtyFlags & 0x400c1L) != 0) {
            this.validationButton.setEnabled(validationButtonEnabled);
            // The clickable argument matches the enabled state, so the callback is attached
            // together with whether the button can be clicked.
            ViewBindingAdapter.setOnClick(this.validationButton, mCallback1, validationButtonEnabled);
        }
        if ((dirtyFlags & 0x401c1L) != 0) {
            // One call covers both the percentage label and the up-to-date text, since both are
            // chosen from the same bits 0x1, 0x40, 0x80, 0x100 and 0x40000.
            TextViewBindingAdapter.setText(this.validationButton, validationButtonText);
        }
        if ((dirtyFlags & 0x60002L) != 0) {
            this.validationButton.setTextColor(mobileThemeViewModelButtonTextColors);
        }
        if ((dirtyFlags & 0x40205L) != 0) {
            this.validationButton.setVisibility(validationButtonVisibility);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // offlineMapsViewModel
        com.fenlerix.androidCommons.viewModel.offlineMaps.OfflineMapsViewModel offlineMapsViewModel = mOfflineMapsViewModel;
        // offlineMapsViewModel != null
        boolean offlineMapsViewModelJavaLangObjectNull = false;



        // With no model the click does nothing; sourceId is not checked, because the only callback
        // created in this class is id 1.
        offlineMapsViewModelJavaLangObjectNull = (offlineMapsViewModel) != (null);
        if (offlineMapsViewModelJavaLangObjectNull) {


            // Clicks can reach here only while the button was bound as enabled, that is, not
            // downloading and not up to date.
            offlineMapsViewModel.onValidationClick();
        }
    }
}
