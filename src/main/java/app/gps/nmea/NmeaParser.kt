/*
 * Turns newline-separated NMEA text into one Location. Each line starting with "$" is split on
 * commas, and its first field picks a parser from a companion map that every constructor call
 * refills. Every matching parser writes into the same Location, so later sentences overwrite
 * earlier values; for example, a GPACCURACY line replaces the accuracy set by GPGGA. A parser's
 * exception is logged and ends only that line, and fields it already set stay in place.
 */
package app.gps.nmea

import android.location.Location
import log.LogDelegate
import java.util.HashMap
import java.util.regex.Pattern

/**
 * NMEA sentence parser.
 */

class NmeaParser {

    private interface SentenceParser {

        fun parse(fields: Array<String>, location: Location)
    }

    private inner class GgaParser : SentenceParser {

        override fun parse(fields: Array<String>, location: Location) {
            FileUtils2.parseInt(fields[7])

            var timestamp = 0.0
            val timeStr = fields[1]
            // An empty or unparsable time field leaves 0. Otherwise the field's numeric value,
            // truncated to Long, becomes location.time.
            timestamp = try {
                if (timeStr.isNotEmpty()) timeStr.toDouble() else timestamp
            } catch (e: Exception) {
                LogDelegate.debug("cannot parse $timeStr to double")
                timestamp
            }

            location.time = timestamp.toLong()
            val latStr = fields[2]
            val latDir = fields[3]
            // Latitude text has two degree digits followed by minutes: "4807.038" gives 48 +
            // 7.038/60 ≈ 48.1173. A field shorter than two characters throws here, leaving the
            // time already set.
            var lat: Float = FileUtils2.parseFloat(latStr.substring(2), 0f) / 60
            lat += FileUtils2.parseFloat(latStr.substring(0, 2), 0f)
            if (latDir.startsWith("S")) {
                lat = -lat
            }

            location.latitude = lat.toDouble()
            val lonStr = fields[4]
            val lonDir = fields[5]
            // Longitude uses three degree digits: "01131.000" gives 11 + 31/60 ≈ 11.5167, and W
            // negates it.
            var lon: Float = FileUtils2.parseFloat(lonStr.substring(3), 0f) / 60
            lon += FileUtils2.parseFloat(lonStr.substring(0, 3), 0f)
            if (lonDir.startsWith("W")) {
                lon = -lon
            }

            location.longitude = lon.toDouble()
            val horizontalDiolution = fields[8]
            // Field 8 is stored directly as accuracy, or -1 if it does not parse.
            val accuracy = FileUtils2.parseFloat(horizontalDiolution, -1f)

            location.accuracy = accuracy
            val altStr = fields[9]

            // Altitude defaults to -1 when field 9 does not parse. A sentence too short to have
            // field 9 throws IndexOutOfBoundsException, which parseSentence catches.
            location.altitude = FileUtils2.parseFloat(altStr, -1f).toDouble()
        }
    }

    private inner class VtgParser : SentenceParser {

        override fun parse(fields: Array<String>, location: Location) {
            val speedKph = FileUtils2.parseFloat(fields[7], -1.0f)

            // Field 7 in km/h divided by 3.6 gives m/s, so 36 becomes 10. An unparsable field
            // gives -1/3.6, about -0.28.
            location.speed = speedKph / 3.6f
            location.bearing = FileUtils2.parseFloat(fields[1], -1.0f)
        }
    }

    private inner class GsvParser : SentenceParser {

        override fun parse(fields: Array<String>, location: Location) {
            FileUtils2.parseInt(fields[3])
        }
    }

    private inner class GsaParser : SentenceParser {

        override fun parse(fields: Array<String>, location: Location) {
            FileUtils2.parseInt(fields[2])
        }
    }

    private inner class AccuracyParser : SentenceParser {

        override fun parse(fields: Array<String>, location: Location) {
            // The last four characters are dropped before parsing, with 0 as the default. A field
            // shorter than four characters throws, and parseSentence catches it.
            val accuracy = fields[1].substring(0, fields[1].length - 4)

            location.accuracy = FileUtils2.parseFloat(accuracy, 0f)
        }
    }

    /**
     * Registration writes into the shared companion map, so each new instance replaces the entries
     * with parsers bound to itself.
     */
    init {
        sentenceParsers["GPGGA"] = GgaParser()
        sentenceParsers["GPVTG"] = VtgParser()
        sentenceParsers["GPGSV"] = GsvParser()
        sentenceParsers["GPGSA"] = GsaParser()
        sentenceParsers["GPACCURACY"] = AccuracyParser()
    }

    /**
     * @param nmeaSentence the sentence we want to parse
     * @return returns a Location
     */
    fun parseSentence(nmeaSentence: String): Location {
        val location = Location("")
        val rmcVector = nmeaSentence.split("\n")

        for (rmc in rmcVector) {
            if (rmc.startsWith("$")) {
                val sentence = rmc.substring(1)
                // Trailing empty fields are dropped, as with String.split
                val fields = Pattern.compile(",").split(sentence)
                val type = fields[0]

                // Sentence types with no registered parser are skipped without logging.
                if (sentenceParsers.containsKey(type)) {
                    try {
                        sentenceParsers[type]!!.parse(fields, location)
                    } catch (e: Exception) {
                        LogDelegate.logWarning("Failed to parse NMEA : $sentence", e)
                    }
                }
            }
        }

        return location
    }

    companion object {

        private val sentenceParsers = HashMap<String, SentenceParser>()
    }
}

/**
 * The number parsing the parsers use: the value, or the default when the field does not parse.
 */
private object FileUtils2 {
    /**
     * Whitespace is trimmed first: " 12 " gives 12, and unparsable input gives 0.
     */
    fun parseInt(value: String): Int = value.trim().toIntOrNull() ?: 0

    fun parseFloat(value: String, defaultValue: Float): Float = value.trim().toFloatOrNull() ?: defaultValue
}
