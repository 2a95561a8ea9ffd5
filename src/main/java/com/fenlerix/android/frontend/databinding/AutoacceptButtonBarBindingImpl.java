/*
 * Drives the auto-accept button bar: a reject button, a validate button, a coloured background
 * view and two countdown progress bars. Ten setters each store a style value or the view model and
 * set one dirty bit. The view model is also observed as local field 0, and onChangeViewModel maps
 * its property changes to bits 0x400 to 0x20000. executeBindings snapshots the bits, reads only
 * the view-model properties whose bits are set and applies each view update whose mask matches.
 * Clicks on the two buttons return through onClick3 with source ids 1 and 2 and go to the current
 * view model.
 */
package com.fenlerix.android.frontend.databinding;

import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.fenlerix.android.frontend.R;
import com.fenlerix.android.frontend.generated.callback.OnClickListener;
import com.fenlerix.android.view.AutoAcceptButtonBarViewModel;
import com.fenlerix.android.view.ColorizableProgressBar;

public class AutoacceptButtonBarBindingImpl extends AutoacceptButtonBarBinding implements OnClickListener.Listener {

    @Nullable
    private static final SparseIntArray sViewIds = new SparseIntArray();

    static {
        // Only the guideline is found by id, into slot 6; slots 0 to 5 hold the views the
        // constructor captures as fields.
        sViewIds.put(R.id.autoaccept_horizontal_middle_guideline, 6);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final TextView autoacceptActionButtonReject;
    @NonNull
    private final TextView autoacceptBarActionButtonValidate;
    @NonNull
    private final View backgroundView;
    @NonNull
    private final ColorizableProgressBar autoacceptCountdown;
    @NonNull
    private final ColorizableProgressBar autoacceptCountdownBackground;
    /**
     * Both wrappers are created once in the constructor and attached to the buttons only during a
     * full rebind (bit 0x40000).
     */
    @Nullable
    private final View.OnClickListener validateClickListener;
    @Nullable
    private final View.OnClickListener rejectClickListener;

    public AutoacceptButtonBarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 root, 1 reject button, 2 validate button, 3 background view, 4 countdown,
        // 5 countdown background, 6 guideline.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewIds));
    }
    private AutoacceptButtonBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves index 0 for the view model, which setViewModel
        // registers.
        super(bindingComponent, root, 1
            , (Guideline) bindings[6]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.autoacceptActionButtonReject = (TextView) bindings[1];
        this.autoacceptActionButtonReject.setTag(null);
        this.autoacceptBarActionButtonValidate = (TextView) bindings[2];
        this.autoacceptBarActionButtonValidate.setTag(null);
        this.backgroundView = (View) bindings[3];
        this.backgroundView.setTag(null);
        this.autoacceptCountdown = (ColorizableProgressBar) bindings[4];
        this.autoacceptCountdown.setTag(null);
        this.autoacceptCountdownBackground = (ColorizableProgressBar) bindings[5];
        this.autoacceptCountdownBackground.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Source id 2 is the validate button and 1 is the reject button; these are the cases
        // onClick3 switches on, so the ids must stay in step with it.
        validateClickListener = new OnClickListener(this, 2);
        rejectClickListener = new OnClickListener(this, 1);
        // Requested after the listeners exist, because the full-rebind pass is what attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40000 is in every mask executeBindings tests, so this pass applies every view
                // update, including the listeners and the zero background bar colours that only
                // this bit triggers.
                mDirtyFlags = 0x40000L;
        }
        requestRebind();
    }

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
     * Each known id goes to its setter, and unknown ids return false. The int and boolean cases
     * unbox the Object, so passing null for them throws NullPointerException, and a value of the
     * wrong type throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (851 == variableId) {
            setBackgroundColor((int) variable);
        }
        else if (676 == variableId) {
            setProgressColor((int) variable);
        }
        else if (737 == variableId) {
            setRounded((boolean) variable);
        }
        else if (718 == variableId) {
            setSecondaryBackground((Drawable) variable);
        }
        else if (115 == variableId) {
            setTextStyle((int) variable);
        }
        else if (722 == variableId) {
            setSecondaryTextColor((ColorStateList) variable);
        }
        else if (85 == variableId) {
            setContainerBackground((Drawable) variable);
        }
        else if (444 == variableId) {
            setBackgroundDrawable((Drawable) variable);
        }
        else if (449 == variableId) {
            setTextColor((ColorStateList) variable);
        }
        else if (1004 == variableId) {
            setViewModel((AutoAcceptButtonBarViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only the background view reads this value (mask 0x40002), wrapping it in a new ColorDrawable
     * on each pass.
     */
    @Override
    public void setBackgroundColor(int BackgroundColor) {
        this.mBackgroundColor = BackgroundColor;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(851);
        requestRebind();
    }
    /**
     * Applied as the main colour of both countdown bars together (mask 0x40004).
     */
    @Override
    public void setProgressColor(int ProgressColor) {
        this.mProgressColor = ProgressColor;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(676);
        requestRebind();
    }
    /**
     * Applied to both countdown bars together (mask 0x40008).
     */
    @Override
    public void setRounded(boolean Rounded) {
        this.mRounded = Rounded;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(737);
        requestRebind();
    }
    @Override
    public void setSecondaryBackground(@Nullable Drawable SecondaryBackground) {
        this.mSecondaryBackground = SecondaryBackground;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(718);
        requestRebind();
    }
    /**
     * Passed as the style argument of setTypeface(null, style) on both buttons, so the platform's
     * default typeface is used with this style.
     */
    @Override
    public void setTextStyle(int TextStyle) {
        this.mTextStyle = TextStyle;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(115);
        requestRebind();
    }
    /**
     * Colours only the validate button's text; the reject button takes the value from
     * setTextColor.
     */
    @Override
    public void setSecondaryTextColor(@Nullable ColorStateList SecondaryTextColor) {
        this.mSecondaryTextColor = SecondaryTextColor;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(722);
        requestRebind();
    }
    /**
     * Set as the background of the root ConstraintLayout (mask 0x40080).
     */
    @Override
    public void setContainerBackground(@Nullable Drawable ContainerBackground) {
        this.mContainerBackground = ContainerBackground;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(85);
        requestRebind();
    }
    /**
     * Set only on the reject button; the validate button takes its background from
     * setSecondaryBackground.
     */
    @Override
    public void setBackgroundDrawable(@Nullable Drawable BackgroundDrawable) {
        this.mBackgroundDrawable = BackgroundDrawable;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(444);
        requestRebind();
    }
    @Override
    public void setTextColor(@Nullable ColorStateList TextColor) {
        this.mTextColor = TextColor;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(449);
        requestRebind();
    }
    /**
     * updateRegistration moves the local field 0 observer to the new view model. Bit 0x1 is part
     * of every view-model mask, so all eight derived values are re-read on the next pass. Example:
     * swapping in a model sets only 0x1, which updates texts, enabled states, max, progress and
     * both visibilities, but no view driven by the style setters.
     */
    @Override
    public void setViewModel(@Nullable AutoAcceptButtonBarViewModel ViewModel) {
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1004);
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((AutoAcceptButtonBarViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 means the whole model changed and sets 0x1. Each other id sets one bit read by
     * one step: 447 reject enabled, 448 reject text, 720 validate enabled, 721 validate text, 526
     * countdown max, 75 progress, 716 countdown visibility, 442 countdown background visibility.
     * Unknown ids return false and schedule nothing.
     */
    private boolean onChangeViewModel(AutoAcceptButtonBarViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 447) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 448) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 720) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 721) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 526) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 75) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == 716) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        else if (fieldId == 442) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshotting and clearing under the lock keeps bits set while this pass runs for the
        // next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int BackgroundColor = mBackgroundColor;
        int ProgressColor = mProgressColor;
        boolean Rounded = mRounded;
        Drawable SecondaryBackground = mSecondaryBackground;
        int TextStyle = mTextStyle;
        ColorStateList SecondaryTextColor = mSecondaryTextColor;
        Drawable ContainerBackground = mContainerBackground;
        Drawable BackgroundDrawable = mBackgroundDrawable;
        ColorStateList TextColor = mTextColor;
        AutoAcceptButtonBarViewModel viewModel = mViewModel;
        // These defaults stand when the view model is null: both buttons are disabled, their texts
        // are null, max and progress are 0, and both bars end up GONE.
        boolean viewModelRejectEnabled = false;
        String viewModelRejectText = null;
        boolean viewModelValidateEnabled = false;
        String viewModelValidateText = null;
        int viewModelCountdownMax = 0;
        int viewModelProgress = 0;
        int viewModelCountdownVisibility = 0;
        int viewModelCountdownBackgroundVisibility = 0;

        // 0x7fc01 is the union of 0x1, 0x40000 and every view-model property bit, so a pass
        // triggered only by style setters skips reading the view model entirely.
        if ((dirtyFlags & 0x7fc01L) != 0) {
            if ((dirtyFlags & 0x40401L) != 0 && viewModel != null) {
                viewModelRejectEnabled = viewModel.isRejectEnabled();
            }
            // the countdown max is 1000 whenever a view model is bound
            if ((dirtyFlags & 0x44001L) != 0 && viewModel != null) {
                viewModelCountdownMax = 1000;
            }
            if ((dirtyFlags & 0x40801L) != 0 && viewModel != null) {
                viewModelRejectText = viewModel.getRejectText();
            }
            if ((dirtyFlags & 0x41001L) != 0 && viewModel != null) {
                viewModelValidateEnabled = viewModel.isValidateEnabled();
            }
            // Example: a property change with field id 75 leaves only 0x8000, which hits 0x48001
            // and no other view-model mask, so only getProgress is read and only the setProgress
            // calls run.
            if ((dirtyFlags & 0x48001L) != 0 && viewModel != null) {
                viewModelProgress = viewModel.getProgress();
            }
            if ((dirtyFlags & 0x60001L) != 0) {
                boolean viewModelCountdownBackgroundVisible = false;
                if (viewModel != null) {
                    viewModelCountdownBackgroundVisible = viewModel.isCountdownBackgroundVisible();
                }
                if ((dirtyFlags & 0x60001L) != 0) {
                    dirtyFlags |= viewModelCountdownBackgroundVisible ? 0x100000L : 0x80000L;
                }
                // GONE rather than INVISIBLE, so a hidden bar gives up its layout space.
                viewModelCountdownBackgroundVisibility = viewModelCountdownBackgroundVisible ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x50001L) != 0) {
                boolean viewModelCountdownVisible = false;
                if (viewModel != null) {
                    viewModelCountdownVisible = viewModel.isCountdownVisible();
                }
                if ((dirtyFlags & 0x50001L) != 0) {
                    dirtyFlags |= viewModelCountdownVisible ? 0x400000L : 0x200000L;
                }
                viewModelCountdownVisibility = viewModelCountdownVisible ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x42001L) != 0 && viewModel != null) {
                viewModelValidateText = viewModel.getValidateText();
            }
        }
        if ((dirtyFlags & 0x40080L) != 0) {
            this.rootLayout.setBackground(ContainerBackground);
        }
        if ((dirtyFlags & 0x40100L) != 0) {
            this.autoacceptActionButtonReject.setBackground(BackgroundDrawable);
        }
        if ((dirtyFlags & 0x40401L) != 0) {
            this.autoacceptActionButtonReject.setEnabled(viewModelRejectEnabled);
        }
        // Listeners and the zero background bar colour are applied only on a full rebind; no other
        // bit triggers this block.
        if ((dirtyFlags & 0x40000L) != 0) {
            this.autoacceptActionButtonReject.setOnClickListener(rejectClickListener);
            this.autoacceptBarActionButtonValidate.setOnClickListener(validateClickListener);
            this.autoacceptCountdown.setBackgroundProgressBarColor(0);
            this.autoacceptCountdownBackground.setBackgroundProgressBarColor(0);
        }
        if ((dirtyFlags & 0x40801L) != 0) {
            TextViewBindingAdapter.setText(this.autoacceptActionButtonReject, viewModelRejectText);
        }
        if ((dirtyFlags & 0x40200L) != 0) {
            this.autoacceptActionButtonReject.setTextColor(TextColor);
        }
        if ((dirtyFlags & 0x40020L) != 0) {
            this.autoacceptActionButtonReject.setTypeface(null, TextStyle);
            this.autoacceptBarActionButtonValidate.setTypeface(null, TextStyle);
        }
        if ((dirtyFlags & 0x40010L) != 0) {
            this.autoacceptBarActionButtonValidate.setBackground(SecondaryBackground);
        }
        if ((dirtyFlags & 0x41001L) != 0) {
            this.autoacceptBarActionButtonValidate.setEnabled(viewModelValidateEnabled);
        }
        if ((dirtyFlags & 0x42001L) != 0) {
            TextViewBindingAdapter.setText(this.autoacceptBarActionButtonValidate, viewModelValidateText);
        }
        if ((dirtyFlags & 0x40040L) != 0) {
            this.autoacceptBarActionButtonValidate.setTextColor(SecondaryTextColor);
        }
        if ((dirtyFlags & 0x40002L) != 0) {
            this.backgroundView.setBackground(new ColorDrawable(BackgroundColor));
        }
        if ((dirtyFlags & 0x44001L) != 0) {
            // Both bars always receive the same max and progress, so the two stay aligned.
            this.autoacceptCountdown.setMax(viewModelCountdownMax);
            this.autoacceptCountdownBackground.setMax(viewModelCountdownMax);
        }
        if ((dirtyFlags & 0x48001L) != 0) {
            this.autoacceptCountdown.setProgress(viewModelProgress);
            this.autoacceptCountdownBackground.setProgress(viewModelProgress);
        }
        if ((dirtyFlags & 0x50001L) != 0) {
            this.autoacceptCountdown.setVisibility(viewModelCountdownVisibility);
        }
        if ((dirtyFlags & 0x40004L) != 0) {
            this.autoacceptCountdown.setProgressBarColor(ProgressColor);
            this.autoacceptCountdownBackground.setProgressBarColor(ProgressColor);
        }
        if ((dirtyFlags & 0x40008L) != 0) {
            this.autoacceptCountdown.setRounded(Rounded);
            this.autoacceptCountdownBackground.setRounded(Rounded);
        }
        // The background bar's visibility follows its own property (mask 0x60001), independently
        // of the foreground bar (mask 0x50001).
        if ((dirtyFlags & 0x60001L) != 0) {
            this.autoacceptCountdownBackground.setVisibility(viewModelCountdownBackgroundVisibility);
        }
    }

    /**
     * Reads mViewModel at click time rather than the value from the last bind, so a click after
     * setViewModel(null) does nothing. Unknown source ids are ignored.
     */
    @Override
    public final void onClick3(int sourceId , View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                AutoAcceptButtonBarViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onRejectClicked();
                }
                break;
            }
            case 2: {
                AutoAcceptButtonBarViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onValidateClicked();
                }
                break;
            }
        }
    }
    // dirty flags: 0x1 view model, 0x2 to 0x200 bound variables, 0x400 to 0x20000 view model properties, 0x40000 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
