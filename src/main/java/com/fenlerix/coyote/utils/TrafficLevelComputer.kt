package com.fenlerix.coyote.utils

import app.measure.Duration2

object TrafficLevelComputer {
    enum class TrafficLevel {
        LIGHT, MEDIUM, HEAVY, INVALID
    }

    /**
     * @param currentTime estimated time of arrival with current traffic
     * @param staticTime estimated time of arrival without traffic
     * @return the traffic level of currentTime compared to staticTime
     */
    @JvmStatic
    fun compute(currentTime: Duration2, staticTime: Duration2): TrafficLevel {
        val currentSeconds = currentTime.seconds.toLong()
        val staticSeconds = staticTime.seconds.toLong()
        // Zero static time would divide by zero. Current time below static time, or under five
        // minutes, is also reported as INVALID. This keeps the ratio from going negative.
        return if (staticSeconds == 0L
            || staticSeconds > currentSeconds
            || currentSeconds < Duration2.ofMinutes(5).seconds.toLong()) {
            // Invalid values
            TrafficLevel.INVALID
        } else {
            // Compute percent ratio
            val ratio = (currentSeconds - staticSeconds).times(100f).div(staticSeconds).toInt()

            // Parse ratio value to traffic level depending of trip duration
            val staticMinutes = staticTime.minutes.toLong()
            // Example: static 40 min (2400 s) and current 50 min (3000 s) give a ratio of 600 *
            // 100 / 2400 = 25, which is MEDIUM. For a 20 min static trip, the same 25 is LIGHT.
            // The ratio is truncated, so 20.9 becomes 20.
            when {
                staticMinutes >= 30 -> {
                    // 0-20 = Light, 20-50 = Medium, >50 = Heavy
                    when {
                        // The ranges share their bounds and the first match wins, so exactly 20 is
                        // LIGHT and exactly 50 is MEDIUM.
                        ratio in 0..20 -> TrafficLevel.LIGHT
                        ratio in 20..50 -> TrafficLevel.MEDIUM
                        ratio > 50 -> TrafficLevel.HEAVY
                        else -> TrafficLevel.INVALID
                    }
                }
                staticMinutes < 30 -> {
                    // 0-25 = Light, 25-50 = Medium, >50 = Heavy
                    when {
                        // Exactly 25 falls in the first range and is LIGHT.
                        ratio in 0..25 -> TrafficLevel.LIGHT
                        ratio in 25..50 -> TrafficLevel.MEDIUM
                        ratio > 50 -> TrafficLevel.HEAVY
                        else -> TrafficLevel.INVALID
                    }
                }
                else -> TrafficLevel.INVALID
            }
        }
    }
}
