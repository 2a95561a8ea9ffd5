/*
 * Declares a class whose toString throws NullPointerException on every call.
 */
package com.rennorex.location;

public class MovingPoint {

	@Override
	public String toString() {
		throw new NullPointerException();
	}
}
