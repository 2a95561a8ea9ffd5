package com.fenlerix.android.service

/**
 * How vigilance areas are shown, as stored in the alert vigilance mode setting
 * (lst_values_alert_vigilance_mode: preventive, context, or both, the default "2"). In the dynamic
 * mode vigilance alerts are not kept as classic alerts.
 */
enum class VigilanceMode(val value: String, val trackValue: String) {
    PREVENTIVE("0", "preventive"),
    CONTEXT("1", "context"),
    DYNAMIC("2", "preventive_and_context");

    companion object {
        @JvmStatic
        fun getByValue(value: String?): VigilanceMode? = values().firstOrNull { it.value == value }
    }
}
