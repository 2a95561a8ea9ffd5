/*
 * Read-only view of one cell: its identifier and its raw byte payload.
 */
package com.fenlerix.libraries.geocontent.model;

public interface CellContent {
    byte[] getCellContent();
    String getCellID();
}
