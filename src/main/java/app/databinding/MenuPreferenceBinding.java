/*
 * Declares the abstract binding for a menu row with an icon and a title text. It holds two
 * bindable variables, a theme object and a MenuPreference.MenuState, whose setters a concrete
 * subclass implements.
 */
package app.databinding;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class MenuPreferenceBinding extends ViewDataBinding {

    public final android.widget.ImageView iconImage;
    public final androidx.appcompat.widget.AppCompatTextView titleText;
    @androidx.databinding.Bindable
    protected alert.MapThemeResources viewModel;
    @androidx.databinding.Bindable
    protected com.fenlerix.android.preference.MenuPreference.MenuState menuItem;

    protected MenuPreferenceBinding(java.lang.Object _bindingComponent, android.view.View _root, android.widget.ImageView iconImage, androidx.appcompat.widget.AppCompatTextView titleText) {
        // Reserves two observable slots for updateRegistration.
        super(_bindingComponent, _root, 2);
        this.iconImage = iconImage;
        this.titleText = titleText;
    }

    public abstract void setViewModel(@Nullable alert.MapThemeResources viewModel);
    public abstract void setMenuItem(@Nullable com.fenlerix.android.preference.MenuPreference.MenuState menuItem);
}
