/*
 * Groups the scout info, speed panel, container and overlay views in one holder. Each is set once
 * in the constructor and read back through getters.
 */
package expert.layout;

import android.view.ViewGroup;

import com.fenlerix.android.jump.view.component.scout.ExpertScoutInfo;
import com.fenlerix.android.jump.view.component.speedpanel.ExpertSpeedPanel;

public final class ExpertViews {
	private final ExpertScoutInfo scoutInfo;
	private final ExpertSpeedPanel speedPanel;
	private final ViewGroup container;
	/**
	 * Only the constructor assigns it, as with the final fields.
	 */
	private ViewGroup overlay;

	public ExpertViews(ExpertScoutInfo scoutInfo, ExpertSpeedPanel speedPanel, ViewGroup container, ViewGroup overlay) {
		this.scoutInfo = scoutInfo;
		this.speedPanel = speedPanel;
		this.container = container;
		this.overlay = overlay;
	}

	public final ExpertScoutInfo getScoutInfo() {
		return this.scoutInfo;
	}

	public final ExpertSpeedPanel getSpeedPanel() {
		return this.speedPanel;
	}

	public final ViewGroup getContainer() {
		return this.container;
	}

	public final ViewGroup getOverlay() {
		return this.overlay;
	}
}
