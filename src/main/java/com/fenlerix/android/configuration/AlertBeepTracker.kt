/*
 * Decides which quarter beep, if any, an alert should sound as its progress grows, keeping per
 * alert id the progress the next beep needs. computeBeepLevel checks the profile's beep policy
 * against that stored value. recordBeep raises it after a beep, and resetBeep or clearBeep let the
 * alert beep again.
 */
package com.fenlerix.android.configuration

import alertmodel.VigilanceArea
import app.alert.beep.BeepProfileRepository
import com.fenlerix.coyote.services.alertingprofile.audio.profile.BeepPolicy
import java.util.HashMap

class AlertBeepTracker(private val audioProfileRepository: BeepProfileRepository) : BeepTracker {

    /**
     * Maps each alert id to the lowest progress the next beep needs; a missing entry counts as 0.
     */
    private val beepCounts = HashMap<String, Int>()

    private val firstQuarterRange = IntRange(25, 37)
    private val secondQuarterRange = IntRange(50, 62)
    private val thirdQuarterRange = IntRange(75, 87)

    private val fourthQuarterRange = IntRange(99, 100)

    fun computeBeepLevel(alert: VigilanceArea): Int {
        val progress = alert.progress
        val beepPolicy = audioProfileRepository
            .findProfile(alert.sequenceNumber, alert.userRestitutionId)
            .quarterBeepPolicy
        if (beepPolicy != BeepPolicy.NONE && progress >= 25) {
            var level: Int

            val highestBeep = beepCounts[alert.id] ?: 0
            // After recordBeep at progress 30 the stored value is 50, so progress 45 returns 0 and
            // progress 55 gives level 2.
            if (highestBeep > progress) {
                return 0
            }
            level = when {
                fourthQuarterRange.contains(progress) -> 4
                thirdQuarterRange.contains(progress) -> 3
                secondQuarterRange.contains(progress) -> 2
                firstQuarterRange.contains(progress) -> 1
                else -> 0
            }
            // JUMP caps any nonzero level at 1.
            if (beepPolicy == BeepPolicy.JUMP && level > 1) {
                level = 1
            }
            return level
        }
        return 0
    }

    fun recordBeep(alert: VigilanceArea) {
        val progress = alert.progress
        val progressValue: Int
        progressValue = when {
            // Each window stores the start of the next window, so progress 99 or 100 stores 101,
            // which progress up to 100 cannot reach. Progress outside every window stores 0.
            fourthQuarterRange.contains(progress) -> fourthQuarterRange.last + 1
            thirdQuarterRange.contains(progress) -> fourthQuarterRange.first
            secondQuarterRange.contains(progress) -> thirdQuarterRange.first
            firstQuarterRange.contains(progress) -> secondQuarterRange.first
            else -> 0
        }
        beepCounts[alert.id] = progressValue
    }

    fun resetBeep(alert: VigilanceArea) {
        beepCounts[alert.id] = 0
    }

    fun clearBeep(alert: VigilanceArea) {
        beepCounts.remove(alert.id)
    }
}
