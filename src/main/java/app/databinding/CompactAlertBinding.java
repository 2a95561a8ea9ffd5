/*
 * Abstract binding for a compact alert view that exposes an icon and a label, and holds three
 * protected variables that the implementing subclass sets and binds.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import alert.MapThemeResources;
import app.message.MessageDialogViewModel;
import app.status.EnabledProvider;

public abstract class CompactAlertBinding extends ViewDataBinding {
    public final ImageView icon;
    public final TextView label;

    protected EnabledProvider mAlertTextModel;

    protected MessageDialogViewModel mSoundViewModel;

    protected MapThemeResources mStateViewModel;


    protected CompactAlertBinding(Object bindingComponent, View root, ImageView icon, TextView label) {
        // Reserves three observation slots, indexed 0 to 2, for updateRegistration in the
        // subclass.
        super(bindingComponent, root, 3);
        this.icon = icon;
        this.label = label;
    }

    public abstract void setAlertStateViewModel(MapThemeResources mStateViewModel);

    public abstract void setAlertTextModel(EnabledProvider mAlertTextModel);

    public abstract void setSoundViewModel(MessageDialogViewModel mSoundViewModel);
}
