/*
 * Declares no methods, so it serves only as a type.
 */
package com.fenlerix.navigation.views.viewfactory;

public interface JalveNorInstructionItemView {
}
