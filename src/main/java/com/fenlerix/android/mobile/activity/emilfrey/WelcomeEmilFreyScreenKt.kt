/*
 * A composable that wraps the Onboarding component in a transparent clickable Surface, so a tap
 * anywhere calls onScreenClick. The JvmName annotation fixes the JVM class name generated for this
 * file.
 */
@file:JvmName("WelcomeEmilFreyScreenKt")

package com.fenlerix.android.mobile.activity.emilfrey

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.fenlerix.android.R
import com.fenlerix.android.designsystem.component.Onboarding

/**
 * The opt-in is required because the Surface overload that takes onClick is marked experimental in
 * Compose Material.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun WelcomeEmilFreyScreen(onScreenClick: () -> Unit) {
    Surface(
        onClick = onScreenClick,
        color = Color.Transparent,
    ) {
        // The icon, title, subtitle and 25f are passed positionally, so their order must match
        // Onboarding's parameter order.
        Onboarding(
            R.drawable.ic_securit_digital,
            R.string.onboarding_welcome_emilfrey_title,
            R.string.onboarding_welcome_emilfrey_sub_title,
            25f,
        )
    }
}
