/*
 * Binds the freemium stop screen. The theme supplies the illustration, text colors, button style
 * and root background, and the view model receives clicks from the action button and the
 * underlined info text. Only the theme is observed, in slot 0; the view model is stored and read
 * only when a click comes. Setters and theme callbacks OR bits into mDirtyFlags under the lock and
 * request a rebind. executeBindings takes and clears those bits and updates only views whose masks
 * match. The first pass, driven by bit 0x200 from invalidateAll, also sets the underlined text and
 * both listeners.
 */
package com.fenlerix.android.databinding;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;

import com.fenlerix.android.R;
import com.fenlerix.android.bindingextensions.DataBindingExtensions;
import com.fenlerix.android.generated.callback.OnClickListener;
import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel;
import com.fenlerix.android.mobile.view.onboarding.galrerio.GalreRioSubscriptionViewProvider;
import com.fenlerix.android.mobile.viewmodels.freemium.MobileFreemiumStopViewModel;

public class ActivityFreemiumStopBindingImpl extends ActivityFreemiumStopBinding implements OnClickListener.Listener {

    // region Fields

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The two guidelines are looked up by resource id rather than by tag, and mapBindings puts
        // them in slots 6 and 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline_left, 6);
        sViewsWithIds.put(R.id.guideline_right, 7);
    }

    // View click action listeners
    @Nullable
    private final View.OnClickListener mSecondAction;
    /**
     * mFirstAction is source id 1, set on actionButton, and calls triggerClose; mSecondAction is
     * source id 2, set on infoText, and calls triggerRetry.
     */
    @Nullable
    private final View.OnClickListener mFirstAction;
    // 0x1: theme, 0x2: view model, 0x8-0x100: theme properties, 0x200: rebind everything
    private long mDirtyFlags;
    /**
     * Slot 0 of the mapped array, kept here because the base class holds no root layout field.
     */
    @NonNull
    private final ConstraintLayout root;

    // endregion

    // region Constructors

    public ActivityFreemiumStopBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: 0 to 5 come from view tags, and 6 and 7 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private ActivityFreemiumStopBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed object: only the theme is registered, by setTheme.
        super(bindingComponent, root, 1
        , (AppCompatTextView) bindings[3]
        , (ImageView) bindings[2]
        , (AppCompatTextView) bindings[5]
        , (Button) bindings[1]
        , (AppCompatTextView) bindings[4]
        , (Guideline) bindings[6]
        , (Guideline) bindings[7]
        );
        // All bits stay set only until invalidateAll below replaces them with 0x200.
        this.mDirtyFlags = -1;
        this.titleText.setTag(null);
        this.illustrationImage.setTag(null);
        this.infoText.setTag(null);
        this.actionButton.setTag(null);
        this.descriptionText.setTag(null);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // listeners
        mSecondAction = new OnClickListener(this, 2);
        mFirstAction = new OnClickListener(this, 1);
        invalidateAll();
    }

    // endregion

    // region Data Binding operations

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
            // 0x200 alone suffices because every mask in executeBindings includes it.
            mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 exists. The view model is never registered, so its changes never arrive
        // here.
        switch (localFieldId) {
            case 0 :
                return onChangeTheme((MobileThemeViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * Traced examples: fieldId 640 sets 0x40, which only the 0x241 mask tests, so just the
     * illustration drawable is reread. fieldId 644 sets 0x80, which recolors both titleText and
     * descriptionText through the 0x281 mask.
     */
    private boolean onChangeTheme(MobileThemeViewModel theme, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
        } else if (fieldId == 637) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
        } else if (fieldId == 309) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
        } else if (fieldId == 311) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
        } else if (fieldId == 640) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
        } else if (fieldId == 644) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
        } else if (fieldId == 643) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
        } else {
            return false;
        }
        return true;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for an id this layout does not declare.
        if (305 == variableId) {
            setViewModel((MobileFreemiumStopViewModel) variable);
        }
        else if (938 == variableId) {
            setTheme((MobileThemeViewModel) variable);
        }
        else if (1005 == variableId) {
            GalreRioSubscriptionViewProvider variableProvider = (GalreRioSubscriptionViewProvider) variable;
            variableSet = true;
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    // endregion

    // region Getters & Setters

    @Override
    public void setViewModel(@Nullable MobileFreemiumStopViewModel viewModel) {
        // No updateRegistration here, so property changes inside the view model are not observed.
        // Bit 0x2 is in no mask in executeBindings, so this call schedules a pass that changes no
        // view.
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(305);
        requestRebind();
    }

    @Override
    public void setTheme(@Nullable MobileThemeViewModel theme) {
        // Moves slot 0's observer to the new theme. 0x1 is in all six theme masks, so every theme
        // value is reread.
        updateRegistration(0, theme);
        this.theme = theme;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(938);
        requestRebind();
    }

    // endregion

    // region Listeners

    @Override
    public final void onCallbackClick(int sourceId, View view) {
        // The field is read at click time; with a null view model, either click does nothing.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                MobileFreemiumStopViewModel viewModel = this.viewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.triggerClose();
                }
                break;
            }
            case 2: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                MobileFreemiumStopViewModel viewModel = this.viewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.triggerRetry();
                }
                break;
            }
        }
    }

    // endregion

    // region Internal

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a change flagged during this pass
        // stays pending and triggers another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field declaration
        int viewInfoTextTextColor = 0;
        ColorStateList viewActionButtonTextColor = null;
        int viewTitleTextTextColor = 0;
        Drawable themeGetMainDrawable = null;
        Drawable viewActionButtonBackground = null;
        MobileThemeViewModel theme = this.theme;
        Drawable viewRootBackground = null;

        // 0x3f9 is the theme bit 0x1, the property bits 0x8 to 0x100, and 0x200. Bits 0x2 and 0x4
        // are left out, so a view-model change alone skips every read.
        if ((dirtyFlags & 0x3f9L) != 0) {

            // With a null theme, the drawables stay null and the colors stay 0. Those values are
            // still applied below, clearing the backgrounds and the illustration.
            if ((dirtyFlags & 0x209L) != 0 && theme != null) {

                    // read theme.getBackground()
                    viewRootBackground = theme.getBackground();
            }

            if ((dirtyFlags & 0x221L) != 0 && theme != null) {

                    // read theme.getPrimaryButtonTextColor()
                    viewActionButtonTextColor = theme.getPrimaryButtonTextColor();
            }

            if ((dirtyFlags & 0x241L) != 0 && theme != null) {

                    // read theme.getThemedDrawable(onboarding_freemium_stop)
                    themeGetMainDrawable = theme.getThemedDrawable(R.drawable.onboarding_freemium_stop);
            }

            if ((dirtyFlags & 0x211L) != 0 && theme != null) {

                    // read theme.getPrimaryButtonBackground()
                    viewActionButtonBackground = theme.getPrimaryButtonBackground();
            }

            if ((dirtyFlags & 0x281L) != 0 && theme != null) {

                    // read theme.getTextColor()
                    viewTitleTextTextColor = theme.getTextColor();
            }

            if ((dirtyFlags & 0x301L) != 0 && theme != null) {

                    // read theme.getSecondaryTextColor()
                    viewInfoTextTextColor = theme.getSecondaryTextColor();
            }
        }
        // titleText and descriptionText share one color value, read once.
        if ((dirtyFlags & 0x281L) != 0) {

            this.titleText.setTextColor(viewTitleTextTextColor);
            this.descriptionText.setTextColor(viewTitleTextTextColor);
        }
        if ((dirtyFlags & 0x241L) != 0) {

            this.illustrationImage.setImageDrawable(themeGetMainDrawable);
        }
        // Runs only on a full rebind. The underlined info string is read from resources and set
        // once, and the fixed listener objects are attached once.
        if ((dirtyFlags & 0x200L) != 0) {

            DataBindingExtensions.setUnderlinedText(this.infoText, this.infoText.getResources().getString(R.string.freemium_stop_my_infos_btn));
            this.infoText.setOnClickListener(mSecondAction);
            this.actionButton.setOnClickListener(mFirstAction);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            this.infoText.setTextColor(viewInfoTextTextColor);
        }
        if ((dirtyFlags & 0x211L) != 0) {

            this.actionButton.setBackground(viewActionButtonBackground);
        }
        if ((dirtyFlags & 0x221L) != 0) {

            this.actionButton.setTextColor(viewActionButtonTextColor);
        }
        if ((dirtyFlags & 0x209L) != 0) {

            this.root.setBackground(viewRootBackground);
        }
    }

    // endregion
}
