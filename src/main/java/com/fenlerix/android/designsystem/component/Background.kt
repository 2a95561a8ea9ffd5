/*
 * Paints its whole area with a two-colour linear gradient whose axis is tilted away from vertical,
 * then lays out the given content on top of it inside a transparent, flat Surface.
 */
package com.fenlerix.android.designsystem.component

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import kotlin.math.tan

@Composable
fun CoyoteBackground(
    topColor: Color,
    bottomColor: Color,
    content: @Composable () -> Unit
) {
    // The draw cache reads these State holders, so a change of colour rebuilds the brush with the
    // latest values.
    val currentTopColor by rememberUpdatedState(topColor)
    val currentBottomColor by rememberUpdatedState(bottomColor)

    Surface(color = Color.Transparent, elevation = 0.dp) {
        Box(modifier = Modifier
            .fillMaxSize()
            .drawWithCache {
                val height = size.height
                val width = size.width
                // Horizontal shift of the gradient axis, tilted by 11.06 degrees from vertical
                val sh = height * tan(Math.toRadians(11.06).toFloat())
                val brush = Brush.linearGradient(
                    0f to currentTopColor,
                    1f to currentBottomColor,
                    start = Offset(width / 2 + (sh / 2), 0f),
                    end = Offset(width / 2 - (sh / 2), height)
                )
                // The brush is rebuilt only when the size or a read colour changes; each draw
                // fills the full area behind the content.
                onDrawBehind {
                    drawRect(brush)
                }
            }) {
            content()
        }
    }
}
