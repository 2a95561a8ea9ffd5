/*
 * Binds an AutoAcceptViewModel and six style variables onto a two-sided panel, where each side has
 * a label, a container and a progress bar. Setters and view-model property changes set bits in
 * dirtyFlags and request a rebind. executeBindings takes those bits, derives visibility, the
 * left-bar background fallback and a maximum for each side, then updates only the views whose
 * inputs changed. Label clicks return through IndexClickForwarder to onIndexClicked, which fires
 * the view model's left or right callback.
 */
package app.binding2;

import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.bindingadapters.TextViewBinding;
import app.resources4.ViewIds;
import app.binding.BindingTags;
import com.fenlerix.android.view.AutoAcceptViewModel;
import com.fenlerix.android.view.ColorizableProgressBar;
import ui.click.IndexClickForwarder;

public final class SplitPanelBindingImpl extends SplitPanelBinding implements IndexClickForwarder.IndexClickCallback {
    /**
     * Only right_container is looked up by id (slot 6); the other six slots are found through
     * binding tags.
     */
    private static final SparseIntArray idToViewIndex;
    /**
     * Bit layout: 1 is the view model object, 2 to 64 are the six style setters, and 128 to 16384
     * are view-model properties from onChangeViewModel. Bit 32768 means full rebind. Higher bits
     * are set only inside executeBindings to record which branch a derived value took.
     */
    private long dirtyFlags;
    private final IndexClickForwarder primaryClickListener;
    private final IndexClickForwarder secondaryClickListener;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        idToViewIndex = sparseIntArray;
        sparseIntArray.put(ViewIds.right_container, 6);
    }

    public SplitPanelBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // mapBindings has to run before the superclass constructor receives the views, so the
        // array is built here and passed to the private constructor.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 7, null, idToViewIndex));
    }

    private SplitPanelBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Slot layout from the casts: 0 root, 1 primary container, 2 primary bar, 3 primary label,
        // 4 secondary bar, 5 secondary label, 6 secondary container.
        super(dataBindingComponent, view, (TextView) bindings[3], (FrameLayout) bindings[1], (ColorizableProgressBar) bindings[2], (TextView) bindings[5], (FrameLayout) bindings[6], (ColorizableProgressBar) bindings[4]);
        // Starting at -1 marks everything pending until invalidateAll narrows the mask to the
        // full-rebind bit 32768.
        this.dirtyFlags = -1L;
        this.primaryLabel.setTag(null);
        this.primaryContainer.setTag(null);
        this.primaryProgress.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.secondaryLabel.setTag(null);
        this.secondaryProgress.setTag(null);
        view.setTag(BindingTags.dataBinding, this);
        // Index 2 is reported for the secondary label and index 1 for the primary label.
        this.secondaryClickListener = new IndexClickForwarder(this, 2);
        this.primaryClickListener = new IndexClickForwarder(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 32768L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is registered by setViewModel and is the only slot whose changes are handled.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeViewModel((AutoAcceptViewModel) object, fieldId);
    }

    @Override
    public void setLeftBackground(Drawable drawable) {
        this.leftBackground = drawable;
        synchronized (this) {
            this.dirtyFlags |= 32;
        }
        notifyPropertyChanged(443);
        super.requestRebind();
    }

    @Override
    public void setHidden(Boolean bool) {
        this.mHidden = bool;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(444);
        super.requestRebind();
    }

    @Override
    public void setLeftTint(ColorStateList colorStateList) {
        this.leftTint = colorStateList;
        synchronized (this) {
            this.dirtyFlags |= 64;
        }
        notifyPropertyChanged(449);
        super.requestRebind();
    }

    @Override
    public void setProgressColor(int color) {
        this.progressColor = color;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(682);
        super.requestRebind();
    }

    @Override
    public void setRightBackground(Drawable drawable) {
        this.rightBackground = drawable;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(725);
        super.requestRebind();
    }

    @Override
    public void setRightTint(ColorStateList colorStateList) {
        this.rightTint = colorStateList;
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        notifyPropertyChanged(729);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (682 == variableId) {
            setProgressColor((Integer) variable);
        } else if (444 == variableId) {
            setHidden((Boolean) variable);
        } else if (725 == variableId) {
            setRightBackground((Drawable) variable);
        } else if (729 == variableId) {
            setRightTint((ColorStateList) variable);
        } else if (443 == variableId) {
            setLeftBackground((Drawable) variable);
        } else if (449 == variableId) {
            setLeftTint((ColorStateList) variable);
        } else if (1026 == variableId) {
            setViewModel((AutoAcceptViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setViewModel(AutoAcceptViewModel autoAcceptViewModel) {
        updateRegistration(0, autoAcceptViewModel);
        this.viewModel = autoAcceptViewModel;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(1026);
        super.requestRebind();
    }

    @Override
    public final void onIndexClicked(int index) {
        AutoAcceptViewModel autoAcceptViewModel;
        if (index != 1) {
            if (index == 2 && (autoAcceptViewModel = this.viewModel) != null) {
                autoAcceptViewModel.fireRightCallback();
                return;
            }
            return;
        }
        AutoAcceptViewModel autoAcceptViewModel2 = this.viewModel;
        if (autoAcceptViewModel2 != null) {
            autoAcceptViewModel2.fireLeftCallback();
        }
    }

    @Override
    protected void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        int progressColor = this.progressColor;
        Boolean hidden = this.mHidden;
        Drawable rightBackground = this.rightBackground;
        ColorStateList rightTint = this.rightTint;
        Drawable leftBackground = this.leftBackground;
        ColorStateList leftTint = this.leftTint;
        AutoAcceptViewModel viewModel = this.viewModel;
        // safeUnbox turns a null Boolean into false. A true value gives GONE (8), otherwise
        // VISIBLE (0), and only primaryContainer receives this value.
        long hiddenDirty = dirty & 0x8004L;
        int containerVisibility;
        if (hiddenDirty != 0L) {
            boolean hiddenValue = ViewDataBinding.safeUnbox(hidden);
            if (hiddenDirty != 0L) {
                dirty |= hiddenValue ? 8388608L : 4194304L;
            }
            if (hiddenValue) {
                containerVisibility = 8;
            } else {
                containerVisibility = 0;
            }
        } else {
            containerVisibility = 0;
        }
        // Records whether the left background is null whenever either background or a full rebind
        // is dirty, so that the fallback below can be chosen.
        long backgroundDirty = dirty & 0x8028L;
        int leftBackgroundMissing;
        if (backgroundDirty != 0L) {
            if (leftBackground == null) {
                leftBackgroundMissing = 1;
            } else {
                leftBackgroundMissing = 0;
            }
            if (backgroundDirty != 0L) {
                dirty |= leftBackgroundMissing != 0 ? 131072L : 65536L;
            }
        } else {
            leftBackgroundMissing = 0;
        }
        boolean leftEnabled;
        boolean leftProgressActive;
        boolean rightProgressActive;
        String leftText;
        boolean rightEnabled;
        String rightText;
        int progress;
        // Mask 0xff81 covers bit 1, every view-model property bit and the full rebind; outside it
        // the locals keep defaults that no later block applies.
        if ((dirty & 0xff81L) != 0L) {
            leftEnabled = (dirty & 0x8401L) != 0L && viewModel != null ? viewModel.isLeftEnabled() : false;
            if ((dirty & 0x8801L) != 0L && viewModel != null) {
                leftText = viewModel.getLeftTextValue();
            } else {
                leftText = null;
            }
            if ((dirty & 0xa001L) != 0L && viewModel != null) {
                rightEnabled = viewModel.isRightEnabled();
            } else {
                rightEnabled = false;
            }
            if ((dirty & 0x8201L) != 0L && viewModel != null) {
                progress = viewModel.getProgressValue();
            } else {
                progress = 0;
            }
            // Left active comes from isLeftAutoAcceptActive on bit 128 or 256, and right active
            // from isRightAutoAcceptActive on bit 4096 or 256; both also refresh on bit 1 or a
            // full rebind. A true result sets 2097152 (left) or 524288 (right), and those bits
            // gate getMaxProgress below.
            long leftProgressDirty = dirty & 0x8181L;
            if (leftProgressDirty != 0L) {
                if (viewModel != null) {
                    leftProgressActive = viewModel.isLeftAutoAcceptActive();
                } else {
                    leftProgressActive = false;
                }
                if (leftProgressDirty != 0L) {
                    dirty |= leftProgressActive ? 2097152L : 1048576L;
                }
            } else {
                leftProgressActive = false;
            }
            long rightProgressDirty = dirty & 0x9101L;
            if (rightProgressDirty != 0L) {
                if (viewModel != null) {
                    rightProgressActive = viewModel.isRightAutoAcceptActive();
                } else {
                    rightProgressActive = false;
                }
                if (rightProgressDirty != 0L) {
                    dirty |= rightProgressActive ? 524288L : 262144L;
                }
            } else {
                rightProgressActive = false;
            }
            if ((dirty & 0xc001L) != 0L && viewModel != null) {
                rightText = viewModel.getRightTextValue();
            } else {
                rightText = null;
            }
        } else {
            rightEnabled = false;
            leftEnabled = false;
            leftProgressActive = false;
            rightProgressActive = false;
            progress = 0;
            leftText = null;
            rightText = null;
        }
        int maxProgress;
        // getMaxProgress is read only if at least one side was just computed as active. Example:
        // left active, right inactive and a maximum of 3000 give the primary bar 3000 and the
        // secondary bar 0.
        if ((dirty & 0x280000L) != 0L && viewModel != null) {
            maxProgress = viewModel.getMaxProgress();
        } else {
            maxProgress = 0;
        }
        long leftBackgroundDirty = dirty & 0x8028L;
        if (leftBackgroundDirty != 0L) {
            // without a left background the right one is used for both bars
            if (leftBackgroundMissing != 0) {
                leftBackground = rightBackground;
            }
        } else {
            // When neither background is dirty the local is cleared, and the primary bar
            // background is not written in that pass.
            leftBackground = null;
        }
        long rightMaxDirty = dirty & 0x9101L;
        // The right maximum is the shared value only when the right side was recomputed and is
        // active, otherwise 0.
        int rightMax = rightMaxDirty != 0L ? rightProgressActive ? maxProgress : 0 : 0;
        long leftMaxDirty = dirty & 0x8181L;
        // maxProgress is then reused as the left maximum and zeroed unless the left side was
        // recomputed and is active, so this step has to follow the right-side computation above.
        if (leftMaxDirty == 0L || !leftProgressActive) {
            maxProgress = 0;
        }
        // Runs only on a full rebind: both labels get a transparent background and their click
        // forwarders.
        if ((dirty & 0x8000L) != 0L) {
            this.primaryLabel.setBackground(new ColorDrawable(0));
            this.primaryLabel.setOnClickListener(this.primaryClickListener);
            this.secondaryLabel.setBackground(new ColorDrawable(0));
            this.secondaryLabel.setOnClickListener(this.secondaryClickListener);
        }
        if ((dirty & 0x8401L) != 0L) {
            this.primaryLabel.setEnabled(leftEnabled);
        }
        if ((dirty & 0x8801L) != 0L) {
            TextViewBinding.setTextIfChanged(this.primaryLabel, leftText);
        }
        if ((0x8040L & dirty) != 0L) {
            this.primaryLabel.setTextColor(leftTint);
        }
        if ((0x8004L & dirty) != 0L) {
            this.primaryContainer.setVisibility(containerVisibility);
        }
        if (leftBackgroundDirty != 0L) {
            this.primaryProgress.setBackgroundProgressBarColor(leftBackground);
        }
        if (leftMaxDirty != 0L) {
            this.primaryProgress.setMax(maxProgress);
        }
        if ((dirty & 0x8201L) != 0L) {
            // Both bars share the progress value (bit 512), while each bar has its own maximum.
            this.primaryProgress.setProgress(progress);
            this.secondaryProgress.setProgress(progress);
        }
        if ((0x8002L & dirty) != 0L) {
            this.primaryProgress.setProgressBarColor(progressColor);
            this.secondaryProgress.setProgressBarColor(progressColor);
        }
        if ((dirty & 0xa001L) != 0L) {
            this.secondaryLabel.setEnabled(rightEnabled);
        }
        if ((dirty & 0xc001L) != 0L) {
            TextViewBinding.setTextIfChanged(this.secondaryLabel, rightText);
        }
        if ((0x8010L & dirty) != 0L) {
            this.secondaryLabel.setTextColor(rightTint);
        }
        if (rightMaxDirty != 0L) {
            // The secondary bar's maximum and background are set from right-side values only.
            this.secondaryProgress.setMax(rightMax);
        }
        if ((dirty & 0x8008L) != 0L) {
            this.secondaryProgress.setBackgroundProgressBarColor(rightBackground);
        }
    }

    private boolean onChangeViewModel(AutoAcceptViewModel autoAcceptViewModel, int fieldId) {
        // Maps view-model property ids to dirty bits. Id 0 means the whole object changed (bit 1),
        // 441 marks left active (128), 525 marks both active flags (256), 73 marks progress (512)
        // and 723 marks right active (4096). Id 728 is handled in the final branch (right text,
        // bit 16384), and any other id returns false.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == 441) {
            synchronized (this) {
                this.dirtyFlags |= 128;
            }
            return true;
        } else if (fieldId == 525) {
            synchronized (this) {
                this.dirtyFlags |= 256;
            }
            return true;
        } else if (fieldId == 73) {
            synchronized (this) {
                this.dirtyFlags |= 512;
            }
            return true;
        } else if (fieldId == 447) {
            synchronized (this) {
                this.dirtyFlags |= 1024;
            }
            return true;
        } else if (fieldId == 448) {
            synchronized (this) {
                this.dirtyFlags |= 2048;
            }
            return true;
        } else if (fieldId == 723) {
            synchronized (this) {
                this.dirtyFlags |= 4096;
            }
            return true;
        } else if (fieldId == 727) {
            synchronized (this) {
                this.dirtyFlags |= 8192;
            }
            return true;
        } else if (fieldId != 728) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 16384;
            }
            return true;
        }
    }
}
