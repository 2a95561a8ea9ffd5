/*
 * Declares a search-results binding: a result list, an empty-state message, two dividers, three
 * header texts, a loading view and a footer. A subclass binds three variables through the abstract
 * setters: setSearchHistory takes a CallItemBinding, setSearchItem a MapThemeResources and
 * setFavoriteItem a LocationViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.fenlerix.android.icoyote.view.loading.LoadingView;

import alert.MapThemeResources;
import app.callitem.CallItemBinding;
import app.location.viewmodel.LocationViewModel;

public abstract class SearchResultsBinding extends ViewDataBinding {

  /**
   * These view fields are final and set only by the constructor, so callers can reach the widgets
   * without a lookup.
   */
  public final ListView resultList;
  public final TextView emptyMessageView;
  public final View topDividerView;
  public final View bottomDividerView;
  public final TextView firstHeaderView;
  public final TextView secondHeaderView;
  public final TextView thirdHeaderView;
  public final LoadingView loadingView;
  public final TextView footerView;

  protected CallItemBinding searchHistory;
  protected MapThemeResources searchItem;
  protected LocationViewModel favoriteItem;

  protected SearchResultsBinding(
      Object _bindingComponent,
      View _root,
      ListView resultList,
      TextView emptyMessageView,
      View topDividerView,
      View bottomDividerView,
      TextView firstHeaderView,
      TextView secondHeaderView,
      TextView thirdHeaderView,
      LoadingView loadingView,
      TextView footerView) {
    // The 3 is the number of observable slots the subclass can register for onFieldChange.
    super(_bindingComponent, _root, 3);
    this.resultList = resultList;
    this.emptyMessageView = emptyMessageView;
    this.topDividerView = topDividerView;
    this.bottomDividerView = bottomDividerView;
    this.firstHeaderView = firstHeaderView;
    this.secondHeaderView = secondHeaderView;
    this.thirdHeaderView = thirdHeaderView;
    this.loadingView = loadingView;
    this.footerView = footerView;
  }

  public abstract void setSearchHistory(CallItemBinding searchHistory);

  public abstract void setSearchItem(MapThemeResources searchItem);

  public abstract void setFavoriteItem(LocationViewModel favoriteItem);

}
