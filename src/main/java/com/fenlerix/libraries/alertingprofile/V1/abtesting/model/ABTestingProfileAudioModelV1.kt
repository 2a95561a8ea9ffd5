/*
 * Holds an audio variant of an A/B testing profile as a kotlinx-serializable value in which every
 * setting is optional.
 */
package com.fenlerix.libraries.alertingprofile.V1.abtesting.model

import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so kotlinx.serialization treats each key as optional and
 * decodes an absent key to null instead of failing; the two alert fields override members declared
 * by ABTestingProfile.
 */
@Serializable
data class ABTestingProfileAudioModelV1(val _country_codes: List<String>? = null,
                                        val _play_speedlimit_change: Boolean? = null,
                                        val _play_voice_announce: Boolean? = null,
                                        val _start_beep: String? = null,
                                        val _quarter_beep: String? = null,
                                        val _overspeed_beep: String? = null,
                                        val _overspeed_type: Int? = null,
                                        val _quarter_beep_politic: Int? = null,
                                        override val _alert_stype: Int? = null,
                                        override val _alert_type: Int? = null) : ABTestingProfile()
