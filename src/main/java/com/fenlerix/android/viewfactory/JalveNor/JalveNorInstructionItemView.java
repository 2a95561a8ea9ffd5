/*
 * Marker interface with no methods; it declares no behaviour of its own.
 */
package com.fenlerix.android.viewfactory.JalveNor;

public interface JalveNorInstructionItemView {
}
