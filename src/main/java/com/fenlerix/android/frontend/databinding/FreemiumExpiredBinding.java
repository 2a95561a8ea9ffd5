/*
 * Binds a message layout with an image, a title, a message and two buttons to a ThemeViewModel,
 * which supplies its colors and drawables, and to a FreemiumExpiredViewModel, which supplies the
 * button actions. Setters and observed theme property changes each set one bit in mDirtyFlags and
 * request a rebind. executeBindings snapshots the bits and updates only the views whose mask they
 * touch. Clicks reach _internalCallbackOnClick through two OnClickListener wrappers made in the
 * constructor. The view model is read there at click time, so replacing it takes effect on the
 * next click.
 */
package com.fenlerix.android.frontend.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.Converters;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenlerix.android.jump.activity.utils.ThemeViewModel;
import com.fenlerix.android.view.DataBindingExtensions;
import com.fenlerix.android.view.freemium.FreemiumExpiredViewModel;

public class FreemiumExpiredBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @Nullable
    private final View.OnClickListener mCallback48;
    @Nullable
    private final View.OnClickListener mCallback49;

    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ImageView mainImage;
    @NonNull
    private final TextView title;
    @NonNull
    private final TextView mainMessage;
    @NonNull
    private final Button okBtn;
    @NonNull
    private final Button secondBtn;
    // variables
    @Nullable
    private ThemeViewModel theme;
    @Nullable
    private FreemiumExpiredViewModel mFreemiumExpiredViewModel;
    // status bits
    private long mDirtyFlags = -1L;
    /**
     * Passes 2 to the base class for two observable slots, 0 for the theme and 1 for the view
     * model, matching the updateRegistration calls below. mapBindings then yields the six tagged
     * views.
     */
    public FreemiumExpiredBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 2);
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mainImage = (ImageView) bindings[1];
        this.mainImage.setTag(null);
        this.title = (TextView) bindings[2];
        this.title.setTag(null);
        this.mainMessage = (TextView) bindings[3];
        this.mainMessage.setTag(null);
        this.okBtn = (Button) bindings[4];
        this.okBtn.setTag(null);
        this.secondBtn = (Button) bindings[5];
        this.secondBtn.setTag(null);
        
        setRootTag(root);
        // listeners
                mCallback48 = new OnClickListener(this, 1);
                // Ids 1 and 2 are the values _internalCallbackOnClick switches on; executeBindings
                // attaches the first to okBtn and the second to secondBtn.
                mCallback49 = new OnClickListener(this, 2);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x200 is in every view mask, so a full refresh rereads every theme value. It
                // is also the only bit that re-attaches the click listeners.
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
        // Ids 810 and 844 go to the typed setters; any other id returns false and changes nothing.
        if (810 == variableId) {
            setTheme((ThemeViewModel) variable);
        }
        else if (844 == variableId) {
            setFreemiumExpiredViewModel((FreemiumExpiredViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public final void setTheme(@Nullable ThemeViewModel Theme) {
        // Slot 0 makes theme property changes reach onChangeTheme. Bit 0x1 is in every theme mask,
        // so a new theme refreshes all themed views but does not re-attach the listeners.
        updateRegistration(0, Theme);
        this.theme = Theme;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(810);
        super.requestRebind();
    }
    public final void setFreemiumExpiredViewModel(@Nullable FreemiumExpiredViewModel FreemiumExpiredViewModel) {
        // Slot 1 observes the view model, and its bit 0x2 appears in no view mask because the
        // model is read only when a button is clicked.
        updateRegistration(1, FreemiumExpiredViewModel);
        this.mFreemiumExpiredViewModel = FreemiumExpiredViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(844);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the theme and slot 1 the view model; a true result makes the base class
        // schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeTheme(fieldId);
            case 1 :
                return onChangeFreemiumExpiredViewModel(fieldId);
        }
        return false;
    }
    private boolean onChangeTheme(int fieldId) {
        // Each theme field id sets one bit, so it drives one view update. Field 285 sets 0x4,
        // tested only by mask 0x205, so only the root background is redrawn. Field 287 sets 0x8
        // for the image, 286 sets 0x10 for the text color, 119 sets 0x20 for the accept
        // background, 288 sets 0x40 for the accept text color, 121 sets 0x80 for the cancel
        // background and 289 sets 0x100 for the cancel text color. Field 0 dirties the whole
        // theme.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 285) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 287) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 286) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 119) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 288) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 121) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 289) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFreemiumExpiredViewModel(int fieldId) {
        // Only a whole-object change marks the view model dirty; any other field returns false and
        // triggers no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed under the lock, so a change raised during binding
            // sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ThemeViewModel theme = this.theme;
        int themeBackgroundColor = 0;
        int themeCancelBtnTextColor = 0;
        Drawable themeMainImage = null;
        Drawable themeAcceptBtnBackground = null;
        int themeTextColor = 0;
        Drawable themeCancelBtnBackground = null;
        int themeAcceptBtnTextColor = 0;

        // Mask 0x3fd covers every bit except 0x2, so a change to the view model alone skips all
        // theme reads. A null theme leaves the colors at 0 and the drawables null.
        if ((dirtyFlags & 0x3fdL) != 0) {

                if ((dirtyFlags & 0x205L) != 0) {
                        if (theme != null) {
                            // read theme.backgroundColor
                            themeBackgroundColor = theme.getBackgroundColor();
                        }
                }
                if ((dirtyFlags & 0x301L) != 0) {
                        if (theme != null) {
                            // read theme.cancelBtnTextColor
                            themeCancelBtnTextColor = theme.getCancelBtnTextColor();
                        }
                }
                if ((dirtyFlags & 0x209L) != 0) {
                        if (theme != null) {
                            // read theme.mainImage
                            themeMainImage = theme.getMainImage();
                        }
                }
                if ((dirtyFlags & 0x221L) != 0) {
                        if (theme != null) {
                            // read theme.acceptBtnBackground
                            themeAcceptBtnBackground = theme.getAcceptBtnBackground();
                        }
                }
                if ((dirtyFlags & 0x211L) != 0) {
                        if (theme != null) {
                            // read theme.textColor
                            themeTextColor = theme.getTextColor();
                        }
                }
                if ((dirtyFlags & 0x281L) != 0) {
                        if (theme != null) {
                            // read theme.cancelBtnBackground
                            themeCancelBtnBackground = theme.getCancelBtnBackground();
                        }
                }
                if ((dirtyFlags & 0x241L) != 0) {
                        if (theme != null) {
                            // read theme.acceptBtnTextColor
                            themeAcceptBtnTextColor = theme.getAcceptBtnTextColor();
                        }
                }
        }
        if ((dirtyFlags & 0x205L) != 0) {
                // The int background color is wrapped as a color drawable for the root layout.
                ViewBindingAdapter.setBackground(this.mboundView0, Converters.convertColorToDrawable(themeBackgroundColor));
        }
        if ((dirtyFlags & 0x209L) != 0) {
                ImageViewBindingAdapter.setImageDrawable(this.mainImage, themeMainImage);
        }
        // The title and the message share one text color, so both update on bit 0x10.
        if ((dirtyFlags & 0x211L) != 0) {
                this.title.setTextColor(themeTextColor);
                this.mainMessage.setTextColor(themeTextColor);
        }
        if ((dirtyFlags & 0x221L) != 0) {
                ViewBindingAdapter.setBackground(this.okBtn, themeAcceptBtnBackground);
        }
        if ((dirtyFlags & 0x200L) != 0) {
                // Listeners are attached only on a full refresh, which the constructor's
                // invalidateAll sets up for the first pass.
                DataBindingExtensions.setOnClick(this.okBtn, mCallback48);
                DataBindingExtensions.setOnClick(this.secondBtn, mCallback49);
        }
        if ((dirtyFlags & 0x241L) != 0) {
                this.okBtn.setTextColor(themeAcceptBtnTextColor);
        }
        if ((dirtyFlags & 0x281L) != 0) {
                ViewBindingAdapter.setBackground(this.secondBtn, themeCancelBtnBackground);
        }
        if ((dirtyFlags & 0x301L) != 0) {
                this.secondBtn.setTextColor(themeCancelBtnTextColor);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        boolean mFreemiumExpiredViewModelNotnull8 = false;
        boolean mFreemiumExpiredViewModelNotnull9 = false;
        // A null view model at click time makes either button do nothing.
        FreemiumExpiredViewModel mFreemiumExpiredViewModel = this.mFreemiumExpiredViewModel;

        switch(sourceId) {
            // Source id 2 comes from secondBtn and calls cancel, id 1 comes from okBtn and calls
            // confirm, and any other id does nothing.
            case 2: {

                mFreemiumExpiredViewModelNotnull9 = mFreemiumExpiredViewModel != null;
                if (mFreemiumExpiredViewModelNotnull9) {

                    mFreemiumExpiredViewModel.cancel();
                }
                break;
            }
            case 1: {

                mFreemiumExpiredViewModelNotnull8 = mFreemiumExpiredViewModel != null;
                if (mFreemiumExpiredViewModelNotnull8) {

                    mFreemiumExpiredViewModel.confirm();
                }
                break;
            }
        }
    }
}
