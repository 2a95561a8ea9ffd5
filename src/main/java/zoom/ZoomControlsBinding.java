/*
 * Abstract data-binding base that exposes the five image buttons of its layout and two bound
 * variables: a GuidanceIconSet that supplies drawables and a NavigationMapViewModel that supplies
 * state and receives actions. Subclasses store both variables through the abstract setters.
 */
package zoom;

import android.view.View;
import android.widget.ImageButton;

import androidx.databinding.ViewDataBinding;

import app.guidance.icons.GuidanceIconSet;
import app.ui.widget.NavigationMapViewModel;

public abstract class ZoomControlsBinding extends ViewDataBinding {

    public final ImageButton firstButton;
    public final ImageButton secondButton;
    public final ImageButton thirdButton;
    public final ImageButton fourthButton;
    public final ImageButton fifthButton;

    protected GuidanceIconSet viewModel;
    protected NavigationMapViewModel actionHandler;

    protected ZoomControlsBinding(Object _bindingComponent, View _root, ImageButton firstButton,
            ImageButton secondButton, ImageButton thirdButton, ImageButton fourthButton,
            ImageButton fifthButton) {
        // The 2 tells ViewDataBinding how many observable local fields to track;
        // ZoomControlsBindingImpl registers viewModel in slot 0 and actionHandler in slot 1.
        super(_bindingComponent, _root, 2);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.fourthButton = fourthButton;
        this.fifthButton = fifthButton;
    }

    public abstract void setActionHandler(NavigationMapViewModel actionHandler);

    public abstract void setViewModel(GuidanceIconSet viewModel);
}
