package com.fenlerix.libraries.geocontent;

import com.fenlerix.libraries.geocontent.listener.CellContentListener;
import com.fenlerix.libraries.geocontent.listener.CellContentResultListener;
import com.fenlerix.libraries.geocontent.model.CellLayerConfig;

import java.util.List;

/**
 * Description: A geo box based on a layer from the maxi tile or single tile. Singleton per boxtype.
**/
public interface CellLayer {
    /**
     * This function must be used in order to update the cell layer.
     * @param config : The  new config; it could be empty by using setEnabled(false) no cell will be sent to the user.
     * @return the error of the configuration.
     */
    com.fenlerix.libraries.geocontent.Error updateConfig(CellLayerConfig config);

    /**
     * This function can be used in order to add a listener to an existing CellLayer instance.
     * Once successfully added, the listener will receive the current and future notifications
     * about new or updated cells available for treatment.
     * @param listener : the listener.
     * @return the error.
     */
    com.fenlerix.libraries.geocontent.Error addListener(CellContentListener listener);

    /**
     * This function can be used in order to remove an existing listener.
     * Once successfully removed, the listener will not receive any future notifications
     * about new or updated cells available for treatment.
     * @param listener : the listener.
     * @return the error.
     */
    com.fenlerix.libraries.geocontent.Error removeListener(CellContentListener listener);

    /**
     * This function can be used in order to retrieve from disk the current layer version for a given set of cellIDs.
     * A single-response callback, notifying the caller with all the available cells for the given cellIDs.
     * @param cellIDs : The list of cell identifiers.
     * @param cellContentCallback: The CellContentCallback.
     * @return The error of the operation.
     */
    com.fenlerix.libraries.geocontent.Error fetchDataForCells(List<String> cellIDs, CellContentResultListener cellContentCallback);

    /**
     * This function can be used in order stop the cellLayer.
     * @return The error.
     */
    com.fenlerix.libraries.geocontent.Error stop();

    /**
     * This function can be used in order to retrieve the current instance layerID.
     * @return The currentBox instance layerID.
     */
    int getLayerID();
}
