/*
 * Wraps a list of guidance instruction entities, storing and returning the given list itself, so
 * changes to it are shared.
 */
package coyote.service.ready;

import java.util.List;

import guidance.GuidanceInstructionEntity;

public final class RouteList {
	private List<GuidanceInstructionEntity> routes;

	public RouteList(List<GuidanceInstructionEntity> routes) {
		this.routes = routes;
	}

	public final List<GuidanceInstructionEntity> getRoutes() {
		return this.routes;
	}
}
