/*
 * Typed marker extending map overlay, adding no members of its own.
 */
package datasource;

import app.overlay.MapOverlay;

public interface TypedDataSource<T> extends MapOverlay {
}
