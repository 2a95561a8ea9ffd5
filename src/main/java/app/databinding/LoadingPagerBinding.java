/*
 * Abstract binding for a layout that contains several icon views, a title, a loading view, a view
 * pager and a container, each exposed as a final field. A theme-resources model and two itinerary
 * view models are kept in protected fields. Subclasses implement the setters that fill those
 * fields and apply the models to the views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.fenlerix.android.icoyote.view.loading.LoadingView;

import alert.MapThemeResources;
import app.route.itinerary.ItineraryViewModel;

public abstract class LoadingPagerBinding extends ViewDataBinding {
  public final View rootView;

  public final ImageView leftIcon;

  public final TextView titleText;

  public final LoadingView loadingView;

  public final ImageView rightIcon;

  public final ViewPager pager;

  public final RelativeLayout container;

  public final ImageView backIcon;

  public final ImageView shareIcon;

  public final ImageView closeIcon;

  protected MapThemeResources viewModel;

  /**
   * primarySection and secondarySection share the same type and differ only in which setter fills
   * them.
   */
  protected ItineraryViewModel primarySection;

  protected ItineraryViewModel secondarySection;

  protected LoadingPagerBinding(Object _bindingComponent, View _root, View rootView, ImageView leftIcon,
      TextView titleText, LoadingView loadingView, ImageView rightIcon, ViewPager pager,
      RelativeLayout container, ImageView backIcon, ImageView shareIcon, ImageView closeIcon) {
    // The count 3 tells ViewDataBinding how many observable slots to track, matching the three
    // model fields below.
    super(_bindingComponent, _root, 3);
    this.rootView = rootView;
    this.leftIcon = leftIcon;
    this.titleText = titleText;
    this.loadingView = loadingView;
    this.rightIcon = rightIcon;
    this.pager = pager;
    this.container = container;
    this.backIcon = backIcon;
    this.shareIcon = shareIcon;
    this.closeIcon = closeIcon;
  }

  public abstract void setViewModel(MapThemeResources viewModel);

  public abstract void setPrimarySection(ItineraryViewModel primarySection);

  public abstract void setSecondarySection(ItineraryViewModel secondarySection);
}
