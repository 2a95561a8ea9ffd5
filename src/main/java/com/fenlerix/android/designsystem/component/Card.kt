/*
 * Wraps the caller's content in a Material card with corners clipped to a 6 dp rounded shape,
 * stacking the content in a column centered horizontally.
 */
package com.fenlerix.android.designsystem.component

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card as MaterialCard
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

@Composable
fun Card(
    modifier: Modifier = Modifier,
    content: @Composable (() -> Unit)
) {
    // The caller's modifiers run before the clip, so any padding they add sits outside the rounded
    // corners.
    MaterialCard(
        modifier = modifier.clip(RoundedCornerShape(6.dp))
    ) {
        Column(
            modifier = Modifier
                // Add padding to all the content inside the card
                .padding(15.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            content()
        }
    }
}
