/*
 * Concrete binding that themes a background layout, an icon, a subtitle and an action button from
 * a theme-resources model, and shows a message from an item model in the title. The message is a
 * LiveData that executeBindings registers in slot 0 whenever the item model changes, while the
 * theme model is observed in slot 1. Setters and change callbacks only set bits in dirtyFlags.
 * executeBindings takes and clears those bits and updates just the views whose mask matches, and a
 * button tap reaches onItemClick through the listener created in the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.fenlerix.android.R;

import alert.MapThemeResources;
import app.bindingadapters.TextViewBinding;
import app.labels.BackgroundGpsViewModel;
import app.listeners.PositionClickListener;
import app.ui.listeners.TextViewUtils;
import app.binding.BindingTags;

public final class NotificationItemBindingImpl extends ButtonBarBinding implements PositionClickListener.ClickCallback {

    public NotificationItemBindingImpl(DataBindingComponent dataBindingComponent, View root) {
        // mapBindings collects five views, and the private constructor casts them by index: 0
        // layout, 1 icon, 2 subtitle, 3 title, 4 button.
        this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 5, null, null));
    }

    private NotificationItemBindingImpl(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        super(dataBindingComponent, root, (Button) bindings[4], (ConstraintLayout) bindings[0],
                (ImageView) bindings[1], (TextView) bindings[3], (TextView) bindings[2]);
        this.button.setTag(null);
        this.layout.setTag(null);
        this.icon.setTag(null);
        this.title.setTag(null);
        this.subtitle.setTag(null);
        root.setTag(BindingTags.dataBinding, this);
        // listeners
        clickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Bits are 0x1 for the message value, 0x2 for theme model replaced or fully changed, 0x4 for
     * item model replaced, 0x8, 0x10, 0x20 and 0x40 for theme fields 85, 647, 309 and 306, and
     * 0x80 for full invalidation.
     */
    private long dirtyFlags = -1;
    private final PositionClickListener clickListener;

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 128;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0: {
            // Slot 0 holds the message LiveData, and its value changes arrive with fieldId 0.
            return onChangeItemModelMessage((LiveData<java.lang.String>) object, fieldId);
        }
        case 1: {
            return onChangeViewModel((MapThemeResources) object, fieldId);
        }
        }
        return false;
    }
    private boolean onChangeItemModelMessage(LiveData<java.lang.String> ItemModelMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(MapThemeResources ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 85) {
            synchronized(this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 647) {
            synchronized(this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 309) {
            synchronized(this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 306) {
            synchronized(this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setItemModel(BackgroundGpsViewModel ItemModel) {
        // The item model itself is not registered for changes; only its message LiveData is,
        // during executeBindings.
        this.itemModel = ItemModel;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(317);
        requestRebind();
    }
    @Override
    public void setViewModel(MapThemeResources ViewModel) {
        updateRegistration(1, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(957);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            case 317 :
                setItemModel((BackgroundGpsViewModel) variable);
                return true;
            case 957 :
                setViewModel((MapThemeResources) variable);
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Bits are copied and cleared under the lock, so changes made during this pass mark the
        // next one.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String itemModelMessage = null;
        // Despite its name, this local holds the message LiveData, while itemModel1 is the item
        // model field.
        androidx.lifecycle.LiveData<java.lang.String> itemModel = null;
        android.graphics.drawable.Drawable viewModelActionButtonBackground = null;
        android.content.res.ColorStateList viewModelActionButtonTextColor = null;
        android.graphics.drawable.Drawable viewModelOnboardingBackgroundGradient = null;
        int viewModelOnboardingTitleColor = 0;
        android.graphics.drawable.Drawable viewModelIllustration = null;
        MapThemeResources viewModel = this.viewModel;
        BackgroundGpsViewModel itemModel1 = this.itemModel;

        // 0x85 covers item model replacement, message changes and full invalidation. With a null
        // item model, slot 0 is unregistered and the title receives a null message.
        if ((dirtyFlags & 0x85L) != 0) {


                if (itemModel1 != null) {
                    // read itemModel.message
                    itemModel = itemModel1.getMessage();
                }
                // Registering here moves the observer to the current item model's LiveData, so
                // replacing the item model also switches which message is watched.
                updateLiveDataRegistration(0, itemModel);


                if (itemModel != null) {
                    // read itemModel.message.getValue()
                    itemModelMessage = itemModel.getValue();
                }
        }
        // Each theme property is read only when its own bit, 0x2 or 0x80 is set. With a null theme
        // model, all values stay null or 0 and are applied that way.
        if ((dirtyFlags & 0xfaL) != 0) {



                if (viewModel != null) {
                    if ((dirtyFlags & 0xc2L) != 0) {
                        // read viewModel.actionButtonBackground
                        viewModelActionButtonBackground = viewModel.getPrimaryButtonDisabledSmallBackground();
                    }
                    if ((dirtyFlags & 0xa2L) != 0) {
                        // read viewModel.actionButtonTextColor
                        viewModelActionButtonTextColor = viewModel.getGenericPrimaryButtonTextColors();
                    }
                    if ((dirtyFlags & 0x92L) != 0) {
                        // read viewModel.onboardingTitleColor
                        viewModelOnboardingTitleColor = viewModel.getOnboardingTitleColor();
                    }
                    if ((dirtyFlags & 0x82L) != 0) {
                        // read viewModel.onboardingBackgroundGradient
                        viewModelOnboardingBackgroundGradient = viewModel.getOnboardingBackgroundGradient();
                    }
                    // For example, a change to field 85 sets 0x8, which lies in 0x8a and in no
                    // other mask here, so only the illustration is reloaded into the icon.
                    if ((dirtyFlags & 0x8aL) != 0) {
                        // read the notifications illustration
                        viewModelIllustration = viewModel.getDrawable(R.drawable.notifications_illustration);
                    }
                }
        }
        // batch finished
        if ((dirtyFlags & 0xa2L) != 0) {

            this.button.setTextColor(viewModelActionButtonTextColor);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            this.button.setBackground(viewModelActionButtonBackground);
        }
        // Because only full invalidation attaches the listener, it is set after construction or
        // invalidateAll, not on each model change.
        if ((dirtyFlags & 0x80L) != 0) {

            TextViewUtils.setClickListenerWithBeep(this.button, this.clickListener);
        }
        if ((dirtyFlags & 0x82L) != 0) {

            this.layout.setBackground(viewModelOnboardingBackgroundGradient);
        }
        if ((dirtyFlags & 0x8aL) != 0) {

            this.icon.setImageDrawable(viewModelIllustration);
        }
        if ((dirtyFlags & 0x85L) != 0) {

            // getValue returns null until the LiveData holds a value, so the title may receive
            // null.
            TextViewBinding.setTextIfChanged(this.title, itemModelMessage);
        }
        if ((dirtyFlags & 0x92L) != 0) {

            // The theme's onboarding title color goes to the subtitle view, while the title view
            // receives only the message text.
            this.subtitle.setTextColor(viewModelOnboardingTitleColor);
        }
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void onItemClick(int callbackArg_0) {
        // localize variables for thread safety
        // itemModel
        BackgroundGpsViewModel itemModel = this.itemModel;
        // itemModel != null
        boolean itemModelJavaLangObjectNull = false;



        // The click argument is ignored: with no item model set a tap does nothing, and otherwise
        // it acknowledges the item model.
        itemModelJavaLangObjectNull = (itemModel) != (null);
        if (itemModelJavaLangObjectNull) {

            itemModel.acknowledge();
        }
    }
}
