package com.fenlerix.android.activity

/**
 * Interface to identify onboarding type activity : activities which need to be displayed in portrait mode only.
 */
interface OnboardingTypeActivity : PortraitActivity {
}
