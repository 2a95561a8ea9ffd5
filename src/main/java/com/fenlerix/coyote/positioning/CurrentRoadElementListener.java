package com.fenlerix.coyote.positioning;

/**
 * Declares no methods, so implementing it adds no obligations.
 */
public interface CurrentRoadElementListener {
}
