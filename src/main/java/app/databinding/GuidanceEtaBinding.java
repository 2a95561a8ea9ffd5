/*
 * Declares the base binding for an ETA display: three text views handed in by the subclass
 * constructor, plus three protected variables (theme data, an ETA view model and a navigation
 * presenter) whose abstract setters subclasses implement.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import alert.MapThemeResources;
import app.navigation2.NavigationPresenter;

import com.fenlerix.navigation.viewmodels.eta.GuidanceEtaViewModel;

public abstract class GuidanceEtaBinding extends ViewDataBinding {
    public final TextView distanceView;
    public final TextView timeView;
    public final TextView unitView;
    protected MapThemeResources etaData;
    protected GuidanceEtaViewModel etaViewModel;
    protected NavigationPresenter guidanceModel;

    protected GuidanceEtaBinding(Object obj, View view, TextView textView, TextView textView2, TextView textView3) {
        // Reserves four observable-field slots for subclass registrations.
        super(obj, view, 4);
        this.distanceView = textView;
        this.timeView = textView2;
        this.unitView = textView3;
    }

    public abstract void setEtaData(MapThemeResources mapThemeResources);

    public abstract void setEtaViewModel(GuidanceEtaViewModel guidanceEtaViewModel);

    public abstract void setGuidanceModel(NavigationPresenter navigationPresenter);
}
