package app.mapper;

import app.navigation.NavigationStateHolder;
import models.NavigationStateModel;

/**
 * Maps the engine's navigation state event to the views' state model.
 */
public final class DefaultEventMapper implements EventMapper {

    @Override
    public NavigationStateModel mapEvent(NavigationStateHolder event) {
        // A null event maps to null rather than to a model that holds no state.
        if (event == null) {
            return null;
        }
        return new NavigationStateModel(event.getState());
    }
}
