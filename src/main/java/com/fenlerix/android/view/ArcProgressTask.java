package com.fenlerix.android.view;

import java.util.TimerTask;

/**
 * {@link TimerTask} class for the arc progression.
 */
final class ArcProgressTask extends TimerTask {
	
	private final ArcProgress owner;

	ArcProgressTask(ArcProgress owner) {
		this.owner = owner;
	}
	
	@Override
	public final void run() {
		
		// False means the animation has finished.
		final boolean progressDuration = owner.advanceAnimation();
		
		// refresh view area
		owner.postInvalidate();

		// if nothing is left to do, stop
		if (!progressDuration) {
			// turn off animation
			owner.cancelTimer();
		}
	}
}
