/*
 * Binds a constraint-layout top bar to four inputs. The title sets the text, each icon is shown
 * only while its action is non-null, and the theme view model supplies drawables and the title
 * color. Setters raise bits 0x1 (view model), 0x2 (left action), 0x4 (title) and 0x8 (right
 * action), and view-model property changes raise 0x10 to 0x80. executeBindings snapshots the bits
 * and updates only the views whose mask matches. The 0x100 bit from invalidateAll is part of every
 * mask. Clicks come through two listeners tagged with source ids 1 and 2, and each runs the action
 * held at the moment of the click.
 */
package com.fenlerix.android.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.library.R;

import com.fenlerix.android.bindingextensions.DataBindingExtensions;
import com.fenlerix.android.generated.callback.OnClickListener;
import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel;
import com.fenlerix.utils.VoidAction;

public class SimpleStringTopBarMobileBindingImpl extends SimpleStringTopBarMobileBinding implements OnClickListener.Listener {

    /**
     * Built once in the constructor with source id 1, and attached to the left icon only during a
     * full-refresh pass.
     */
    @Nullable
    private final View.OnClickListener leftClickListener;
    @NonNull
    private final TextView titleText;
    @Nullable
    private final View.OnClickListener rightClickListener;
    @NonNull
    private final ConstraintLayout rootLayout;

    public SimpleStringTopBarMobileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots with no id map: slot 0 is the root layout, 1 the left icon, 2 the right icon
        // and 3 the title text.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }
    private SimpleStringTopBarMobileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            );
        // Clears the tags of the icons, root and title once they are held in fields.
        this.leftIcon.setTag(null);
        this.rightIcon.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[3];
        this.titleText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // The listeners are created before invalidateAll, so they exist when the first pass
        // attaches them.
        leftClickListener = new OnClickListener(this, 1);
        rightClickListener = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 is included in every mask tested in executeBindings, so this one bit
                // refreshes every view and attaches the click listeners.
                mDirtyFlags = 0x100L;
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
        // Maps variable ids to setters: 631 is the left action, 938 the view model, 944 the title
        // and 635 the right action. Unknown ids return false.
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
        // Action objects are not registered for observation. Only the reference is stored, and bit
        // 0x2 updates the left icon's visibility.
        this.mLeftAction = LeftAction;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(631);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable MobileThemeViewModel ViewModel) {
        // The view model is the only observed input, registered as local field 0 so its property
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
        // Field 0 means the whole object changed and sets 0x1, which every view-model mask
        // includes. Each specific id sets one bit: 949 gives 0x10 (panel background), 948 gives
        // 0x20 (mute drawable), 952 gives 0x40 (cancel drawable) and 575 gives 0x80 (menu text
        // color). Other ids return false and cause no rebind.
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
        else if (fieldId == 952) {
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
        return false;
    }

    // source ids are the ones given to the click listeners in the constructor
    @Override
    public final void onCallbackClick(int sourceId, View clickedView) {
        // The action is read when the click happens, so swapping actions changes click behavior
        // without a rebind. A null action makes the click do nothing.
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
        // Snapshot and clear under the lock, so changes made during the pass are kept for the next
        // one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int menuTextColor = 0;
        Drawable searchCancelDrawable = null;
        boolean leftActionIsNull = false;
        VoidAction leftAction = mLeftAction;
        Drawable alertPanelRoundedDrawable = null;
        MobileThemeViewModel viewModel = mViewModel;
        Drawable alertMuteDrawable = null;
        int leftIconVisibility = 0;
        String title = mTitle;
        boolean rightActionIsNull = false;
        int rightIconVisibility = 0;
        VoidAction rightAction = mRightAction;

        // Runs on a left-action change or a full refresh. For example, setLeftAction(null) sets
        // 0x2, so leftActionIsNull becomes true and the icon becomes GONE.
        if ((dirtyFlags & 0x102L) != 0) {
                leftActionIsNull = (leftAction == null);
                // marks the chosen branch; these bits are not read afterwards
                if(leftActionIsNull) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
                leftIconVisibility = ((leftActionIsNull) ? (View.GONE) : (View.VISIBLE));
        }
        // 0x1f1 is the union of all view-model bits. Each getter below runs only when its own bit,
        // 0x1 or 0x100 is set and the view model is non-null. A 948 change sets just 0x20, so only
        // getAlertMuteDrawable is called. With no view model the drawables stay null and the color
        // stays 0.
        if ((dirtyFlags & 0x1f1L) != 0) {
                if ((dirtyFlags & 0x111L) != 0 && viewModel != null) {
                    alertPanelRoundedDrawable = viewModel.getAlertPanelRoundedDrawable();
                }
                if ((dirtyFlags & 0x121L) != 0 && viewModel != null) {
                    alertMuteDrawable = viewModel.getAlertMuteDrawable();
                }
                if ((dirtyFlags & 0x141L) != 0 && viewModel != null) {
                    searchCancelDrawable = viewModel.getSearchCancelDrawable();
                }
                if ((dirtyFlags & 0x181L) != 0 && viewModel != null) {
                    menuTextColor = viewModel.getMenuTextColor();
                }
        }
        if ((dirtyFlags & 0x108L) != 0) {
                rightActionIsNull = (rightAction == null);
                if(rightActionIsNull) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
                rightIconVisibility = ((rightActionIsNull) ? (View.GONE) : (View.VISIBLE));
        }
        // Listeners are attached only on a full refresh. They read the current actions at click
        // time, so later action changes need no reattachment.
        if ((dirtyFlags & 0x100L) != 0) {
            DataBindingExtensions.setOnClickListener(this.leftIcon, leftClickListener);
            DataBindingExtensions.setOnClickListener(this.rightIcon, rightClickListener);
        }
        // Visibility comes from the left action only. The image itself is set separately from the
        // view model below.
        if ((dirtyFlags & 0x102L) != 0) {
            this.leftIcon.setVisibility(leftIconVisibility);
        }
        // The left icon shows the mute drawable and the right icon the cancel drawable, whichever
        // actions are bound.
        if ((dirtyFlags & 0x121L) != 0) {
            this.leftIcon.setImageDrawable(alertMuteDrawable);
        }
        if ((dirtyFlags & 0x141L) != 0) {
            this.rightIcon.setImageDrawable(searchCancelDrawable);
        }
        if ((dirtyFlags & 0x108L) != 0) {
            this.rightIcon.setVisibility(rightIconVisibility);
        }
        // The root background is the view model's rounded panel drawable, or null when there is no
        // view model.
        if ((dirtyFlags & 0x111L) != 0) {
            this.rootLayout.setBackground(alertPanelRoundedDrawable);
        }
        // The title is applied only when it changes or on a full refresh.
        if ((dirtyFlags & 0x104L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, title);
        }
        // Without a view model this writes color value 0 to the title.
        if ((dirtyFlags & 0x181L) != 0) {
            this.titleText.setTextColor(menuTextColor);
        }
    }
    // flags of bindings still to be executed
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
