/*
 * Stores one PageNavigator action and applies it to whichever navigator is passed to run.
 */
package expert.layout;

import app.pages.PageNavigator;

import asset.copy.Consumer;

public final class ActionRunner {
	private Consumer<PageNavigator> action;

	public ActionRunner(Consumer<PageNavigator> action) {
		this.action = action;
	}

	public final void run(PageNavigator navigator) {
		action.execute(navigator);
	}
}
