/*
 * Abstract base for an item row binding that holds the row's nine views as public final fields. It
 * declares setters for a navigation presenter, an info model and theme resources, which subclasses
 * implement and keep in the protected fields. The constructor passes 3 to ViewDataBinding as the
 * number of observable local field slots.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import alert.MapThemeResources;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.navigation2.NavigationPresenter;
import com.fenlerix.android.icoyote.view.loading.LoadingView;
import guidanceinfo.InfoModel;

public abstract class ItemBaseBinding3 extends ViewDataBinding {
    public final LinearLayout actionsLayout;
    public final AppCompatTextView badgeView;
    public final ConstraintLayout container;
    public final TextView titleView;
    public final TextView subtitleView;
    public final ImageView iconView;
    public final TextView valueView;
    public final LoadingView loadingView;
    public final ImageView secondIconView;

    protected NavigationPresenter descriptionModel;
    protected InfoModel alertModel;
    protected MapThemeResources themeModel;

    /**
     * The parameter order differs from the field order; the trailing linearLayout and
     * appCompatTextView become actionsLayout and badgeView, so callers must pass views in this
     * parameter order.
     */
    protected ItemBaseBinding3(Object obj, View view, TextView titleView, TextView subtitleView,
                               ImageView iconView, ConstraintLayout container,
                               ImageView secondIconView, TextView valueView, LoadingView loadingView,
                               LinearLayout linearLayout, AppCompatTextView appCompatTextView) {
        super(obj, view, 3);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.iconView = iconView;
        this.container = container;
        this.secondIconView = secondIconView;
        this.valueView = valueView;
        this.loadingView = loadingView;
        this.actionsLayout = linearLayout;
        this.badgeView = appCompatTextView;
    }

    public abstract void setDescriptionModel(NavigationPresenter imViewModel);

    public abstract void setAlertModel(InfoModel nmViewModel);

    public abstract void setThemeModel(MapThemeResources mainThemeResources);
}
