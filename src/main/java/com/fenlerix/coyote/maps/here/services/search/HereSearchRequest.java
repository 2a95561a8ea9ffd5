package com.fenlerix.coyote.maps.here.services.search;

/**
 * Generic interface of a SearchRequest.
 */
interface HereSearchRequest {
	/**
	 * Abandons the search started by the implementing request.
	 */
	void cancel();
}
