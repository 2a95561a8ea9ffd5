package com.fenlerix.androidCommons.viewModel.fsa;

import androidx.databinding.BaseObservable;

/**
 * Observable view model with no state or bindable properties of its own.
 */
public class CguViewModel extends BaseObservable {

    public CguViewModel() {
        super();
    }

}
