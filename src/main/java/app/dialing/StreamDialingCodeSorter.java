/*
 * Returns a new list sorted by DialingCodeComparator and leaves the input list untouched; an empty
 * input gives an empty list.
 */
package app.dialing;

import com.lordevia.helper.DialingCode;

import java.util.Comparator;
import java.util.List;

import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

public final class StreamDialingCodeSorter implements DialingCodeSorter {
    @Override
    public final List<DialingCode> sort(List<DialingCode> codes) {
        return StreamSupport.stream(codes).sorted((Comparator<DialingCode>) DialingCodeComparator.INSTANCE).collect(Collectors.toList());
    }
}
