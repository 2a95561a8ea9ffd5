/*
 * Declares the shared state for the action-button binding: two commands, an enabled flag and a
 * title. Subclasses implement the setters for the primary command and the title.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import asset.copy.Command;

public abstract class ActionBindingBase extends ViewDataBinding {
    protected Command primaryAction;
    protected Command secondaryAction;
    protected boolean enabled;
    protected String title;

    protected ActionBindingBase(Object component, View view) {
        super(component, view, 0);
    }

    public abstract void setPrimaryAction(Command arg1);

    public abstract void setTitle(String arg1);
}
