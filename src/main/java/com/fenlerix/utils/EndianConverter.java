/*
 * Turns little-endian bytes into short, int and float values by reversing the leading bytes before
 * a default big-endian ByteBuffer read.
 */
package com.fenlerix.utils;

import java.nio.ByteBuffer;

public class EndianConverter {

    /**
     * Uses only bytes 0 and 1, so {0x01, 0x00} gives 1.
     */
    public static short toShort(byte[] bytes) {
        return ByteBuffer.wrap(new byte[] { bytes[1], bytes[0] }).getShort();
    }

    public static int toInt(byte[] bytes) {
        return ByteBuffer.wrap(new byte[] { bytes[3], bytes[2], bytes[1], bytes[0] }).getInt();
    }

    public static float toFloat(byte[] bytes) {
        return ByteBuffer.wrap(new byte[] { bytes[3], bytes[2], bytes[1], bytes[0] }).getFloat();
    }
}
