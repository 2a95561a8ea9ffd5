/*
 * Callbacks for recent-destination changes: three pass the affected DestinationModel, while a list
 * update passes nothing.
 */
package com.fenlerix.library;

import com.fenlerix.library.common.model.destination.DestinationModel;

public interface RecentDestinationRepositoryListener {
    void onRecentDestinationUpdated(DestinationModel model);
    void onRecentDestinationListUpdated();
    void onRecentDestinationRemoved(DestinationModel model);
    void onRecentDestinationAdded(DestinationModel model);
}
