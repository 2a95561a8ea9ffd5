/*
 * Mutable value holder for one battery reading: status, charging, plugged and low flags, level,
 * temperature, voltage and an invalid-charger flag. The copy constructor snapshots another
 * instance. The *Changed methods compare this instance with another field by field, so pairing a
 * stored copy with a newly set reading shows which fields differ.
 */
package battery2;

import com.fenlerix.coyote.services.battery.BatteryStatus;

public final class BatteryState {
	private BatteryStatus status;
	private boolean charging;
	private boolean plugged;
	private boolean low;
	private int level;
	private int temperature;
	private int voltage;
	private boolean invalidCharger;

	/**
	 * Copies every field of source, including invalidCharger, and replaces all of the defaults
	 * assigned just before; source must not be null.
	 */
	public BatteryState(BatteryState source) {
		this.status = BatteryStatus.OKAY;
		this.charging = false;
		this.plugged = false;
		this.low = false;
		this.level = -1;
		this.temperature = -1;
		this.voltage = -1;

		this.status = source.status;
		this.charging = source.charging;
		this.plugged = source.plugged;
		this.low = source.low;
		this.level = source.level;
		this.temperature = source.temperature;
		this.voltage = source.voltage;
		this.invalidCharger = source.invalidCharger;
	}

	/**
	 * A new reading starts with OKAY status and every flag false; level, temperature and voltage
	 * stay at -1 until a setter fills them.
	 */
	public BatteryState() {
		this.status = BatteryStatus.OKAY;
		this.charging = false;
		this.plugged = false;
		this.low = false;
		this.level = -1;
		this.temperature = -1;
		this.voltage = -1;
	}

	public final int getLevel() {
		return this.level;
	}

	public final int getVoltage() {
		return this.voltage;
	}

	public final int getTemperature() {
		return this.temperature;
	}

	/**
	 * Compares status by reference identity; other must be non-null, here and in every *Changed
	 * method.
	 */
	public final boolean statusChanged(BatteryState other) {
		return this.status != other.status;
	}

	public final boolean isPlugged() {
		return this.plugged;
	}

	public final boolean pluggedChanged(BatteryState other) {
		return this.plugged != other.plugged;
	}

	public final boolean levelChanged(BatteryState other) {
		return this.level != other.level;
	}

	public final boolean isCharging() {
		return this.charging;
	}

	public final boolean chargingChanged(BatteryState other) {
		return this.charging != other.charging;
	}

	public final void setStatus(BatteryStatus status) {
		this.status = status;
	}

	public final void setPlugged(boolean plugged) {
		this.plugged = plugged;
	}

	public final void setLow(boolean low) {
		this.low = low;
	}

	public final void setLevel(int level) {
		this.level = level;
	}

	public final void setCharging(boolean charging) {
		this.charging = charging;
	}

	public final void setVoltage(int voltage) {
		this.voltage = voltage;
	}

	public final void setTemperature(int temperature) {
		this.temperature = temperature;
	}

	public final void setInvalidCharger(boolean invalidCharger) {
		this.invalidCharger = invalidCharger;
	}
}
