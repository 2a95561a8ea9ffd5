/*
 * Abstract data-binding base for a phone registration form: it keeps eighteen views as public
 * final fields, and six model variables as protected fields for subclasses to fill. Subclasses
 * implement the six abstract setters.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import alert.MapThemeResources;
import app.lifecycle4.LoginViewModel2;
import com.fenlerix.android.animator.model.AnimationDescriptorList;
import com.fenlerix.android.lottie.view.LottieSequenceAnimationView;
import com.fenlerix.android.mobile.phoneRegistration.DialingCodeBinding;
import com.fenlerix.android.mobile.viewmodels.login.CountryItemBinder;
import com.fenlerix.android.mobile.viewmodels.phoneRegistration.PhoneRegistrationViewModel;
import com.google.android.material.textfield.TextInputLayout;

public abstract class PhoneRegistrationFormBinding extends ViewDataBinding {
    /**
     * Protected so a subclass can read them while binding; they are assigned only in subclass
     * setter code.
     */
    protected MapThemeResources downloaderModel;
    protected CountryItemBinder loginViewModel;
    protected LoginViewModel2 regionModel;
    protected PhoneRegistrationViewModel phoneRegistrationViewModel;
    protected AnimationDescriptorList animationDescriptors;
    protected DialingCodeBinding phoneRegistrationState;

    public final ConstraintLayout container;
    public final Button actionButton;
    public final TextView subtitleText;
    public final TextView headerText;
    public final TextView footerText;
    public final RecyclerView listView;
    public final TextView statusText;
    public final LottieSequenceAnimationView animationView;
    public final ImageView iconLeft;
    public final ImageView iconRight;
    public final TextInputLayout inputLayout;
    public final RecyclerView packagesList;
    public final ImageView progressImage;

    public final View dividerTop;
    public final View dividerBottom;
    public final View dividerStart;
    public final View dividerEnd;
    public final View dividerCenter;

    /**
     * The parameter order does not follow the field order, and many parameters share a type
     * (TextView, ImageView, RecyclerView, View). Passing same-typed views in the wrong order still
     * compiles but puts the wrong view in a field.
     */
    protected PhoneRegistrationFormBinding(Object obj, View root,
                                           ImageView progressImage,
                                           ConstraintLayout container,
                                           RecyclerView listView,
                                           TextView statusText,
                                           ImageView iconLeft,
                                           ImageView iconRight,
                                           RecyclerView packagesList,
                                           TextView headerText,
                                           LottieSequenceAnimationView animationView,
                                           TextView subtitleText,
                                           TextInputLayout inputLayout,
                                           Button actionButton,
                                           View dividerTop,
                                           View dividerBottom,
                                           View dividerStart,
                                           View dividerEnd,
                                           View dividerCenter,
                                           TextView footerText
                                           ) {
        // The 4 is the number of local observable slots passed to ViewDataBinding, so a subclass
        // can register at most four observed objects (ids 0 to 3) among the six variables.
        super(obj, root, 4);
        this.progressImage = progressImage;
        this.container = container;
        this.listView = listView;
        this.statusText = statusText;
        this.iconLeft = iconLeft;
        this.iconRight = iconRight;
        this.packagesList = packagesList;
        this.headerText = headerText;
        this.animationView = animationView;
        this.subtitleText = subtitleText;
        this.inputLayout = inputLayout;
        this.actionButton = actionButton;

        this.dividerTop = dividerTop;
        this.dividerBottom = dividerBottom;
        this.dividerStart = dividerStart;
        this.dividerEnd = dividerEnd;
        this.dividerCenter = dividerCenter;

        this.footerText = footerText;
    }

    /**
     * Each setter has a matching protected field in which an implementation can keep the value for
     * its binding pass.
     */
    public abstract void setAnimationDescriptors(AnimationDescriptorList animationDescriptorList);

    public abstract void setPhoneRegistrationViewModel(PhoneRegistrationViewModel phoneRegistrationViewModel);

    public abstract void setLoginViewModel(CountryItemBinder loginViewModel);

    public abstract void setPhoneRegistrationState(DialingCodeBinding phoneRegistrationState);

    public abstract void setRegionModel(LoginViewModel2 regionModel);

    public abstract void setDownloaderModel(MapThemeResources downloaderModel);
}
