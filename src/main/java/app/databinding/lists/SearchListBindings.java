package app.databinding.lists;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ListView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenlerix.android.R;

import alert.MapThemeResources;
import app.models.SearchPresenter;

/**
 * Binding helpers of the search page's result list.
 */
public final class SearchListBindings {

    private SearchListBindings() {
    }

    /**
     * Puts the history header (search_page_history_header_mobile, bound to the theme and the
     * search page's presenter) on top of the list. Any existing header, not only this one,
     * prevents the header from being added, so repeated calls add it at most once.
     */
    public static void addHistoryHeader(ListView listView, MapThemeResources theme, SearchPresenter presenter) {
        LayoutInflater inflater = (LayoutInflater) listView.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (listView.getHeaderViewsCount() == 0) {
            ViewDataBinding header = DataBindingUtil.inflate(inflater, R.layout.search_page_history_header_mobile, null, false);
            header.setVariable(956, theme);
            header.setVariable(825, presenter);
            listView.addHeaderView(header.getRoot());
        }
    }
}
