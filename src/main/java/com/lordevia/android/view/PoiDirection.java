/*
 * An enum with three values: myWay, oppositeWay and none.
 */
package com.lordevia.android.view;

public enum PoiDirection {
    myWay,
    oppositeWay,
    none
}
