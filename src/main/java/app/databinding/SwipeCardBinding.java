/*
 * Declares the binding contract for a swipeable card. It holds final references to the swipe
 * layout, its two frames, the action row, the icon and four text views. It also keeps a
 * SearchResultItem presenter and a MapThemeResources view model as protected fields for a concrete
 * subclass to use.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import alert.MapThemeResources;
import app.models.SearchResultItem;
import ru.rambler.libs.swipe_layout.SwipeLayout;

public abstract class SwipeCardBinding extends ViewDataBinding {
    public final FrameLayout container;
    public final FrameLayout contentContainer;
    public final TextView hintView;
    public final ImageView iconView;
    public final LinearLayout actionsRow;
    protected SearchResultItem presenter;
    public final TextView subtitleView;
    public final SwipeLayout swipeLayout;
    public final TextView titleView;
    public final TextView valueView;
    protected MapThemeResources viewModel;

    protected SwipeCardBinding(final Object o, final View view, final FrameLayout container, final FrameLayout contentContainer, final TextView titleView, final ImageView iconView, final LinearLayout actionsRow, final TextView subtitleView, final TextView valueView, final TextView hintView, final SwipeLayout swipeLayout) {
        // The third ViewDataBinding argument reserves two observable local field slots. No setters
        // are declared at this level, so assigning presenter and viewModel is left to subclasses.
        super(o, view, 2);
        this.container = container;
        this.contentContainer = contentContainer;
        this.titleView = titleView;
        this.iconView = iconView;
        this.actionsRow = actionsRow;
        this.subtitleView = subtitleView;
        this.valueView = valueView;
        this.hintView = hintView;
        this.swipeLayout = swipeLayout;
    }
}
