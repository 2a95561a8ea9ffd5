/*
 * A landscape top-bar binding with a LinearLayout root, left and right buttons, a separator beside
 * each button and a title. It passes null icons to the base class and keeps its views in private
 * fields. Bits are 0x1 (view model), 0x2 (left action), 0x4 (title) and 0x8 (right action), then
 * 0x10 to 0x100 for view-model properties. The 0x200 bit from invalidateAll appears in every mask.
 * Each separator takes the visibility of its neighbouring button, and both share the separator
 * drawable. Clicks with source ids 1 and 2 run the action current at click time.
 */
package com.fenlerix.android.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.library.R;

import com.fenlerix.android.bindingextensions.DataBindingExtensions;
import com.fenlerix.android.generated.callback.OnClickListener;
import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel;
import com.fenlerix.utils.VoidAction;

public class SimpleStringTopBarMobileBindingLandImpl extends SimpleStringTopBarMobileBinding implements OnClickListener.Listener {

    /**
     * Built once in the constructor with source id 2, and attached to the right button only during
     * a full-refresh pass.
     */
    @Nullable
    private final View.OnClickListener rightClickListener;
    @NonNull
    private final ImageView rightSeparator;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final ImageView leftSeparator;
    @Nullable
    private final View.OnClickListener leftClickListener;
    @NonNull
    private final ImageView rightButton;
    @NonNull
    private final ImageView leftButton;
    @NonNull
    private final TextView titleText;

    public SimpleStringTopBarMobileBindingLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 is the root, 1 the left button, 2 the left separator, 3 the title, 4 the
        // right separator and 5 the right button.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, null));
    }
    private SimpleStringTopBarMobileBindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passing null means the base class's leftIcon and rightIcon stay null here. The buttons
        // live in the private fields instead.
        super(bindingComponent, root, 1
            , null
            , null
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.leftSeparator = (ImageView) bindings[2];
        this.leftSeparator.setTag(null);
        this.titleText = (TextView) bindings[3];
        this.titleText.setTag(null);
        this.rightSeparator = (ImageView) bindings[4];
        this.rightSeparator.setTag(null);
        this.rightButton = (ImageView) bindings[5];
        this.rightButton.setTag(null);
        this.leftButton = (ImageView) bindings[1];
        this.leftButton.setTag(null);
        root.setTag(R.id.dataBinding, this);
        rightClickListener = new OnClickListener(this, 2);
        leftClickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x200 is included in every mask in executeBindings, so it refreshes every view
                // and attaches both click listeners.
                mDirtyFlags = 0x200L;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Same variable ids as the portrait binding: 631 left action, 938 view model, 944 title
        // and 635 right action. Any other id returns false.
        if (631 == variableId) {
            setLeftAction((VoidAction) variable);
        }
        else if (938 == variableId) {
            setViewModel((MobileThemeViewModel) variable);
        }
        else if (944 == variableId) {
            setTitle((String) variable);
        }
        else if (635 == variableId) {
            setRightAction((VoidAction) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLeftAction(@Nullable VoidAction LeftAction) {
        // The action is not observed. The stored reference drives the left button's visibility
        // through bit 0x2 and is read again on click.
        this.mLeftAction = LeftAction;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(631);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable MobileThemeViewModel ViewModel) {
        // Registers the view model as local field 0, the only observed input, so its property
        // changes reach onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(938);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(944);
        super.requestRebind();
    }
    @Override
    public void setRightAction(@Nullable VoidAction RightAction) {
        this.mRightAction = RightAction;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(635);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return viewModelTopBarOnChange((MobileThemeViewModel) object, fieldId);
        }
        return false;
    }
    private boolean viewModelTopBarOnChange(MobileThemeViewModel viewModel, int fieldId) {
        // Field 0 sets 0x1, which every view-model mask includes. Then 949 gives 0x10 (panel), 948
        // gives 0x20 (mute), 954 gives 0x40 (separator), 575 gives 0x80 (text color) and 952 gives
        // 0x100 (cancel drawable). 952 maps to 0x40 in the portrait binding, so bit meanings
        // differ between the two classes. Unknown ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 949) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 948) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 954) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 575) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 952) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    // source ids are the ones given to the click listeners in the constructor
    @Override
    public final void onCallbackClick(int sourceId, View clickedView) {
        // A null action makes the click do nothing, and the action is looked up only at click
        // time.
        if (sourceId == 1) {
            VoidAction leftAction = mLeftAction;
            if (leftAction != null) {
                leftAction.execute();
            }
        }
        else if (sourceId == 2) {
            VoidAction rightAction = mRightAction;
            if (rightAction != null) {
                rightAction.execute();
            }
        }
    }

    @Override
    protected void executeBindings() {
        // Snapshot and clear under the lock, so changes made during this pass are kept for the
        // next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        VoidAction leftAction = mLeftAction;
        Drawable searchCancelDrawable = null;
        int menuTextColor = 0;
        Drawable alertPanelRoundedDrawable = null;
        MobileThemeViewModel viewModel = mViewModel;
        VoidAction rightAction = mRightAction;
        Drawable searchSeparatorDrawable = null;
        Drawable alertMuteDrawable = null;
        int leftVisibility = 0;
        boolean leftActionIsNull = false;
        String title = mTitle;
        boolean rightActionIsNull = false;
        int rightVisibility = 0;

        // Runs on a left-action change or a full refresh. A null left action gives GONE, which
        // later hides both the left button and its separator.
        if ((dirtyFlags & 0x202L) != 0) {
                leftActionIsNull = (leftAction == null);
                // marks the chosen branch; these bits are not read afterwards
                if(leftActionIsNull) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
                leftVisibility = ((leftActionIsNull) ? (View.GONE) : (View.VISIBLE));
        }
        // 0x3f1 covers every view-model bit. A 954 change sets 0x40, so only
        // getSearchSeparatorDrawable runs. With no view model the drawables stay null and the
        // color stays 0.
        if ((dirtyFlags & 0x3f1L) != 0) {
                if ((dirtyFlags & 0x211L) != 0 && viewModel != null) {
                    alertPanelRoundedDrawable = viewModel.getAlertPanelRoundedDrawable();
                }
                if ((dirtyFlags & 0x241L) != 0 && viewModel != null) {
                    searchSeparatorDrawable = viewModel.getSearchSeparatorDrawable();
                }
                if ((dirtyFlags & 0x221L) != 0 && viewModel != null) {
                    alertMuteDrawable = viewModel.getAlertMuteDrawable();
                }
                if ((dirtyFlags & 0x301L) != 0 && viewModel != null) {
                    searchCancelDrawable = viewModel.getSearchCancelDrawable();
                }
                if ((dirtyFlags & 0x281L) != 0 && viewModel != null) {
                    menuTextColor = viewModel.getMenuTextColor();
                }
        }
        // Same rule for the right side: a null right action gives GONE for the right button and
        // its separator.
        if ((dirtyFlags & 0x208L) != 0) {
                rightActionIsNull = (rightAction == null);
                if(rightActionIsNull) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
                rightVisibility = ((rightActionIsNull) ? (View.GONE) : (View.VISIBLE));
        }
        if ((dirtyFlags & 0x211L) != 0) {
            this.rootLayout.setBackground(alertPanelRoundedDrawable);
        }
        // Listeners are attached only on a full refresh, since they look up the actions at click
        // time.
        if ((dirtyFlags & 0x200L) != 0) {
            DataBindingExtensions.setOnClickListener(this.leftButton, leftClickListener);
            DataBindingExtensions.setOnClickListener(this.rightButton, rightClickListener);
        }
        // The separator takes the button's visibility, so no separator is left showing next to a
        // missing button.
        if ((dirtyFlags & 0x202L) != 0) {
            this.leftButton.setVisibility(leftVisibility);
            this.leftSeparator.setVisibility(leftVisibility);
        }
        if ((dirtyFlags & 0x221L) != 0) {
            this.leftButton.setImageDrawable(alertMuteDrawable);
        }
        // Both separators get the same drawable object returned by the view model.
        if ((dirtyFlags & 0x241L) != 0) {
            this.leftSeparator.setBackground(searchSeparatorDrawable);
            this.rightSeparator.setBackground(searchSeparatorDrawable);
        }
        if ((dirtyFlags & 0x204L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, title);
        }
        // Without a view model this writes color value 0 to the title.
        if ((dirtyFlags & 0x281L) != 0) {
            this.titleText.setTextColor(menuTextColor);
        }
        if ((dirtyFlags & 0x208L) != 0) {
            this.rightSeparator.setVisibility(rightVisibility);
            this.rightButton.setVisibility(rightVisibility);
        }
        // The right button's image comes from the cancel drawable on bit 0x100, which is 952 here
        // rather than 0x40.
        if ((dirtyFlags & 0x301L) != 0) {
            this.rightButton.setImageDrawable(searchCancelDrawable);
        }
    }
    // flags of bindings still to be executed
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
