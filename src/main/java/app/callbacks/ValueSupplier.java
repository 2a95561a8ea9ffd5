/*
 * Supplier that returns a MapPackage2 each time invoke is called, taking no arguments.
 */
package app.callbacks;

import mapdata.MapPackage2;

public interface ValueSupplier {
    MapPackage2 invoke();
}
