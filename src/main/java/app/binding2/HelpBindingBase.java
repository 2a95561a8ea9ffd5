/*
 * Abstract base for the help screen binding that holds the bound DrawableProvider and the layout's
 * WebView.
 */
package app.binding2;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.ViewDataBinding;

import app.drawable.DrawableProvider;

public abstract class HelpBindingBase extends ViewDataBinding {

    protected DrawableProvider viewModel;
    public final WebView webView;

    protected HelpBindingBase(Object bindingComponent, View root, WebView webView) {
        // The 1 reserves one observable field slot, which the subclass handles as field id 0.
        super(bindingComponent, root, 1);
        this.webView = webView;
    }

}
