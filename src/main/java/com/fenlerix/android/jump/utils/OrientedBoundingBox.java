/*
 * Holds one private double constant equal to 10^-6 and an empty constructor.
 */
package com.fenlerix.android.jump.utils;

public class OrientedBoundingBox {

    private static final double  UNITARY_DEGREE_IN_MICRO = Math.pow(10,-6);

    public OrientedBoundingBox() {

    }
}
