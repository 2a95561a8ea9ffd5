/*
 * Binds a top bar row to a theme view model, a title string and two optional click actions. Each
 * setter stores its value, sets a dirty bit and requests a rebind. Changes inside the observed
 * view model come in through onFieldChange and set their own bits. executeBindings then takes and
 * clears the bits under the lock and updates only the views whose inputs changed. The two click
 * callbacks lead to onClick, which runs whichever action is current at click time.
 */
package com.fenlerix.android.frontend.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Implementing the callback listener sends both click callbacks built in the constructor back into
 * this object's onClick, each with its own source id.
 */
public class SimpleResTopBarBindingImpl extends SimpleResTopBarBinding implements com.fenlerix.android.frontend.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.ImageView mboundView4;
    @NonNull
    private final android.widget.ImageView mboundView5;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mLeftClickCallback;
    @Nullable
    private final android.view.View.OnClickListener mRightClickCallback;
    // dirty bits: 0x1 viewModel, 0x2 leftAction, 0x4 title, 0x8 rightAction,
    // 0x10 to 0x100 view model properties, 0x200 rebind everything
    private long mDirtyFlags = 0xffffffffffffffffL;

    public SimpleResTopBarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the six bound views of the layout into an array indexed 0 to 5,
        // which the private constructor casts in that order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private SimpleResTopBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots; in this class only slot 0, used by
        // setViewModel, is ever registered.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // listeners
        mLeftClickCallback = new com.fenlerix.android.frontend.generated.callback.OnClickListener(this, 1);
        mRightClickCallback = new com.fenlerix.android.frontend.generated.callback.OnClickListener(this, 2);
        // Marks everything dirty, so the first binding pass sets listeners, visibilities, text and
        // colours even if no setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR is enough here, because 0x200 alone matches every mask
                // tested in executeBindings.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including bits from view model changes not yet bound.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches by variable id to the matching setter; an unknown id changes nothing and
        // returns false, so the caller learns this layout has no such variable.
        boolean variableSet = true;
        if (154 == variableId) {
            setLeftAction((com.fenlerix.utils.VoidAction) variable);
        }
        else if (66 == variableId) {
            setViewModel((com.fenlerix.androidCommons.activity.utils.ThemeViewModel) variable);
        }
        else if (141 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (157 == variableId) {
            setRightAction((com.fenlerix.utils.VoidAction) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the action that onClick reads later, marks bit 0x8 so the next pass recomputes the
     * visibility of the two right-side views, and notifies id 157; a null action hides them.
     */
    public void setRightAction(@Nullable com.fenlerix.utils.VoidAction RightAction) {

        this.mRightAction = RightAction;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(157);
        super.requestRebind();
    }
    /**
     * The title affects only the text view, through bit 0x4; null is passed on to
     * TextViewBindingAdapter.setText as is.
     */
    public void setTitle(@Nullable java.lang.String Title) {

        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(141);
        super.requestRebind();
    }
    /**
     * Same pattern as the right action, with bit 0x2 and the two left-side views.
     */
    public void setLeftAction(@Nullable com.fenlerix.utils.VoidAction LeftAction) {

        this.mLeftAction = LeftAction;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(154);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.fenlerix.androidCommons.activity.utils.ThemeViewModel ViewModel) {
        // Registers the new view model in observable slot 0, so its property changes come back
        // through onFieldChange with local id 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is in every view-model mask, so a new view model rereads all five of its
            // properties.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // Slot 0 is the only registered observable, so any other local id is ignored and reports
        // no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.fenlerix.androidCommons.activity.utils.ThemeViewModel) observable, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.fenlerix.androidCommons.activity.utils.ThemeViewModel ViewModel, int fieldId) {
        // Field id 0 means the whole object changed and sets the broad 0x1 bit; each other known
        // id sets one narrow bit, and returning true tells the base class a rebind is needed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 452) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 551) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 560) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 60) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 369) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        // Unknown property ids leave the flags alone and return false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step, so a setter called during this pass sets
        // fresh bits that lead to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read once into a local, so the whole pass works from one snapshot.
        com.fenlerix.utils.VoidAction leftAction = mLeftAction;
        com.fenlerix.androidCommons.activity.utils.ThemeViewModel viewModel = mViewModel;
        java.lang.String title = mTitle;
        com.fenlerix.utils.VoidAction rightAction = mRightAction;
        boolean leftActionNotNull = false;
        int leftActionVisibility = 0;
        int viewModelMainForegroundColor = 0;
        android.graphics.drawable.Drawable viewModelMainBackgroundColor = null;
        android.graphics.drawable.Drawable viewModelMainBackgroundHighlightColor = null;
        android.graphics.drawable.Drawable viewModelLeftIcon = null;
        android.graphics.drawable.Drawable viewModelRightIcon = null;
        boolean rightActionNotNull = false;
        int rightActionVisibility = 0;

        // Mask 0x202 means either leftAction changed or everything is being rebound.
        if ((dirtyFlags & 0x202L) != 0) {

            leftActionNotNull = (leftAction) != (null);
            if ((dirtyFlags & 0x202L) != 0) {
                if(leftActionNotNull) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }

            // the left button and its separator are shown only with a left action
            leftActionVisibility = leftActionNotNull ? View.VISIBLE : View.GONE;
        }
        // 0x3f1 is the union of every view-model mask below, so all reads are skipped when neither
        // the view model nor any of its properties changed.
        if ((dirtyFlags & 0x3f1L) != 0) {


            if ((dirtyFlags & 0x211L) != 0) {
                    // With a null view model the drawables stay null and the colour stays 0. The
                    // views then get no backgrounds or icons, and a text colour of 0, which is
                    // fully transparent.
                    if (viewModel != null) {
                        // read viewModel.mainBackgroundColor
                        viewModelMainBackgroundColor = viewModel.getMainBackgroundColor();
                    }
            }
            if ((dirtyFlags & 0x241L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.mainBackgroundHighlightColor
                        viewModelMainBackgroundHighlightColor = viewModel.getMainBackgroundHighlightColor();
                    }
            }
            if ((dirtyFlags & 0x221L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.leftIcon
                        viewModelLeftIcon = viewModel.getLeftIcon();
                    }
            }
            if ((dirtyFlags & 0x301L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.rightIcon
                        viewModelRightIcon = viewModel.getRightIcon();
                    }
            }
            if ((dirtyFlags & 0x281L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.mainForegroundColor
                        viewModelMainForegroundColor = viewModel.getMainForegroundColor();
                    }
            }
        }
        if ((dirtyFlags & 0x208L) != 0) {

            rightActionNotNull = (rightAction) != (null);
            if ((dirtyFlags & 0x208L) != 0) {
                if(rightActionNotNull) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }

            // the right button and its separator are shown only with a right action
            rightActionVisibility = rightActionNotNull ? View.VISIBLE : View.GONE;
        }

        if ((dirtyFlags & 0x211L) != 0) {

            this.mboundView0.setBackground(viewModelMainBackgroundColor);
        }
        // Click listeners are attached only on a full rebind; because onClick reads the action
        // fields at click time, replacing an action later needs no new listener.
        if ((dirtyFlags & 0x200L) != 0) {

            com.fenlerix.android.bindingextensions.DataBindingExtensions.setOnClick(this.mboundView1, mLeftClickCallback);
            com.fenlerix.android.bindingextensions.DataBindingExtensions.setOnClick(this.mboundView5, mRightClickCallback);
        }
        if ((dirtyFlags & 0x202L) != 0) {

            this.mboundView1.setVisibility(leftActionVisibility);
            this.mboundView2.setVisibility(leftActionVisibility);
        }
        if ((dirtyFlags & 0x221L) != 0) {

            this.mboundView1.setImageDrawable(viewModelLeftIcon);
        }
        // mboundView2 and mboundView4 share the highlight background, while their visibility
        // follows the left and the right action respectively.
        if ((dirtyFlags & 0x241L) != 0) {

            this.mboundView2.setBackground(viewModelMainBackgroundHighlightColor);
            this.mboundView4.setBackground(viewModelMainBackgroundHighlightColor);
        }
        if ((dirtyFlags & 0x204L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, title);
        }
        if ((dirtyFlags & 0x281L) != 0) {

            this.mboundView3.setTextColor(viewModelMainForegroundColor);
        }
        if ((dirtyFlags & 0x208L) != 0) {

            this.mboundView4.setVisibility(rightActionVisibility);
            this.mboundView5.setVisibility(rightActionVisibility);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            this.mboundView5.setImageDrawable(viewModelRightIcon);
        }
    }
    // callback impls
    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // rightAction
        com.fenlerix.utils.VoidAction rightAction = mRightAction;
        // rightAction != null
        boolean rightActionJavaLangObjectNull = false;
        // leftAction
        com.fenlerix.utils.VoidAction leftAction = mLeftAction;
        // leftAction != null
        boolean leftActionJavaLangObjectNull = false;



        // Reads the action at click time, so a setter call made after binding takes effect at
        // once; a null action or an unknown source id makes the click do nothing.
        switch(sourceId) {
            case 1: {
                // leftAction != null
                leftActionJavaLangObjectNull = (leftAction) != (null);
                if (leftActionJavaLangObjectNull) {
                        leftAction.execute();
                }
                break;
            }
            case 2: {
                // rightAction != null
                rightActionJavaLangObjectNull = (rightAction) != (null);
                if (rightActionJavaLangObjectNull) {
                        rightAction.execute();
                }
                break;
            }
        }
    }
}
