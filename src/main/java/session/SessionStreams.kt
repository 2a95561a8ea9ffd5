package session

import com.fenlerix.android.automotive.androidauto.data.ConnectionStateProvider
import com.fenlerix.android.automotive.androidauto.ui.daynightmode.DayNightModeSource

/**
 * The streams an Android Auto session publishes: its connection state and the car's day/night
 * mode. The session declares itself in Koin under this type while it lives.
 */
interface SessionStreams : ConnectionStateProvider, DayNightModeSource
