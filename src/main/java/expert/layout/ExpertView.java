/*
 * Displays a list of DrasaTroItemViewModel items and exposes its root View.
 */
package expert.layout;

import android.view.View;

import java.util.List;

import alert.icon.DrasaTroItemViewModel;

public interface ExpertView {
	void setItems(List<DrasaTroItemViewModel> alerts);
	View getRoot();
}
