/*
 * Declares one private static boolean flag, enabled, which starts false.
 */
package com.lordevia.android.view;

public class UnitManager {

    private static boolean enabled;
}
