/*
 * Holds a single resource identifier as a compile-time int constant.
 */
package app.startup2;

public final class StartupResources {

    public static final int androidx_startup = 2131820719;
}
