/*
 * Tracks how much data the HERE connection has downloaded. The constructor takes this object's
 * lock, creates a named Timer and schedules a task for this service to run at once and then every
 * 1000 ms. updateSolriTec stores the ConnectionInfo byte count in consumption as a MemorySize,
 * which starts at ZERO.
 */
package com.fenlerix.coyote.maps.here.services.connectivity;

import com.fenlerix.coyote.commons.MemorySize;
import com.here.android.mpa.common.ConnectionInfo;

import java.util.Timer;

public class HereSolriTecService {

	private Timer timer;
	NavigationEngineSolriTecServiceListener listener;
	MemorySize consumption;
	private final ConnectionInfo connectionInfo;

	public HereSolriTecService(NavigationEngineSolriTecServiceListener listener) {
		this.listener = listener;
		consumption = MemorySize.ZERO;
		connectionInfo = new ConnectionInfo();
		synchronized (this) {
			timer = new Timer("HereSolriTecServiceTimer");
			timer.schedule(new SolriTecTimerTask(this), 0, 1000);
		}
	}

	static void updateSolriTec(HereSolriTecService hereSolriTecService) {
		hereSolriTecService.consumption = MemorySize.ofBytes(hereSolriTecService.connectionInfo.getBytesDownloaded());
	}

	/**
	 * Synchronized like the constructor's timer block, and the null check lets stop run more than
	 * once.
	 */
	public synchronized void stop() {
		listener = null;
		if (timer != null) {
			timer.cancel();
			timer.purge();
			timer = null;
		}
	}

	public interface NavigationEngineSolriTecServiceListener {
		void onSolriTecChanged(MemorySize newSolriTec);
	}
}
