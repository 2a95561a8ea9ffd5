package com.fenlerix.libraries.geocontent.impl;

import com.fenlerix.libraries.geocontent.CellLayer;
import com.fenlerix.libraries.geocontent.Error;
import com.fenlerix.libraries.geocontent.listener.CellContentListener;
import com.fenlerix.libraries.geocontent.listener.CellContentResultListener;
import com.fenlerix.libraries.geocontent.model.CellLayerConfig;

import java.util.List;

/**
 * Description: A geo box based on a layer from the maxi tile or single tile. Singleton per boxtype.
**/
public class CellLayerImpl implements CellLayer {

	/**
	 * The pointer to native object.
	 */
    private long m_native_obj;

	/**
	 * Private, so Java callers cannot build one. Instances reach callers through
	 * Api.createCellLayer, with m_native_obj fixed at construction.
	 */
	private CellLayerImpl(long native_obj) {
		m_native_obj = native_obj;
	}

    /**
     * This function must be used in order to update the cell layer.
     *
     * @param config : The  new config; it could be empty by using setEnabled(false) no cell will be sent to the user.
     * @return The error.
     */
    private native Error do_updateConfig(CellLayerConfig config);

    /**
     * Like every method here, this forwards to native code without reading m_native_obj in Java.
     * The outcome is only the returned Error, never an exception.
     */
    @Override
    public Error updateConfig(CellLayerConfig config) {
        return do_updateConfig(config);
    }


    /**
     * This function can be used in order to add a listener to an existing CellLayer instance.
     * Once successfully added, the listener will receive the current and future notifications
     * about new or updated cells available for treatment.
     *
     * @param listener : the listener.
     * @return The error.
     */
    private native Error do_addListener(CellContentListener listener);

    @Override
    public Error addListener(CellContentListener listener) {
        // Adding the same listener twice or removing an unknown one is reported through the
        // returned Error, not thrown.
        return do_addListener(listener);
    }


    /**
     * This function can be used in order to remove an existing listener.
     * Once successfully removed, the listener will not receive any future notifications
     * about new or updated cells available for treatment.
     *
     * @param listener : the listener.
     * @return The error.
     */
    private native Error do_removeListener(CellContentListener listener);

    @Override
    public Error removeListener(CellContentListener listener) {
        return do_removeListener(listener);
    }


    /**
     * This function can be used in order to retrieve from disk the current layer version for a given set of cellIDs.
     * A single-response callback, notifying the caller with all the available cells for the given cellIDs.
     *
     * @param cellIDs             : The list of cell identifiers.
     * @param cellContentCallback : The CellContentCallback.
     * @return The error.
     */
    private native Error do_fetchDataForCells(List<String> cellIDs, CellContentResultListener cellContentCallback);


    @Override
    public Error fetchDataForCells(List<String> cellIDs, CellContentResultListener cellContentCallback) {
        // The cells arrive once through cellContentCallback. The returned Error covers only
        // whether the request was accepted.
        return do_fetchDataForCells(cellIDs, cellContentCallback);
    }


    /**
     * This function can be used in order to stop the cellLayer.
     *
     * @return The error.
     */
    private native Error do_stop();

    @Override
    public Error stop() {
        // After stop the Java object remains a valid reference. The Error enum has
        // GEOCONTENT_API_CELL_LAYER_ALREADY_STOPPED for a repeated stop.
        return do_stop();
    }


    /**
     * This function can be used in order to retrieve the current instance layerID.
     *
     * @return The currentBox instance layerID.
     */
    private native int do_getLayerID();

    @Override
    public int getLayerID() {
        return do_getLayerID();
    }
}
