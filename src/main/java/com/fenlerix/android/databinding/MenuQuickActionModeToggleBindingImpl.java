/*
 * Drives a toggle row from a quick-action item, a theme and a percent value. Setters and change
 * callbacks set bits in mDirtyFlags and request a rebind. executeBindings reads only the values
 * whose bits are set, rebuilds rounded backgrounds for the root and background views, colours both
 * labels and sets both icons. It also moves the background view within its ConstraintLayout parent
 * depending on whether the item is expanded exclusively. Bit 0x1 is the item, 0x2 the theme, 0x4
 * the percent, 0x8 to 0x100 item and theme properties, and 0x200 a full refresh; a click on the
 * root view reaches onCallbackClick.
 */
package com.fenlerix.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.fenlerix.android.R;
import com.fenlerix.android.icoyote.view.utils.RoundedRectDrawableUtils;

public class MenuQuickActionModeToggleBindingImpl extends MenuQuickActionModeToggleBinding implements com.fenlerix.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The guideline has no bindings and is found by its id. It takes index 7, after the views
        // at indexes 0 to 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.expertModeToggleMiddleGuideline, 7);
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public MenuQuickActionModeToggleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: seven bound views plus the guideline.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 2 local observable slots, one for the item and one for the theme; percent gets none.
     * Each cast relies on the view's index in the layout.
     */
    private MenuQuickActionModeToggleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (android.view.View) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (android.view.View) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.rootView.setTag(null);
        this.toggleIcon.setTag(null);
        this.toggleLabel.setTag(null);
        this.secondIcon.setTag(null);
        this.secondLabel.setTag(null);
        this.backgroundView.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new com.fenlerix.android.generated.callback.OnClickListener(this, 1);
        // Runs last, once the views and the click callback exist, so the first pass can attach the
        // listener.
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x200. Every mask in executeBindings contains that bit, so each view
     * and the click listener are set again.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * Ids 959, 66 and 788 map to the setters, and any other id returns false. For 788 the cast
     * unboxes the value, so it must be a non-null Float.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (959 == variableId) {
            setQuickActionItem((com.fenlerix.android.mobile.viewmodels.menu.QuickActionMenuItemViewModel) variable);
        }
        else if (66 == variableId) {
            setTheme((com.fenlerix.android.mobile.app.theme.MobileThemeViewModel) variable);
        }
        else if (788 == variableId) {
            setPercent((float) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setQuickActionItem(@Nullable com.fenlerix.android.mobile.viewmodels.menu.QuickActionMenuItemViewModel QuickActionItem) {
        updateRegistration(0, QuickActionItem);
        this.quickActionItem = QuickActionItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        } 
        notifyPropertyChanged(959);
        super.requestRebind();
    }
    @Override
    public void setTheme(@Nullable com.fenlerix.android.mobile.app.theme.MobileThemeViewModel ThemeViewModel) {
        updateRegistration(1, ThemeViewModel);
        this.theme = ThemeViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        } 
        notifyPropertyChanged(66);
        super.requestRebind();
    }
    /**
     * There is no updateRegistration because a float cannot report changes. Bit 0x4 rebuilds both
     * rounded drawables that take the percent.
     */
    @Override
    public void setPercent(float Percent) {
        this.percent = Percent;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        } 
        notifyPropertyChanged(788);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeQuickActionItem((com.fenlerix.android.mobile.viewmodels.menu.QuickActionMenuItemViewModel) object, fieldId);
            case 1 :
                return onChangeTheme((com.fenlerix.android.mobile.app.theme.MobileThemeViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Property 715 sets 0x8. Only mask 0x209 uses that bit, for the exclusive-expansion
     * constraint.
     */
    private boolean onChangeQuickActionItem(com.fenlerix.android.mobile.viewmodels.menu.QuickActionMenuItemViewModel QuickActionItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 715) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Theme properties map to bits 0x10 to 0x100. For example, id 60 sets 0x80; of the masks that
     * write views, only 0x282 contains it, so only the two label colours are reapplied.
     */
    private boolean onChangeTheme(com.fenlerix.android.mobile.app.theme.MobileThemeViewModel Theme, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 663) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 649) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 489) {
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
        else if (fieldId == 504) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Flags are taken and cleared under the lock, so changes made during the pass schedule another
     * one.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.fenlerix.android.mobile.viewmodels.menu.QuickActionMenuItemViewModel QuickActionItem = this.quickActionItem;
        com.fenlerix.android.mobile.app.theme.MobileThemeViewModel Theme = this.theme;
        float Percent = this.percent;
        int ThemeToggleSwitchForegroundColor = 0;
        int ThemeToggleSwitchBackgroundColor = 0;
        int ThemeToggleSwitchTextColor = 0;
        boolean QuickActionItemIsExpandedExclusively = false;
        android.graphics.drawable.Drawable RectUtilsStrokedBackground = null;
        android.graphics.drawable.ShapeDrawable RectUtilsBackgroundRectStartTopBottomPercentInt = null;
        android.graphics.drawable.Drawable ThemeToggleSwitchForegroundIcon = null;
        float PercentFloat1ThenElseFloat2Constant = 0.0f;
        android.graphics.drawable.Drawable ThemeToggleSwitchBackgroundIcon = null;

        if ((dirtyFlags & 0x209L) != 0) {

                if (QuickActionItem != null) {
                    QuickActionItemIsExpandedExclusively = QuickActionItem.isExpandedExclusively();
                }
                if((dirtyFlags & 0x209L) != 0) {
                    if(QuickActionItemIsExpandedExclusively) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }

                // Gives 0.0f when the item is expanded exclusively and 1.0f otherwise, including
                // when there is no item.
                PercentFloat1ThenElseFloat2Constant = ((QuickActionItemIsExpandedExclusively) ? (0.0f) : (1.0f));
        }
        // 0x3f6 is the union of the theme, percent, theme-property and full-refresh bits. With a
        // null theme the colours stay 0 and the icons null.
        if ((dirtyFlags & 0x3f6L) != 0) {

                if ((dirtyFlags & 0x236L) != 0) {

                    if (Theme != null) {
                        ThemeToggleSwitchBackgroundColor = Theme.getToggleSwitchBackgroundColor();
                        ThemeToggleSwitchForegroundColor = Theme.getToggleSwitchForegroundColor();
                    }
                }
                if ((dirtyFlags & 0x282L) != 0) {

                    if (Theme != null) {
                        ThemeToggleSwitchTextColor = Theme.getToggleSwitchTextColor();
                    }
                }
                if ((dirtyFlags & 0x242L) != 0) {

                    if (Theme != null) {
                        ThemeToggleSwitchBackgroundIcon = Theme.getToggleSwitchBackgroundIcon();
                    }
                }
                if ((dirtyFlags & 0x302L) != 0) {

                    if (Theme != null) {
                        ThemeToggleSwitchForegroundIcon = Theme.getToggleSwitchForegroundIcon();
                    }
                }
        }
        // Runs when the theme, the percent or properties 663 or 649 change. The uniform drawable
        // uses only the background colour and the percent, so its mask 0x226 leaves out 0x10. A
        // change to 663 alone therefore redraws the root background but not the background view.
        if ((dirtyFlags & 0x236L) != 0) {

                RectUtilsStrokedBackground = RoundedRectDrawableUtils.createStrokedRoundRectDrawableForView(container, Percent, RoundedRectDrawableUtils.Corner.ALL, ThemeToggleSwitchForegroundColor, 2f, ThemeToggleSwitchBackgroundColor);

                if ((dirtyFlags & 0x226L) != 0) {
                    RectUtilsBackgroundRectStartTopBottomPercentInt = RoundedRectDrawableUtils.createUniformRoundRectShapeDrawableForView(container, Percent, ThemeToggleSwitchBackgroundColor);
                }

                this.rootView.setBackground(RectUtilsStrokedBackground);
        }
        // The listener object never changes, so it is attached only on a full refresh.
        if ((dirtyFlags & 0x200L) != 0) {

                this.rootView.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x302L) != 0) {

                this.toggleIcon.setImageDrawable(ThemeToggleSwitchForegroundIcon);
        }
        if ((dirtyFlags & 0x282L) != 0) {

                this.toggleLabel.setTextColor(ThemeToggleSwitchTextColor);
                this.secondLabel.setTextColor(ThemeToggleSwitchTextColor);
        }
        if ((dirtyFlags & 0x242L) != 0) {

                this.secondIcon.setImageDrawable(ThemeToggleSwitchBackgroundIcon);
        }
        if ((dirtyFlags & 0x226L) != 0) {

                this.backgroundView.setBackground(RectUtilsBackgroundRectStartTopBottomPercentInt);
        }
        if ((dirtyFlags & 0x209L) != 0) {

                // applies the value to the view's constraints inside its parent layout
                View backgroundView = this.backgroundView;
                // The cast requires the background view's parent to be a ConstraintLayout.
                ConstraintLayout parent = (ConstraintLayout) backgroundView.getParent();
                ConstraintSet constraintSet = new ConstraintSet();
                constraintSet.c(parent);
                constraintSet.a(backgroundView.getId(), PercentFloat1ThenElseFloat2Constant);
                constraintSet.a(parent);
        }
    }
    // callback impls
    @Override
    public final void onCallbackClick(int callbackId, android.view.View view) {
        // quickActionItem != null
        boolean quickActionItemJavaLangObjectNull = false;
        // quickActionItem
        com.fenlerix.android.mobile.viewmodels.menu.QuickActionMenuItemViewModel quickActionItem = this.quickActionItem;



        // Reads the item at click time, and with no item the click is ignored. The callback id is
        // not checked because only one callback exists.
        quickActionItemJavaLangObjectNull = (quickActionItem) != (null);
        if (quickActionItemJavaLangObjectNull) {




            quickActionItem.onItemClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
