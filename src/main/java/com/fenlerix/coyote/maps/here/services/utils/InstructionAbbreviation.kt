/*
 * Shortens navigation instructions by swapping one localized way-type word for its localized
 * abbreviation. abbreviateInstruction checks seven way types in a fixed order, using
 * getLocalizedWayType for the lowercased full word and the abbreviation text, and buildWordRegex
 * to match that word only as a whole word. The first way type found wins and all of its
 * occurrences are replaced, while other way types are left alone. Every lookup calls
 * Resources.getString again, so the words follow the strings of the current configuration.
 */
package com.fenlerix.coyote.maps.here.services.utils

import android.content.res.Resources
import app.res.StringIds
import java.util.Locale

// Replaces the first way type found in the lowercased instruction with its abbreviation.
// Returns an empty string for an empty instruction or the end maneuver.
fun abbreviateInstruction(resources: Resources, instruction: String): String {
    var abbreviatedInstruction: String = ""

    // The end-maneuver comparison is exact and case-sensitive, made on the original text before
    // any lowercasing.
    if (instruction.isNotEmpty() && instruction != resources.getString(StringIds.maneuver_action_end)) {

        // Lowercased with Locale.ROOT to line up with the full way-type words, which
        // getLocalizedWayType also lowercases with Locale.ROOT, so matching is effectively
        // case-insensitive.
        val lowerInstruction = instruction.lowercase(Locale.ROOT)

        // Branch order sets priority: only the first way type whose word appears is abbreviated,
        // even if words of later branches also appear.
        when {
            buildWordRegex(getLocalizedWayType(WayType.AVENUE, resources)).containsMatchIn(
                lowerInstruction) -> {
                // The output is built from the lowercased text, so the original casing is lost;
                // e.g. if the avenue word were "avenue" and its abbreviation "Av.", "Take Avenue
                // Foch" becomes "take Av. foch". Regex.replace swaps every whole-word match, not
                // only the first.
                abbreviatedInstruction = buildWordRegex(
                    getLocalizedWayType(
                WayType.AVENUE,
                resources)
                ).replace(
                    instruction.lowercase(Locale.ROOT),
                    getLocalizedWayType(WayType.AVENUE_ABBREVIATION, resources)
                )
            }

            buildWordRegex(getLocalizedWayType(WayType.BOULEVARD, resources)).containsMatchIn(
                lowerInstruction) -> {
                abbreviatedInstruction = buildWordRegex(
                    getLocalizedWayType(WayType.BOULEVARD, resources)
                ).replace(
                    instruction.lowercase(Locale.ROOT),
                    getLocalizedWayType(WayType.BOULEVARD_ABBREVIATION, resources)
                )
            }
            buildWordRegex(getLocalizedWayType(WayType.PATH, resources)).containsMatchIn(
                lowerInstruction) -> {
                abbreviatedInstruction = buildWordRegex(
                    getLocalizedWayType(WayType.PATH, resources)
                ).replace(
                    instruction.lowercase(Locale.ROOT),
                    getLocalizedWayType(WayType.PATH_ABBREVIATION, resources)
                )
            }
            buildWordRegex(getLocalizedWayType(WayType.ROAD, resources)).containsMatchIn(
                lowerInstruction) -> {
                abbreviatedInstruction = buildWordRegex(
                    getLocalizedWayType(WayType.ROAD, resources)
                ).replace(
                    instruction.lowercase(Locale.ROOT),
                    getLocalizedWayType(WayType.ROAD_ABBREVIATION, resources)
                )
            }
            buildWordRegex(getLocalizedWayType(WayType.DEPARTMENTAL_ROAD, resources)).containsMatchIn(
                lowerInstruction) -> {
                abbreviatedInstruction = buildWordRegex(
                    getLocalizedWayType(WayType.DEPARTMENTAL_ROAD, resources)
                ).replace(
                    instruction.lowercase(Locale.ROOT),
                    getLocalizedWayType(WayType.DEPARTMENTAL_ROAD_ABBREVIATION, resources)
                )
            }
            buildWordRegex(getLocalizedWayType(WayType.NATIONAL_ROAD, resources)).containsMatchIn(
                lowerInstruction) -> {
                abbreviatedInstruction = buildWordRegex(
                    getLocalizedWayType(WayType.NATIONAL_ROAD, resources)
                ).replace(
                    instruction.lowercase(Locale.ROOT),
                    getLocalizedWayType(WayType.NATIONAL_ROAD_ABBREVIATION, resources)
                )
            }
            buildWordRegex(getLocalizedWayType(WayType.INDUSTRIAL_ZONE, resources)).containsMatchIn(
                lowerInstruction) -> {
                abbreviatedInstruction = buildWordRegex(
                    getLocalizedWayType(WayType.INDUSTRIAL_ZONE, resources)
                ).replace(
                    instruction.lowercase(Locale.ROOT),
                    getLocalizedWayType(WayType.INDUSTRIAL_ZONE_ABBREVIATION, resources)
                )
            }
            else -> {
                // No way type matched, so the instruction comes back with its original casing,
                // unlike the abbreviated branches.
                abbreviatedInstruction = instruction
            }
        }
    }

    return abbreviatedInstruction
}

/**
 * Full way-type words come back lowercased so they match the lowercased instruction; abbreviation
 * constants come back as stored and serve as replacement text. The when covers all fourteen
 * constants, so any new WayType needs a branch here.
 */
fun getLocalizedWayType(wayType: WayType, resources:Resources): String {
    return when(wayType){
        WayType.AVENUE -> resources.getString(StringIds.instruction_avenue).lowercase(Locale.ROOT)
        WayType.BOULEVARD -> resources.getString(StringIds.instruction_boulevard).lowercase(Locale.ROOT)
        WayType.PATH -> resources.getString(StringIds.instruction_path).lowercase(Locale.ROOT)
        WayType.ROAD -> resources.getString(StringIds.instruction_road).lowercase(Locale.ROOT)
        WayType.DEPARTMENTAL_ROAD -> resources.getString(StringIds.instruction_departmental_road).lowercase(Locale.ROOT)
        WayType.NATIONAL_ROAD -> resources.getString(StringIds.instruction_national_road).lowercase(Locale.ROOT)
        WayType.INDUSTRIAL_ZONE -> resources.getString(StringIds.instruction_industrial_zone).lowercase(Locale.ROOT)
        WayType.AVENUE_ABBREVIATION -> resources.getString(StringIds.instruction_avenue_abbreviation)
        WayType.BOULEVARD_ABBREVIATION -> resources.getString(StringIds.instruction_boulevard_abbreviation)
        WayType.PATH_ABBREVIATION -> resources.getString(StringIds.instruction_path_abbreviation)
        WayType.ROAD_ABBREVIATION -> resources.getString(StringIds.instruction_road_abbreviation)
        WayType.DEPARTMENTAL_ROAD_ABBREVIATION -> resources.getString(StringIds.instruction_departmental_road_abbreviation)
        WayType.NATIONAL_ROAD_ABBREVIATION -> resources.getString(StringIds.instruction_national_road_abbreviation)
        WayType.INDUSTRIAL_ZONE_ABBREVIATION -> resources.getString(StringIds.instruction_industrial_zone_abbreviation)
    }
}

/**
 * The \b anchors keep a way word from matching inside a longer word, e.g. a pattern for "rue"
 * skips "ruelle". The word is not escaped, so any regex metacharacters in a resource string act as
 * pattern syntax.
 */
private fun buildWordRegex(wordToTest: String) : Regex {
    return ("\\b" + wordToTest + "\\b").toRegex()
}
