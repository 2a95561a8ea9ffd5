/*
 * Declares a listener interface with no methods, so implementing it adds no callbacks.
 */
package com.fenlerix.coyote.maps.viewmodel.search;

public interface SearchBarViewModelListener {
}
