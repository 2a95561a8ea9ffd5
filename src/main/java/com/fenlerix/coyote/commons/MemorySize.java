package com.fenlerix.coyote.commons;

import java.util.Locale;

/**
 * Represents a memory size.<br/>
 * Keeps value in bytes.
 */
public final class MemorySize implements Comparable {
    /**
     * Zero bytes.
     */
    public static final MemorySize ZERO = new MemorySize(0);

    private final long bytes;

    /**
     * Creates a MemorySize containing count bytes.
     * @param bytes size in bytes
     * @return memory size object
     */
    public static MemorySize ofBytes(long bytes) {
        return new MemorySize(bytes);
    }

    /**
     * Creates a MemorySize containing count kilobytes.
     * @param kilobytes size in kilobytes
     * @return memory size object
     */
    public static MemorySize ofKilobytes(long kilobytes) {
        return new MemorySize(kilobytes, Unit.KB);
    }

    private MemorySize(long bytes) {
        this.bytes = bytes;
    }

    /**
     * The cast drops fractional bytes, so 1.5 KB gives 1536 bytes and 0.0001 KB gives 0.
     */
    MemorySize(double count, Unit unit) {
        this.bytes = (long)convert(count, unit, Unit.B);
    }

    private double convert(double count, Unit from, Unit to) {
        // Scales through powers of two, so 3 MB to KB is 3 * 2^20 / 2^10 = 3072.
        return (count * Math.pow(2.0, from.getPower())) / Math.pow(2.0, to.getPower());
    }

    /**
     * Converts memory size to bytes.
     * @return count in bytes
     */
    public final double toBytes() {
        return convertTo(Unit.B);
    }

    /**
     * Converts memory size to another unit.
     * @param unit unit to convert size to
     * @return count in unit
     */
    public final double convertTo(Unit unit) {
        return convert(bytes, Unit.B, unit);
    }

    /**
     * Returns memory size as string.
     * Value and units separated with space.<br/>
     * Example: 123.5 MB
     * @return memory size as string
     */
    public final String formatWithUnit() {
        // Picks the unit from floor(log2(bytes)), so 1536 bytes gives power 10 and prints "1.5
        // KB". Zero gives a log of negative infinity, which casts to Integer.MIN_VALUE and selects
        // B. A negative size gives NaN, which casts to 0 and also selects B.
        Unit unit = Unit.getUnit((int)(Math.log10(bytes) / Math.log10(2)));
        // Locale.US keeps the decimal separator a dot whatever the device locale.
        return String.format(Locale.US, "%.1f %s", convert(bytes, Unit.B, unit), unit.name());
    }

    /**
     * Returns memory size value as string.
     * @return memory size as string value
     */
    public final String formatValue() {
        // Same unit choice as formatWithUnit, so the value matches getUnitName().
        Unit unit = Unit.getUnit((int)(Math.log10(bytes) / Math.log10(2)));
        return String.format(Locale.US, "%.1f", convert(bytes, Unit.B, unit));
    }

    /**
     * Returns memory size units.
     * @return memory size unit
     */
    public final String getUnitName() {
        // Same unit choice as formatValue, so both strings describe one reading.
        Unit unit = Unit.getUnit((int)(Math.log10(bytes) / Math.log10(2)));
        return unit.name();
    }

    /**
     * Creates new memory size equal to this - other.
     * Negative values are allowed.
     * @param other size to be subtracted
     * @return difference of both sizes
     */
    public final MemorySize subtract(MemorySize other) {
        long subtractedBytes = this.bytes - other.bytes;
        return new MemorySize(subtractedBytes);
    }

    @Override
    public final int compareTo(Object o) {
        // Comparable is raw here, so any argument that is not a MemorySize raises
        // ClassCastException.
        MemorySize memorySize = (MemorySize)o;
        return Long.valueOf(this.bytes).compareTo(memorySize.bytes);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        MemorySize that = (MemorySize) o;

        return bytes == that.bytes;

    }

    @Override
    public final int hashCode() {
        // Same folding as Long.hashCode, with the high and low 32 bits XORed.
        return (int) (bytes ^ (bytes >>> 32));
    }

    @Override
    public final String toString() {
        return formatWithUnit();
    }

    /**
     * Units of memory size.
     */
    public enum Unit {
        /**
         * Byte.
         */
        B(0),
        /**
         * Kilobyte.
         */
        KB(10),
        /**
         * Megabyte.
         */
        MB(20),
        /**
         * Gigabyte.
         */
        GB(30);

        private int mPower;

        Unit(int power) {
            mPower = power;
        }

        /**
         * Returns unit by its power.
         * Unit power 0 is One Byte, 10 is KB, 20 is MB, 30 is GB.<br/>
         * If power is not mentioned above. Nearest lower unit is returned. <br/>
         * If power is 9, B is returned.<br/>
         * If power is 29, MB is returned.
         * @param power unit power
         * @return unit
         */
        public static Unit getUnit(int power) {
            // Checks thresholds from smallest up, so any power below 10, including negatives,
            // returns B.
            if (power < KB.getPower()) {
                return B;
            }
            else if (power < MB.getPower()) {
                return KB;
            }
            else if (power < GB.getPower()) {
                return MB;
            } else {
                return GB;
            }
        }

        /**
         * Returns unit power.<br/>
         * Units power length 0 is One Byte, 10 is KB, 20 is MB, 30 is GB.
         * @return unit power
         */
        public int getPower() {
            return mPower;
        }
    }
}
