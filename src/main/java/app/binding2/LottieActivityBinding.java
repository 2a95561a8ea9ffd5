/*
 * Abstract data-binding base for a screen with a title and a subtitle TextView, a
 * LottieAnimationView and an included top-bar binding. Subclasses implement the three variable
 * setters that feed these views.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.fenlerix.android.jump.activity.lottie.LottieActivity;
import com.fenlerix.android.jump.activity.lottie.SemvoxViewModel;
import app.ui.bindings.PropertyBindingModel;

public abstract  class LottieActivityBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleView;

    @NonNull
    public final LottieAnimationView animationView;

    @NonNull
    public final TextView subtitleView;

    protected LottieActivity activity;

    protected PropertyBindingModel animationModel;

    protected SemvoxViewModel lottieText;

    @NonNull
    public final ActionBindingBase topBar;

    protected LottieActivityBinding(Object bindingComponent, View view, TextView titleView, LottieAnimationView animationView, TextView subtitleView, ActionBindingBase topBaseView) {
        // The 3 is the number of observable local-field slots; the subclasses' onFieldChange
        // handles ids 0 to 2 for the top bar, the animation model and the text model.
        super(bindingComponent, view, 3);
        this.titleView = titleView;
        this.animationView = animationView;
        this.subtitleView = subtitleView;
        this.topBar = topBaseView;
    }

    public abstract void setAnimationModel(PropertyBindingModel animationModel);

    public abstract void setActivity(LottieActivity activity);

    public abstract void setLottieText(SemvoxViewModel lottieText);
}
