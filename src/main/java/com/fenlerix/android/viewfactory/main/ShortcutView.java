package com.fenlerix.android.viewfactory.main;

/**
 * Reference to a Shortcut View.
 */
public class ShortcutView {
}
