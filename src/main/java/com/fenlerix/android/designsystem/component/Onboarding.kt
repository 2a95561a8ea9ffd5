/*
 * Builds a full-screen onboarding page with a circular logo at the top, then a bold title and a
 * smaller subtitle, all centered horizontally. Onboarding takes resource ids and hands each to a
 * child composable, which resolves strings and colors from app resources during composition. The
 * horizontalPadding value is passed unchanged to RoundedImage, where it pads the picture inside
 * the circle.
 */
package com.fenlerix.android.designsystem.component

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment.Companion.CenterHorizontally
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.fenlerix.android.R

@Composable
fun Onboarding(
    @DrawableRes logoDrawable: Int,
    @StringRes title: Int,
    @StringRes subTitle: Int,
    horizontalPadding: Float
) {
    Column(
        modifier = Modifier.fillMaxSize(),
        horizontalAlignment = CenterHorizontally
    ) {
        // The row fills the screen width, then 74 dp of padding on each side leaves the logo the
        // width minus 148 dp, and its 1:1 aspect ratio gives the same height; on a 360 dp wide
        // screen the circle is 212 dp across.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 60.dp, bottom = 48.dp)
                .padding(horizontal = 74.dp)
        ) {
            RoundedImage(
                modifier = Modifier.fillMaxWidth(),
                drawable = logoDrawable,
                horizontalPadding = horizontalPadding
            )
        }
        OnboardingTitle(
            modifier = Modifier.padding(24.dp, 0.dp),
            title = title
        )
        OnboardingSubTitle(
            modifier = Modifier.padding(24.dp, 0.dp),
            subTitle = subTitle
        )
    }
}

@Composable
fun OnboardingTitle(
    modifier: Modifier = Modifier,
    @StringRes title: Int
) {
    Text(
        modifier = modifier,
        text = stringResource(title),
        color = colorResource(id = R.color.OnboardingPageTitleColor),
        fontWeight = FontWeight.Bold,
        fontSize = 28.8.sp,
    )
}

@Composable
fun OnboardingSubTitle(
    modifier: Modifier = Modifier,
    @StringRes subTitle: Int
) {
    Text(
        modifier = modifier,
        text = stringResource(subTitle),
        color = colorResource(id = R.color.OnboardingPageSubtextColor),
        fontSize = 14.4.sp,
    )
}
