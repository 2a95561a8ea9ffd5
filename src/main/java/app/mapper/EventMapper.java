/*
 * Turns a NavigationStateHolder event into a NavigationStateModel.
 */
package app.mapper;

import app.navigation.NavigationStateHolder;
import models.NavigationStateModel;

public interface EventMapper {
    NavigationStateModel mapEvent(NavigationStateHolder event);
}
