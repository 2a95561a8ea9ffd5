/*
 * Declares a marker interface with no methods; implementing it adds no behavior.
 */
package com.fenlerix.android.jump.view.controller;

public interface TimerListener {
}
