/*
 * Bindable item view model for the language chooser; it holds no state.
 */
package com.fenlerix.androidCommons.model.fsa;

import androidx.databinding.BaseObservable;

public class LanguageChooserItemViewModel extends BaseObservable {

    public LanguageChooserItemViewModel() {

    }
}
