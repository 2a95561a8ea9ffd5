/*
 * Contract for showing, hiding and recoloring a route display, with an int color.
 */
package com.fenlerix.coyote.maps.services.route;

public interface RouteDisplayerService
{
	void show();
	void hide();
	void setDisplayColor(int color);
}
