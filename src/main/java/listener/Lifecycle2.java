/*
 * Pause and resume hooks for lifecycle-bound components.
 */
package listener;

public interface Lifecycle2 {
	void onPause();
	void onResume();
}
