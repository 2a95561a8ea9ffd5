/*
 * Abstract data-binding base for a profile layout with an included top bar, three labels, three
 * spinners and a footer label, which it exposes to callers as final fields. It carries three
 * variables, a close Command, a ProfileViewModel and a ProfileItemBinding, whose abstract setters
 * a concrete binding implements to push values into these views.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.ViewDataBinding;

import asset.copy.Command;
import com.fenlerix.android.viewmodels.profile.ProfileItemBinding;
import com.fenlerix.android.viewmodels.profile.ProfileViewModel;

public abstract  class ProfileBinding extends ViewDataBinding {

    @NonNull
    public final ActionBindingBase topBar;

    @NonNull
    public final TextView firstLabel;

    @NonNull
    public final TextView secondLabel;

    @NonNull
    public final TextView thirdLabel;

    @NonNull
    public final AppCompatSpinner firstSpinner;

    @NonNull
    public final AppCompatSpinner secondSpinner;

    @NonNull
    public final AppCompatSpinner thirdSpinner;

    @NonNull
    public final TextView footerLabel;

    protected Command closeAction;

    protected ProfileViewModel profileViewModel;

    protected ProfileItemBinding profileForm;

    /**
     * Parameters map in order: the first three TextViews become firstLabel to thirdLabel, the
     * spinners become firstSpinner to thirdSpinner, and the last TextView becomes footerLabel.
     */
    protected ProfileBinding(Object bindingComponent, View view, ActionBindingBase topBaseView, TextView simpleStringTextView,
                             TextView simpleStringTextView2, TextView simpleStringTextView3, AppCompatSpinner dropDownSpinner, AppCompatSpinner dropDownSpinner2,
                             AppCompatSpinner dropDownSpinner3, TextView simpleStringTextView4) {
        // The 5 is the number of observable local-field slots a concrete binding may register.
        super(bindingComponent, view, 5);
        this.topBar = topBaseView;
        this.firstLabel = simpleStringTextView;
        this.secondLabel = simpleStringTextView2;
        this.thirdLabel = simpleStringTextView3;
        this.firstSpinner = dropDownSpinner;
        this.secondSpinner = dropDownSpinner2;
        this.thirdSpinner = dropDownSpinner3;
        this.footerLabel = simpleStringTextView4;
    }

    public abstract void setCloseAction(Command closeAction);

    public abstract void setProfileViewModel(ProfileViewModel profileViewModel);

    public abstract void setProfileForm(ProfileItemBinding profileForm);
}
