/*
 * Orders DialingCode objects by the natural order of their getDialingCode values, and
 * StreamDialingCodeSorter uses it. Both arguments are cast, so anything but a DialingCode throws
 * ClassCastException.
 */
package app.dialing;

import com.lordevia.helper.DialingCode;

import java.util.Comparator;

public final class DialingCodeComparator implements Comparator {
    public static final DialingCodeComparator INSTANCE = new DialingCodeComparator();
    private DialingCodeComparator(){}

    @Override
    public final int compare(Object lhs, Object rhs) {
        DialingCode left = (DialingCode)lhs;
        DialingCode right = (DialingCode)rhs;
        return left.getDialingCode().compareTo(right.getDialingCode());
    }
}
