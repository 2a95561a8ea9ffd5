/*
 * Declares a final class with no state and only an empty public constructor.
 */
package com.fenlerix.android.jump.service;

public final class JumpConfigAnalyzer {

    public JumpConfigAnalyzer() {

    }
}
