/*
 * Binds a quick-action menu's mode toggle row to a menu item view model, a theme view model and a
 * corner radius. Setters and observed property changes only OR bits into mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits under the lock and updates just the
 * views whose inputs changed. The view model and theme are observed in local slots 0 and 1, so
 * their property changes come back through onFieldChange, while the radius is a plain float that
 * only changes through setRadius. Clicks on the toggle button reach the view model through
 * mCallback1 and onCallbackClick.
 */
package com.fenlerix.android.databinding;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;

import com.fenlerix.android.R;
import com.fenlerix.android.generated.callback.OnClickListener;
import com.fenlerix.android.icoyote.view.utils.RoundedRectDrawableUtils;
import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel;
import com.fenlerix.android.mobile.viewmodels.menu.QuickActionMenuItemViewModel;

public class MenuQuickActionsModeToggleMobileBindingImpl extends MenuQuickActionsModeToggleMobileBinding implements OnClickListener.Listener {

    /**
     * Maps the middle guideline's id to slot 7 of the eight-slot bindings array, so mapBindings
     * finds it by id; it takes no binding expressions and is only handed to the superclass.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.expertModeToggleMiddleGuideline, 7);
    }
    @Nullable
    private final View.OnClickListener mCallback1;

    public MenuQuickActionsModeToggleMobileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots cover the root layout at 0 and the seven child views at 1 to 7, which the
        // private constructor casts in that order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private MenuQuickActionsModeToggleMobileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots: slot 0 for the view model and slot 1 for the
        // theme, matching the updateRegistration calls and the onFieldChange switch.
        super(bindingComponent, root, 2
            , (View) bindings[1]
            , (ImageView) bindings[5]
            , (TextView) bindings[6]
            , (ImageView) bindings[3]
            , (TextView) bindings[4]
            , (Guideline) bindings[7]
            , (View) bindings[2]
            , (ConstraintLayout) bindings[0]
            );
        // Clears the tags on the mapped views, then stores this binding on the root under the
        // library's dataBinding id so the binding can be looked up from the view.
        this.toggleButton.setTag(null);
        this.modeIcon.setTag(null);
        this.modeTitle.setTag(null);
        this.modeImage.setTag(null);
        this.modeLabel.setTag(null);
        this.separatorView.setTag(null);
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Forces the first pass to bind every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x200 is included in every mask tested in
                // executeBindings, so it alone updates every view; the click listener, tested by
                // 0x200 alone, is attached only on such a full pass.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a change has not yet reached the views.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an id this layout does not declare, so the caller can tell the
        // variable was ignored.
        boolean variableSet = true;
        // generated ids of the view model, theme and radius variables
        if (563 == variableId) {
            setViewModel((QuickActionMenuItemViewModel) variable);
        }
        else if (938 == variableId) {
            setTheme((MobileThemeViewModel) variable);
        }
        else if (136 == variableId) {
            setRadius((Float) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The radius is not observable, so unlike the other setters it registers nothing; bit 0x4
     * makes executeBindings rebuild the toggle and separator backgrounds, which also re-reads both
     * theme colors.
     */
    @Override
    public void setRadius(float Radius) {
        this.mRadius = Radius;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(136);
        super.requestRebind();
    }
    /**
     * Moves observation of slot 0 to the new view model before storing it, so property changes
     * from the old one stop marking this binding dirty; bit 0x1 reruns the navigation-page read
     * and the separator update.
     */
    @Override
    public void setViewModel(@Nullable QuickActionMenuItemViewModel ViewModel) {
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(563);
        super.requestRebind();
    }
    /**
     * Same pattern for slot 1; bit 0x2 is in every theme-driven mask, so a new theme refreshes all
     * colors and drawables, and with a null theme the colors stay 0 and the drawables null.
     */
    @Override
    public void setTheme(@Nullable MobileThemeViewModel Theme) {
        updateRegistration(1, Theme);
        this.mTheme = Theme;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(938);
        super.requestRebind();
    }

    /**
     * Routes a change notification by observable slot; true tells the library a rebind is needed,
     * while an unknown slot or field returns false and is ignored.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((QuickActionMenuItemViewModel) object, fieldId);
            case 1 :
                return onChangeTheme((MobileThemeViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Field 615 sets 0x8, which only mask 0x209 tests, so such a change reruns just the
     * isNavigationPage read and the separator update, with no theme work.
     */
    private boolean onChangeViewModel(QuickActionMenuItemViewModel ViewModel, int fieldId) {
        // 0 marks a change of the whole object
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 615) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Each handled theme field has its own bit tested by a different mask in executeBindings: 575
     * (0x80) only the text colors, 544 (0x40) only the mode image, 542 (0x100) only the mode icon,
     * 930 (0x10) the toggle background, and 931 (0x20) both the toggle and separator backgrounds.
     */
    private boolean onChangeTheme(MobileThemeViewModel Theme, int fieldId) {
        // 0 marks a change of the whole object
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 930) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 931) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 544) {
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
        else if (fieldId == 542) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock so a change arriving during this pass sets
        // fresh bits and requests another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each variable is read once so the whole pass works from one consistent set of values.
        QuickActionMenuItemViewModel viewModel = mViewModel;
        MobileThemeViewModel theme = mTheme;
        float radius = mRadius;
        float isNavigationPageViewAlpha = 0f;
        int borderColor = 0;
        boolean viewModelIsNavigationPage = false;
        int textColor = 0;
        Drawable navDrawable = null;
        int backgroundColor = 0;
        Drawable expertDrawable = null;
        Drawable toggleDrawable = null;
        ShapeDrawable separatorDrawable = null;

        // For a null view model isNavigationPage stays false, so the alpha becomes 1.0; a
        // navigation page leaves it at 0.
        if ((dirtyFlags & 0x209L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isNavigationPage
                    viewModelIsNavigationPage = viewModel.isNavigationPage();
                }

                if((dirtyFlags & 0x209L) != 0) {
                    if(viewModelIsNavigationPage) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
            if (!viewModelIsNavigationPage) {
                isNavigationPageViewAlpha = 1.0f;
            }
        }
        // Each theme read is guarded by its own mask so only changed values are fetched; for
        // example, a change to field 575 alone gives dirtyFlags 0x80, which passes 0x3f6 and 0x282
        // but not 0x242, 0x236 or 0x302, so only the text color is read and only the two text
        // views are updated.
        if ((dirtyFlags & 0x3f6L) != 0) {

                if ((dirtyFlags & 0x282L) != 0 && theme != null) {
                    textColor = theme.getMenuTextColor();
                }
                if ((dirtyFlags & 0x242L) != 0 && theme != null) {
                    navDrawable = theme.getDrawable(R.drawable.quick_menu_nav);
                }
                if ((dirtyFlags & 0x236L) != 0 && theme != null) {
                    borderColor = theme.getColor(R.color.SwitchButtonBorderColor);
                    backgroundColor = theme.getColor(R.color.SwitchButtonBackgroundColor);
                }
                if ((dirtyFlags & 0x302L) != 0 && theme != null) {
                    expertDrawable = theme.getDrawable(R.drawable.menu_expert);
                }
        }
        // Both backgrounds are rebuilt from the current radius and border color, the toggle with a
        // 2.0 stroke around the background color; a radius change (0x4) enters here, which is why
        // the 0x236 color read above also fires for it.
        if ((dirtyFlags & 0x236L) != 0) {
            toggleDrawable = RoundedRectDrawableUtils.createStrokedRoundRectDrawableForView(this.rootLayout, radius, RoundedRectDrawableUtils.Corner.ALL, backgroundColor, 2.0f, borderColor);
            // Field 930 alone (0x10) fails this mask, so then only the toggle background is
            // rebuilt.
            if ((dirtyFlags & 0x226L) != 0) {
                separatorDrawable = RoundedRectDrawableUtils.createUniformRoundRectShapeDrawableForView(this.rootLayout, radius, borderColor);
            }
        }
        if ((dirtyFlags & 0x236L) != 0) {

            this.toggleButton.setBackground(toggleDrawable);
        }
        // Partial passes never reattach the listener; it is set once per full pass.
        if ((dirtyFlags & 0x200L) != 0) {

            this.toggleButton.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            this.modeIcon.setImageDrawable(expertDrawable);
        }
        if ((dirtyFlags & 0x282L) != 0) {

            this.modeTitle.setTextColor(textColor);
            this.modeLabel.setTextColor(textColor);
        }
        if ((dirtyFlags & 0x242L) != 0) {

            this.modeImage.setImageDrawable(navDrawable);
        }
        if ((dirtyFlags & 0x226L) != 0) {

            this.separatorView.setBackground(separatorDrawable);
        }
        // Runs only under mask 0x209, so the separator's constraints are redone when the view
        // model or its field 615 changes, passing the separator's id and the alpha computed above.
        if ((dirtyFlags & 0x209L) != 0) {

            // reapply the separator's constraints in its parent layout
            View separator = this.separatorView;
            ConstraintLayout parent = (ConstraintLayout) separator.getParent();
            ConstraintSet constraintSet = new ConstraintSet();
            constraintSet.c(parent);
            constraintSet.i(separator.getId(), isNavigationPageViewAlpha);
            constraintSet.a(parent);
        }
    }
    // callback impls
    @Override
    public final void onCallbackClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        boolean viewModelJavaLangObjectNull = false;
        // The field is read once into a local so a concurrent setViewModel cannot swap it between
        // the null test and the call; with no view model the click does nothing, and sourceId is
        // not checked because mCallback1 is the only callback.
        QuickActionMenuItemViewModel viewModel = mViewModel;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.onExpertModeClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
