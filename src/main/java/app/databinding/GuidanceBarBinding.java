/*
 * Binds a guidance bar to three inputs: a theme object that supplies colors and a fallback icon,
 * an info object that supplies texts, icons and loading, rerouting and navigation state, and a
 * presenter that receives clicks on the root layout. Setters and observed-property callbacks only
 * set bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits
 * in one locked step, reads only the values whose bits are set, and writes them into the views.
 * Some visibility decisions set extra local bits, so later reads happen only when their result can
 * still matter.
 */
package app.databinding;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenlerix.android.R;
import com.fenlerix.android.icoyote.view.loading.LoadingView;
import com.fenlerix.coyote.maps.services.navigation.NavigationState;

import alert.MapThemeResources;
import app.bindingadapters.TextViewBinding;
import app.binding.BindingTags;
import guidanceinfo.InfoModel;
import app.listeners.PositionClickListener;
import app.navigation2.NavigationPresenter;
import com.fenlerix.navigation.views.bindingextensions.GuidanceBindingExtensions;

/**
 * Implements the click callback itself, so the single PositionClickListener built in the
 * constructor can route root clicks back into this binding.
 */
public final class GuidanceBarBinding extends ItemBaseBinding3 implements PositionClickListener.ClickCallback {

    /**
     * Starts with every bit set, but invalidateAll in the constructor replaces it with the
     * full-refresh bit. Every later read and write holds synchronized(this).
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final FrameLayout rootLayout;
    // listeners
    private final PositionClickListener clickListener;

    public GuidanceBarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings finds the ten tagged views under root and returns them in an array indexed
        // by binding slot; the private constructor casts each slot to its view type.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, null));
    }

    private GuidanceBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                , (ImageView) bindings[2]
                , (ConstraintLayout) bindings[1]
                , (ImageView) bindings[5]
                , (TextView) bindings[6]
                , (LoadingView) bindings[8]
                , (LinearLayout) bindings[7]
                , (AppCompatTextView) bindings[9]
        );
        // The tags were needed only so mapBindings could locate these views, so they are cleared
        // once the references are held.
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.iconView.setTag(null);
        this.container.setTag(null);
        this.secondIconView.setTag(null);
        this.valueView.setTag(null);
        // rootLayout (slot 0) is held here instead of in the base class; it is the view that
        // receives the click listener.
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.loadingView.setTag(null);
        this.actionsLayout.setTag(null);
        this.badgeView.setTag(null);
        // Stores this binding on root under the BindingTags.dataBinding key, so the binding can be
        // fetched from the view later.
        root.setTag(BindingTags.dataBinding, this);
        // Created before invalidateAll so that the first full-refresh pass can attach it. The id 1
        // is passed back on each click, but onItemClick does not look at it.
        this.clickListener = new PositionClickListener(this, 1);
        // Sets only the full-refresh bit and schedules the first executeBindings pass.
        invalidateAll();
    }

    /**
     * Invalidates any flags that are currently set. This allows re-binding
     * to happen on the next frame.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs. 0x40000 is part of every mask built from setter and
            // field bits, so this one bit makes the next pass rewrite every view and reattach the
            // click listener.
            mDirtyFlags = 0x40000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit still set means a change has not yet been consumed by executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 is the theme, 1 the alert and 2
        // the description. fieldId 0 means the whole object changed and maps to the same bit as
        // calling its setter. Each other listed property id maps to its own bit. Unlisted ids
        // return false, so no rebind is requested for them.
        switch (localFieldId) {
            case 0:
                // themeModel
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                else if (fieldId == 319) {
                    synchronized(this) {
                        mDirtyFlags |= 0x8L;
                    }
                    return true;
                }
                else if (fieldId == 349) {
                    synchronized(this) {
                        mDirtyFlags |= 0x10L;
                    }
                    return true;
                }
                else if (fieldId == 320) {
                    synchronized(this) {
                        mDirtyFlags |= 0x20L;
                    }
                    return true;
                }
                else if (fieldId == 348) {
                    synchronized(this) {
                        mDirtyFlags |= 0x40L;
                    }
                    return true;
                }
                return false;
            case 1:
                // alertModel
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
                else if (fieldId == 790) {
                    synchronized(this) {
                        mDirtyFlags |= 0x80L;
                    }
                    return true;
                }
                else if (fieldId == 114) {
                    synchronized(this) {
                        mDirtyFlags |= 0x100L;
                    }
                    return true;
                }
                else if (fieldId == 398) {
                    synchronized(this) {
                        mDirtyFlags |= 0x200L;
                    }
                    return true;
                }
                else if (fieldId == 620) {
                    synchronized(this) {
                        mDirtyFlags |= 0x400L;
                    }
                    return true;
                }
                else if (fieldId == 619) {
                    synchronized(this) {
                        mDirtyFlags |= 0x800L;
                    }
                    return true;
                }
                else if (fieldId == 400) {
                    synchronized(this) {
                        mDirtyFlags |= 0x1000L;
                    }
                    return true;
                }
                else if (fieldId == 399) {
                    synchronized(this) {
                        mDirtyFlags |= 0x2000L;
                    }
                    return true;
                }
                else if (fieldId == 397) {
                    synchronized(this) {
                        mDirtyFlags |= 0x4000L;
                    }
                    return true;
                }
                else if (fieldId == 719) {
                    synchronized(this) {
                        mDirtyFlags |= 0x8000L;
                    }
                    return true;
                }
                else if (fieldId == 429) {
                    synchronized(this) {
                        mDirtyFlags |= 0x10000L;
                    }
                    return true;
                }
                else if (fieldId == 615) {
                    synchronized(this) {
                        mDirtyFlags |= 0x20000L;
                    }
                    return true;
                }
                return false;
            case 2:
                // descriptionModel
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x4L;
                    }
                    return true;
                }
                // No mask in executeBindings contains 0x4, so replacing the presenter changes no
                // view; the presenter is used only by onItemClick.
                return false;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for ids this layout does not declare, so the caller can tell that the
        // value was not applied. A value of the wrong type for a known id throws
        // ClassCastException at the cast.
        boolean variableSet = true;
        if (956 == variableId) {
            setThemeModel((MapThemeResources) variable);
        }
        else if (367 == variableId) {
            setAlertModel((InfoModel) variable);
        }
        else if (350 == variableId) {
            setDescriptionModel((NavigationPresenter) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setDescriptionModel(@Nullable NavigationPresenter DescriptionModel) {
        // updateRegistration moves the property observer from the previous presenter to this one
        // under slot 2, which routes its changes into onFieldChange case 2.
        updateRegistration(2, DescriptionModel);
        this.descriptionModel = DescriptionModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Reports the change to listeners of this binding under the same id that setVariable uses
        // for this variable.
        notifyPropertyChanged(350);
        requestRebind();
    }

    @Override
    public void setAlertModel(@Nullable InfoModel AlertModel) {
        updateRegistration(1, AlertModel);
        this.alertModel = AlertModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(367);
        requestRebind();
    }

    @Override
    public void setThemeModel(@Nullable MapThemeResources themeModel) {
        // Slot 0 here matches case 0 in onFieldChange. That is how theme property changes become
        // bits 0x8 through 0x40.
        updateRegistration(0, themeModel);
        this.themeModel = themeModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(956);
        requestRebind();
    }

    // Listener Stub Implementations

    @Override
    public final void onItemClick(int autoCallbackParameter) {
        // localize variables for thread safety
        // descriptionModel != null
        boolean descriptionModelJavaLangObjectNull = false;
        // descriptionModel
        NavigationPresenter descriptionModel = this.descriptionModel;


        // The field is copied to a local first, so the null check and the call see the same object
        // even if a setter runs between them.
        descriptionModelJavaLangObjectNull = (descriptionModel) != (null);
        if (descriptionModelJavaLangObjectNull) {


            // With no presenter set, a click does nothing.
            descriptionModel.resetDisplay();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags under the lock means that changes arriving during this
            // pass set fresh bits and cause another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        MapThemeResources themeModel = this.themeModel;
        InfoModel alertModel = this.alertModel;

        int themeModelGuidanceBarInstructionDistanceColor = 0;
        int themeModelGuidanceBarReroutingColor = 0;
        int themeModelGuidanceBarTextColor = 0;
        int themeModelGuidanceBarLoadingColor = 0;
        // Each theme color keeps its default of 0 unless the theme is non-null and a relevant bit
        // is set. With a null theme, the colors written further down are all 0.
        if ((dirtyFlags & 0x4027bL) != 0) {



            if (((dirtyFlags & 0x40009L) != 0) && (themeModel) != (null)) {
                // read themeModel.getColor(R.color.GuidanceBarInstructionDistanceColor)
                themeModelGuidanceBarInstructionDistanceColor = themeModel.getColor(R.color.GuidanceBarInstructionDistanceColor);
            }
            if (((dirtyFlags & 0x40041L) != 0) && (themeModel) != (null)) {
                // read themeModel.getColor(R.color.GuidanceBarReroutingColor)
                themeModelGuidanceBarReroutingColor = themeModel.getColor(R.color.GuidanceBarReroutingColor);
            }
            if (((dirtyFlags & 0x40011L) != 0) && (themeModel) != (null)) {
                // read themeModel.getGuidanceBarTextColor()
                themeModelGuidanceBarTextColor = themeModel.getGuidanceBarTextColor();
            }
            if (((dirtyFlags & 0x40021L) != 0) && (themeModel) != (null)) {
                // read themeModel.getColor(R.color.GuidanceBarLoadingColor)
                themeModelGuidanceBarLoadingColor = themeModel.getColor(R.color.GuidanceBarLoadingColor);
            }
        }

        Drawable alertModelIconDrawable = null;
        boolean alertModelIsFinalInstruction = false;
        Bitmap alertModelGuidanceBitmap = null;
        boolean alertModelIsRerouting = false;
        String alertModelDescription = null;
        String alertModelSubtitle = null;
        NavigationState alertModelNavigationState = null;
        String alertModelValueText = null;
        int alertModelIsLoadingViewVISIBLEViewGONE = 0;
        // Each alert read is guarded by a mask made of the full-refresh bit, the alert-replaced
        // bit 0x2 and the bits of the properties it depends on. With a null alert, every value
        // keeps its default of null, false or 0.
        if ((dirtyFlags & 0x7ff83L) != 0) {


            // Mask 0x58102 joins full refresh, alert replacement and properties 114, 719 and 429,
            // because the loading indicator depends on all of them. The result is recorded as
            // derived bit 0x100000 (rerouting) or 0x80000 (not rerouting). Only 0x80000 leads to
            // reading the pending state further down, since an OR that is already true needs
            // nothing more.
            if (((dirtyFlags & 0x58102L) != 0)) {
                if ((alertModel) != (null)) {
                    // read alertModel.isRerouting()
                    alertModelIsRerouting = alertModel.isRerouting();
                }
                if (alertModelIsRerouting) {
                    dirtyFlags |= 0x100000L;
                } else {
                    dirtyFlags |= 0x80000L;
                }
            }
            if (((dirtyFlags & 0x42002L) != 0)) {
                if ((alertModel) != (null)) {
                    // read alertModel.getIconBitmap()
                    alertModelGuidanceBitmap = alertModel.getIconBitmap();
                }
            }
            if (((dirtyFlags & 0x44002L) != 0)) {
                if ((alertModel) != (null)) {
                    // read alertModel.getDescription()
                    alertModelDescription = alertModel.getValue();
                }
            }
            if (((dirtyFlags & 0x40802L) != 0)) {
                if ((alertModel) != (null)) {
                    // read alertModel.getSubtitle()
                    alertModelSubtitle = alertModel.getSubtitle();
                }
            }
            if (((dirtyFlags & 0x60002L) != 0)) {
                if ((alertModel) != (null)) {
                    // read alertModel.getNavigationState()
                    alertModelNavigationState = alertModel.getNavigationState();
                }
            }
            if (((dirtyFlags & 0x40182L) != 0)) {
                if ((alertModel) != (null)) {
                    // read alertModel.isFinalInstruction()
                    alertModelIsFinalInstruction = false; // the guidance model has no final-instruction state
                }
                if (alertModelIsFinalInstruction) {
                    dirtyFlags |= 0x400000L;
                } else {
                    dirtyFlags |= 0x200000L;
                }
            }
            if (((dirtyFlags & 0x40402L) != 0)) {
                if ((alertModel) != (null)) {
                    // read alertModel.getValueText()
                    alertModelValueText = alertModel.getTitle();
                }
            }
            if (((dirtyFlags & 0x40203L) != 0)) {
                if ((alertModel) != (null)) {
                    // read alertModel.getIconDrawable()
                    alertModelIconDrawable = alertModel.getIconDrawable();
                }
            }
            // secondIconView visibility follows isLoading directly: true gives VISIBLE, while
            // false or a null alert gives GONE.
            if (((dirtyFlags & 0x41002L) != 0)) {
                boolean alertModelIsLoading = false;
                if ((alertModel) != (null)) {
                    // read alertModel.isLoading()
                    alertModelIsLoading = alertModel.isLoading();
                }
                if (alertModelIsLoading) {
                    dirtyFlags |= 0x4000000L;
                } else {
                    dirtyFlags |= 0x2000000L;
                }
                alertModelIsLoadingViewVISIBLEViewGONE = alertModelIsLoading ? View.VISIBLE : View.GONE;
            }
        }

        boolean alertModelIsPending = false;
        boolean alertModelIsNotPending = false;
        // 0x480000 holds the two derived cases that need the pending state: not rerouting
        // (0x80000), for the OR below, or final instruction (0x400000), for its negation. The
        // pending value itself is read from isLoading.
        if (((dirtyFlags & 0x480000L) != 0)) {
            if ((alertModel) != (null)) {
                // read alertModel.isPending()
                alertModelIsPending = alertModel.isLoading();
            }
            if ((dirtyFlags & 0x400000L) != 0) {
                alertModelIsNotPending = !alertModelIsPending;
            }
        }

        boolean alertModelIsReroutingOrPending = false;
        // Uses the same mask as the rerouting read, so it runs exactly when that branch ran and
        // both inputs are current. A true result sets 0x40000000, and that is the only case in
        // which the waiting state is read.
        if (((dirtyFlags & 0x58102L) != 0)) {
            // read alertModel.isRerouting() || alertModel.isPending()
            alertModelIsReroutingOrPending = alertModelIsRerouting || alertModelIsPending;
            if (alertModelIsReroutingOrPending) {
                dirtyFlags |= 0x40000000L;
            } else {
                dirtyFlags |= 0x20000000L;
            }
        }

        int containerVisibility = 0;
        int actionsLayoutVisibility = 0;
        if (((dirtyFlags & 0x40182L) != 0)) {
            // read alertModel.isFinalInstruction() && !alertModel.isPending()
            boolean alertModelIsFinalInstructionNotPending = alertModelIsFinalInstruction && alertModelIsNotPending;
            if (alertModelIsFinalInstructionNotPending) {
                dirtyFlags |= 0x10000000L;
                dirtyFlags |= 0x100000000L;
            } else {
                dirtyFlags |= 0x8000000L;
                dirtyFlags |= 0x80000000L;
            }

            // The container is VISIBLE only when the instruction is final and not pending, and
            // actionsLayout is always its opposite. With alertModelIsFinalInstruction false, as
            // assigned above, the container is GONE and actionsLayout is VISIBLE.
            containerVisibility = alertModelIsFinalInstructionNotPending ? View.VISIBLE : View.GONE;
            actionsLayoutVisibility = alertModelIsFinalInstructionNotPending ? View.GONE : View.VISIBLE;
        }

        boolean alertModelIsNotWaiting = false;
        if (((dirtyFlags & 0x40000000L) != 0)) {
            // read !alertModel.isWaiting()
            alertModelIsNotWaiting = !((alertModel) != (null) ? alertModel.isLoadingHidden() : false);
        }

        int loadingViewVisibility = 0;
        if (((dirtyFlags & 0x58102L) != 0)) {
            // loading is shown while rerouting or pending, unless waiting
            boolean showLoading = alertModelIsReroutingOrPending && alertModelIsNotWaiting;
            if (showLoading) {
                dirtyFlags |= 0x1000000L;
            } else {
                dirtyFlags |= 0x800000L;
            }
            loadingViewVisibility = showLoading ? View.VISIBLE : View.GONE;
        }

        // batch finished
        if ((dirtyFlags & 0x40402L) != 0) {
            // A view is written only when its mask fired, so an unrelated property change leaves
            // other views untouched. The title shows getTitle and the value view shows getValue,
            // as read above.
            TextViewBinding.setTextIfChanged(this.titleView, alertModelValueText);
        }
        if ((dirtyFlags & 0x40009L) != 0) {
            // Title and subtitle share one color, so the single theme property 319 updates both.
            this.titleView.setTextColor(themeModelGuidanceBarInstructionDistanceColor);
            this.subtitleView.setTextColor(themeModelGuidanceBarInstructionDistanceColor);
        }
        if ((dirtyFlags & 0x40802L) != 0) {
            TextViewBinding.setTextIfChanged(this.subtitleView, alertModelSubtitle);
        }
        if ((dirtyFlags & 0x40203L) != 0) {
            // A null icon drawable falls back to the theme's undefined-instruction icon. Mask
            // 0x40203 includes theme bit 0x1, so swapping the theme refreshes the fallback. If
            // both are null, the image is cleared.
            this.iconView.setImageDrawable((alertModelIconDrawable) == null && (themeModel) != (null) ? themeModel.getUndefinedInstructionIcon() : alertModelIconDrawable);
        }
        if ((dirtyFlags & 0x40182L) != 0) {
            this.container.setVisibility(containerVisibility);
            this.actionsLayout.setVisibility(actionsLayoutVisibility);
        }
        if ((dirtyFlags & 0x41002L) != 0) {
            this.secondIconView.setVisibility(alertModelIsLoadingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x42002L) != 0) {
            this.secondIconView.setImageBitmap(alertModelGuidanceBitmap);
        }
        if ((dirtyFlags & 0x44002L) != 0) {
            TextViewBinding.setTextIfChanged(this.valueView, alertModelDescription);
        }
        if ((dirtyFlags & 0x40011L) != 0) {
            this.valueView.setTextColor(themeModelGuidanceBarTextColor);
        }
        if ((dirtyFlags & 0x40000L) != 0) {
            // The click listener is attached only on a full refresh, which the constructor
            // triggers through invalidateAll. Ordinary updates leave it in place.
            this.rootLayout.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x58102L) != 0) {
            this.loadingView.setVisibility(loadingViewVisibility);
        }
        if ((dirtyFlags & 0x40021L) != 0) {
            this.loadingView.setLoadingColor(themeModelGuidanceBarLoadingColor);
        }
        if ((dirtyFlags & 0x40041L) != 0) {
            this.badgeView.setTextColor(themeModelGuidanceBarReroutingColor);
        }
        if ((dirtyFlags & 0x60002L) != 0) {
            // The badge status comes from the navigation state through GuidanceBindingExtensions,
            // driven by property 615 or alert replacement. The badge text color is set from the
            // theme separately.
            GuidanceBindingExtensions.bindGuidanceStatus(this.badgeView, alertModelNavigationState);
        }
    }
}
