/*
 * Abstract data-binding base for a phone-registration layout that exposes its title, subtitle,
 * message, image, list, two buttons and two separators. It declares setters for a view model, a
 * state object of type DialingCodeBinding and a MapThemeResources, which a concrete subclass must
 * implement. The protected fields hold the values those setters receive.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import alert.MapThemeResources;
import com.fenlerix.android.mobile.phoneRegistration.DialingCodeBinding;
import com.fenlerix.android.mobile.viewmodels.phoneRegistration.PhoneRegistrationViewModel;

public abstract class PhoneRegistrationBinding extends ViewDataBinding {
    public final Button actionButton;
    public final View bottomSeparator;
    public final ConstraintLayout container;
    public final ImageView imageView;
    public final TextView messageView;
    public final RecyclerView recyclerView;
    public final Button secondaryButton;
    public final TextView subtitleView;
    public final View topSeparator;
    public final TextView titleView;
    protected PhoneRegistrationViewModel phoneRegistrationViewModel;
    protected DialingCodeBinding phoneRegistrationState;
    protected MapThemeResources settings;

    /**
     * Arguments are matched by position, not by field order: the first two TextViews become title
     * and subtitle and the third the message. The first Button is the action button and the second
     * the secondary one, and the first View is the top separator. The value 2 reserves two local
     * observable-field slots for registrations.
     */
    protected PhoneRegistrationBinding(Object object, View view, TextView textView, TextView textView2, ConstraintLayout constraintLayout, ImageView imageView, RecyclerView recyclerView, TextView textView3, Button button, View view2, View view3, Button button2) {
        super(object, view, 2);
        this.titleView = textView;
        this.subtitleView = textView2;
        this.container = constraintLayout;
        this.imageView = imageView;
        this.recyclerView = recyclerView;
        this.messageView = textView3;
        this.actionButton = button;
        this.topSeparator = view2;
        this.bottomSeparator = view3;
        this.secondaryButton = button2;
    }

    public abstract void setPhoneRegistrationViewModel(@Nullable PhoneRegistrationViewModel phoneRegistrationViewModel);

    public abstract void setSettings(@Nullable MapThemeResources settings);

    public abstract void setPhoneRegistrationState(@Nullable DialingCodeBinding phoneRegistrationState);
}
