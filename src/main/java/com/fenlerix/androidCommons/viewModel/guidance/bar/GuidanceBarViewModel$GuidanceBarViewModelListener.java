/*
 * Callback through which GuidanceBarViewModel.dismiss() passes a dismissal request to its owner.
 */
package com.fenlerix.androidCommons.viewModel.guidance.bar;

public interface GuidanceBarViewModel$GuidanceBarViewModelListener {
    void onDismiss();
}
