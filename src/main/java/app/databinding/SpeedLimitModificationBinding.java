/*
 * Abstract binding for a screen in a constraint layout with permanent and temporary button views,
 * an icon, a title and a confirm button. The constructor keeps these views as public final fields
 * and passes 2 to the base class as the count of observable fields a subclass can track. The theme
 * resources and navigation data are protected variables, set through the abstract setters.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import alert.MapThemeResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import app.onboarding6.OnboardingNavigationModel;

public abstract class SpeedLimitModificationBinding extends ViewDataBinding {
    public final Button permanentButton;
    public final ConstraintLayout rootLayout;
    public final TextView temporaryButton;
    protected MapThemeResources viewModel;
    protected OnboardingNavigationModel speedLimitData;
    public final ImageView iconView;
    public final Button confirmButton;

    public final TextView titleView;

    protected SpeedLimitModificationBinding(Object obj, View view, Button button, ConstraintLayout constraintLayout, TextView textView, ImageView imageView, Button button2, TextView textView2) {
        super(obj, view, 2);
        this.permanentButton = button;
        this.rootLayout = constraintLayout;
        this.temporaryButton = textView;
        this.iconView = imageView;
        this.confirmButton = button2;
        this.titleView = textView2;
    }

    public abstract void setSpeedLimitData(OnboardingNavigationModel speedLimitData);

    public abstract void setViewModel(MapThemeResources viewModel);
}
