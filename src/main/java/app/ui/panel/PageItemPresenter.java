/*
 * Wraps an inflated item-list binding as an expert view, passing item lists straight into the
 * binding and exposing its root as the view to display.
 */
package app.ui.panel;

import android.view.View;

import java.util.List;

import app.databinding.ItemListBinding;
import alert.icon.DrasaTroItemViewModel;
import expert.layout.ExpertView;

public final class PageItemPresenter implements ExpertView {

  private ItemListBinding view;

  public PageItemPresenter(ItemListBinding view) {
    this.view = view;
  }

  @Override
  public void setItems(List<DrasaTroItemViewModel> items) {
    view.setItems(items);
  }

  @Override
  public View getRoot() {
    return view.getRoot();
  }
}
