/*
 * Draws a drawable resource as a square image cut to a circle over a solid background, white by
 * default.
 */
package com.fenlerix.android.designsystem.component

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

@Composable
fun RoundedImage(
    modifier: Modifier = Modifier,
    @DrawableRes drawable: Int,
    description: String = "Logo",
    background: Color = Color.White,
    horizontalPadding: Float
) {
    Image(
        painter = painterResource(id = drawable ),
        contentDescription = description,
        modifier = modifier
            .clip(
                shape = CircleShape
            )
            .background(
                    color = background
            )
            .aspectRatio(1f)
            .padding(horizontal = horizontalPadding.dp),
        contentScale = ContentScale.Crop,
    )
}
