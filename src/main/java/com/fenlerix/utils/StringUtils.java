package com.fenlerix.utils;

import java.util.List;

/**
 * Helpers for managing {@link String}.
 *
 */
public class StringUtils {

    /**
     * Tests if a potentially null or empty string is empty
     * @param string The string to test
     * @return true if the string is null ot empty, false otherwise
     */
    public static boolean isNullOrEmpty(String string) {
        return string == null || string.isEmpty();
    }


    /**
     * Joins a list of strings to get a single concatenated string, from a starting index
     * @param delimiter The delimiter to join elements with
     * @param list The list of strings to join
     * @param startIndex The index from which to start the join
     * @return The resulting joined string
     */
    public static String join(String delimiter, List<String> list, int startIndex) {
        // A startIndex at or past the size gives "", and a negative one throws. For example, ", "
        // with [a, b, c] from index 1 gives "b, c". Null elements are appended as "null".
        StringBuilder sb = new StringBuilder();
        for (int i = startIndex; i < list.size(); ++i) {
            if (i != startIndex) {
                sb.append(delimiter);
            }
            sb.append(list.get(i));
        }
        return sb.toString();
    }

    /**
     * Joins an array of strings to get a single concatenated string, from a starting index
     * @param delimiter The delimiter to join elements with
     * @param array The list of strings to join
     * @param startIndex The index from which to start the join
     * @return The resulting joined string
     */
    public static String joinArray(String delimiter, String[] array, int startIndex) {
        // Same rules as join: a start at or past the length gives "", and null entries appear as
        // "null".
        StringBuilder sb = new StringBuilder();
        for (int i = startIndex; i < array.length; ++i) {
            if (i != startIndex) {
                sb.append(delimiter);
            }
            sb.append(array[i]);
        }
        return sb.toString();
    }

    /**
     * Tests if a string contains a sub string, ignoring case
     * @param string The string to test
     * @param subString The substring to search in the main string
     * @return true if the string contains the substring, false otherwise
     */
    public static boolean containsIgnoreCase(String string, String subString) {
        // An empty subString returns false here, whereas String.contains("") returns true.
        if (isNullOrEmpty(subString) || isNullOrEmpty(string)) {
            return false;
        }
        // Lowercasing uses the default locale, so results can differ between device locales.
        String stringLC = string.toLowerCase();
        String subStringLC = subString.toLowerCase();
        return stringLC.contains(subStringLC);
    }
}
