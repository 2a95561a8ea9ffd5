/*
 * Maps each SizeType ordinal to a fixed case number, DP to 1, PX to 2 and SP to 3, so a switch can
 * index this array; any ordinal without an entry stays 0.
 */
package app.measure;

import com.fenlerix.utils.commons.SizeType;

public final class SizeTypeOrdinalMap {
    // Lookup table used when switching over SizeType values.
    public static final int[] $SwitchMap$com$fenlerix$utils$commons$SizeType;

    static {
        int[] is = new int[SizeType.values().length];
        // Each store is guarded by NoSuchFieldError, so if the runtime SizeType lacks one of these
        // constants its slot stays 0 and class initialization still succeeds.
        try {
            is[SizeType.DP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[SizeType.PX.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[SizeType.SP.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$fenlerix$utils$commons$SizeType = is;
    }
}
