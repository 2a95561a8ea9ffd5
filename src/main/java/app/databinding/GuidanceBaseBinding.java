/*
 * Declares the shared base for guidance bindings: four protected variables holding a theme object,
 * a command, itinerary info and a navigation state, each with an abstract setter that concrete
 * subclasses implement.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import alert.MapThemeResources;
import app.navigation.state.NavigationState2;
import app.navigation2.NavigationPresenter;
import asset.copy.Command;
import itinerary.messages.ItineraryInfo;

public abstract class GuidanceBaseBinding extends ViewDataBinding {
    protected MapThemeResources etaData;
    protected Command mapModel;
    protected ItineraryInfo routeModel;
    protected NavigationState2 speedModel;

    protected GuidanceBaseBinding(Object obj, View view) {
        // Reserves one observable-field slot in which subclasses can register a variable.
        super(obj, view, 1);
    }

    public abstract void setEtaData(MapThemeResources mapThemeResources);

    public abstract void setMapModel(Command command);

    public abstract void setRouteModel(ItineraryInfo itineraryInfo);

    public abstract void setSpeedModel(NavigationState2 navigationState2);
}
