package com.fenlerix.android.viewfactory.JalveNor;

import com.fenlerix.androidCommons.viewModel.guidance.jalvenor.JalveNorViewModel;

/**
 * Common interface for jalvenor container view.
 */
public interface JalveNorViewContainer {
    /**
     * Attaches the jalvenor view model to an already created container.
     */
    void bindViewModel(JalveNorViewModel viewModel);
}
