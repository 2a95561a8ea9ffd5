/*
 * Builds a Compose account card showing a security logo, an explanatory text, a divider and a
 * check-mark row that states a feature is activated. EmilFreyAccountCard wraps Content in the
 * design-system Card. Content emits Header, the body text and Footer directly into that Card's
 * content slot, so how they are arranged depends on that Card's layout.
 */
package com.fenlerix.android.mobile.viewfactory.myaccount

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.fenlerix.android.R
import com.fenlerix.android.designsystem.component.Card

@Composable
fun EmilFreyAccountCard() {
    Card() {
        Content()
    }
}

/**
 * Content is public and carries the Preview annotation, so the card body can be rendered in
 * tooling without the Card wrapper.
 */
@Preview
@Composable
fun Content() {
    Header()
    Text(
        text = stringResource(id = R.string.my_account_securyt_text),
        modifier = Modifier
            .padding(vertical = 14.dp),
        fontSize = 15.sp,
        fontWeight = FontWeight.Normal
    )
    Footer()
}


@Composable
private fun Header() {
    Image(
        painter = painterResource(id = R.drawable.securit_digital),
        contentDescription = "logo secure"
    )
}

@Composable
private fun Footer() {

    // A 1dp line in a color taken from resources separates the body text from the status row below
    // it.
    Divider(color = colorResource(id = R.color.securyTSeparatorColor), thickness = 1.dp)
    Row(
        modifier = Modifier
            .padding(top = 2.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(id = R.drawable.my_account_ic_check),
            contentDescription = "check"
        )
        // The 14dp padding on every side keeps the status text apart from the check icon and from
        // the divider above.
        Text(
            text = stringResource(id = R.string.my_account_android_auto_activated),
            modifier = Modifier
                .padding(14.dp),
            fontSize = 20.sp,
            fontWeight = FontWeight.Normal
        )
    }
}
