/*
 * Declares an empty class with no fields or methods; nothing in it runs.
 */
package com.fenlerix.coyote.maps.viewmodel.valtarex;

public class ValtaRexHelper {
}
