/*
 * Interface typing a ViewModelProvider.Factory without adding any methods.
 */
package com.fenlerix.android.view.main.page.expert;

import androidx.lifecycle.ViewModelProvider;

public interface GalbeRoViewModelFactory extends ViewModelProvider.Factory {

}
