/*
 * Empty class whose private constructor blocks instantiation from outside.
 */
package com.fenlerix.android;

public class Build {
    private Build() {}
}
