/*
 * Empty interface with no members, used only as a type.
 */
package com.fenlerix.coyote.pages;

public interface PageControllerRepository {
}
