/*
 * Stand-in for the JNI class com.fenlerix.library.NativeCrash of the native engine library
 * (libvalriLin.so), which is not available. The real class installs a watcher for crashes of the
 * native code; with no native code running there is nothing to watch.
 */
package com.fenlerix.library;

public class NativeCrash {

    public NativeCrash() {
    }

    public void create() {
    }
}
