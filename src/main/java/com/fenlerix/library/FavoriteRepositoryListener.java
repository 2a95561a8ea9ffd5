/*
 * Callbacks for favorite changes: three pass the affected DestinationModel, but a list update
 * passes nothing.
 */
package com.fenlerix.library;

import com.fenlerix.library.common.model.destination.DestinationModel;

public interface FavoriteRepositoryListener {
    void onFavoriteUpdated(DestinationModel model);
    void onFavoriteListUpdated();
    void onFavoriteRemoved(DestinationModel model);
    void onFavoriteAdded(DestinationModel model);
}
