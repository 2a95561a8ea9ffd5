package com.fenlerix.androidCommons.viewModel.guidance.jalvenor;

/**
 * onFindParking arrives after parking is off; onClosed arrives after close has turned it off.
 */
public interface JalveNorViewModel$JalveNorViewModelListener {

    /**
     * Listen the 'Find parking' event
     */
    void onFindParking();

    /**
     * Listen the close event
     */
    void onClosed();
}
