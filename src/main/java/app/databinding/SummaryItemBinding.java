/*
 * Abstract base binding for a subscription summary row layout. It holds final references to its
 * twenty-one views, including icons, dividers, texts, a LoadingView and a ConstraintLayout Group,
 * plus two bindable variables, a theme object and a subscription menu item, which subclasses read
 * when they update those views. The Group lets a subclass change the visibility of all its
 * referenced views through one view.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.fenlerix.android.icoyote.view.loading.LoadingView;

import alert.MapThemeResources;
import app.account.SubscriptionMenuItem;

public abstract class SummaryItemBinding extends ViewDataBinding {

    @NonNull
    public final ImageView backIcon;

    @NonNull
    public final ImageView leftIcon;

    @NonNull
    public final ImageView rightIcon;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageView closeIcon;

    /**
     * Loading indicator of the row, exposed for callers and subclasses to show or color.
     */
    @NonNull
    public final LoadingView loadingView;

    @NonNull
    public final View topDivider;

    @NonNull
    public final View bottomDivider;

    @NonNull
    public final ImageView arrowIcon;

    @NonNull
    public final View separator;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final View spacerView;

    @NonNull
    public final View footerView;

    @NonNull
    public final TextView valueText;

    @NonNull
    public final TextView labelText;

    /**
     * A ConstraintLayout Group applies its visibility to every view it references, so changing
     * this one view shows or hides the whole set together.
     */
    @NonNull
    public final Group contentGroup;

    @NonNull
    public final TextView detailText;

    @NonNull
    public final TextView summaryText;

    @NonNull
    public final TextView hintText;

    /**
     * Theme variable read by subclasses during binding; it may be null before it is set.
     */
    protected MapThemeResources viewModel;

    /**
     * Menu item that supplies the row's content; it may be null before it is set.
     */
    protected SubscriptionMenuItem itemModel;

    protected SummaryItemBinding(final Object bindingComponent, final View root, final ImageView backIcon, final ImageView leftIcon, final ImageView rightIcon, final LinearLayout contentLayout, final TextView titleText, final ImageView closeIcon, final LoadingView loadingView, final View topDivider, final View bottomDivider, final ImageView arrowIcon, final View separator, final TextView subtitleText, final ConstraintLayout rootLayout, final View spacerView, final View footerView, final TextView valueText, final TextView labelText, final Group contentGroup, final TextView detailText, final TextView summaryText, final TextView hintText) {
        // The 3 is the number of local observable fields the framework reserves registration slots
        // for in this binding.
        super(bindingComponent, root, 3);
        this.backIcon = backIcon;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.closeIcon = closeIcon;
        this.loadingView = loadingView;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
        this.arrowIcon = arrowIcon;
        this.separator = separator;
        this.subtitleText = subtitleText;
        this.rootLayout = rootLayout;
        this.spacerView = spacerView;
        this.footerView = footerView;
        this.valueText = valueText;
        this.labelText = labelText;
        this.contentGroup = contentGroup;
        this.detailText = detailText;
        this.summaryText = summaryText;
        this.hintText = hintText;
    }
}
