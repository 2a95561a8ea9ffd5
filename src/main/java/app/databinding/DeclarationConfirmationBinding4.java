/*
 * Keeps a row of five images, two divider views and a text label in step with three inputs: a
 * theme object that supplies drawables and colors, a declaration view model, and a boolean that
 * picks which arrow pair is shown. Setters and property callbacks only OR bits into mDirtyFlags
 * and request a rebind. executeBindings later snapshots those bits and recomputes and applies just
 * the values whose bits are set. The view model's icon LiveData is re-registered on each relevant
 * pass, so its updates come back through onFieldChange. A click on the root FrameLayout calls
 * toggleHeld on the current view model, if one is set.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import alert.MapThemeResources;
import app.binding.BindingTags;
import androidx.databinding.adapters.TextViewBindingAdapter;
import alert.icon.DrasaTroViewModel;
import alert.icon.AlertIconState;
import app.listeners.PositionClickListener;

import com.fenlerix.android.R;

/**
 * Binds an DrasaTroViewModel, an MapThemeResources and a visibility flag onto a row of
 * five images, two dividers and a label. A click on the root toggles the held state.
 */
public final class DeclarationConfirmationBinding4 extends AlertImagesBinding implements PositionClickListener.ClickCallback {

    private final FrameLayout mRoot;

    private final PositionClickListener mClickHandler;

    /**
     * Maps the rectangle's view id to slot 9, so mapBindings can place that view, which is looked
     * up by id, into the ten-entry bindings array.
     */
    private static final SparseIntArray sViewIdMap;
    static {
        sViewIdMap = new SparseIntArray();
        sViewIdMap.put(R.id.declaration_confirmation_rectangle, 9);
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with the
     * full-rebind bit 0x4000 before the first pass.
     */
    private long mDirtyFlags = -1L;

    public DeclarationConfirmationBinding4(DataBindingComponent bindingComponent, View root) {
        // Index 0 of the ten slots is the root FrameLayout and index 9 is the rectangle taken from
        // sViewIdMap.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewIdMap));
    }

    private DeclarationConfirmationBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ImageView) bindings[7]
                , (ImageView) bindings[4]
                , (ImageView) bindings[6]
                , (TextView) bindings[8]
                , (ConstraintLayout) bindings[9]
                , (View) bindings[1]
                , (View) bindings[2]
                , (ImageView) bindings[3]
                , (ImageView) bindings[5]
        );
        // Clears the binding tags left on the mapped views once they are captured, then marks the
        // root with this binding so it can be found from the view.
        this.imageFirst.setTag(null);
        this.imageSecond.setTag(null);
        this.imageThird.setTag(null);
        this.labelView.setTag(null);
        this.dividerFirst.setTag(null);
        this.dividerSecond.setTag(null);
        this.mRoot = (FrameLayout) bindings[0];
        this.mRoot.setTag(null);
        this.imageFourth.setTag(null);
        this.imageFifth.setTag(null);
        root.setTag(BindingTags.dataBinding, this);
        // One listener with id 1 serves the root; its clicks come back through onItemClick, and
        // executeBindings attaches it only on the full-rebind pass.
        mClickHandler = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4000L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeSignDataIconViewModel((LiveData) object, fieldId);
            case 2:
                return onChangeSignData((DrasaTroViewModel) object, fieldId);
            case 1:
                return onChangeSpeedData((MapThemeResources) object, fieldId);
        }
        return false;
    }

    /**
     * Property id 0 means the whole view model changed and gets the same bit 0x4 as replacing it.
     * Ids 140, 997 and 161 each get their own bit so only dependent values are redone; for
     * example, 161 sets 0x2000, which mask 0x6004 tests to refresh just the label text.
     */
    private boolean onChangeSignData(DrasaTroViewModel object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 140) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        } else if (fieldId == 997) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        } else if (fieldId == 161) {
            synchronized (this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Id 0 sets 0x2, which every theme-driven mask contains. Each named property sets one bit, so
     * a change reloads only the views whose masks include it; for example, property 154 sets 0x40,
     * and mask 0x4042 then reloads only the fourth image's up arrow.
     */
    private boolean onChangeSpeedData(MapThemeResources object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 163) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 158) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == 154) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        } else if (fieldId == 152) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        } else if (fieldId == 155) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        } else if (fieldId == 153) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        } else if (fieldId == 165) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * A value change of the icon LiveData sets 0x1, which together with 0x4 and 0x4000 makes up
     * the mask 0x4005 that reloads the first image.
     */
    private boolean onChangeSignDataIconViewModel(LiveData object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 956:
                setSpeedData((MapThemeResources) variable);
                return true;
            case 409:
                setVisible((Boolean) variable);
                return true;
            case 35:
                setSignData((DrasaTroViewModel) variable);
                return true;
        }
        return false;
    }

    @Override
    public void setSignData(DrasaTroViewModel signData) {
        // Slot 2 moves the property-change listener to the new view model, so its later changes
        // arrive as local field 2 in onFieldChange.
        updateRegistration(2, signData);
        this.signData = signData;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(35);
        requestRebind();
    }

    @Override
    public void setVisible(boolean visible) {
        // The flag has no listener, so only this setter ever marks its bit 0x8.
        this.visibleFlag = visible;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(409);
        requestRebind();
    }

    @Override
    public void setSpeedData(MapThemeResources speedData) {
        // Slot 1 registration routes property changes on the new theme to onChangeSpeedData.
        updateRegistration(1, speedData);
        this.speedData = speedData;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(956);
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Reads and clears the bits in one locked step; a setter running during this pass sets
        // fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each input is read once so every value computed in this pass comes from the same
        // objects.
        final MapThemeResources speedData = this.speedData;
        final boolean visibleFlag = this.visibleFlag;
        final DrasaTroViewModel signData = this.signData;

        Drawable imageFourthArrowUp = null;
        Drawable imageThirdArrowDownUnselected = null;
        Drawable imageSecondArrowDown = null;
        Drawable dividerFirstBackground = null;
        Drawable imageFifthArrowUpUnselected = null;
        int labelViewTextColor = 0;

        // 0x47d2 is the union of the theme-driven masks below. With no theme each drawable stays
        // null and the text color stays 0, which is fully transparent, and those values are still
        // applied to the views.
        if ((dirtyFlags & 0x47d2L) != 0) {

            if (((dirtyFlags & 0x4042L) != 0)
                    && speedData != null) {

                imageFourthArrowUp = speedData.getDrawable(
                        R.drawable.declaration_confirmation_arrow_up);
            }

            if (((dirtyFlags & 0x4202L) != 0)
                    && speedData != null) {

                imageThirdArrowDownUnselected = speedData.getDrawable(
                        R.drawable.declaration_confirmation_arrow_down_unselected);
            }

            if (((dirtyFlags & 0x4082L) != 0)
                    && speedData != null) {

                imageSecondArrowDown = speedData.getDrawable(
                        R.drawable.declaration_confirmation_arrow_down);
            }

            if (((dirtyFlags & 0x4012L) != 0)
                    && speedData != null) {

                dividerFirstBackground = speedData.getDeclareRectangleBackground();
            }

            if (((dirtyFlags & 0x4102L) != 0)
                    && speedData != null) {

                imageFifthArrowUpUnselected = speedData.getDrawable(
                        R.drawable.declaration_confirmation_arrow_up_unselected);
            }

            if (((dirtyFlags & 0x4402L) != 0)
                    && speedData != null) {

                labelViewTextColor = speedData.getColor(
                        R.color.DeclarationConfirmationTextColor);
            }
        }

        int imageSecondVisibility = 0;
        int imageFourthVisibility = 0;
        boolean notVisibleFlag = false;
        // Bits above 0x4000 are set only in this local copy to record which branch was taken, so
        // later masks such as 0x8800000 and 0x180000 can depend on the outcome.
        if ((dirtyFlags & 0x500cL) != 0) {

            if ((dirtyFlags & 0x4008L) != 0) {
                if (visibleFlag) {
                    dirtyFlags |= 0x10000L | 0x40000L;
                } else {
                    dirtyFlags |= 0x8000L | 0x20000L;
                }
            }
            if ((dirtyFlags & 0x500cL) != 0) {
                dirtyFlags |= visibleFlag ? 0x1000000L : 0x800000L;
            }
            if ((dirtyFlags & 0x4008L) != 0) {
                // Example: visibleFlag true shows the second image and hides the fourth; false
                // does the reverse, so exactly one of the two is shown.
                imageSecondVisibility = visibleFlag ? View.VISIBLE : View.GONE;
                imageFourthVisibility = visibleFlag ? View.GONE : View.VISIBLE;
            }
            notVisibleFlag = !visibleFlag;
            if ((dirtyFlags & 0x500cL) != 0) {
                dirtyFlags |= notVisibleFlag ? 0x10000000L : 0x8000000L;
            }
        }

        String signDataValidationLabel = null;
        Drawable imageFirstsignDataIconViewModelDrawable = null;
        boolean signDataIsValid = false;
        if ((dirtyFlags & 0x6837L) != 0) {

            if (((dirtyFlags & 0x6004L) != 0)
                    && signData != null) {

                signDataValidationLabel = signData.getValidationLabel2();
            }

            // Runs when the view model is replaced, its icon LiveData changes, or on a full pass.
            // It re-points the slot 0 observer at the current view model's LiveData; a null view
            // model or a null current value leaves the first image's drawable null.
            if ((dirtyFlags & 0x4005L) != 0) {

                LiveData<AlertIconState> signDataIconViewModel = null;
                if (signData != null) {

                    signDataIconViewModel = signData.getIconViewModel();
                }
                updateLiveDataRegistration(0, signDataIconViewModel);

                AlertIconState signDataIconState = null;
                if (signDataIconViewModel != null) {
                    signDataIconState = signDataIconViewModel.getValue();
                }
                if (signDataIconState != null) {

                    imageFirstsignDataIconViewModelDrawable = signDataIconState.getDrawable();
                }
            }

            if ((dirtyFlags & 0x4836L) != 0) {

                if (signData != null) {

                    signDataIsValid = signData.isValid();
                }
                if ((dirtyFlags & 0x4836L) != 0) {
                    // Records validity as 0x100000 (valid) or 0x80000 (not valid) so the next
                    // block knows which second-divider background to load.
                    dirtyFlags |= signDataIsValid ? 0x100000L : 0x80000L;
                }
            }
        }

        Drawable dividerSecondBackground = null;
        // A valid declaration loads the critical rectangle drawable straight into
        // dividerSecondBackground; an invalid one refetches the regular rectangle background into
        // dividerFirstBackground, which the later step copies across.
        if ((dirtyFlags & 0x180000L) != 0) {

            if (((dirtyFlags & 0x100000L) != 0)
                    && speedData != null) {

                dividerSecondBackground = speedData.getDrawable(
                        R.drawable.critical_declare_rectangle_background);
            }

            if (((dirtyFlags & 0x80000L) != 0)
                    && speedData != null) {

                dividerFirstBackground = speedData.getDeclareRectangleBackground();
            }
        }

        boolean signDataNotBothDirections = false;
        if ((dirtyFlags & 0x8800000L) != 0) {

            boolean signDataIsBothDirections = false;
            if (signData != null) {

                signDataIsBothDirections = signData.isBothDirections();
            }
            signDataNotBothDirections = !signDataIsBothDirections;
        }

        // A valid declaration keeps the critical background, otherwise the regular one is shown.
        if ((dirtyFlags & 0x4836L) != 0) {
            if (!signDataIsValid) {
                dividerSecondBackground = dividerFirstBackground;
            }
        } else {
            dividerSecondBackground = null;
        }

        int imageThirdVisibility = 0;
        int imageFifthVisibility = 0;
        if ((dirtyFlags & 0x500cL) != 0) {

            // Example: visibleFlag true with a two-way declaration hides the fifth image and shows
            // the third; false shows the fifth and hides the third; a one-way declaration hides
            // both either way.
            boolean hideImageFifth = visibleFlag ? true : signDataNotBothDirections;
            boolean hideImageThird = notVisibleFlag ? true : signDataNotBothDirections;
            if ((dirtyFlags & 0x500cL) != 0) {
                dirtyFlags |= hideImageFifth ? 0x4000000L : 0x2000000L;
            }
            if ((dirtyFlags & 0x500cL) != 0) {
                dirtyFlags |= hideImageThird ? 0x400000L : 0x200000L;
            }

            imageFifthVisibility = hideImageFifth ? View.GONE : View.VISIBLE;
            imageThirdVisibility = hideImageThird ? View.GONE : View.VISIBLE;
        }

        // From here each view is written only when one of its input bits is dirty, using the
        // values computed above.
        if ((dirtyFlags & 0x4005L) != 0) {

            this.imageFirst.setImageDrawable(imageFirstsignDataIconViewModelDrawable);
        }

        if ((dirtyFlags & 0x4082L) != 0) {

            this.imageSecond.setImageDrawable(imageSecondArrowDown);
        }

        if ((dirtyFlags & 0x4008L) != 0) {

            imageSecond.setVisibility(imageSecondVisibility);
            imageFourth.setVisibility(imageFourthVisibility);
        }

        if ((dirtyFlags & 0x4202L) != 0) {

            this.imageThird.setImageDrawable(imageThirdArrowDownUnselected);
        }

        if ((dirtyFlags & 0x500cL) != 0) {

            imageThird.setVisibility(imageThirdVisibility);
            imageFifth.setVisibility(imageFifthVisibility);
        }

        if ((dirtyFlags & 0x6004L) != 0) {

            TextViewBindingAdapter.setText(this.labelView, signDataValidationLabel);
        }

        if ((dirtyFlags & 0x4402L) != 0) {

            this.labelView.setTextColor(labelViewTextColor);
        }

        if ((dirtyFlags & 0x4012L) != 0) {

            dividerFirst.setBackground(dividerFirstBackground);
        }

        if ((dirtyFlags & 0x4836L) != 0) {

            // Receives the critical drawable when valid, otherwise the same regular background as
            // the first divider; without a theme it gets null.
            dividerSecond.setBackground(dividerSecondBackground);
        }

        if ((dirtyFlags & 0x4000L) != 0) {

            // The handler never changes, so it is attached only on a full pass.
            mRoot.setOnClickListener(mClickHandler);
        }

        if ((dirtyFlags & 0x4042L) != 0) {

            this.imageFourth.setImageDrawable(imageFourthArrowUp);
        }

        if ((dirtyFlags & 0x4102L) != 0) {

            this.imageFifth.setImageDrawable(imageFifthArrowUpUnselected);
        }
    }

    @Override
    public final void onItemClick(int position) {
        DrasaTroViewModel signData = this.signData;
        boolean booleanssignData = (signData != null) ? true : false;

        if (booleanssignData) {
            signData.toggleHeld();
        }
    }
}
