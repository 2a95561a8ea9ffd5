/*
 * Declares the views of a swipeable favorite row and its two variables, an item view model and a
 * theme. A concrete subclass implements the setters and the binding logic.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import alert.MapThemeResources;
import app.favorites.ui.FavoriteItemViewModel;
import ru.rambler.libs.swipe_layout.SwipeLayout;

public abstract class SwipeItemBinding extends ViewDataBinding {
    public final ImageView actionIcon;
    public final TextView badgeText;
    public final FrameLayout centerContainer;
    public final RelativeLayout contentLayout;
    public final ImageView iconView;
    public final FrameLayout leftContainer;
    public final FrameLayout rightContainer;
    public final TextView subtitleText;
    protected FavoriteItemViewModel itemViewModel;
    protected MapThemeResources viewModel;
    public final SwipeLayout swipeLayout;
    public final TextView titleText;

    /**
     * Arguments are assigned in order to the left, right and center containers, icon, title,
     * subtitle, content layout, badge, action icon and swipe layout.
     */
    protected SwipeItemBinding(Object obj, View view, FrameLayout frameLayout, FrameLayout frameLayout2, FrameLayout frameLayout3, ImageView imageView, TextView textView, TextView textView2, RelativeLayout relativeLayout, TextView textView3, ImageView imageView2, SwipeLayout swipingLayout) {
        // Reserves two observable slots for the subclass.
        super(obj, view, 2);
        this.leftContainer = frameLayout;
        this.rightContainer = frameLayout2;
        this.centerContainer = frameLayout3;
        this.iconView = imageView;
        this.titleText = textView;
        this.subtitleText = textView2;
        this.contentLayout = relativeLayout;
        this.badgeText = textView3;
        this.actionIcon = imageView2;
        this.swipeLayout = swipingLayout;
    }

    public abstract void setItemViewModel(FavoriteItemViewModel favoriteItemViewModel);

    public abstract void setViewModel(MapThemeResources mapThemeResources);
}
