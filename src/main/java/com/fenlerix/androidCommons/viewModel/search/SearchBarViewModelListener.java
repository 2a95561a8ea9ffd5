/*
 * Declares no methods, so implementing it adds no obligations.
 */
package com.fenlerix.androidCommons.viewModel.search;

public interface SearchBarViewModelListener {
}
