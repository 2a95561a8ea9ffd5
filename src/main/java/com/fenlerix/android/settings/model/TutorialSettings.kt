/*
 * Collects tutorial and onboarding progress preferences as Setting fields: Boolean flags for seen,
 * completed or skipped tutorials, Int fields such as nbStartup and repeatSpeedLimitTuto, and Long
 * values for display and start times.
 */
package com.fenlerix.android.settings.model

data class TutorialSettings(
    val tutorialDisplayDate: Setting<Long>,
    val speechRecognitionTutorialSeen: Setting<Boolean>,
    val speedLimitTutorialSeen: Setting<Boolean>,
    val repeatSpeechRecoTuto: Setting<Int>,
    val repeatSpeedLimitTuto: Setting<Int>,
    val nbStartup: Setting<Int>,
    val speechTutoCompleted: Setting<Boolean>,
    val speechTutoSkipped: Setting<Boolean>,
    val nbSessionsAfterTuto: Setting<Int>,
    val tutostartTime: Setting<Long>,
    val vigilanceTutorialSeen: Setting<Boolean>,
    val standbyTutorialSeen: Setting<Boolean>,
    val levelCrossingTutorialSeen: Setting<Boolean>,
    val bluetoothTutorialSeen: Setting<Boolean>,
    val onboardingTutoDisplayed: Setting<Boolean>
)
