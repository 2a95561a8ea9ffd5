/*
 * Keeps a snapshot of the device's battery state built from system battery broadcasts and pushes
 * it to listeners. The receiver is registered when the first listener is added and unregistered
 * when the last one is removed, which also drops any pending unplug timer. Each
 * ACTION_BATTERY_CHANGED intent copies the current snapshot, updates the fields that are present,
 * swaps the copy in and notifies listeners. An unplug is held back by a two-second timer, whose
 * callback later clears the plugged flag and notifies listeners.
 */
package com.fenlerix.androidCommons.services.battery

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import asset.copy.ActionTask
import battery.source.BatteryStateSource
import battery2.BatteryState
import com.fenlerix.coyote.services.battery.BatteryStatus
import com.fenlerix.utils.collections.UniqueSafelyIterableArrayList
import tasks.TaskRunner
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import log.LogDelegate

/**
 * Acts as its own broadcast receiver. The threshold provider runs only once, during construction.
 */
class DefaultBatteryService(private val context: Context, lowBatteryPercentageThresholdProvider: ActionTask<Int>) :
    BroadcastReceiver(), BatteryStateSource {

    /**
     * A level at or below this percentage gives LOW. For example, with a threshold of 15, level 15
     * is LOW and level 16 is OKAY.
     */
    private val lowBatteryThreshold: Int = lowBatteryPercentageThresholdProvider.execute()
    private val listeners = UniqueSafelyIterableArrayList<BatteryStateSource.BatteryStateListener>()
    /**
     * Each update replaces this field with a modified copy, so a snapshot already handed to
     * listeners is not changed later.
     */
    private var batteryStatus = BatteryState()
    private var batteryFilter: IntentFilter? = null
    /**
     * Non-null only while an unplug is waiting out its delay.
     */
    private var pendingTimer: Disposable? = null
    /**
     * Prevents the receiver from being registered or unregistered twice.
     */
    private var registered = false

    private fun onDelayElapsed() {
        // Copies the snapshot, so listeners still holding the previous object keep seeing
        // isPlugged set to true.
        val newBatteryStatus = BatteryState(batteryStatus)
        newBatteryStatus.isPlugged = false
        batteryStatus = newBatteryStatus
        notifyListeners()
        // Cleared so that a later unplug can schedule a new timer.
        pendingTimer = null
    }

    private fun notifyListeners() {
        for (l in listeners) {
            l.onBatteryStateChanged(batteryStatus)
        }
    }

    override fun removeListener(listener: BatteryStateSource.BatteryStateListener) {
        if (listeners.remove(listener)) {
            // When the last listener leaves, broadcasts stop and any pending unplug report is
            // dropped.
            if (listeners.isEmpty() && registered) {
                context.unregisterReceiver(this)
                registered = false
                pendingTimer?.dispose()
                pendingTimer = null
            }
        }
    }

    override fun getState(): BatteryState {
        return batteryStatus
    }

    override fun addListener(listener: BatteryStateSource.BatteryStateListener) {
        // add returns false for a duplicate, so a duplicate causes neither registration nor the
        // immediate callback.
        if (listeners.add(listener)) {
            if (listeners.size == 1 && !registered) {
                // The filter is built once and reused each time the receiver is registered again.
                if (batteryFilter == null) {
                    batteryFilter = IntentFilter().apply {
                        addAction(Intent.ACTION_BATTERY_CHANGED)
                        addAction(Intent.ACTION_BATTERY_OKAY)
                    }
                }
                // ACTION_BATTERY_CHANGED is a sticky broadcast, so registering also delivers the
                // latest battery intent to onReceive.
                context.registerReceiver(this, batteryFilter!!)
                registered = true
            }
            // Before the first broadcast arrives, the new listener receives the default
            // BatteryState.
            listener.onBatteryStateChanged(batteryStatus)
        }
    }

    override fun onReceive(context: Context, intent: Intent) {
        val action = intent.action
        // ACTION_BATTERY_OKAY also reaches this receiver, but it falls through without changing
        // anything.
        if (Intent.ACTION_BATTERY_CHANGED.equals(action, ignoreCase = true)) {
            // Starting from a copy means extras missing from this intent keep their previous
            // values.
            val newBatteryStatus = BatteryState(batteryStatus)

            // A value of -1 means the extra is absent, so isCharging stays unchanged. Both
            // charging and full count as charging.
            when (intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1)) {
                -1 -> LogDelegate.trace("Extra status undefined")
                BatteryManager.BATTERY_STATUS_CHARGING, BatteryManager.BATTERY_STATUS_FULL -> newBatteryStatus.isCharging = true
                else -> newBatteryStatus.isCharging = false
            }

            when (val plugged = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1)) {
                -1 -> LogDelegate.trace("Extra plugged undefined")
                else -> {
                    val isPlugged = plugged != 0
                    // A plug-in, or a report that arrives while the state is already unplugged,
                    // takes effect at once and cancels any pending timer. A change from plugged to
                    // unplugged only starts one timer, and further unplugged broadcasts during the
                    // delay do not restart it.
                    if (isPlugged || !newBatteryStatus.isPlugged) {
                        pendingTimer?.dispose()
                        pendingTimer = null
                        newBatteryStatus.isPlugged = isPlugged
                    } else if (pendingTimer == null) {
                        // An unplug is only reported once it has lasted for two seconds
                        pendingTimer = TaskRunner.getInstance().schedule(
                            { onDelayElapsed() },
                            2,
                            TimeUnit.SECONDS
                        )
                    }
                }
            }

            val scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1)
            val rawLevel = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
            // Computes the percentage with truncation. For example, level 37 with scale 50 gives
            // 37/50*100 = 74.
            val newLevel = (rawLevel.toFloat() / scale.toFloat() * 100.0f).toInt()
            newBatteryStatus.level = newLevel
            newBatteryStatus.setStatus(if (newLevel <= lowBatteryThreshold) BatteryStatus.LOW else BatteryStatus.OKAY)

            // Voltage and temperature are stored as raw integers only when the extra is present.
            when (val plugged = intent.getIntExtra(BatteryManager.EXTRA_VOLTAGE, -1)) {
                -1 -> LogDelegate.trace("Extra plugged undefined")
                else -> newBatteryStatus.voltage = plugged
            }

            when (val plugged = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, -1)) {
                -1 -> LogDelegate.trace("Extra plugged undefined")
                else -> newBatteryStatus.temperature = plugged
            }

            // Any nonzero value marks the charger as invalid.
            when (val plugged = intent.getIntExtra("invalid_charger", -1)) {
                -1 -> LogDelegate.trace("Extra invalid charger undefined")
                else -> newBatteryStatus.setInvalidCharger(plugged != 0)
            }

            // The copy is swapped in before notifying, so a call to getState from inside a
            // callback returns the new snapshot.
            batteryStatus = newBatteryStatus
            notifyListeners()
        }
    }
}
