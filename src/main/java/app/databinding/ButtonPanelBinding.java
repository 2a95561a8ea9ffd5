/*
 * Abstract binding base that holds the views of a two-button panel, each button with an icon and a
 * label inside a constraint layout, and declares setters for a theme-resources view model and a
 * command that a concrete binding implements.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import alert.MapThemeResources;
import asset.copy.Command;

public abstract class ButtonPanelBinding extends ViewDataBinding {
    public final Button primaryButton;
    public final ConstraintLayout container;
    public final Button secondaryButton;
    public final ImageView icon;
    public final TextView label;
    public final ImageView secondaryIcon;
    public final TextView secondaryLabel;
    protected MapThemeResources viewModel;
    protected Command command;

    protected ButtonPanelBinding(Object bindingComponent, View root, Button primaryButton, ConstraintLayout container, Button secondaryButton, ImageView icon, TextView label, ImageView secondaryIcon, TextView secondaryLabel) {
        // The 1 tells ViewDataBinding to reserve one local observable slot, so a subclass can
        // watch one object through updateRegistration.
        super(bindingComponent, root, 1);
        this.primaryButton = primaryButton;
        this.container = container;
        this.secondaryButton = secondaryButton;
        this.icon = icon;
        this.label = label;
        this.secondaryIcon = secondaryIcon;
        this.secondaryLabel = secondaryLabel;
    }

    public abstract void setViewModel(MapThemeResources viewModel);

    public abstract void setCommand(Command command);
}
