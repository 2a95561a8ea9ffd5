/*
 * Drives the MirrorLink card from two observable models: a MirrorLinkViewModel decides whether the
 * card shows, which of the arrow and check icons appears and the buy text, and a
 * MobileThemeViewModel supplies colours, icons and a rounded background. Each model is registered
 * in its own local slot, so property changes arrive through onFieldChange and set bits in
 * mDirtyFlags. executeBindings takes and clears those bits and updates only the views whose bits
 * are set. Bits 0x1 and 0x2 mark a new MirrorLink or theme model, 0x4 and 0x8 MirrorLink
 * properties, 0x10 to 0x200 theme properties, and 0x400 a full invalidation. Clicking the card
 * opens the web shop through the current MirrorLink model.
 */
package com.fenlerix.android.databinding;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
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

import com.fenlerix.android.automotive.mirrorlink.MirrorLinkViewModel;
import com.fenlerix.android.bindingextensions.DataBindingExtensions;
import com.fenlerix.android.generated.callback.OnClickListener;
import com.fenlerix.android.icoyote.view.utils.RoundedRectDrawableUtils;
import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel;

public class CardMirrorlinkMobileBindingImpl extends CardMirrorlinkMobileBinding implements OnClickListener.Listener {

    @Nullable
    private final View.OnClickListener mCallback0;

    /**
     * Passing null for the id map means all eight views, slots 0 to 7, are found through the
     * layout's binding tags.
     */
    public CardMirrorlinkMobileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, null));
    }
    private CardMirrorlinkMobileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: slot 0 observes the MirrorLink model and slot 1 the theme model. The
        // casts follow the base constructor's parameter order, e.g. slot 0, the root
        // ConstraintLayout, becomes container.
        super(bindingComponent, root, 2
            , (TextView) bindings[3]
            , (ImageView) bindings[1]
            , (ImageView) bindings[7]
            , (ImageView) bindings[6]
            , (TextView) bindings[2]
            , (View) bindings[4]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[5]
            );
        this.buyText.setTag(null);
        this.backgroundView.setTag(null);
        this.container.setTag(null);
        this.arrowIcon.setTag(null);
        this.checkIcon.setTag(null);
        this.iconView.setTag(null);
        this.subtitleText.setTag(null);
        this.titleText.setTag(null);
        // R here is the data binding library's R, so app resources below use the full
        // com.fenlerix.android.R name.
        root.setTag(R.id.dataBinding, this);
        // listeners
        mCallback0 = new OnClickListener(this, 1);
        // Runs last so the first rebind sees every view and mCallback0 assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x400 lies in every mask executeBindings tests, so one pass recomputes every
                // view and attaches the click listener.
                mDirtyFlags = 0x400L;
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
        // Ids other than the two handled return false and leave both models unchanged.
        boolean variableSet = true;
        if (598 == variableId) {
            setMirrorLinkViewModel((com.fenlerix.android.automotive.mirrorlink.MirrorLinkViewModel) variable);
        }
        else if (990 == variableId) {
            setThemeViewModel((com.fenlerix.android.mobile.app.theme.MobileThemeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMirrorLinkViewModel(@Nullable com.fenlerix.android.automotive.mirrorlink.MirrorLinkViewModel MirrorLinkViewModel) {
        // Moves the slot 0 observer to the new model and off the old one, so a replaced model no
        // longer triggers rebinds.
        updateRegistration(0, MirrorLinkViewModel);
        this.mMirrorLinkViewModel = MirrorLinkViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(598);
        super.requestRebind();
    }
    @Override
    public void setThemeViewModel(@Nullable com.fenlerix.android.mobile.app.theme.MobileThemeViewModel ThemeViewModel) {
        // Uses slot 1, separate from slot 0, so replacing the theme leaves the MirrorLink
        // observation intact.
        updateRegistration(1, ThemeViewModel);
        this.mThemeViewModel = ThemeViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(990);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes each change by slot; a slot number without a case returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeMirrorLinkViewModel((com.fenlerix.android.automotive.mirrorlink.MirrorLinkViewModel) object, fieldId);
            case 1 :
                return onChangeThemeViewModel((com.fenlerix.android.mobile.app.theme.MobileThemeViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMirrorLinkViewModel(com.fenlerix.android.automotive.mirrorlink.MirrorLinkViewModel MirrorLinkViewModel, int fieldId) {
        // field id 0 stands for a change of every property
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 224) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 594) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeThemeViewModel(com.fenlerix.android.mobile.app.theme.MobileThemeViewModel ThemeViewModel, int fieldId) {
        // Theme property ids map to bits 0x10 to 0x200, each picked up by one view mask, e.g. id
        // 611 sets 0x40 and only the 0x442 mask, colouring the subtitle and buy text, matches it.
        // Id 0 marks the whole model as changed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 1006) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 597) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 611) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 612) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 596) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 595) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so changes arriving during the pass set bits for the
        // next rebind instead of being dropped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int mirrorlinkActiveViewVISIBLEViewGONE = 0;
        int isMirrorLinkActiveViewVISIBLEViewGONE = 0;
        String activateMirrorlinkViewAndroidStringMirrorlinkBuy = null;
        MirrorLinkViewModel activateMirrorlinkView = mMirrorLinkViewModel;
        int androidIntColorMirrorsafe9FColor = 0;
        Drawable drawableIcon = null;
        boolean isMirrorLinkActive = false;
        int androidIntColorMirrorsafeDDColor = 0;
        MobileThemeViewModel themeViewModel = mThemeViewModel;
        Drawable drawableIcon1 = null;
        Drawable drawableRightArrow1 = null;
        int containerViewVISIBLEViewGONE = 0;
        ShapeDrawable mobileThemeViewModelFirstRegistrationLayoutBackground = null;
        boolean mirrorlinkActive = false;
        int drawableBackgroundMobileThemeViewModelMirrorsafe9FColor = 0;

        // 0x40d covers the MirrorLink model bit, its two property bits and full invalidation;
        // theme-only changes skip this block.
        if ((dirtyFlags & 0x40dL) != 0) {


            if ((dirtyFlags & 0x409L) != 0) {

                // With a null model mirrorlinkActive stays false, so the card shows its buy state.
                if (activateMirrorlinkView != null) {
                    mirrorlinkActive = activateMirrorlinkView.isMirrorLinkServiceActivated();
                }
                if((dirtyFlags & 0x409L) != 0) {
                    if(mirrorlinkActive) {
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x20000L;
                    }
                }
                // Activated service: arrow INVISIBLE, check icon VISIBLE, buy text reads
                // option_activated; otherwise arrow VISIBLE, check GONE, text reads
                // mirrorlink_buy. INVISIBLE keeps the arrow's space in the layout while GONE
                // removes the check's.
                if(mirrorlinkActive) {
                    mirrorlinkActiveViewVISIBLEViewGONE = android.view.View.INVISIBLE;
                } else {
                    mirrorlinkActiveViewVISIBLEViewGONE = android.view.View.VISIBLE;
                }
                if(mirrorlinkActive) {
                    isMirrorLinkActiveViewVISIBLEViewGONE = android.view.View.VISIBLE;
                } else {
                    isMirrorLinkActiveViewVISIBLEViewGONE = android.view.View.GONE;
                }
                if(mirrorlinkActive) {
                    activateMirrorlinkViewAndroidStringMirrorlinkBuy = buyText.getResources().getString(com.fenlerix.android.R.string.option_activated);
                } else {
                    activateMirrorlinkViewAndroidStringMirrorlinkBuy = buyText.getResources().getString(com.fenlerix.android.R.string.mirrorlink_buy);
                }
            }
            if ((dirtyFlags & 0x405L) != 0) {

                // Separate from the service flag above: this value alone decides whether the whole
                // container is shown, and a null model hides it.
                if (activateMirrorlinkView != null) {
                    isMirrorLinkActive = activateMirrorlinkView.isMirrorLinkActive();
                }
                if((dirtyFlags & 0x405L) != 0) {
                    if(isMirrorLinkActive) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                if(isMirrorLinkActive) {
                    containerViewVISIBLEViewGONE = android.view.View.VISIBLE;
                } else {
                    containerViewVISIBLEViewGONE = android.view.View.GONE;
                }
            }
        }
        if ((dirtyFlags & 0x7f2L) != 0) {

            // Each theme value is read only when its property bit, the theme model bit 0x2 or
            // 0x400 is set; with a null theme, drawables stay null and colours 0, and these are
            // still written below.
            if ((dirtyFlags & 0x502L) != 0 && themeViewModel != null) {
                drawableIcon1 = themeViewModel.getDrawable(com.fenlerix.android.R.drawable.mirrorlink_check_green);
            }
            if ((dirtyFlags & 0x482L) != 0 && themeViewModel != null) {
                androidIntColorMirrorsafe9FColor = themeViewModel.getMirrorsafe9FColor();
            }
            // The rounded background is built even with a null theme, then from colour 0, using
            // the container and a corner radius of 5.0F.
            if ((dirtyFlags & 0x412L) != 0) {
                if (themeViewModel != null) {
                    drawableBackgroundMobileThemeViewModelMirrorsafe9FColor = themeViewModel.getCardBackgroundColor();
                }
                mobileThemeViewModelFirstRegistrationLayoutBackground = RoundedRectDrawableUtils.createUniformRoundRectShapeDrawableForView(this.container, 5.0F, drawableBackgroundMobileThemeViewModelMirrorsafe9FColor);
            }
            if ((dirtyFlags & 0x422L) != 0 && themeViewModel != null) {
                drawableIcon = themeViewModel.getDrawable(com.fenlerix.android.R.drawable.mirrorlink_small_active);
            }
            if ((dirtyFlags & 0x602L) != 0 && themeViewModel != null) {
                drawableRightArrow1 = themeViewModel.getDrawable(com.fenlerix.android.R.drawable.mirrorlink_arrow_right);
            }
            if ((dirtyFlags & 0x442L) != 0 && themeViewModel != null) {
                androidIntColorMirrorsafeDDColor = themeViewModel.getMirrorsafeDDColor();
            }
        }
        if ((dirtyFlags & 0x482L) != 0) {
            this.titleText.setTextColor(androidIntColorMirrorsafe9FColor);
            // A new ColorDrawable is created on each matching pass from the same colour given to
            // the title text.
            this.backgroundView.setBackground(new ColorDrawable(androidIntColorMirrorsafe9FColor));
        }
        if ((dirtyFlags & 0x422L) != 0) {
            this.iconView.setImageDrawable(drawableIcon);
        }
        if ((dirtyFlags & 0x602L) != 0) {
            this.arrowIcon.setImageDrawable(drawableRightArrow1);
        }
        // These three writes share the 0x409 mask, so the arrow, check icon and buy text always
        // switch together.
        if ((dirtyFlags & 0x409L) != 0) {
            this.arrowIcon.setVisibility(mirrorlinkActiveViewVISIBLEViewGONE);
            this.checkIcon.setVisibility(isMirrorLinkActiveViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.buyText, activateMirrorlinkViewAndroidStringMirrorlinkBuy);
        }
        if ((dirtyFlags & 0x502L) != 0) {
            this.checkIcon.setImageDrawable(drawableIcon1);
        }
        if ((dirtyFlags & 0x442L) != 0) {
            this.subtitleText.setTextColor(androidIntColorMirrorsafeDDColor);
            this.buyText.setTextColor(androidIntColorMirrorsafeDDColor);
        }
        if ((dirtyFlags & 0x412L) != 0) {
            this.container.setBackground(mobileThemeViewModelFirstRegistrationLayoutBackground);
        }
        // mCallback0 never changes, so the listener is attached only on a full invalidation.
        if ((dirtyFlags & 0x400L) != 0) {
            DataBindingExtensions.setOnClickListener(this.container, mCallback0);
        }
        if ((dirtyFlags & 0x405L) != 0) {
            this.container.setVisibility(containerViewVISIBLEViewGONE);
        }
    }
    @Override
    public final void onCallbackClick(int sourceId , android.view.View callbackArg_0) {
        // activateMirrorlinkView != null
        boolean activateMirrorlinkViewJavaLangObjectNull = false;
        // Reads the model at click time; with no model set the click does nothing.
        com.fenlerix.android.automotive.mirrorlink.MirrorLinkViewModel activateMirrorlinkView = mMirrorLinkViewModel;

        activateMirrorlinkViewJavaLangObjectNull = (activateMirrorlinkView) != (null);
        if (activateMirrorlinkViewJavaLangObjectNull) {

            activateMirrorlinkView.openWebShop();
        }
    }
    // dirty flags, all set until the first rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
