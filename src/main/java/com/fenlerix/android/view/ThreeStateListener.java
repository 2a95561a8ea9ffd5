package com.fenlerix.android.view;

/**
 * Listener with three states: pressed, cancelled and released.
 */
public interface ThreeStateListener {
	
	/**
	 * Called when the press starts, before onCancelled or onReleased.
	 */
	void onPressed();
	void onCancelled();
	void onReleased();	
}
