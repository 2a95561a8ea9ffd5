/*
 * Holds the text variable that SingleTextBinding writes and shows. It binds no views itself.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class StringBindingBase extends ViewDataBinding {
    protected String text;

    protected StringBindingBase(Object component, View view) {
        super(component, view, 0);
    }
}
