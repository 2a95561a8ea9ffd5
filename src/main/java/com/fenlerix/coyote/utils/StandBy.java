/*
 * Empty class with no fields or methods; instances carry no state.
 */
package com.fenlerix.coyote.utils;

public class StandBy {
}
