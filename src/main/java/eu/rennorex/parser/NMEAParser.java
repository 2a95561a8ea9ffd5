/*
 * Registers one object per NMEA sentence name in a map that all NMEA instances share; the sentence
 * classes declare no members.
 */
package eu.rennorex.parser;

import java.util.HashMap;
import java.util.Map;

public class NMEAParser {

    public static class NMEA {

        class GgaSentence {

        }

        class VtgSentence {

        }

        class GsvSentence {

        }

        class GsaSentence {

        }

        class AccuracySentence {

        }

        /**
         * Because the map is static, each constructor call overwrites the same five keys with new
         * objects.
         */
        private final static Map<String, Object> sentences = new HashMap<>();

        public NMEA() {
            NMEA.sentences.put("GPGGA", new NMEA.GgaSentence());
            NMEA.sentences.put("GPVTG", new NMEA.VtgSentence());
            NMEA.sentences.put("GPGSV", new NMEA.GsvSentence());
            NMEA.sentences.put("GPGSA", new NMEA.GsaSentence());
            NMEA.sentences.put("GPACCURACY", new NMEA.AccuracySentence());
        }

    }

}
