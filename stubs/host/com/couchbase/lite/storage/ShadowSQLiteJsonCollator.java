/*
 * Stand-in (Robolectric shadow) for the native methods of Couchbase Lite 1.4.1's
 * com.couchbase.lite.storage.SQLiteJsonCollator, which registers on each connection the collations
 * that the view index's SQL names for JSON keys: "JSON" (the view collation Unicode), "JSON_ASCII"
 * and "JSON_RAW" (View.TDViewCollation: Unicode 0, Raw 1, ASCII 2, the mode numbers of the test hooks).
 * Written from those names and uses: a key is a JSON value; values order by type, null < false < true
 * < numbers < strings < arrays < objects; numbers by value; strings by the locale's collator (JSON, as the
 * class's own compareStringsUnicode does) or by code point (JSON_ASCII); arrays element by element,
 * then the shorter first; objects member by member (name, then value), then the smaller first.
 * JSON_RAW compares the JSON text itself, byte by byte (UTF-8), as does any key that is not JSON.
 * The collations go on the JDBC connection behind the handle (ShadowSQLiteConnection).
 */
package com.couchbase.lite.storage;

import com.couchbase.lite.internal.database.sqlite.ShadowSQLiteConnection;
import com.couchbase.lite.internal.database.sqlite.exception.SQLiteException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.nio.charset.StandardCharsets;
import java.sql.SQLException;
import java.text.Collator;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.sqlite.Collation;

@Implements(SQLiteJsonCollator.class)
public class ShadowSQLiteJsonCollator {

    private static final int UNICODE = 0;
    private static final int RAW = 1;
    private static final int ASCII = 2;
    private static final ObjectMapper JSON = new ObjectMapper();

    /** One collation: its mode and, for Unicode strings, the connection's locale. */
    static final class JsonCollation extends Collation {
        private final int mode;
        private final Collator collator;

        JsonCollation(int mode, String locale) {
            this.mode = mode;
            this.collator = locale == null || locale.isEmpty() ? Collator.getInstance()
                    : Collator.getInstance(Locale.forLanguageTag(locale.replace('_', '-')));
        }

        @Override
        protected int xCompare(String left, String right) {
            if (mode != RAW) {
                try {
                    return compareValues(JSON.readTree(left), JSON.readTree(right));
                } catch (Exception notJson) {
                    // compared as text below
                }
            }
            return compareBytes(left, right);
        }

        private int compareValues(JsonNode left, JsonNode right) {
            int byType = Integer.compare(rank(left), rank(right));
            if (byType != 0) {
                return byType;
            }
            if (left.isNumber()) {
                return left.decimalValue().compareTo(right.decimalValue());
            }
            if (left.isTextual()) {
                return compareStrings(left.textValue(), right.textValue());
            }
            if (left.isArray()) {
                for (int i = 0; i < left.size() && i < right.size(); i++) {
                    int c = compareValues(left.get(i), right.get(i));
                    if (c != 0) {
                        return c;
                    }
                }
                return Integer.compare(left.size(), right.size());
            }
            if (left.isObject()) {
                Iterator<Map.Entry<String, JsonNode>> l = left.fields();
                Iterator<Map.Entry<String, JsonNode>> r = right.fields();
                while (l.hasNext() && r.hasNext()) {
                    Map.Entry<String, JsonNode> a = l.next();
                    Map.Entry<String, JsonNode> b = r.next();
                    int c = compareStrings(a.getKey(), b.getKey());
                    if (c == 0) {
                        c = compareValues(a.getValue(), b.getValue());
                    }
                    if (c != 0) {
                        return c;
                    }
                }
                return Integer.compare(left.size(), right.size());
            }
            return 0; // null, false, true: the rank says it all
        }

        private int compareStrings(String left, String right) {
            if (mode == UNICODE) {
                synchronized (collator) {
                    return collator.compare(left, right);
                }
            }
            return compareCodePoints(left, right);
        }
    }

    private static int rank(JsonNode value) {
        if (value.isNull()) {
            return 0;
        }
        if (value.isBoolean()) {
            return value.booleanValue() ? 2 : 1;
        }
        if (value.isNumber()) {
            return 3;
        }
        if (value.isTextual()) {
            return 4;
        }
        return value.isArray() ? 5 : 6;
    }

    private static int compareCodePoints(String left, String right) {
        int i = 0;
        int j = 0;
        while (i < left.length() && j < right.length()) {
            int a = left.codePointAt(i);
            int b = right.codePointAt(j);
            if (a != b) {
                return Integer.compare(a, b);
            }
            i += Character.charCount(a);
            j += Character.charCount(b);
        }
        return Integer.compare(left.length() - i, right.length() - j);
    }

    private static int compareBytes(String left, String right) {
        byte[] a = left.getBytes(StandardCharsets.UTF_8);
        byte[] b = right.getBytes(StandardCharsets.UTF_8);
        for (int i = 0; i < a.length && i < b.length; i++) {
            if (a[i] != b[i]) {
                return Integer.compare(a[i] & 0xff, b[i] & 0xff);
            }
        }
        return Integer.compare(a.length, b.length);
    }

    @Implementation
    protected static void nativeRegister(long connectionPtr, String locale, String icuDataPath) {
        try {
            Collation.create(ShadowSQLiteConnection.connection(connectionPtr), "JSON", new JsonCollation(UNICODE, locale));
            Collation.create(ShadowSQLiteConnection.connection(connectionPtr), "JSON_RAW", new JsonCollation(RAW, locale));
            Collation.create(ShadowSQLiteConnection.connection(connectionPtr), "JSON_ASCII", new JsonCollation(ASCII, locale));
        } catch (SQLException e) {
            throw new SQLiteException("JSON collations not registered: " + e.getMessage());
        }
    }

    @Implementation
    protected static int nativeTestCollate(int mode, int length1, String string1, int length2, String string2) {
        return nativeTestCollateWithLocale(mode, null, length1, string1, length2, string2);
    }

    @Implementation
    protected static int nativeTestCollateWithLocale(int mode, String locale, int length1, String string1, int length2, String string2) {
        return Integer.signum(new JsonCollation(mode, locale).xCompare(string1.substring(0, length1), string2.substring(0, length2)));
    }

    /** The value of a hexadecimal digit (of a \\u escape), -1 for any other character. */
    @Implementation
    protected static int nativeTestDigitToInt(int c) {
        return Character.digit(c, 16);
    }

    /** The character a JSON escape sequence (a backslash and what follows) stands for. */
    @Implementation
    protected static char nativeTestEscape(String escape) {
        try {
            return JSON.readTree("\"" + escape + "\"").textValue().charAt(0);
        } catch (Exception e) {
            return escape.isEmpty() ? 0 : escape.charAt(escape.length() - 1);
        }
    }
}
