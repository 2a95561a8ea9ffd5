/*
 * Gson model of an onboarding article whose JSON keys subtitle_style and button_title map to
 * camel-case fields.
 */
package com.fenlerix.android.mobile.models.onboarding.products

import com.google.gson.annotations.SerializedName

data class Article(

	val title: String,

	val subtitle: Subtitle,

	@field:SerializedName("subtitle_style")
	val subtitleStyle: SubtitleStyle?,

	val image: String,

	@field:SerializedName("button_title")
	val buttonTitle: String,

	val details: Details
)
