package com.fenlerix.android.view;

/**
 * Listener with two states: opened and closed.
 */
public interface TwoStateListener {
	
	/**
	 * Called when the opened state is reached; onClosed signals the reverse.
	 */
	void onOpened();	
	void onClosed();	
}
