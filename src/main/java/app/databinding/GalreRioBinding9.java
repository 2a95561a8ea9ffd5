/*
 * Abstract base for a layout binding that exposes five views (a retry button, an icon and three
 * text views) as public fields. It declares setters for theme resources, an OldGalreRioViewModel
 * and a subscriptions pager item, and leaves them and the binding logic to a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.subscriptions.SubscriptionsPagerBinder;
import alert.MapThemeResources;

import com.fenlerix.android.mobile.viewmodels.galrerio.old.OldGalreRioViewModel;

public abstract class GalreRioBinding9 extends ViewDataBinding {
    public final AppCompatButton retryButton;
    public final ImageView iconView;
    public final AppCompatTextView titleText;
    public final AppCompatTextView subtitleText;
    public final AppCompatTextView footerText;
    /**
     * Held for subclasses, which assign them in their setters; setItem has no backing field here.
     */
    protected OldGalreRioViewModel mOldViewModel;
    protected MapThemeResources mConfig;
    protected GalreRioBinding9(Object _bindingComponent, View _root, AppCompatButton retryButton, ImageView iconView, AppCompatTextView titleText, AppCompatTextView subtitleText, AppCompatTextView footerText) {
        // 3 is the number of observer slots reserved for the observable objects a subclass
        // registers.
        super(_bindingComponent, _root, 3);
        this.retryButton = retryButton;
        this.iconView = iconView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
    }
    public abstract void setConfig(MapThemeResources config);
    public abstract void setOldViewModel(OldGalreRioViewModel oldViewModel);
    public abstract void setItem(SubscriptionsPagerBinder item);
}
