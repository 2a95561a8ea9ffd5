/*
 * Binds a ProgressAnimator and a group of styling values onto a ConstraintLayout row. The row
 * holds two text buttons, a divider and two ColorizableProgressBars. Each setter stores its value,
 * sets one bit in dirtyFlags and requests a rebind, and property changes reported by the
 * registered animator set further bits through onFieldChange and onChangeView. executeBindings
 * then takes and clears the bits under the object lock and pushes only the affected values to the
 * views. Button clicks come back through IndexClickForwarder to onIndexClicked, which resets or
 * pauses the animator.
 */
package app.binding2;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.bindingadapters.TextViewBinding;
import app.resources4.ViewIds;
import app.binding.BindingTags;
import com.fenlerix.android.view.ColorizableProgressBar;
import com.fenlerix.android.view.ProgressAnimator;
import ui.click.IndexClickForwarder;

public final class AutoAcceptViewBinding extends StyledViewBinding implements IndexClickForwarder.IndexClickCallback {
    /**
     * Maps the middle guideline's id to slot 6 of the seven-slot array built by mapBindings; slots
     * 0 to 5 are found through the layout's binding tags instead.
     */
    private static final SparseIntArray idToViewIndex;
    /**
     * Pending-change bitmask, guarded by the object lock. Bit 1 is the animator object itself and
     * bits 2 to 256 are the nine styling setters. Bits 1024 to 131072 are single animator
     * properties reported by onChangeView, and 262144 means rebind everything; every mask tested
     * in executeBindings includes 262144.
     */
    private long dirtyFlags;
    private final View divider;
    private final TextView leftButton;
    private final ColorizableProgressBar leftProgress;
    /**
     * The two forwarders differ only in the index they report back to onIndexClicked: 1 for the
     * left button and 2 for the right.
     */
    private final IndexClickForwarder leftClickListener;
    private final IndexClickForwarder rightClickListener;
    private final ConstraintLayout rootLayout;
    private final TextView rightButton;
    private final ColorizableProgressBar rightProgress;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        idToViewIndex = sparseIntArray;
        sparseIntArray.put(ViewIds.autoaccept_horizontal_middle_guideline, 6);
    }

    public AutoAcceptViewBinding(DataBindingComponent dataBindingComponent, View view) {
        super(dataBindingComponent, view);
        // Starting at -1 marks everything pending until invalidateAll narrows the mask to the
        // full-rebind bit at the end of the constructor.
        this.dirtyFlags = -1L;
        // Slot layout from the casts below: 0 root, 1 left button, 2 right button, 3 divider, 4
        // left bar, 5 right bar, 6 guideline. Each view's binding tag is cleared once it has been
        // captured.
        Object[] bindings = ViewDataBinding.mapBindings(dataBindingComponent, view, 7, null, idToViewIndex);
        Guideline guideline = (Guideline) bindings[6];
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag(null);
        TextView textView = (TextView) bindings[1];
        this.leftButton = textView;
        textView.setTag(null);
        TextView textView2 = (TextView) bindings[2];
        this.rightButton = textView2;
        textView2.setTag(null);
        View view2 = (View) bindings[3];
        this.divider = view2;
        view2.setTag(null);
        ColorizableProgressBar colorizableProgressBar = (ColorizableProgressBar) bindings[4];
        this.leftProgress = colorizableProgressBar;
        colorizableProgressBar.setTag(null);
        ColorizableProgressBar colorizableProgressBar2 = (ColorizableProgressBar) bindings[5];
        this.rightProgress = colorizableProgressBar2;
        colorizableProgressBar2.setTag(null);
        view.setTag(BindingTags.dataBinding, this);
        this.rightClickListener = new IndexClickForwarder(this, 2);
        this.leftClickListener = new IndexClickForwarder(this, 1);
        // Sets only the full-rebind bit and schedules the first executeBindings, which attaches
        // the click listeners and applies every value.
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
            this.dirtyFlags = 262144L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onChangeView((ProgressAnimator) object, fieldId);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (856 == variableId) {
            setTertiaryColor((Integer) variable);
        } else if (682 == variableId) {
            setSecondaryColor((Integer) variable);
        } else if (743 == variableId) {
            setEnabled(((Boolean) variable).booleanValue());
        } else if (725 == variableId) {
            setTertiaryDrawable((Drawable) variable);
        } else if (111 == variableId) {
            setPrimaryColor((Integer) variable);
        } else if (729 == variableId) {
            setSecondaryTint((ColorStateList) variable);
        } else if (84 == variableId) {
            setPrimaryDrawable((Drawable) variable);
        } else if (443 == variableId) {
            setSecondaryDrawable((Drawable) variable);
        } else if (449 == variableId) {
            setPrimaryTint((ColorStateList) variable);
        } else if (1026 == variableId) {
            setView((ProgressAnimator) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setPrimaryDrawable(Drawable drawable) {
        this.primaryDrawable = drawable;
        synchronized (this) {
            this.dirtyFlags |= 128;
        }
        notifyPropertyChanged(84);
        super.requestRebind();
    }

    @Override
    public void setPrimaryColor(int value) {
        this.tertiaryColor = value;
        synchronized (this) {
            this.dirtyFlags |= 32;
        }
        notifyPropertyChanged(111);
        super.requestRebind();
    }

    @Override
    public void setSecondaryDrawable(Drawable drawable) {
        this.secondaryDrawable = drawable;
        synchronized (this) {
            this.dirtyFlags |= 256;
        }
        notifyPropertyChanged(443);
        super.requestRebind();
    }

    @Override
    public void setPrimaryTint(ColorStateList colorStateList) {
        this.primaryTint = colorStateList;
        synchronized (this) {
            this.dirtyFlags |= 512;
        }
        notifyPropertyChanged(449);
        super.requestRebind();
    }

    @Override
    public void setSecondaryColor(int value) {
        this.primaryColor = value;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(682);
        super.requestRebind();
    }

    @Override
    public void setTertiaryDrawable(Drawable drawable) {
        this.tertiaryDrawable = drawable;
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        notifyPropertyChanged(725);
        super.requestRebind();
    }

    @Override
    public void setSecondaryTint(ColorStateList colorStateList) {
        this.secondaryTint = colorStateList;
        synchronized (this) {
            this.dirtyFlags |= 64;
        }
        notifyPropertyChanged(729);
        super.requestRebind();
    }

    @Override
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(743);
        super.requestRebind();
    }

    @Override
    public final void onIndexClicked(int index) {
        ProgressAnimator progressAnimator;
        if (index != 1) {
            if (index == 2 && (progressAnimator = this.view) != null) {
                progressAnimator.pauseAnimation();
                return;
            }
            return;
        }
        ProgressAnimator progressAnimator2 = this.view;
        if (progressAnimator2 != null) {
            progressAnimator2.reset();
        }
    }

    @Override
    public void setTertiaryColor(int value) {
        this.secondaryColor = value;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(856);
        super.requestRebind();
    }

    @Override
    public void setView(ProgressAnimator progressAnimator) {
        updateRegistration(0, progressAnimator);
        this.view = progressAnimator;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(1026);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        int dividerColor = this.secondaryColor;
        int progressColor = this.primaryColor;
        boolean rounded = this.enabled;
        Drawable rightBackground = this.tertiaryDrawable;
        int textStyle = this.tertiaryColor;
        ColorStateList rightTextColor = this.secondaryTint;
        Drawable rootBackground = this.primaryDrawable;
        Drawable leftBackground = this.secondaryDrawable;
        ColorStateList leftTextColor = this.primaryTint;
        ProgressAnimator progressAnimator = this.view;
        boolean leftEnabled;
        int maxProgress;
        String rightText;
        int rightProgressVisibility;
        int leftProgressVisibility;
        String leftText;
        boolean rightEnabled;
        int progress;
        // Animator values are read only when bit 1, an animator-property bit or the full-rebind
        // bit is set. Otherwise the locals keep defaults, which no later block applies, because
        // every block that uses them tests a subset of this mask.
        if ((0x7fc01L & dirty) != 0L) {
            // Left button enabled follows isAutoStart and is re-read on bit 1024, a new animator
            // or a full rebind.
            leftEnabled = (dirty & 0x40401L) != 0L && progressAnimator != null ? progressAnimator.isAutoStart() : false;
            // the maximum is fixed as soon as a view is bound
            if ((dirty & 0x44001L) != 0L && progressAnimator != null) {
                maxProgress = 1000;
            } else {
                maxProgress = 0;
            }
            // Left text comes from getTitle (bit 2048) and right text from getSubtitle (bit 8192).
            leftText = (dirty & 0x40801L) != 0L && progressAnimator != null ? progressAnimator.getTitle() : null;
            // Right button enabled follows isVisible (bit 4096).
            rightEnabled = (dirty & 0x41001L) != 0L && progressAnimator != null ? progressAnimator.isVisible() : false;
            progress = (dirty & 0x48001L) != 0L && progressAnimator != null ? progressAnimator.getProgress() : 0;
            long rightVisibilityDirty = dirty & 0x60001L;
            // The left bar defaults to GONE (8) and becomes VISIBLE (0) only when isPulsing is
            // true, and the right bar follows isRepeating the same way. Example: pulsing true and
            // repeating false shows the left bar and hides the right one.
            leftProgressVisibility = 8;
            if (rightVisibilityDirty != 0L) {
                boolean rightVisible;
                if (progressAnimator != null) {
                    rightVisible = progressAnimator.isRepeating();
                } else {
                    rightVisible = false;
                }
                if (rightVisibilityDirty != 0L) {
                    dirty |= rightVisible ? 1048576L : 524288L;
                }
                if (!rightVisible) {
                    rightProgressVisibility = 8;
                } else {
                    rightProgressVisibility = 0;
                }
            } else {
                rightProgressVisibility = 0;
            }
            long leftVisibilityDirty = dirty & 0x50001L;
            if (leftVisibilityDirty != 0L) {
                boolean leftVisible;
                if (progressAnimator != null) {
                    leftVisible = progressAnimator.isPulsing();
                } else {
                    leftVisible = false;
                }
                if (leftVisibilityDirty != 0L) {
                    dirty |= leftVisible ? 4194304L : 2097152L;
                }
                if (leftVisible) {
                    leftProgressVisibility = 0;
                }
            } else {
                leftProgressVisibility = 0;
            }
            rightText = (dirty & 0x42001L) != 0L && progressAnimator != null ? progressAnimator.getSubtitle() : null;
        } else {
            leftText = null;
            rightText = null;
            leftEnabled = false;
            maxProgress = 0;
            rightEnabled = false;
            progress = 0;
            rightProgressVisibility = 0;
            leftProgressVisibility = 0;
        }
        // Bit 128 or a full rebind replaces the root background; a null drawable removes it.
        if ((dirty & 0x40080L) != 0L) {
            this.rootLayout.setBackground(rootBackground);
        }
        if ((dirty & 0x40100L) != 0L) {
            this.leftButton.setBackground(leftBackground);
        }
        if ((dirty & 0x40401L) != 0L) {
            this.leftButton.setEnabled(leftEnabled);
        }
        // Runs only on a full rebind: both click forwarders are attached and both bars get
        // background color 0.
        if ((0x40000L & dirty) != 0L) {
            this.leftButton.setOnClickListener(this.leftClickListener);
            this.rightButton.setOnClickListener(this.rightClickListener);
            this.leftProgress.setBackgroundProgressBarColor(0);
            this.rightProgress.setBackgroundProgressBarColor(0);
        }
        if ((dirty & 0x40801L) != 0L) {
            TextViewBinding.setTextIfChanged(this.leftButton, leftText);
        }
        if ((0x40200L & dirty) != 0L) {
            this.leftButton.setTextColor(leftTextColor);
        }
        if ((0x40020L & dirty) != 0L) {
            // One int serves as the style for both buttons; with a null typeface, TextView picks
            // its default face in that style.
            this.leftButton.setTypeface(null, textStyle);
            this.rightButton.setTypeface(null, textStyle);
        }
        if ((0x40010L & dirty) != 0L) {
            this.rightButton.setBackground(rightBackground);
        }
        if ((dirty & 0x41001L) != 0L) {
            this.rightButton.setEnabled(rightEnabled);
        }
        if ((0x42001L & dirty) != 0L) {
            TextViewBinding.setTextIfChanged(this.rightButton, rightText);
        }
        if ((0x40040L & dirty) != 0L) {
            this.rightButton.setTextColor(rightTextColor);
        }
        if ((0x40002L & dirty) != 0L) {
            // A new ColorDrawable is built each time bit 2 or the full-rebind bit is set.
            this.divider.setBackground(new android.graphics.drawable.ColorDrawable(dividerColor));
        }
        // Both bars share one maximum and one progress value and differ only in visibility.
        if ((dirty & 0x44001L) != 0L) {
            this.leftProgress.setMax(maxProgress);
            this.rightProgress.setMax(maxProgress);
        }
        if ((dirty & 0x48001L) != 0L) {
            this.leftProgress.setProgress(progress);
            this.rightProgress.setProgress(progress);
        }
        if ((dirty & 0x50001L) != 0L) {
            // The left bar's visibility is written on bit 65536, bit 1 or a full rebind, and the
            // right bar's on bit 131072, bit 1 or a full rebind.
            this.leftProgress.setVisibility(leftProgressVisibility);
        }
        if ((0x40004L & dirty) != 0L) {
            this.leftProgress.setProgressBarColor(progressColor);
            this.rightProgress.setProgressBarColor(progressColor);
        }
        if ((0x40008L & dirty) != 0L) {
            this.leftProgress.setRounded(rounded);
            this.rightProgress.setRounded(rounded);
        }
        if ((dirty & 0x60001L) != 0L) {
            this.rightProgress.setVisibility(rightProgressVisibility);
        }
    }

    /**
     * Maps animator property ids to dirty bits. Id 0 means the whole object changed (bit 1), and
     * each other id marks one derived value, for example 73 for progress (32768) and 525 for the
     * maximum (16384).
     */
    private boolean onChangeView(ProgressAnimator progressAnimator, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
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
        } else if (fieldId == 727) {
            synchronized (this) {
                this.dirtyFlags |= 4096;
            }
            return true;
        } else if (fieldId == 728) {
            synchronized (this) {
                this.dirtyFlags |= 8192;
            }
            return true;
        } else if (fieldId == 525) {
            synchronized (this) {
                this.dirtyFlags |= 16384;
            }
            return true;
        } else if (fieldId == 73) {
            synchronized (this) {
                this.dirtyFlags |= 32768;
            }
            return true;
        } else if (fieldId == 723) {
            synchronized (this) {
                this.dirtyFlags |= 65536;
            }
            return true;
        } else if (fieldId != 441) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 131072;
            }
            return true;
        }
    }
}
